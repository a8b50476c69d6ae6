/*
 * Lets the user pick a prefecture for the account and sends it to the TVer SDK. The current code
 * comes in through the fragment arguments and preselects an entry in areaList. Tapping the row
 * opens ChoiceAreaSettingPopupWindow, which reports the choice back through onAreaSelected. The
 * complete button sends the code with TVer.updatePrefCode. The presenter's listener callbacks then
 * either publish the new profile and go back, or show an error and stay on this screen.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.data.TVerSDKError
import jp.co.renmeto.sdk.data.TVerSDKProfile
import jp.miveza.hamiand1.databinding.FragmentSettingPrefectureBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.ProfileUpdateEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.database.base.DataRepository
import jp.miveza.hamiand1.tver.domainModel.LoginServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.AreaInfo
import jp.miveza.hamiand1.tver.presenters.sdk.LoginSdkProfilePresenter
import jp.miveza.hamiand1.tver.presenters.sdk.LoginSdkProfilePresenterListener
import jp.miveza.hamiand1.tver.ui.fragments.programschedule.ChoiceAreaSettingPopupWindow
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.programschedule.AreaListAdapter
import timber.log.Timber

@AndroidEntryPoint
class SettingPrefectureFragment : Hilt_SettingPrefectureFragment(),
    CustomToolBar.OnClickIconListener,
    LoginSdkProfilePresenterListener, AreaListAdapter.OnItemSelectListener {

    private lateinit var mBinding: FragmentSettingPrefectureBinding

    // 処理ロジック
    private val mPresenter = LoginSdkProfilePresenter()
    private val mDisposable = CompositeDisposable()

    /**
     * Built from the position in DataRepository.prefectures, with the position plus one as the
     * third field. The first name, for example, becomes AreaInfo(0, name, 1, "", true).
     */
    override val areaList: List<AreaInfo> = DataRepository.prefectures.mapIndexed { index, s ->
        AreaInfo(index, s, index + 1, "", true)
    }
    override var selectedAreaInfo: AreaInfo? = null


    companion object {
        private const val KEY_PREFECTURE_CODE = "arguments_key_prefCode"

        /**
         * The key is only written when prefCode is non-null. With null, no preselection is made
         * and the prefecture label starts empty.
         */
        fun createInstance(prefCode: Int?): SettingPrefectureFragment {
            val fragment = SettingPrefectureFragment()
            if (prefCode != null) {
                val args = fragment.arguments ?: Bundle()
                args.putInt(KEY_PREFECTURE_CODE, prefCode)
                fragment.arguments = args
            }
            return fragment
        }
    }

    override val screenName: String = "/config/account/prefecture"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentSettingPrefectureBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Matches the argument against prefectureCode. If no entry matches, selectedAreaInfo stays
        // null.
        arguments?.getInt(KEY_PREFECTURE_CODE)?.let { currentPrefectureCode ->
            selectedAreaInfo = areaList.firstOrNull { it.prefectureCode == currentPrefectureCode }
        }

        mPresenter.setListener(this)

        // When the SDK is already initialised, the profile work starts at once. Otherwise the
        // SdkInitFinishedEvent subscription below starts it later.
        if (TVerApplication.isInitSdk()) {
            initSdkAfterProcess()
        }

        setLoginSdkLoadingView(mBinding.loginSdkLoading)

        mBinding.toolBar.setOnToolBarClickListener(this)

        mBinding.prefecture.text = selectedAreaInfo?.areaName

        mBinding.prefectureContainer.setOnClickListener {
            // This is the space between the row's bottom edge and the bottom of the root view. It
            // is passed to showAtBottomOf.
            val containerBottom = mBinding.root.bottom - mBinding.prefectureContainer.bottom
            // The fragment serves as the popup's OnItemSelectListener. It supplies areaList and
            // selectedAreaInfo and receives onAreaSelected.
            ChoiceAreaSettingPopupWindow(requireContext(), this).apply {
                titleVisible = false
                showAtBottomOf(mBinding.prefectureContainer, containerBottom)
            }
        }

        // 起動時にSDKイニシャライズがまだ未完了の場合に通知を受け取るようにする
        mDisposable.add(EventBus.subscribe(SdkInitFinishedEvent::class.java) {
            initSdkAfterProcess()
        })
    }

    private fun initSdkAfterProcess() {
        mPresenter.getProfileResponse()
        mPresenter.getErrorProfile()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.setListener(null)
        mBinding.toolBar.setOnToolBarClickListener(null)
        mBinding.toolBar.release()
        // clear() disposes the EventBus subscription but keeps the container usable. A recreated
        // view can then add to it again, and no late event reaches a view that has been destroyed.
        mDisposable.clear()
    }

    override fun onClickLeftIcon() {
        backPressed()
    }

    override fun onClickNotificationIcon() {
        // NOP
    }

    override fun onClickCastIcon() {
        // NOP
    }

    override fun onClickCloseIcon() {
        // NOP
    }

    override fun onClickSettingIcon() {
        // NOP
    }

    override fun onClickCompleteBtn() {
        // Nothing happens, and no loading view is shown, if nothing is selected or the SDK
        // validation rejects the code.
        selectedAreaInfo?.prefectureCode?.let { currentPrefectureCode ->
            if (TVer.Validations.prefCode(currentPrefectureCode)) {
                showLoading()
                TVer.updatePrefCode(currentPrefectureCode)
            }
        }
    }

    /**
     * Hides the loading view shown by onClickCompleteBtn. Other screens get the updated profile
     * through ProfileUpdateEvent before this one closes.
     */
    override fun onLoginSdkProfileResponse(tVerSDKProfile: TVerSDKProfile) {
        hideLoading()
        Timber.d("onLoginSdkProfileResponse $tVerSDKProfile")
        //プロフィール更新通知
        EventBus.publish(ProfileUpdateEvent(tVerSDKProfile))
        // 戻る
        backPressed()
    }

    /**
     * The error is reported and shown, but the screen stays open so the user can try again.
     */
    override fun onLoginSdkProfileError(tverSDKError: TVerSDKError) {
        LoginServiceError(tverSDKError).sendNRErrorAnalysis(context)
        hideLoading()
        // 変更画面で表示時はエラーを表示するのみ
        Timber.d("onLoginSdkProfileError $tverSDKError")
        showCommonError(tverSDKError)
    }

    /**
     * Only the local selection and label change here. The SDK is updated only when the complete
     * button is pressed.
     */
    override fun onAreaSelected(selected: AreaInfo) {
        selectedAreaInfo = selected
        mBinding.prefecture.text = selected.areaName
    }
}
