/*
 * A full-screen dialog collects birth year, birth month, gender and postal code, passing each edit
 * to QuestionnaireDialogViewModel and redrawing the fields from the view model's flows. Text
 * watchers, focus listeners and the radio group push input into the view model. Coroutines started
 * in onViewCreated collect the postal code, its error text, validation results, birth-date error
 * visibility and UI events back into the binding. The answer button runs form validation, then
 * postal code verification, then submission, and each step runs only if the one before it passed.
 * Dismissal ends in onDismiss, which reports the view model's skip flag to a parent fragment that
 * implements Callback.
 */
package jp.miveza.hamiand1.tver.ui.fragments.root

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentQuestionnaireDialogBinding
import jp.miveza.hamiand1.tver.core.common.error.ErrorHandler
import jp.miveza.hamiand1.tver.core.common.ui.fragment.CommonErrorDialog
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IHasScreenName
import jp.miveza.hamiand1.tver.core.common.ui.viewmodel.viewModelCreationExtrasOf
import jp.miveza.hamiand1.tver.extension.hideKeyBoard
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * アンケートのダイアログ
 */
@AndroidEntryPoint
class QuestionnaireDialogFragment : Hilt_QuestionnaireDialogFragment(), IHasScreenName {

    /**
     * Implemented by the parent fragment to learn whether the questionnaire was skipped; it is
     * called only when the parent implements it and still has a view.
     */
    interface Callback {
        fun onQuestionnaireDialogDismissed(isSkipQuestionnaire: Boolean)
    }

    /**
     * アンケートダイアログのViewModel
     */
    private val viewModel: QuestionnaireDialogViewModel by viewModels(
        extrasProducer = viewModelCreationExtrasOf { factory: QuestionnaireDialogViewModel.Factory ->
            factory.create(screenName)
        }
    )

    /**
     * Error dialogs are shown through this handler; the uiEvent collector below drops events while
     * a CommonErrorDialog is among the child fragments.
     */
    private val errorHandler = ErrorHandler(this)

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws if it is read outside that
     * window.
     */
    private var _binding: FragmentQuestionnaireDialogBinding? = null
    private val binding get() = _binding!!

    /**
     * Handed to the view model factory when the view model is first created, and exposed through
     * IHasScreenName.
     */
    override val screenName: String = "/initialize/threeuserdata"

    /**
     * The questionnaire style gets a transparent window background stretched to MATCH_PARENT, so
     * the layout draws its own full-screen backdrop; with no attached activity it falls back to
     * the default dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let {
            Dialog(it, R.style.QuestionnaireDialogFragmentStyle).apply {
                window?.apply {
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    setLayout(MATCH_PARENT, MATCH_PARENT)
                }
            }
        } ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentQuestionnaireDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Writes each emitted postal code into the field and puts the cursor at its end, so
        // "1234567" leaves the cursor at 7. setText also fires the postal code text watcher, which
        // passes the text on to setPostalCodeWithHyphen.
        lifecycleScope.launch {
            viewModel.postalCode.collect { postalCode ->
                binding.postalCodeEditText.setText(postalCode)
                binding.postalCodeEditText.setSelection(postalCode.length)
            }
        }

        lifecycleScope.launch {
            // Each emitted value is a string resource id, resolved with getString.
            viewModel.postalCodeErrorText.collectLatest {
                binding.postalCodeErrorTextView.text = getString(it)
            }
        }

        // Touching the background closes the keyboard, then passes the event to the view's own
        // touch handling and returns its result.
        binding.layout.setOnTouchListener { v, event ->
            hideKeyBoard()
            v.onTouchEvent(event)
        }

        //答えるボタンを押したら入力内容のバリデート処理を行う
        binding.answerButton.setOnClickListener {
            hideKeyBoard()

            // Submission goes ahead only when inValidForm returns false; the postal code check and
            // setQuestionnaire then run in order in one coroutine, and a failed check stops before
            // anything is submitted.
            if (!viewModel.inValidForm()) {
                lifecycleScope.launch {
                    if (viewModel.isVerifyPostalCode()) {
                        viewModel.setQuestionnaire {}
                    }
                }
            }
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // An event that arrives while a CommonErrorDialog child fragment exists is dropped, not
        // queued, so error dialogs do not stack; return@collect ends only the handling of that one
        // event.
        lifecycleScope.launch {
            viewModel.uiEvent.collect { event: QuestionnaireDialogViewModel.UiEvent ->
                val fragments = childFragmentManager.fragments
                for (fragment in fragments) {
                    if (fragment is CommonErrorDialog) {
                        return@collect
                    }
                }

                when(event) {
                    // エラーメッセージ表示
                    is QuestionnaireDialogViewModel.UiEvent.ShowSdkErrorMessage -> {
                        Timber.d("ShowSdkErrorMessage: ${event.error}")
                        // The callback given to showError sets the skip flag before calling
                        // dismiss, so onDismiss reports true to the parent.
                        errorHandler.showError(event.error) {
                            viewModel.setIsSkipQuestionnaire(true)
                            dismiss()
                        }
                    }
                    // エラーメッセージ表示
                    is QuestionnaireDialogViewModel.UiEvent.ShowErrorMessage -> {
                        // No callback is passed here, so this path does not dismiss the
                        // questionnaire.
                        errorHandler.showError(event.message)
                    }
                    // ダイアログを閉じる
                    is QuestionnaireDialogViewModel.UiEvent.Dismiss -> {
                        dismiss()
                    }
                    else -> Unit
                }

            }
        }

        // Birth-date error visibility comes from its own flow, apart from the per-field results
        // handled in observeValidation.
        lifecycleScope.launch {
            viewModel.isBirthDateErrorVisible.collectLatest { isError ->
                binding.birthYearMonthErrorTextView.isVisible = isError
            }
        }

        // observeForm connects input to the view model, and observeValidation redraws fields from
        // validation results.
        observeForm()
        observeValidation()
    }

    override fun onResume() {
        super.onResume()
        // Forwarded on every resume, including a return to the dialog from the background.
        viewModel.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view hierarchy; any binding access after
        // this throws.
        _binding = null
    }

    /**
     * ダイアログが閉じた場合の処理
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The close button, the Dismiss event and the SDK error callback all call dismiss, so each
        // of them reaches the parent notification here.
        onQuestionnaireDialogDismissed()
    }

    /**
     * フォーカスのUIを制御するクロージャを返す
     * @param section フォーカスが当たった際に背景色を変えるビューのセクション
     * @param icon クリアボタンを配置しているImageView
     * @param editText フォーカスが当たった際にテキストカラーを変えるビューのセクション
     * @param errorTextView エラーテキストを配置しているTextView
     * @param hasFocusAction フォーカスが当たった際に呼び出す処理
     * @return OnFocusChangeListener
     */
    private fun createEditTextFocusChangeListener(
        section: View,
        icon: ImageView,
        editText: EditText,
        errorTextView: View? = null,
        hasFocusAction: (() -> Unit)? = null,
    ) = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            // Gaining focus resets the field to the normal look, hides any error text and turns
            // the icon into a clickable clear button; the typed text is kept.
            setNormalInputUI(section, editText)
            errorTextView?.isVisible = false
            icon.apply {
                isClickable = true
                setImageResource(R.drawable.close_icon)
                isVisible = true
            }
            // For the birth year and month this tells the view model which field has focus; the
            // postal code field passes no action.
            hasFocusAction?.invoke()
        } else {
            // On losing focus the icon is hidden but keeps its space, because isInvisible leaves
            // the layout intact.
            icon.apply {
                isClickable = false
                isInvisible = true
            }
        }
    }

    /**
     * フォームの変更を監視しViewModelに通知する
     */
    private fun observeForm() {
        // 生まれた年
        binding.birthYear.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Every edit reaches the view model, including clearing through the icon.
                viewModel.setBirthYear(s.toString())

                // 年を最大桁数まで入力したら月へフォーカスを移す
                if (s?.length == BIRTH_YEAR_MAX_LENGTH) {
                    // With BIRTH_YEAR_MAX_LENGTH at 4, typing the fourth digit of 1990 moves focus
                    // to the month field; a four-character value set in code does the same.
                    binding.birthMonth.requestFocus()
                }
            }
        })

        binding.birthYear.apply {
            onFocusChangeListener = createEditTextFocusChangeListener(
                section = binding.birthYearSection,
                icon = binding.birthYearIcon,
                editText = binding.birthYear,
                hasFocusAction = viewModel::setIsFocusYear,
            )
        }

        // Clearing the text fires the year watcher, so the view model receives an empty year; the
        // month icon works the same way.
        binding.birthYearIcon.setOnClickListener {
            binding.birthYear.text.clear()
        }

        // 生まれた月
        binding.birthMonth.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                viewModel.setBirthMonth(s.toString())
            }
        })

        binding.birthMonth.apply {
            onFocusChangeListener = createEditTextFocusChangeListener(
                section = binding.birthMonthSection,
                editText = binding.birthMonth,
                icon = binding.birthMonthIcon,
                hasFocusAction = viewModel::setIsFocusMonth,
            )
        }

        binding.birthMonthIcon.setOnClickListener {
            binding.birthMonth.text.clear()
        }

        // 性別
        binding.genderRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            hideKeyBoard()
            // Choosing any gender hides the gender error at once, before validation runs again.
            binding.genderErrorTextView.isVisible = false

            // The checked button's tag holds the gender code as a string and is converted to Int,
            // so each tag must be a numeric string.
            val checkedGender = group.findViewById<RadioButton>(checkedId)
            val genderType: String = checkedGender?.tag as String

            viewModel.setGenderType(genderType.toInt())
        }

        // 郵便番号
        binding.postalCodeEditText.apply {
            onFocusChangeListener = createEditTextFocusChangeListener(
                section = binding.postalCodeSection,
                icon = binding.postalCodeDeleteIcon,
                editText = binding.postalCodeEditText,
                errorTextView = binding.postalCodeErrorTextView,
            )
        }

        binding.postalCodeDeleteIcon.setOnClickListener {
            binding.postalCodeEditText.text.clear()
        }

        // Empty or null text is sent as "", and any other text is sent exactly as typed.
        binding.postalCodeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    viewModel.setPostalCodeWithHyphen(s.toString())
                } else {
                    viewModel.setPostalCodeWithHyphen("")
                }
            }
        })
    }

    /**
     * キーボードを閉じる
     */
    private fun hideKeyBoard() {
        // The extension is called for each of the three text fields in turn.
        hideKeyBoard(binding.birthYear)
        hideKeyBoard(binding.birthMonth)
        hideKeyBoard(binding.postalCodeEditText)
    }

    /**
     * フィールドにエラーがあるかどうかを判定し、その結果に基づいてUIを更新する。
     *
     * @param isError フィールドにエラーがあるかどうか
     * @param section フィールドを囲むセクション
     * @param icon エラーアイコン
     * @param editText フィールドを表すEditText
     * @param errorTextView エラーテキストを表示するTextView（オプション）
     */
    private fun updateFieldValidation(
        isError: Boolean,
        section: View,
        icon: ImageView,
        editText: EditText,
        errorTextView: View? = null,
    ) {
        // An error sets the error background and attention text color, and shows a non-clickable
        // exclamation icon; the icon cannot clear text until focus turns it back into the clear
        // button.
        if (isError) {
            setErrorInputUI(section, editText)
            icon.apply {
                isClickable = false
                setImageResource(R.drawable.exclamation_circle)
                isVisible = true
                // エラーテキストが存在する場合は表示する
                errorTextView?.isVisible = true
            }
        } else {
            // A valid field returns to the normal look with the icon invisible and not clickable,
            // ready for the focus listener to show it.
            setNormalInputUI(section, editText)
            icon.apply {
                isClickable = false
                setImageResource(R.drawable.close_icon)
                isInvisible = true
                // エラーテキストが存在する場合は非表示にする
                errorTextView?.isVisible = false
            }
        }
    }

    /**
     * バリデーション結果を監視しフォームのUIを変更する
     */
    private fun observeValidation() {
        lifecycleScope.launch {
            // Each event carries one Boolean per field, and every event redraws all four fields,
            // so a field that now passes loses any earlier error look; gender shows only its error
            // text.
            viewModel.invalidEvent.collect { event ->
                // 生まれた年
                updateFieldValidation(
                    isError = event.birthYear,
                    section = binding.birthYearSection,
                    icon = binding.birthYearIcon,
                    editText = binding.birthYear,
                )

                // 生まれた月
                updateFieldValidation(
                    isError = event.birthMonth,
                    section = binding.birthMonthSection,
                    icon = binding.birthMonthIcon,
                    editText = binding.birthMonth,
                )

                // 性別
                binding.genderErrorTextView.isVisible = event.genderType

                // 郵便番号
                updateFieldValidation(
                    isError = event.postalCode,
                    section = binding.postalCodeSection,
                    icon = binding.postalCodeDeleteIcon,
                    editText = binding.postalCodeEditText,
                    errorTextView = binding.postalCodeErrorTextView,
                )
            }
        }
    }

    /**
     * Uses requireContext, so this throws if it is called while the fragment is not attached.
     */
    private fun setErrorInputUI(view: View, editText: EditText) {
        view.background = AppCompatResources.getDrawable(
            requireContext(),
            R.drawable.dialog_questionnaire_error_edit_text,
        )
        editText.setTextColor(
            requireContext().getColor(R.color.content_attention),
        )
    }

    /**
     * 正常なフィールドの状態にUIを設定する。
     *
     * @param view 正常な状態に設定するViewのドローアブル設定を行う
     * @param editText テキスト色を変更するEditText
     */
    private fun setNormalInputUI(view: View, editText: EditText) {
        // The normal background and primary text color here are what the focus listener and a
        // passing validation restore.
        view.background = AppCompatResources.getDrawable(
            requireContext(),
            R.drawable.dialog_questionnaire_edit_text,
        )
        editText.setTextColor(
            requireContext().getColor(R.color.content_primary),
        )
    }

    /**
     * ダイアログが閉じた際に親Fragmentに通知する
     */
    private fun onQuestionnaireDialogDismissed() {
        // Skipped unless the parent implements Callback and still has a view; otherwise the
        // current value of the skip flag is passed on.
        val parent = parentFragment
        if (parent is Callback && parent.view != null) {
            Timber.d("onQuestionnaireDialogDismissed: ${viewModel.isSkipQuestionnaire.value}")
            parent.onQuestionnaireDialogDismissed(viewModel.isSkipQuestionnaire.value)
        }
    }

    companion object {
        /**
         * The number of characters that moves focus from year to month.
         */
        const val BIRTH_YEAR_MAX_LENGTH = 4

        /**
         * Takes no arguments; the dialog's state lives in the view model.
         */
        fun createInstance(): QuestionnaireDialogFragment = QuestionnaireDialogFragment()
    }
}
