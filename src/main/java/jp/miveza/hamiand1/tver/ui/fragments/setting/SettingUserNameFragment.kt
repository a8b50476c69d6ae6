/*
 * Lets the user edit their user name and submit it to the TVer SDK. The edit text starts from the
 * name passed in createInstance, and a text watcher keeps userName and the delete button in step
 * with it. The toolbar's complete button validates the text locally and then calls
 * TVer.updateUserName. The outcome returns through the presenter listener callbacks, which either
 * publish the new profile and go back, or report and show the error. Presenter work starts only
 * once the SDK is initialized: either at once, or when SdkInitFinishedEvent arrives.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.disposables.CompositeDisposable

import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.data.TVerSDKError
import jp.co.renmeto.sdk.data.TVerSDKProfile
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentSettingUserNameAndIdBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.ProfileUpdateEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.domainModel.LoginServiceError
import jp.miveza.hamiand1.tver.extension.hideKeyBoard
import jp.miveza.hamiand1.tver.presenters.sdk.LoginSdkProfilePresenter
import jp.miveza.hamiand1.tver.presenters.sdk.LoginSdkProfilePresenterListener
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar
import jp.miveza.hamiand1.tver.ui.widgets.view.LoginSdkLoadingView

import timber.log.Timber

@AndroidEntryPoint
class SettingUserNameFragment : Hilt_SettingUserNameFragment(), CustomToolBar.OnClickIconListener, LoginSdkProfilePresenterListener {

    companion object {
        private const val USER_NAME = "USER_NAME"
        /**
         * A null name is stored as is; getString then returns null, and setText(null) leaves the
         * field empty.
         */
        fun createInstance(name: String?): SettingUserNameFragment {
            SettingUserNameFragment().let {
                it.arguments = Bundle().apply {
                    putString(USER_NAME, name)
                }
                return it
            }
        }
    }

    lateinit var mBinding: FragmentSettingUserNameAndIdBinding
    private var mErrorProfile: TVerSDKError? = null
    private var mProfile: TVerSDKProfile? = null
    override val screenName: String = "/config/account/username"
    private val mPresenter: LoginSdkProfilePresenter = LoginSdkProfilePresenter()

    private val mDisposable = CompositeDisposable()
    /**
     * Mirrors the edit text through the watcher, but onClickCompleteBtn reads the text again
     * before using it.
     */
    var userName: String = ""
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentSettingUserNameAndIdBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.toolBar.setToolBarType(null, CustomToolBar.ToolBarType.COMPLETE)
        mBinding.toolBar.setOnToolBarClickListener(this)
        val oldName = arguments?.getString(USER_NAME)
        mBinding.editText.setText(oldName)

        mBinding.detail.setText(R.string.user_name_detail_word)
        Timber.d("old name $oldName")

        // The initial setText above runs before this watcher is attached, so that call does not
        // change the delete button's visibility.
        mBinding.editText.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()){
                    userName = ""
                    mBinding.textDeleteBtn.visibility = View.GONE
                } else {
                    userName = s.toString()
                    mBinding.textDeleteBtn.visibility = View.VISIBLE
                    Timber.d("userName$userName")
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

        })

        mBinding.editText.setOnClickListener {
            if (!mBinding.editText.text.isNullOrEmpty()) {
                userName = mBinding.editText.text.toString()
                Timber.d("enter $userName")
                userNameHideKeyboard()
            }
        }

        // ×タップでTextを削除
        mBinding.textDeleteBtn.setOnClickListener {
            // Setting empty text fires afterTextChanged, which hides the delete button again.
            userName = ""
            mBinding.editText.setText(userName)
        }

        // The listener must be set before initSdkAfterProcess can run on either path below.
        mPresenter.setListener(this)
        // If the SDK is already initialized, the presenter starts now; otherwise the
        // SdkInitFinishedEvent subscription below starts it later.
        if (TVerApplication.isInitSdk()) {
            initSdkAfterProcess()
        }
        mBinding.loginSdkLoading.let {
            setLoginSdkLoadingView(it)
        }
        mDisposable.add(
            EventBus.subscribe(SdkInitFinishedEvent::class.java) {
                initSdkAfterProcess()
            },
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unhooking the listener and clearing the subscriptions keeps SDK results and events from
        // reaching this fragment after its view is gone.
        mPresenter.setListener(null)
        mBinding.toolBar.setOnToolBarClickListener(null)
        mBinding.toolBar.release()
        mDisposable.clear()
    }

    override fun onClickLeftIcon() {
        backPressed()
        userNameHideKeyboard()
    }

    override fun onClickSettingIcon() {}
    override fun onClickCloseIcon() {}
    override fun onClickCastIcon() {}

    /**
     * The checks run in order: an empty string shows the empty error, and text that fails
     * TVer.Validations.userName shows the format error. Only valid text shows loading and sends
     * the update. The keyboard is hidden in every case.
     */
    override fun onClickCompleteBtn() {
        userName = mBinding.editText.text.toString()
        // 1.無入力の場合
        if (userName.isEmpty()) {
            mBinding.missMatchInput.visibility = View.VISIBLE
            mBinding.missMatchInputMessage.setText(R.string.user_name_error_empty)
            Timber.d("empty userName $userName")
        } else {
            if (TVer.Validations.userName(userName)) {
                showLoading()
                TVer.updateUserName(userName)
            } else {
                // 3.使えない文字を含む時
                Timber.d("Contains invalid characters: $userName")
                mBinding.missMatchInput.visibility = View.VISIBLE
                mBinding.missMatchInputMessage.setText(R.string.user_name_error_wrong_format)
            }
        }
        userNameHideKeyboard()
    }

    override fun onClickNotificationIcon() { }

    /**
     * On success, ProfileUpdateEvent carries the new profile to other EventBus subscribers before
     * the screen goes back.
     */
    override fun onLoginSdkProfileResponse(tVerSDKProfile: TVerSDKProfile) {
        hideLoading()
        mProfile = tVerSDKProfile
        Timber.d("onLoginSdkProfileResponse $tVerSDKProfile")

        EventBus.publish(ProfileUpdateEvent(tVerSDKProfile))
        backPressed()
    }

    /**
     * On failure, the error is reported and then shown, and the screen stays open so the user can
     * retry.
     */
    override fun onLoginSdkProfileError(tverSDKError: TVerSDKError) {
        LoginServiceError(tverSDKError).sendNRErrorAnalysis(context)
        hideLoading()
        mErrorProfile = tverSDKError
        Timber.d("onLoginSdkProfileError $tverSDKError")
        showCommonError(tverSDKError)
    }

    private fun userNameHideKeyboard() {
        mBinding.root.clearFocus()
        mBinding.editText.hideKeyBoard()
    }

    /**
     * This can be reached from onViewCreated directly or from the event subscription.
     */
    private fun initSdkAfterProcess() {
        mPresenter.getProfileResponse()
        mPresenter.getErrorProfile()
    }
}
