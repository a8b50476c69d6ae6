/*
 * The success callback echoes back the refId and tabId given to fetchConfigs, unchanged.
 */
package jp.miveza.hamiand1.tver.presenters.thv

import jp.miveza.hamiand1.tver.domainModel.entities.thv.THVConfigs

interface THVConfigPresenterListener {

    fun onReceivedTHVConfigs(thvConfigs: THVConfigs, refId: String, tabId: String?)
    fun onFailedToReceiveTHVConfigs(error: Exception)
}
