/*
 * Lets the user enter and register a TVer user ID, validating it locally before asking for the
 * password in a confirmation dialog. The ID arrives through createInstance arguments and pre-fills
 * the text field. A typed text watcher shows or hides the clear button. Profile results come back
 * through the presenter listener, and presenter setup runs either at once or when
 * SdkInitFinishedEvent arrives, depending on whether the SDK is already initialised. A successful
 * update publishes ProfileUpdateEvent and leaves the screen; a failure logs the error and shows
 * the common error view.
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
import timber.log.Timber

@AndroidEntryPoint
class SettingUserIdFragment : Hilt_SettingUserIdFragment(),
        CustomToolBar.OnClickIconListener,
        LoginSdkProfilePresenterListener {
    override val screenName: String = "/config/account/userid"

    private lateinit var mBinding: FragmentSettingUserNameAndIdBinding
    private val mPresenter: LoginSdkProfilePresenter = LoginSdkProfilePresenter()
    private var userId: String = ""
    /**
     * A single dialog instance is created with the fragment and reused on every valid Complete
     * tap.
     */
    private val userIdConfirmDialog = UserIdDialogFragment.createInstance(userId)
    /**
     * Holds the event bus subscription; it is cleared in onDestroyView.
     */
    private val mDisposable = CompositeDisposable()

    companion object {
        private const val USER_ID = "USER_ID"
        fun createInstance(id: String?): SettingUserIdFragment {
            return SettingUserIdFragment().apply {
                arguments = Bundle().apply {
                    putString(USER_ID, id)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentSettingUserNameAndIdBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The id becomes an empty string whether the key is absent or stored as null.
        userId = arguments?.getString(USER_ID, "").orEmpty()
        mPresenter.setListener(this)
        // If the SDK is not ready yet, the SdkInitFinishedEvent subscription below runs the same
        // setup later.
        if (TVerApplication.isInitSdk()) {
            initSdkAfterProcess()
        }
        mBinding.toolBar.setOnToolBarClickListener(this)
        mBinding.title.setText(getString(R.string.user_id))
        mBinding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The clear button is only visible while the field holds text.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    mBinding.textDeleteBtn.visibility = View.GONE
                } else {
                    mBinding.textDeleteBtn.visibility = View.VISIBLE
                }
            }
        })
        with(mBinding) {
            this.editText.setText(userId)
            // Clearing also hides any earlier validation error, because that error applied to text
            // that is now gone.
            this.textDeleteBtn.setOnClickListener {
                userId = ""
                editText.setText(userId)
                this.missMatchInput.visibility = View.GONE
            }
        }
        mBinding.loginSdkLoading.also { setLoginSdkLoadingView(it) }

        mDisposable.add(
            EventBus.subscribe(SdkInitFinishedEvent::class.java) {
                initSdkAfterProcess()
            }
        )

    }

    /**
     * Detaching the presenter listener and clearing subscriptions stops callbacks from reaching
     * this fragment after its view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.setListener(null)
        mBinding.toolBar.setOnToolBarClickListener(null)
        mBinding.toolBar.release()
        mDisposable.clear()
    }

    override fun onClickLeftIcon() {
        hideKeyBoard(mBinding.editText)
        backPressed()
    }

    override fun onClickCloseIcon() {
    }

    override fun onClickCastIcon() {
    }

    override fun onClickNotificationIcon() {
    }

    override fun onClickSettingIcon() {
    }

    /**
     * The field text is checked in order: empty text shows the empty error, a format accepted by
     * TVer.Validations.tverId opens the password dialog, and anything else shows the format error.
     */
    override fun onClickCompleteBtn() {
        hideKeyBoard(mBinding.editText)
        userId = mBinding.editText.text.toString()
        when {
            userId.isEmpty() -> {
                mBinding.missMatchInput.visibility = View.VISIBLE
                mBinding.missMatchInputMessage.setText(R.string.user_id_error_empty)
                Timber.d("empty userId $userId")
            }
            TVer.Validations.tverId(userId) -> {
                mBinding.missMatchInput.visibility = View.GONE
                //パスワード確認ダイアログの表示
                userIdConfirmDialog.show(childFragmentManager, null)
                userIdConfirmDialog.setListener(object : UserIdDialogFragment.UserIdListener {
                    // パスワードを渡して登録・更新
                    override fun onClickUpdate(mPassword: String) {
                        showLoading()
                        // The result arrives asynchronously through onLoginSdkProfileResponse or
                        // onLoginSdkProfileError, which both hide the loading view shown above.
                        TVer.updateTVerId(userId, mPassword)
                    }
                })
            }
            else -> {
                mBinding.missMatchInput.visibility = View.VISIBLE
                mBinding.missMatchInputMessage.setText(R.string.user_id_error_wrong_format)
                Timber.d("not use $userId")
            }
        }
    }

    /**
     * Asks the presenter to deliver profile responses and errors to this fragment's listener
     * methods.
     */
    private fun initSdkAfterProcess() {
        mPresenter.getProfileResponse()
        mPresenter.getErrorProfile()
    }

    /**
     * Publishing the new profile lets other screens refresh before this screen closes.
     */
    override fun onLoginSdkProfileResponse(tVerSDKProfile: TVerSDKProfile) {
        hideLoading()
        Timber.d("onLoginSdkProfileResponse $tVerSDKProfile")
        EventBus.publish(ProfileUpdateEvent(tVerSDKProfile))
        backPressed()
    }

    /**
     * The error is sent for analysis before the loading view is hidden and the common error is
     * shown.
     */
    override fun onLoginSdkProfileError(tverSDKError: TVerSDKError) {
        val error = LoginServiceError(tverSDKError)
        error.sendNRErrorAnalysis(context)
        hideLoading()
        Timber.d("onLoginSdkProfileError $tverSDKError")
        showCommonError(tverSDKError)
    }

}
