/*
 * Drives a password-change screen with fields for the current password and the new password
 * entered twice. Each field has a clear button that shows only while the field holds text. The
 * toolbar's complete action checks the input in a fixed order, then shows loading and calls
 * TVer.updatePassword. Success or failure comes back through the presenter's listener methods,
 * which hide loading and then either publish ProfileUpdateEvent and go back, or report and show
 * the error. The presenter is hooked up in initSdkAfterProcess, right away if the SDK is already
 * initialized, otherwise when SdkInitFinishedEvent arrives.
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
import jp.miveza.hamiand1.databinding.FragmentSettingPassWordBinding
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
class SettingPassWordFragment : Hilt_SettingPassWordFragment(), CustomToolBar.OnClickIconListener , LoginSdkProfilePresenterListener {
    /**
     * Set in onCreateView and read by the watchers, click handlers and callbacks, so none of them
     * may run before the view exists.
     */
    private lateinit var mBinding : FragmentSettingPassWordBinding
    //新パスワード入力画面
    override val screenName = "/config/account/password"

    companion object {
        fun createInstance() = SettingPassWordFragment()
    }
    /**
     * Its listener is this fragment only between onViewCreated and onDestroyView, so callbacks
     * after the view is gone don't touch a stale binding.
     */
    private val mPresenter= LoginSdkProfilePresenter()
    /**
     * Holds the SdkInitFinishedEvent subscription; clear() in onDestroyView disposes it but keeps
     * the container usable for the next onViewCreated.
     */
    private val mDisposable = CompositeDisposable()



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        mBinding = FragmentSettingPassWordBinding.inflate(inflater,container,false)
        return mBinding.root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.toolBar.setToolBarType("",CustomToolBar.ToolBarType.COMPLETE)
        mBinding.toolBar.setOnToolBarClickListener(this)

        //presenters
        mPresenter.setListener(this)

        // If the SDK isn't ready yet, nothing is hooked up here and the subscription near the end
        // of this method does it later.
        if(TVerApplication.isInitSdk())
            initSdkAfterProcess()

        setLoginSdkLoadingView(mBinding.loginSdkLoading)

        // Null or empty text hides the clear button and any character shows it: typing "a" shows
        // it, and pressing it sets "" so this watcher hides it again.
        mBinding.nowPassWord.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                if( s == null || s.isEmpty()) {
                    mBinding.nowPassWordDeleteBtn.visibility = View.GONE
                } else {
                    mBinding.nowPassWordDeleteBtn.visibility = View.VISIBLE
                }
            }
        })

        // Same visibility rule for the first new-password field's clear button.
        mBinding.newPassWordFirst.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                if(s == null || s.isEmpty()) {
                    mBinding.newPassWordFirstDeleteBtn.visibility = View.GONE
                } else {
                    mBinding.newPassWordFirstDeleteBtn.visibility = View.VISIBLE
                }
            }
        })

        // Same visibility rule for the confirmation field's clear button.
        mBinding.newPassWordSecond.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                if(s == null || s.isEmpty()) {
                    mBinding.newPassWordSecondDeleteBtn.visibility = View.GONE
                } else {
                    mBinding.newPassWordSecondDeleteBtn.visibility = View.VISIBLE
                }
            }
        })

        setData()

        // Covers the case where SDK initialization finishes after this view was created.
        mDisposable.add(EventBus.subscribe(SdkInitFinishedEvent::class.java) {
            initSdkAfterProcess()
        })
    }



    /**
     * The presenter listener and the toolbar listener are removed here so no callback reaches the
     * binding of a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        //presenter
        mPresenter.setListener(null)
        mBinding.toolBar.setOnToolBarClickListener(null)
        mBinding.toolBar.release()

        mDisposable.clear()
    }

    override fun onClickLeftIcon() {
        backPressed()

        hideKeyBoard()
    }

    override fun onClickSettingIcon() {
    }

    override fun onClickNotificationIcon() {
    }

    /**
     * The checks run in order: all three filled, current password valid, new entries equal, new
     * password valid. For example, a valid current password with new entries "x1" and "x2" shows
     * the mismatch message. Fields holding only spaces count as filled because isNotEmpty doesn't
     * trim.
     */
    override fun onClickCompleteBtn() {
        val nowPassWord = mBinding.nowPassWord.text.toString()
        val newPassWordFirst = mBinding.newPassWordFirst.text.toString()
        val newPassWordSecond = mBinding.newPassWordSecond.text.toString()

        if(nowPassWord.isNotEmpty() && newPassWordFirst.isNotEmpty() && newPassWordSecond.isNotEmpty()) {
            // The current password is checked first, so an invalid one shows the validation error
            // even when the new entries also differ.
            if(!TVer.Validations.password(nowPassWord)) {
                mBinding.mismatchPassWord.visibility = View.VISIBLE
                mBinding.mismatchPassWordDetail.setText(R.string.validations_error_pass_word)
            } else if(!checkNewPassword()) {
                mBinding.mismatchPassWord.visibility = View.VISIBLE
                mBinding.mismatchPassWordDetail.setText(R.string.mismatch_pass_word)
            } else {
                mBinding.mismatchPassWord.visibility = View.GONE

                // Only the first new entry is validated, since at this point it equals the second.
                if(!TVer.Validations.password(newPassWordFirst)) {
                    Timber.d("can not use password")
                    mBinding.mismatchPassWord.visibility = View.VISIBLE
                    mBinding.mismatchPassWordDetail.setText(R.string.validations_error_pass_word)
                } else {
                    showLoading()
                    // Nothing is handled here; hideLoading is called only in
                    // onLoginSdkProfileResponse and onLoginSdkProfileError.
                    TVer.updatePassword(newPassWordFirst,nowPassWord)
                }
            }
        } else {
            Timber.d("empty")

            //未入力
            mBinding.mismatchPassWord.visibility = View.VISIBLE
            mBinding.mismatchPassWordDetail.setText(R.string.no_input_pass_word)
        }
        // The keyboard is hidden on every path, including each error branch.
        hideKeyBoard()
    }

    override fun onClickCastIcon() {
    }

    override fun onClickCloseIcon() {
    }

    override fun onLoginSdkProfileResponse(tVerSDKProfile: TVerSDKProfile) {
        hideLoading()

        Timber.d("onLoginSdkProfileResponse $tVerSDKProfile")
        // Publishing the updated profile lets other EventBus subscribers refresh before this
        // screen closes.
        EventBus.publish(ProfileUpdateEvent(tVerSDKProfile))
        backPressed()
    }

    /**
     * The screen stays open on error, so the user can correct the input and press complete again.
     */
    override fun onLoginSdkProfileError(tverSDKError: TVerSDKError) {
        LoginServiceError(tverSDKError).sendNRErrorAnalysis(context)
        hideLoading()

        Timber.d("onLoginSdkProfileError $tverSDKError")
        showCommonError(tverSDKError)
    }

    private fun checkNewPassword() : Boolean{
        val newPassWordFirst = mBinding.newPassWordFirst.text.toString()
        val newPassWordSecond = mBinding.newPassWordSecond.text.toString()
        // This is an exact, case-sensitive comparison. Two empty strings match, but the caller has
        // already rejected empty fields.
        return newPassWordFirst == newPassWordSecond
    }

    private fun hideKeyBoard() {
        // All three fields are handled because any one of them may hold focus.
        hideKeyBoard(mBinding.nowPassWord)
        hideKeyBoard(mBinding.newPassWordFirst)
        hideKeyBoard(mBinding.newPassWordSecond)
    }

    private fun setData() {

        // Setting "" fires that field's TextWatcher, which then hides this button.
        mBinding.nowPassWordDeleteBtn.setOnClickListener {
            mBinding.nowPassWord.setText("")
        }

        mBinding.newPassWordFirstDeleteBtn.setOnClickListener {
            mBinding.newPassWordFirst.setText("")
        }

        mBinding.newPassWordSecondDeleteBtn.setOnClickListener {
            mBinding.newPassWordSecond.setText("")
        }
    }


    /**
     * This runs from onViewCreated when the SDK is already initialized, or from the
     * SdkInitFinishedEvent subscription.
     */
    private fun initSdkAfterProcess() {
        mPresenter.getProfileResponse()
        mPresenter.getErrorProfile()
    }
}
