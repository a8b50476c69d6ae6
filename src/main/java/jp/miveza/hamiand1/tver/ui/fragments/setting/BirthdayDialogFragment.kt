/*
 * A confirmation dialog built from its arguments: createInstance stores the date string,
 * onCreateDialog reads it back into the message, and each button posts a Boolean through the
 * parent fragment manager. The caller therefore has to listen on that same manager under the same
 * request key to get the answer.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import jp.miveza.hamiand1.R

/**
 * Asks to confirm the new birthday before it is sent. The answer goes back as the fragment
 * result "BirthdayDialogFragment" with the flag "IsUpdate".
 */
class BirthdayDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing bundle or key gives an empty string, so the message then just begins with a
        // line break.
        val birthday = arguments?.getString(KEY_BIRTHDAY).orEmpty()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.user_birthday)
            .setMessage("$birthday\nこの生年月日で登録しますか？")
            .setPositiveButton(R.string.ok) { _, _ -> sendResult(true) }
            .setNegativeButton(R.string.cancel) { _, _ -> sendResult(false) }
            .create()
    }

    private fun sendResult(isUpdate: Boolean) {
        parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(KEY_IS_UPDATE to isUpdate))
    }

    companion object {
        private const val REQUEST_KEY = "BirthdayDialogFragment"
        private const val KEY_IS_UPDATE = "IsUpdate"
        private const val KEY_BIRTHDAY = "BIRTHDAY"

        fun createInstance(birthday: String): BirthdayDialogFragment {
            return BirthdayDialogFragment().apply {
                arguments = bundleOf(KEY_BIRTHDAY to birthday)
            }
        }
    }
}
