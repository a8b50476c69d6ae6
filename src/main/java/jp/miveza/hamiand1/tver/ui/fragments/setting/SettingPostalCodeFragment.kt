/*
 * Lets the user edit, validate and submit a postal code, displayed with a hyphen after the third
 * digit. The starting value comes from the fragment arguments, and a text watcher keeps postalCode
 * in step with the edit text. Tapping the toolbar's complete button strips the hyphen, checks the
 * value with TVer.Validations.zipCode and sends it with TVer.updateZipCode. Results come back
 * through the presenter listener: a profile response fetches the questionnaire, then publishes
 * ProfileUpdateEvent and goes back, while an error is reported and shown. Profile loading starts
 * at once if the SDK is already initialised, otherwise when SdkInitFinishedEvent arrives.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.data.TVerSDKError
import jp.co.renmeto.sdk.data.TVerSDKProfile
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentSettingPostalCodeBinding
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
class SettingPostalCodeFragment : Hilt_SettingPostalCodeFragment(), CustomToolBar.OnClickIconListener, LoginSdkProfilePresenterListener {

    private lateinit var mBinding: FragmentSettingPostalCodeBinding
    override val screenName: String = "/config/account/zipcode"
    /**
     * The listener is attached in onViewCreated and before each submission, and cleared on error
     * and in onDestroyView.
     */
    private val mPresenter = LoginSdkProfilePresenter()
    /**
     * Holds the text as displayed, hyphen included; the hyphen is removed only when submitting.
     */
    private var postalCode = ""
    /**
     * Holds the event bus subscription; it is cleared in onDestroyView so the callback cannot run
     * against a destroyed view.
     */
    private val mDisposable = CompositeDisposable()
    private val questionnaireViewModel: SettingQuestionnaireViewModel by viewModels()

    companion object {
        private const val USER_POSTAL_CODE = "USER_POSTAL_CODE"
        fun createInstance(postalCode: String?): SettingPostalCodeFragment {

            return SettingPostalCodeFragment().apply {
                arguments = Bundle().apply {
                    // A null code is stored as is; onViewCreated then falls back to an empty
                    // string.
                    putString(USER_POSTAL_CODE, postalCode)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentSettingPostalCodeBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        postalCode = arguments?.getString(USER_POSTAL_CODE) ?: ""
        mBinding.toolBar.setOnToolBarClickListener(this)
        mPresenter.setListener(this)
        // When the SDK is not ready yet, the SdkInitFinishedEvent subscription below starts the
        // same work later.
        if (TVerApplication.isInitSdk()) {
            initSdkAfterProcess()
        }

        setLoginSdkLoadingView(mBinding.loginSdkLoading)

        // A touch-down on the background is consumed to drop focus and hide the keyboard, and
        // every other action goes to the view's own handling.
        mBinding.root.setOnTouchListener { v, event ->
            return@setOnTouchListener if (event.action == MotionEvent.ACTION_DOWN) {
                mBinding.editText.clearFocus()
                hideKeyBoard(mBinding.editText)
                true
            } else {
                v.onTouchEvent(event)
            }
        }

        mBinding.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if ((s == null) || (s.isEmpty())) {
                    postalCode = ""
                    mBinding.textDeleteBtn.visibility = View.GONE
                } else {
                    mBinding.textDeleteBtn.visibility = View.VISIBLE
                    // Format as "123-4567" once more than three digits are entered
                    if (!s.contains("-")) {
                        if (s.length > 3) s.insert(3, "-")
                    }
                    postalCode = s.toString()

                    // Any non-empty input hides the previous validation message.
                    mBinding.mismatch.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // Unused code
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Unused code
            }
        })
        // Set after the watcher is attached so the initial value is formatted and the delete
        // button shown, e.g. "1234567" displays as "123-4567".
        mBinding.editText.setText(postalCode)

        setData()

        mDisposable.add(
            EventBus.subscribe(
                SdkInitFinishedEvent::class.java
            ) {
                initSdkAfterProcess()
            }
        )
    }

    /**
     * Called both directly from onViewCreated and from the SdkInitFinishedEvent subscription.
     */
    private fun initSdkAfterProcess() {
        mPresenter.getProfileResponse()
        mPresenter.getErrorProfile()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.setListener(null)
        mBinding.toolBar.setOnToolBarClickListener(null)
        mBinding.toolBar.release()
        mDisposable.clear()
    }

    private fun setData() {
        mBinding.textDeleteBtn.setOnClickListener {
            postalCode = ""
            // The watcher sees the empty text and hides the delete button.
            mBinding.editText.setText(postalCode)
        }
    }

    override fun onClickCastIcon() {
        // Unused code
    }

    override fun onClickNotificationIcon() {
        // Unused code
    }

    override fun onClickCloseIcon() {
    }

    override fun onClickSettingIcon() {
        // Unused code
    }

    override fun onClickLeftIcon() {
        backPressed()
        hideKeyBoard(mBinding.editText)
    }

    /**
     * An empty field and an invalid code each show their own message, and the keyboard is hidden
     * in every branch. Example: "123-4567" is validated and sent as "1234567".
     */
    override fun onClickCompleteBtn() {
        postalCode = mBinding.editText.text.toString()
        if (postalCode.isEmpty()) {
            mBinding.mismatch.visibility = View.VISIBLE
            mBinding.mismatchDetail.setText(R.string.miss_match_input_less_more_than_postal_code)
        } else {
            val intValue = postalCode.replace("-", "")
            if (TVer.Validations.zipCode(intValue)) {
                showLoading()
                // Reattached because onLoginSdkProfileError detaches the listener, so a retry
                // after an error still gets its result.
                mPresenter.setListener(this)
                TVer.updateZipCode(intValue)
            } else {
                mBinding.mismatch.visibility = View.VISIBLE
                mBinding.mismatchDetail.setText(R.string.miss_match_input_postal_code)
            }
        }

        hideKeyBoard(mBinding.editText)
    }

    override fun onLoginSdkProfileResponse(tVerSDKProfile: TVerSDKProfile) {
        hideLoading()
        Timber.d("onLoginSdkProfileResponse $tVerSDKProfile")

        // Back navigation and the profile event happen only once the questionnaire loads; if it
        // fails, the user stays here with a generic error.
        questionnaireViewModel.getQuestionnaire({
            EventBus.publish(ProfileUpdateEvent(tVerSDKProfile))
            backPressed()
        }, {
            showCommonError()
        })
    }

    override fun onLoginSdkProfileError(tverSDKError: TVerSDKError) {
        LoginServiceError(tverSDKError).sendNRErrorAnalysis(context)
        // Detaching stops further presenter callbacks until the next submission reattaches the
        // listener.
        mPresenter.setListener(null)
        hideLoading()
        Timber.d("onLoginSdkProfileError $tverSDKError")
        showCommonError(tverSDKError)
    }
}
