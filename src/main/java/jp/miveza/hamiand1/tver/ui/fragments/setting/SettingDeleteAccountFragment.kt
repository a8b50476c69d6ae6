/*
 * Runs a three-step account deletion screen: tick an agreement, enter the password, then enter an
 * authentication code. mScreenType holds the current step, and changeScreenType shows the one
 * layout group for that step; the toolbar back icon moves one step back and clears that step's
 * input. A valid password goes to the SDK through requestSendMail, and the delete button sends the
 * code through removeMember. After removal, at startup, or when the SDK init event arrives,
 * initSdkAfterProcess asks the presenter for the profile. onLoginSdkProfileResponse treats an
 * empty email as a deleted account and offers a dialog that reboots the app.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting

import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.callback.TVerSDKRemoveMemberCallback
import jp.co.renmeto.sdk.callback.TVerSDKRequestMemberDeletionCallback
import jp.co.renmeto.sdk.data.TVerSDKError
import jp.co.renmeto.sdk.data.TVerSDKProfile
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentSettingDeleteAccountBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.ProfileUpdateEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.domainModel.LoginServiceError
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.extension.hideKeyBoard
import jp.miveza.hamiand1.tver.extension.rebootApp
import jp.miveza.hamiand1.tver.extension.setLinkClickListenable
import jp.miveza.hamiand1.tver.presenters.sdk.LoginSdkProfilePresenter
import jp.miveza.hamiand1.tver.presenters.sdk.LoginSdkProfilePresenterListener
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar
import timber.log.Timber

/**
 * Implements the presenter listener, so profile results and errors come back through
 * onLoginSdkProfileResponse and onLoginSdkProfileError.
 */
@AndroidEntryPoint
class SettingDeleteAccountFragment : Hilt_SettingDeleteAccountFragment(), LoginSdkProfilePresenterListener {

    private var _binding: FragmentSettingDeleteAccountBinding? = null
    /**
     * Throws IllegalStateException through error() outside the view lifecycle, so asynchronous
     * callbacks test _binding for null instead of reading this property.
     */
    private val binding
        get() = _binding ?: error("binding can only be accessed between onCreateView and onDestroyView")

    /**
     * Reads the field text fresh on every access, so requestSendMail always sends whatever the
     * password field holds at call time.
     */
    private val password: String
        get() = binding.passwordText.text.toString()

    private val hasPassword: Boolean
        get() = password.isNotEmpty()

    private val authenticationCode: String
        get() = binding.authenticationCodeText.text.toString()

    private val hasAuthenticationCode: Boolean
        get() = authenticationCode.isNotEmpty()

    /**
     * The listener is attached in onViewCreated and detached in onDestroyView, so presenter
     * results only reach a fragment that has a view.
     */
    private val mPresenter = LoginSdkProfilePresenter()
    /**
     * State of the agreement tick. It gates nextBtn1 and is reset to false when the user backs out
     * of the password step.
     */
    private var isChecked: Boolean = false
    /**
     * True during the resend cooldown that starts after a successful resend; retrySend taps are
     * ignored while it holds.
     */
    private var sendDisable: Boolean = false
    private val questionnaireViewModel: SettingQuestionnaireViewModel by viewModels()

    override val screenName = "/config/account/delete"

    /**
     * Declared in forward order; the back icon walks this order in reverse.
     */
    enum class ScreenType {
        AGREE_TO_ABOVE, INPUT_PASSWORD, VERIFY_AUTHENTICATION_CODE
    }

    /**
     * Every assignment is followed by changeScreenType, which keeps the visible layout group in
     * step with this value.
     */
    private var mScreenType = ScreenType.AGREE_TO_ABOVE
    private var emailHash: String? = null
    private val mDisposable = CompositeDisposable()
    /**
     * Bound to the main looper so the delayed runnable can touch views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Ends the resend cooldown by restoring the underline and the link colour. It reads binding,
     * so onDestroyView must cancel it before the binding is cleared.
     */
    private val retrySendButtonBecomeActiveRunnable = object : Runnable {
        override fun run() {
            sendDisable = false
            binding.retrySend.paintFlags =
                binding.retrySend.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.retrySend.setTextColor(
                resources.getColor(
                    R.color.link_text_color, context?.theme
                )
            )
            // Drops any other queued posts of this same runnable, so one run restores the link
            // once.
            handler.removeCallbacks(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingDeleteAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mPresenter.setListener(this)
        // If the SDK is already initialised, the profile is fetched now; otherwise the
        // SdkInitFinishedEvent subscription below does it later.
        if (TVerApplication.isInitSdk()) {
            initSdkAfterProcess()
        }
        binding.toolBar.setOnToolBarClickListener(object : CustomToolBar.OnClickBackIconListener {
            override fun onClickLeftIcon() {
                // At the first step the back icon leaves the screen. At later steps it goes back
                // one step and clears that step's input: from the code step it lands on the
                // password step with an empty password and no pending cooldown.
                when (mScreenType) {
                    ScreenType.AGREE_TO_ABOVE -> {
                        settingHideKeyboard()
                        backPressed()
                    }
                    ScreenType.INPUT_PASSWORD -> {
                        settingHideKeyboard()
                        mScreenType = ScreenType.AGREE_TO_ABOVE
                        changeScreenType(mScreenType)
                        // The agreement resets, so the user must tick again; refreshViews then
                        // redraws the icon and disables nextBtn1.
                        isChecked = false
                        binding.passwordText.text.clear()
                        refreshViews()
                    }

                    ScreenType.VERIFY_AUTHENTICATION_CODE -> {
                        settingHideKeyboard()
                        mScreenType = ScreenType.INPUT_PASSWORD
                        changeScreenType(mScreenType)

                        binding.passwordText.text.clear()
                        // Cancelling the cooldown here is enough, because changeScreenType sets
                        // sendDisable back to false on the next entry to the code step.
                        handler.removeCallbacks(retrySendButtonBecomeActiveRunnable)
                        binding.authenticationCodeText.text.clear()
                        refreshViews()
                    }
                }
            }
        })

        setLoginSdkLoadingView(binding.loginSdkLoading)
        binding.accountDeleteDetail.setLinkClickListenable(getString(R.string.account_delete_detail)) {
            CustomTabsIntent.Builder().build().launchUrl(requireContext(), Uri.parse(it))
            true
        }

        // First render: show the starting step's group, then sync icons and button states with the
        // current field contents.
        changeScreenType(mScreenType)
        refreshViews()
        // Uses the same icon choice as refreshViews, and enables nextBtn1 directly rather than
        // redrawing everything.
        binding.checkIcon.setOnClickListener {
            isChecked = !isChecked
            binding.checkIcon.setImageResource(
                if (isChecked) {
                    R.mipmap.ic_32_btn_check_active
                } else {
                    R.mipmap.ic_32_btn_check_inactive_01
                }
            )
            binding.nextBtn1.isEnabled = isChecked
        }

        binding.nextBtn1.setOnClickListener {
            // Checked again so that a click reaching a disabled button never moves past the
            // agreement step.
            if (isChecked) {
                mScreenType = ScreenType.INPUT_PASSWORD
                changeScreenType(mScreenType)
            }
        }

        binding.passwordText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Any edit clears the red error state and re-enables nextBtn2 only while the field has
            // text.
            override fun afterTextChanged(s: Editable?) {
                binding.nextBtn2.isEnabled = hasPassword
                changeDecorationPassword(false)
            }
        })
        // On focus change the clear icon shows only for a focused, non-empty field. The
        // text-watcher path through changeDecorationPassword sets it from the content alone.
        binding.passwordText.setOnFocusChangeListener { _, hasFocus ->
            val show = hasFocus && binding.passwordText.text.isNotEmpty()
            binding.passwordDeleteIcon.visibility = if (show) View.VISIBLE else View.GONE
        }
        binding.passwordDeleteIcon.setOnClickListener {
            binding.passwordText.text.clear()
        }

        binding.nextBtn2.setOnClickListener {
            if (hasPassword) {
                settingHideKeyboard()
                // Validation runs locally first. An invalid password never reaches the SDK and
                // only turns the field red.
                val isPasswordValid = TVer.Validations.password(password)
                // Logs only the validation result, not the password.
                Timber.d("User Password is $isPasswordValid")
                if (isPasswordValid) {
                    // Success moves on to the code step. Any SDK error just marks the password
                    // field red, because requestSendMail has already reported it.
                    requestSendMail(
                        successAction = {
                            mScreenType = ScreenType.VERIFY_AUTHENTICATION_CODE
                            changeScreenType(mScreenType)
                        },
                        errorAction = {
                            changeDecorationPassword(true)
                        }
                    )
                } else {
                    changeDecorationPassword(true)
                }
            }
        }
        // Fills the field from the current profile's email; with no profile the text is null.
        binding.mailAddressText.setText(TVer.getCurrentProfile()?.email)

        binding.authenticationCodeText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.deleteBtn.isEnabled = hasAuthenticationCode
                changeDecorationAuthenticationCode(false)
            }
        })

        binding.authenticationCodeText.setOnFocusChangeListener { _, hasFocus ->
            val show = hasFocus && binding.authenticationCodeText.text.isNotEmpty()
            binding.authenticationCodeDeleteIcon.visibility = if (show) View.VISIBLE else View.GONE
        }
        binding.authenticationCodeDeleteIcon.setOnClickListener {
            binding.authenticationCodeText.text.clear()
        }

        // The resend link starts underlined, and the cooldown later toggles this flag off and back
        // on.
        binding.retrySend.paintFlags = binding.retrySend.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.retrySend.setOnClickListener {
            // Taps during the 15 second cooldown do nothing.
            if (sendDisable) {
                return@setOnClickListener
            } else {
                // Resending sends the password again. This works because moving to the code step
                // leaves the password field filled; only the back icon from the code step clears
                // it.
                requestSendMail(
                    successAction = {
                        sendDisable = true
                        binding.retrySend.paintFlags =
                            binding.retrySend.paintFlags xor Paint.UNDERLINE_TEXT_FLAG
                        binding.retrySend.setTextColor(
                            resources.getColor(
                                R.color.light_gray3, context?.theme
                            )
                        )
                        handler.postDelayed(
                            retrySendButtonBecomeActiveRunnable,
                            WAITING_TIME_UNTIL_RESEND_BUTTON_BECOME_ACTIVE
                        )
                    },
                    errorAction = {error ->
                        showCommonError(error)
                    }
                )
            }
        }

        // The code is sent only when non-empty. Loading stays shown on success until the profile
        // response hides it.
        binding.deleteBtn.setOnClickListener {
            if (hasAuthenticationCode) {
                settingHideKeyboard()
                showLoading()
                TVer.removeMember(authenticationCode, object : TVerSDKRemoveMemberCallback {
                    override fun onSuccess() {
                        // These two steps run in the callback itself, even if the view is gone.
                        // Only the profile refresh below waits for the view.
                        SettingLocalStorageManager.getInstance().putChangedPlatformUidFlg(true)
                        questionnaireViewModel.setQuestionnaireWhenDeleteAccount()
                        // Posting to the root view queues the work on the UI thread. The null
                        // check repeats because the view may be destroyed before the queued block
                        // runs.
                        _binding?.root?.post {
                            if (_binding == null) return@post
                            initSdkAfterProcess()
                        }
                    }

                    override fun onError(error: TVerSDKError) {
                        _binding?.root?.post {
                            if (_binding == null) return@post
                            // On a failed removal the error is reported, loading is hidden and the
                            // code field turns red; the user stays on the code step to retry.
                            LoginServiceError(error).sendNRErrorAnalysis(context)
                            hideLoading()
                            changeDecorationAuthenticationCode(true)
                        }
                    }

                })
            }
        }


        // Kept in mDisposable and cleared in onDestroyView, so init events that arrive after the
        // view is gone no longer trigger profile fetches.
        mDisposable.add(EventBus.subscribe(SdkInitFinishedEvent::class.java) {
            initSdkAfterProcess()
        })

        emailHash = TVer.getCurrentProfile().emailHash
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before _binding is cleared, because the runnable dereferences binding.
        handler.removeCallbacks(retrySendButtonBecomeActiveRunnable)
        mPresenter.setListener(null)
        binding.toolBar.setOnToolBarClickListener(null)
        binding.toolBar.release()
        binding.checkIcon.setOnClickListener(null)
        binding.nextBtn1.setOnClickListener(null)
        binding.passwordText.setOnFocusChangeListener(null)
        binding.passwordDeleteIcon.setOnClickListener(null)
        binding.nextBtn2.setOnClickListener(null)
        binding.authenticationCodeText.setOnFocusChangeListener(null)
        binding.retrySend.setOnClickListener(null)
        binding.deleteBtn.setOnClickListener(null)
        // From here until the next onCreateView, only null-checked access through _binding is
        // allowed.
        _binding = null
        // clear(), unlike dispose(), leaves the container usable, so a recreated view can add a
        // new subscription.
        mDisposable.clear()
    }

    /**
     * Derives every icon and button state from isChecked and the two fields' contents, so it can
     * be called after any reset.
     */
    private fun refreshViews() {
        binding.checkIcon.setImageResource(
            if (isChecked) {
                R.mipmap.ic_32_btn_check_active
            } else {
                R.mipmap.ic_32_btn_check_inactive_01
            }
        )
        binding.nextBtn1.isEnabled = isChecked
        binding.passwordDeleteIcon.visibility = if (hasPassword) View.VISIBLE else View.GONE
        binding.nextBtn2.isEnabled = hasPassword
        binding.authenticationCodeDeleteIcon.visibility =
            if (hasAuthenticationCode) View.VISIBLE else View.GONE
        binding.deleteBtn.isEnabled = hasAuthenticationCode
    }

    /**
     * Exactly one of the three groups is visible after each call. Entering the code step also
     * resets the cooldown state so the resend link starts active and underlined.
     */
    private fun changeScreenType(screenType: ScreenType) {
        when (screenType) {
            ScreenType.AGREE_TO_ABOVE -> {
                binding.title.text = getString(R.string.account_delete_title)
                binding.accountDeleteAgree.visibility = View.VISIBLE
                binding.inputPassWord.visibility = View.GONE
                binding.verifyAuthenticationCode.visibility = View.GONE
            }

            ScreenType.INPUT_PASSWORD -> {
                binding.title.text = getString(R.string.imput_pass_word_title)
                binding.accountDeleteAgree.visibility = View.GONE
                binding.inputPassWord.visibility = View.VISIBLE
                binding.verifyAuthenticationCode.visibility = View.GONE
            }

            ScreenType.VERIFY_AUTHENTICATION_CODE -> {
                binding.title.text = getString(R.string.input_authentication_code_title)
                binding.accountDeleteAgree.visibility = View.GONE
                binding.inputPassWord.visibility = View.GONE
                binding.verifyAuthenticationCode.visibility = View.VISIBLE
                sendDisable = false
                binding.retrySend.paintFlags =
                    binding.retrySend.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                binding.retrySend.setTextColor(
                    resources.getColor(
                        R.color.link_text_color, context?.theme
                    )
                )
            }
        }
    }

    /**
     * Hides the keyboard and clears focus for both fields whatever the step. Clearing focus also
     * triggers the focus listeners, which hide the clear icons.
     */
    private fun settingHideKeyboard() {
        hideKeyBoard(binding.passwordText)
        binding.passwordText.clearFocus()
        hideKeyBoard(binding.authenticationCodeText)
        binding.authenticationCodeText.clearFocus()
    }

    /**
     * With isError true the frame, text colour and message switch to the error look; false
     * restores the defaults. The clear icon follows the field content either way.
     */
    private fun changeDecorationPassword(isError: Boolean) {
        if (isError) {
            binding.passwordTextArea.setBackgroundResource(R.drawable.frame_line_and_circle_background_red)
            binding.passwordText.setTextColor(binding.root.context.getColor(R.color.text_field_error_text_color))
            binding.passwordErrorMessage.visibility = View.VISIBLE
        } else {
            binding.passwordTextArea.setBackgroundResource(R.drawable.frame_line_and_circle_background)
            binding.passwordText.setTextColor(binding.root.context.getColor(R.color.text_default_color))
            binding.passwordErrorMessage.visibility = View.GONE
        }
        binding.passwordDeleteIcon.visibility = if (hasPassword) View.VISIBLE else View.GONE
    }

    /**
     * Mirrors changeDecorationPassword for the authentication code field and its own error
     * message.
     */
    private fun changeDecorationAuthenticationCode(isError: Boolean) {
        if (isError) {
            binding.authenticationCodeTextArea.setBackgroundResource(R.drawable.frame_line_and_circle_background_red)
            binding.authenticationCodeText.setTextColor(binding.root.context.getColor(R.color.text_field_error_text_color))
            binding.authenticationErrorMessage.visibility = View.VISIBLE
        } else {
            binding.authenticationCodeTextArea.setBackgroundResource(R.drawable.frame_line_and_circle_background)
            binding.authenticationCodeText.setTextColor(binding.root.context.getColor(R.color.text_default_color))
            binding.authenticationErrorMessage.visibility = View.GONE
        }
        binding.authenticationCodeDeleteIcon.visibility =
            if (hasAuthenticationCode) View.VISIBLE else View.GONE
    }

    /**
     * Shows loading, then passes the current password to the SDK. Both outcomes are posted to the
     * root view and dropped if the binding is gone. Errors are reported through LoginServiceError
     * before errorAction runs, so callers only handle the UI side.
     */
    private fun requestSendMail(successAction: () -> Unit, errorAction: (TVerSDKError) -> Unit) {
        showLoading()
        TVer.requestMemberDeletion(password, object : TVerSDKRequestMemberDeletionCallback {
            override fun onSuccess() {
                _binding?.root?.post {
                    if (_binding == null) return@post
                    hideLoading()
                    successAction()
                }
            }

            override fun onError(error: TVerSDKError) {
                _binding?.root?.post {
                    if (_binding == null) return@post
                    LoginServiceError(error).sendNRErrorAnalysis(context)
                    hideLoading()
                    errorAction(error)
                }
            }
        })
    }

    /**
     * Stores platformUid only when it is non-null, leaving any earlier stored value otherwise.
     */
    override fun onLoginSdkProfileResponse(tVerSDKProfile: TVerSDKProfile) {
        hideLoading()
        Timber.d("onLoginSdkProfileResponse $tVerSDKProfile")

        tVerSDKProfile.platformUid?.let {
            SettingLocalStorageManager.getInstance().putPlatformUid(it)
        }
        val email = tVerSDKProfile.email
        // The deleted dialog is shown and ProfileUpdateEvent published only for a null or
        // empty email. Otherwise nothing follows besides hiding loading.
        if (email.isNullOrEmpty()) {
            val accountDeletedDialogFragment = AccountDeletedDialogFragment.createInstance()
            accountDeletedDialogFragment.setListener(object :
                AccountDeletedDialogFragment.ToHomeListener {
                override fun onToHomeClick() {
                    // Reboots only while the fragment is still attached to an activity.
                    activity?.let { it.rebootApp() }
                }
            })
            // Shown on parentFragmentManager under a fixed tag.
            accountDeletedDialogFragment.show(parentFragmentManager, "accountDeletedDialog")
            // Notify subscribers so they can update the account state.
            EventBus.publish(ProfileUpdateEvent(tVerSDKProfile))
        }
    }

    /**
     * Reports the error, hides the loading started by the delete flow, then shows the common error
     * UI.
     */
    override fun onLoginSdkProfileError(tverSDKError: TVerSDKError) {
        LoginServiceError(tverSDKError).sendNRErrorAnalysis(context)
        hideLoading()
        Timber.d("onLoginSdkProfileError $tverSDKError")
        showCommonError(tverSDKError)
    }

    /**
     * Shared by startup, the SDK init event and a successful removal, so every path ends in the
     * same profile check.
     */
    private fun initSdkAfterProcess() {
        mPresenter.getProfileResponse()
        mPresenter.getErrorProfile()
    }

    companion object {

        /**
         * Passed to Handler.postDelayed, so this is 15000 milliseconds, or 15 seconds, of resend
         * cooldown.
         */
        const val WAITING_TIME_UNTIL_RESEND_BUTTON_BECOME_ACTIVE = 15000L

        /**
         * Takes no arguments, because all state is built in onViewCreated.
         */
        fun createInstance(): SettingDeleteAccountFragment {
            return SettingDeleteAccountFragment()
        }
    }
}
