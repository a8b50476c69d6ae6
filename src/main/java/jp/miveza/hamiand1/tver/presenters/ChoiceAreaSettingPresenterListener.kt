/*
 * Callback through which ChoiceAreaSettingPresenter hands its view the list of prefecture names.
 */
package jp.miveza.hamiand1.tver.presenters

interface ChoiceAreaSettingPresenterListener {
    fun setAreaList(areaList: ArrayList<String>)
}
