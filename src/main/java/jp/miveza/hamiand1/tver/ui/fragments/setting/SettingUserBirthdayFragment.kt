/*
 * Shows the birthday passed in the arguments and lets the user pick a new one from a themed date
 * picker, but only when the current profile allows birthday changes. onViewCreated wires
 * everything: the picker listener rewrites mBirthday and enables the change button only when the
 * value differs from the original argument. The button opens BirthdayDialogFragment, whose result
 * reaches onUpdate, which validates the date and calls TVer.updateBirthday with the presenter
 * listening. A profile response publishes ProfileUpdateEvent and navigates back, while an error is
 * reported and shown. initSdkAfterProcess runs at once if the SDK is already initialised,
 * otherwise when SdkInitFinishedEvent arrives.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting

import android.app.DatePickerDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.data.TVerSDKError
import jp.co.renmeto.sdk.data.TVerSDKProfile
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentSettingUserBirthdayBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.ProfileUpdateEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.domainModel.LoginServiceError
import jp.miveza.hamiand1.tver.presenters.sdk.LoginSdkProfilePresenter
import jp.miveza.hamiand1.tver.presenters.sdk.LoginSdkProfilePresenterListener
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar
import jp.miveza.hamiand1.tver.ui.widgets.view.DatePickerDialogView
import timber.log.Timber

@AndroidEntryPoint
class SettingUserBirthdayFragment :
  Hilt_SettingUserBirthdayFragment(),
  LoginSdkProfilePresenterListener {

  private lateinit var mBinding: FragmentSettingUserBirthdayBinding
  private val questionnaireViewModel: SettingQuestionnaireViewModel by viewModels()

  private lateinit var mDateSetListener: DatePickerDialog.OnDateSetListener
  override val screenName: String
    get() = "/config/account/birthday"

  private val mPresenter = LoginSdkProfilePresenter()
  /**
   * Holds the birthday as "yyyy/MM/dd" text, both as displayed and as submitted; empty when no
   * argument was given.
   */
  private var mBirthday: String = ""

  private val mDisposable = CompositeDisposable()

  private val theme: Int
    get() = if (resources.getBoolean(R.bool.is_dark_mode)) R.style.Theme_DatePickerDarkTheme else R.style.Theme_DatePickerTheme

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {

    // Inflate the layout for this fragment
    mBinding = FragmentSettingUserBirthdayBinding.inflate(inflater, container, false)
    return mBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    mBirthday = arguments?.getString(USER_BIRTHDAY) ?: ""
    mBinding.toolBar.setOnToolBarClickListener(object : CustomToolBar.OnClickBackIconListener {
      override fun onClickLeftIcon() {
        this@SettingUserBirthdayFragment.backPressed()
      }
    })
    if (TVerApplication.isInitSdk()) {
      initSdkAfterProcess()
    }
    setLoginSdkLoadingView(mBinding.loginSdkLoading)
    mBinding.uerBirthday.text = mBirthday

    val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.JAPANESE)
    // The ParsePosition overload returns null instead of throwing when the text does not match,
    // for example when it is empty, so the picker then opens at today's date.
    val date = simpleDateFormat.parse(mBirthday, ParsePosition(0))

    mBinding.birthdayContainer.setOnClickListener {
      val currentProfile = TVer.getCurrentProfile()
      // Taps are ignored while the current profile reports the birthday as not modifiable.
      if (!currentProfile.modifiableBirthday!!) {
        return@setOnClickListener
      }

      val c = Calendar.getInstance()
      date?.let {
        c.time = date
      }

      val year = c.get(Calendar.YEAR)
      // Calendar.MONTH is zero-based, matching what the picker expects, so it is passed unchanged.
      val month = c.get(Calendar.MONTH)
      val dayOfMonth = c.get(Calendar.DAY_OF_MONTH)

      activity?.let {
        val datePicker = DatePickerDialogView(
          it,
          theme,
          mDateSetListener,
          year,
          month,
          dayOfMonth
        )
        datePicker.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        datePicker.show()
      }
    }
    // Assigned after the click listener is set, which works because the click handler reads this
    // field only when a tap happens.
    mDateSetListener =
      DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
        Timber.d("onDateSet $year/${monthOfYear + 1}/$dayOfMonth")
        // The picker month is zero-based, so 1990, 0, 5 becomes "1990/01/05".
        val month = String.format("%02d", (monthOfYear + 1))
        val day = String.format("%02d", dayOfMonth)
        mBirthday = "$year/$month/$day"
        mBinding.uerBirthday.text = mBirthday
        // Picking the original date again disables the button.
        mBinding.changeBtn.isEnabled = checkChangedBirthday()
      }

    mBinding.changeBtn.setOnClickListener {
      if (!checkChangedBirthday()) {
        return@setOnClickListener
      }
      mBinding.invalidBirthdayAlert.visibility = View.GONE
      // Registering again with the same key replaces the earlier listener, so repeated taps leave
      // only one active listener, tied to the view lifecycle.
      parentFragmentManager.setFragmentResultListener(
        "BirthdayDialogFragment",
        viewLifecycleOwner
      ) { requestKey, bundle ->
        when (requestKey) {
          "BirthdayDialogFragment" -> {
            // A missing "IsUpdate" value counts as false, so nothing is sent.
            onUpdate(bundle.getBoolean("IsUpdate", false))
          }
        }
      }
      BirthdayDialogFragment.createInstance(mBirthday).show(parentFragmentManager, null)
    }

    mDisposable.add(
      EventBus.subscribe(SdkInitFinishedEvent::class.java) { event: SdkInitFinishedEvent ->
        initSdkAfterProcess()
      }
    )
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Detaches the presenter so later profile callbacks no longer reach this fragment once its
    // view is gone.
    mPresenter.setListener(null)
    mBinding.toolBar.setOnToolBarClickListener(null)
    mBinding.toolBar.release()
    // clear disposes the subscriptions but keeps the container usable, so a recreated view can
    // subscribe again.
    mDisposable.clear()
  }

  override fun onLoginSdkProfileResponse(tVerSDKProfile: TVerSDKProfile) {
    hideLoading()
    Timber.d("onLoginSdkProfileResponse $tVerSDKProfile")
    EventBus.publish(ProfileUpdateEvent(tVerSDKProfile))
    backPressed()
  }

  override fun onLoginSdkProfileError(tverSDKError: TVerSDKError) {
    LoginServiceError(tverSDKError).sendNRErrorAnalysis(context)
    // Dropping the listener after an error means later callbacks are ignored until onUpdate
    // attaches it again.
    mPresenter.setListener(null)
    hideLoading()
    Timber.d("onLoginSdkProfileError $tverSDKError")
    showCommonError(tverSDKError)
  }

  private fun onUpdate(isUpdate: Boolean) {
    if (!isUpdate) return
    // The SDK validation and update take dash-separated dates, so "1990/01/05" becomes
    // "1990-01-05".
    val newBirthday = mBirthday.replace("/", "-")
    if (TVer.Validations.birthday(newBirthday)) {
      showLoading()
      // The listener is attached just before the update so its response is routed to this
      // fragment.
      mPresenter.setListener(this)
      TVer.updateBirthday(newBirthday)
    } else {
      mBinding.invalidBirthdayAlert.visibility = View.VISIBLE
    }
  }

  private fun checkChangedBirthday(): Boolean {
    // Compares against the original argument every time, treating a missing value as empty.
    return mBirthday != (arguments?.getString(USER_BIRTHDAY, "") ?: "")
  }

  private fun initSdkAfterProcess() {
    mPresenter.getProfileResponse()
    mPresenter.getErrorProfile()
  }

  companion object {

    private const val USER_BIRTHDAY = "USER_BIRTHDAY"

    /**
     * A null birthday is stored as null, and onViewCreated then falls back to an empty string.
     */
    fun createInstance(birthday: String?): SettingUserBirthdayFragment {
      val fragment = SettingUserBirthdayFragment()
      val arguments = Bundle()
      arguments.putString(USER_BIRTHDAY, birthday)
      fragment.arguments = arguments
      return fragment
    }
  }
}
