/*
 * Implements a questionnaire screen that collects birth year and month, a postal code and a
 * gender, and submits them through the view model. Each input change re-runs its validation, sets
 * one of three checked flags, and then calls setAnswerBtn, which enables the answer button only
 * when all three flags are true. When the screen is opened from settings, previously stored
 * answers are read from encrypted local storage and written into the fields. The profile presenter
 * is queried once the SDK is initialized, either immediately or when an SdkInitFinishedEvent
 * arrives on the EventBus. After a successful submit, the screen either pops back to settings or
 * finishes the boot flow.
 */
package jp.miveza.hamiand1.tver.ui.fragments.splash

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListPopupWindow
import android.widget.ListView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.data.TVerSDKError
import jp.co.renmeto.sdk.data.TVerSDKProfile
import jp.co.cylaro.interactive.domain.UUID
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentQuestionnaireBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.domainModel.LoginServiceError
import jp.miveza.hamiand1.tver.domainModel.preferences.EncryptLocalStorageManager
import jp.miveza.hamiand1.tver.extension.hideKeyBoard
import jp.miveza.hamiand1.tver.presenters.sdk.LoginSdkProfilePresenter
import jp.miveza.hamiand1.tver.presenters.sdk.LoginSdkProfilePresenterListener
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingUserGenderFragment
import jp.miveza.hamiand1.tver.util.Exclusive
import timber.log.Timber

@AndroidEntryPoint
class QuestionnaireFragment : Hilt_QuestionnaireFragment(), LoginSdkProfilePresenterListener,
    INeedBackKeyView {

    companion object {

        /**
         * Bundle keys shared by createInstance and the readers of arguments in this class.
         */
        private const val ARGUMENT_KEY_SCREEN_NAME = "key_screen_name"
        private const val ARGUMENT_KEY_FROM_SETTING = "key_from_setting"
        private const val ARGUMENT_KEY_SEND_VIEW_LOG = "key_view_log"

        /**
         * A new fragment has null arguments, so a fresh Bundle is created; sendViewLog controls
         * whether sendScreenViewLogOnResume logs anything.
         */
        fun createInstance(
            screenName: String,
            isFromSetting: Boolean = false,
            sendViewLog: Boolean = true,
        ): QuestionnaireFragment {
            return QuestionnaireFragment().apply {
                arguments = (arguments ?: Bundle()).also { data ->
                    data.putString(ARGUMENT_KEY_SCREEN_NAME, screenName)
                    data.putBoolean(ARGUMENT_KEY_FROM_SETTING, isFromSetting)
                    data.putBoolean(ARGUMENT_KEY_SEND_VIEW_LOG, sendViewLog)
                }
            }
        }
    }

    /**
     * Falls back to an empty string when the argument is absent.
     */
    override val screenName: String by lazy {
        arguments?.getString(ARGUMENT_KEY_SCREEN_NAME) ?: ""
    }

    /**
     * Birth year and month as "yyyyMM", for example "199004", built by validateBirthday or read
     * from storage.
     */
    private var mBirthNumber: String = ""
    /**
     * The same value with a hyphen, for example "1990-04", written only by setHyphen.
     */
    private var hyphenBirthNumber: String = ""
    /**
     * Postal code as held in the field, which may still contain the inserted hyphen.
     */
    private var mPostalCodeNumber: String = ""
    /**
     * Postal code with hyphens removed; this form is validated and submitted.
     */
    private var orthopaedyPostalCode: String = ""
    /**
     * Gender code; setRadioBtn recognizes 1, 2, 9 and 0, and 1 marks the first radio active at
     * startup.
     */
    private var mGender: Int = 1
    /**
     * The three checked flags are combined by setAnswerBtn to enable the answer button.
     */
    private var mBirthChecked: Boolean = false
    private var mPostalCodeChecked: Boolean = false
    private var mGenderChecked: Boolean = false
    private val mPresenter = LoginSdkProfilePresenter()
    /**
     * False when the argument is missing, which selects the boot-flow behaviour.
     */
    private val fromSetting: Boolean by lazy {
        arguments?.getBoolean(ARGUMENT_KEY_FROM_SETTING) ?: false
    }

    /**
     * Holds the EventBus subscription; it is cleared in onDestroyView.
     */
    private val mDisposable = CompositeDisposable()

    private val viewModel by viewModels<QuestionnaireViewModel>()

    private var _binding: FragmentQuestionnaireBinding? = null
    /**
     * Throws outside the onCreateView–onDestroyView window, so callbacks that run after the view
     * is destroyed would fail here.
     */
    private val binding: FragmentQuestionnaireBinding
        get() = checkNotNull(_binding) { "binding can only be accessed between onCreateView and onDestroyView" }

    /**
     * Display text of the chosen year with its "年" suffix, for example "1990年"; it stays empty
     * until a choice is made and is used to preselect the list.
     */
    private var temporaryBirthYear: String = ""
    private var temporaryBirthMonth: String = ""
    /**
     * Only one picker is kept; it is dismissed before a new one opens and in onPause.
     */
    private var birthdayPopup: ListPopupWindow? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentQuestionnaireBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.d("[シーケンス 起動] アンケート画面表示")

        // Registers the listener before any presenter request, so responses reach this fragment;
        // onDestroyView removes it.
        mPresenter.setListener(this)
        setLoginSdkLoadingView(binding.loginSdkLoading)

        // If the SDK is already up, query now; otherwise the SdkInitFinishedEvent subscription at
        // the end of this method triggers the query.
        if (TVerApplication.isInitSdk()) {
            initSdkAfterProcess()
        }

        // 生年月の選択
        binding.birthYear.setOnClickListener {
            setHideKeyboard(it)

            // The popup takes 40% of the root's measured height, for example 2000 px gives 800 px.
            val popupHeight = (binding.root.measuredHeight * 0.4).toInt()

            birthdayPopup?.dismiss()

            val popup = createListPopupWindow(it, popupHeight)

            val birthYearList = BirthdayItemCreator.createYear()
            val birthYearAdapter = BirthdayAdapter(requireContext(), birthYearList)
            // With no choice yet, the default year string is preselected; indexOf returns -1 when
            // the text is not in the list, which equals ListView.INVALID_POSITION.
            val selectBirthYearText = temporaryBirthYear.ifEmpty {
                getString(R.string.questionnaire_init_birth_year)
            }
            val selectIndex = birthYearList.indexOf(selectBirthYearText)
            birthYearAdapter.selectedPosition = selectIndex
            popup.setAdapter(birthYearAdapter)
            // which is the tapped row index into birthYearList; storing it before validateBirthday
            // lets the validation read the new year.
            popup.setOnItemClickListener { _, _, which, _ ->
                temporaryBirthYear = birthYearList[which]
                binding.birthYear.setText(birthYearList[which])
                validateBirthday()
                setAnswerBtn()
                popup.dismiss()
            }

            birthdayPopup = popup

            // STARTED以降の状態のときだけ表示する
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                birthdayPopup?.show()

                // Scrolls to the preselected row only when it was found.
                if (selectIndex != ListView.INVALID_POSITION) {
                    birthdayPopup?.listView?.setSelection(selectIndex)
                }
            }
        }
        // Month picker; it works like the year picker but does not scroll to the selected row.
        binding.birthMonth.setOnClickListener {
            setHideKeyboard(it)
            val popupHeight = (binding.root.measuredHeight * 0.4).toInt()

            birthdayPopup?.dismiss()

            val popup = createListPopupWindow(it, popupHeight)

            val birthMonthList = BirthdayItemCreator.createMonth()
            val birthMonthAdapter = BirthdayAdapter(requireContext(), birthMonthList)
            // Falls back to the default month string when no month has been chosen.
            val selectBirthYearText = temporaryBirthMonth.ifEmpty {
                getString(R.string.questionnaire_init_birth_month)
            }
            birthMonthAdapter.selectedPosition = birthMonthList.indexOf(selectBirthYearText)
            popup.setAdapter(birthMonthAdapter)
            popup.setOnItemClickListener { _, _, which, _ ->
                temporaryBirthMonth = birthMonthList[which]
                binding.birthMonth.setText(birthMonthList[which])
                validateBirthday()
                setAnswerBtn()
                popup.dismiss()
            }

            birthdayPopup = popup

            // STARTED以降の状態のときだけ表示する
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                birthdayPopup?.show()
            }
        }
        // setText("") runs the TextWatcher synchronously, which clears mPostalCodeNumber and the
        // flag; the validation that follows then shows the empty-input message.
        binding.postalCodeDeleteIcon.setOnClickListener {
            binding.postalCodeEditText.setText("")
            validatePostalCode()
            setAnswerBtn()
        }
        // Errors appear only when focus leaves the field, because typing validates with showError
        // = false.
        binding.postalCodeEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                validatePostalCode()
                setAnswerBtn()
            }
        }

        // 性別の選択
        setRadioBtn(mGender)

        // Each radio passes its GenderType code; setRadioBtn stores it and re-evaluates the
        // button.
        binding.male.setOnClickListener {
            setRadioBtn(SettingUserGenderFragment.GenderType.MALE.int)
        }

        binding.female.setOnClickListener {
            setRadioBtn(SettingUserGenderFragment.GenderType.FEMALE.int)
        }

        binding.other.setOnClickListener {
            setRadioBtn(SettingUserGenderFragment.GenderType.OTHER.int)
        }

        // Touching the background moves focus to the root, so the postal field's focus-loss
        // validation can run.
        binding.root.setOnTouchListener { v, event ->
            binding.root.requestFocus()
            return@setOnTouchListener v?.onTouchEvent(event) ?: true
        }

        binding.postalCodeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Reformats the input as "ddd-dddd". Example: typing "1234" with the cursor at 4 gives
            // str "1234" and then "123-4"; because the cursor is at the end, it moves to 5, which
            // is within the length of 5, so pos = 5.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    mPostalCodeChecked = false
                    mPostalCodeNumber = ""
                } else {
                    // カーソル位置取得
                    var selection: Int = binding.postalCodeEditText.selectionStart
                    // Hyphens are removed first, so the single hyphen is always re-inserted at
                    // index 3 however the user edited.
                    val str: String = s.toString().replace("-", "")
                    val sb = StringBuffer(str)
                    if (sb.length >= 4) {
                        sb.insert(3, "-")
                        selection = if (selection >= s.length) {
                            selection + 1
                        } else selection
                    }
                    // Clamps the cursor to the new text length, so setSelection cannot go past the
                    // end.
                    val pos = if (sb.toString().length < selection) {
                        sb.toString().length
                    } else {
                        selection
                    }

                    // Detaching the watcher around setText stops afterTextChanged from re-entering
                    // itself on its own edit.
                    binding.postalCodeEditText.removeTextChangedListener(this)
                    binding.postalCodeEditText.setText(sb.toString())
                    binding.postalCodeEditText.setSelection(pos)
                    binding.postalCodeEditText.addTextChangedListener(this)
                    mPostalCodeNumber = s.toString()
                    // Validates silently while typing, so only a valid result changes the styling
                    // here.
                    validatePostalCode(showError = false)
                }
                // The delete icon is visible only while the field has text.
                binding.postalCodeDeleteIcon.visibility = if (s.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                setAnswerBtn()
            }
        })

        // The close button exists only when the screen was opened from settings.
        if (!fromSetting) {
            binding.closeBtn.visibility = View.GONE
        } else {
            binding.closeBtn.setOnClickListener {
                val exclusive = Exclusive.normal()
                // The fragment manager is captured when the button is clicked, before the tap
                // runs.
                val fragmentManager = parentFragmentManager
                exclusive.tap {
                    fragmentManager.popBackStack()
                }
            }
            binding.closeBtn.visibility = View.VISIBLE
        }

        if (fromSetting) {
            // Prefills the fields with the answers stored in encrypted local storage.
            val encryptLocalStorage = EncryptLocalStorageManager.instance
            // アンサーのデータを取得して生年月、性別、郵便番号の表示
            val answerBirthday = encryptLocalStorage.getQuestionAnswerBirthday()

            // 生年月
            if (answerBirthday != null) {
                // The stored birthday is read as "yyyyMM": "199004" gives "1990年" and, through
                // toInt, "4月" without a leading zero, matching the picker texts. The posted blocks
                // run after the current view setup.
                mBirthNumber = answerBirthday
                binding.birthYear.post {
                    temporaryBirthYear = answerBirthday.subSequence(0, 4).toString() + "年"
                    binding.birthYear.setText(temporaryBirthYear)
                    validateBirthday()
                    setAnswerBtn()
                }

                binding.birthMonth.post {
                    temporaryBirthMonth =
                        answerBirthday.subSequence(4, 6).toString().toInt().toString() + "月"
                    binding.birthMonth.setText(temporaryBirthMonth)
                    validateBirthday()
                    setAnswerBtn()
                }
            }

            // 性別
            val answerGender = encryptLocalStorage.getQuestionAnswerGender()
            if (answerGender != null) {
                // Gender is stored as a string and converted to its numeric code.
                setRadioBtn(answerGender.toInt())
            }

            // 郵便番号
            binding.postalCodeEditText.post {
                val answerZipCode = encryptLocalStorage.getQuestionAnswerZipCode()
                if (answerZipCode != null) {
                    binding.postalCodeEditText.setText(answerZipCode)
                }
            }
        }

        mDisposable.add(
            EventBus.subscribe(SdkInitFinishedEvent::class.java) {
                initSdkAfterProcess()
            }
        )
    }

    override fun sendScreenViewLogOnResume() {
        // Logs only when the argument is true; missing arguments count as false.
        if (arguments?.getBoolean(ARGUMENT_KEY_SEND_VIEW_LOG) == true) {
            TVerLog.sendEvent(
                useGA = true,
                useAdjust = false,
                screenName = screenName,
                gaType = TVerLog.GAType.VIEW,
                category = "app",
                action = "screen_view",
                label = "/attr/survey",
            )
            sendScreenViewLog()
        }
    }

    override fun onPause() {
        super.onPause()

        // Closes any open picker so it does not remain while the fragment is not in the
        // foreground.
        birthdayPopup?.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The listener and the subscription are dropped before the binding is released.
        mPresenter.setListener(null)
        mDisposable.clear()

        _binding = null
    }

    /**
     * Strips the suffixes and zero-pads the month: "1990年" and "4月" give "199004", then "1990-04",
     * and the SDK checks "1990-04-01". If no month is chosen, "".toInt() throws
     * NumberFormatException and the flag becomes false.
     */
    private fun validateBirthday() {
        try {
            val year = temporaryBirthYear.replace("年", "")
            val month = temporaryBirthMonth.replace("月", "").toInt().let {
                String.format("%02d", it)
            }
            mBirthNumber = year + month
            setHyphen(mBirthNumber)
            mBirthChecked = TVer.Validations.birthday(hyphenBirthNumber + "-01")
        } catch (ex: NumberFormatException) {
            mBirthChecked = false
        }
    }

    /**
     * A valid code restores the normal style and hides the message. An invalid one restyles the
     * field only when showError is true; otherwise the previous look is left as it is.
     */
    private fun validatePostalCode(showError: Boolean = true) {
        orthopaedyPostalCode = mPostalCodeNumber.replace("-", "")
        mPostalCodeChecked = TVer.Validations.zipCode(orthopaedyPostalCode)
        if (mPostalCodeChecked) {
            binding.postalCodeEditText.setTextColor(
                requireContext().getColor(R.color.text_default_color)
            )
            binding.postalCode.setBackgroundResource(R.drawable.frame_line_and_circle_background)
            binding.postalCodeMissMatchInput.visibility = View.GONE
        } else if (showError) {
            binding.postalCodeEditText.setTextColor(
                requireContext().getColor(R.color.text_field_error_text_color)
            )
            binding.postalCode.setBackgroundResource(R.drawable.frame_line_and_circle_background_red)
            binding.missMatchInputPostalCode.setText(
                if (orthopaedyPostalCode.isEmpty()) {
                    R.string.miss_match_input_less_more_than_postal_code
                } else {
                    R.string.miss_match_input_postal_code
                }
            )
            binding.postalCodeMissMatchInput.visibility = View.VISIBLE
        }
    }

    /**
     * Produces "yyyy-MM" for a six-character input; for any other length it copies mBirthNumber as
     * it is.
     */
    private fun setHyphen(number: String): String {
        hyphenBirthNumber = if (number.length == 6) {
            val sb = StringBuilder()
            (0 until 4).forEach {
                sb.append(number[it])
            }
            sb.append("-")
            (4 until 6).forEach {
                sb.append(number[it])
            }
            sb.toString()
        } else {
            mBirthNumber
        }
        return hyphenBirthNumber
    }

    private fun setAnswerBtn() {
        // Called after every input change, so the click listener is re-attached each time the
        // button becomes enabled.
        val isEnabled: Boolean = mPostalCodeChecked && mBirthChecked && mGenderChecked
        binding.answerBtn.isEnabled = isEnabled
        if (isEnabled) {
            binding.answerBtn.setOnClickListener {
                // Refreshes hyphenBirthNumber before submitting.
                setHyphen(mBirthNumber)
                setQuestionnaire(mGender, mBirthNumber, orthopaedyPostalCode)
                // Appends day "01": "199004" becomes "19900401" for the tag event.
                val birthMonthValue = if (mBirthNumber.length == 6) {
                    "$mBirthNumber" + "01"
                } else mBirthNumber

                TVerLog.sendEvent(
                    useGA = true,
                    useAdjust = false,
                    screenName = screenName,
                    gaType = TVerLog.GAType.EVENT,
                    category = "user",
                    action = "attributes",
                    label = "",
                )
                // The custom payload is assembled as a JSON string by concatenation, with the
                // gender code and a fixed gross_audience of "1".
                sendTVerTagEvent(
                    category = "user",
                    action = "attributes",
                    custom = "{" +
                        "\"birth_yyyymm01\":" + "\"" + birthMonthValue + "\"" + "," +
                        "\"post_code\":" + "\"" + orthopaedyPostalCode + "\"" + "," +
                        "\"gender_code\":" + "\"" + mGender + "\"," +
                        " \"gross_audience\": \"1\"" +
                        "}"
                )
            }
        }
    }

    private fun setHideKeyboard(editText: View) {
        editText.clearFocus()
        editText.hideKeyBoard()
    }

    /**
     * Codes 1, 2 and 9 activate one radio image and 0 clears all three; any other code leaves the
     * images unchanged but is still stored and validated.
     */
    private fun setRadioBtn(gender: Int) {
        when (gender) {
            1 -> {
                binding.maleBtn.setImageResource(R.mipmap.ic_24_btn_radio_active)
                binding.femaleBtn.setImageResource(R.mipmap.ic_24_btn_radio_inactive)
                binding.otherBtn.setImageResource(R.mipmap.ic_24_btn_radio_inactive)
            }

            2 -> {
                binding.maleBtn.setImageResource(R.mipmap.ic_24_btn_radio_inactive)
                binding.femaleBtn.setImageResource(R.mipmap.ic_24_btn_radio_active)
                binding.otherBtn.setImageResource(R.mipmap.ic_24_btn_radio_inactive)
            }

            9 -> {
                binding.maleBtn.setImageResource(R.mipmap.ic_24_btn_radio_inactive)
                binding.femaleBtn.setImageResource(R.mipmap.ic_24_btn_radio_inactive)
                binding.otherBtn.setImageResource(R.mipmap.ic_24_btn_radio_active)
            }

            0 -> {
                binding.maleBtn.setImageResource(R.mipmap.ic_24_btn_radio_inactive)
                binding.femaleBtn.setImageResource(R.mipmap.ic_24_btn_radio_inactive)
                binding.otherBtn.setImageResource(R.mipmap.ic_24_btn_radio_inactive)
            }
        }

        mGender = gender
        // Validity comes from the view model, not from the when branches above.
        mGenderChecked = viewModel.validateGender(mGender)
        setAnswerBtn()
        Timber.d("mGender" + mGender)
    }

    /**
     * A successful profile response is only logged.
     */
    override fun onLoginSdkProfileResponse(tVerSDKProfile: TVerSDKProfile) {
        Timber.d("tVerSDKProfile$tVerSDKProfile")
    }

    /**
     * Reports the error, hides the loading view and shows the common error display.
     */
    override fun onLoginSdkProfileError(tverSDKError: TVerSDKError) {
        LoginServiceError(tverSDKError).sendNRErrorAnalysis(context)
        hideLoading()
        Timber.e("tVerSDKError$tverSDKError")
        showCommonError(tverSDKError)
    }

    /**
     * Always reports the back press as handled. From settings it pops the back stack; otherwise it
     * finishes the whole activity.
     */
    override fun onBackPressed(): Boolean {
        hideLoading()

        if (fromSetting) {
            parentFragmentManager.popBackStack()
        } else {
            activity?.finish()
        }

        return true // 閉じた
    }

    /**
     * Both presenter requests report back through the listener methods above.
     */
    private fun initSdkAfterProcess() {
        mPresenter.getProfileResponse()
        mPresenter.getErrorProfile()
    }

    /**
     * The popup is anchored to the tapped field and matches its measured width.
     */
    private fun createListPopupWindow(anchorView: View, popupHeight: Int): ListPopupWindow {
        return ListPopupWindow(requireContext()).also {
            it.anchorView = anchorView
            it.width = anchorView.measuredWidth
            it.height = popupHeight
        }
    }

    /**
     * Loading stays visible until either callback runs. On success from settings the screen pops
     * back; otherwise the stored UUID, or an empty string when none is stored, is passed to
     * bootFlowFinish.
     */
    private fun setQuestionnaire(gender: Int, birthYm: String, zip: String) {
        showLoading()
        viewModel.setQuestionnaireAnswer(gender, birthYm, zip, onSuccess = {
            hideLoading()
            if (fromSetting) {
                parentFragmentManager.popBackStack()
            } else {
                val uuid = UUID(requireContext()).load() ?: ""
                bootFlowFinish(uuid)
            }
        }, onFailure = {
            hideLoading()
            showCommonError()
        })
    }
}
