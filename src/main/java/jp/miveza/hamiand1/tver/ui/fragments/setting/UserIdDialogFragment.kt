/*
 * A password prompt: the user ID given to createInstance travels in the arguments and becomes the
 * dialog message. The password field is built for each dialog. The typed text reaches the caller
 * only through the listener field, so OK does nothing until setListener has been called.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import jp.miveza.hamiand1.R

/**
 * Asks for the password before the TVer ID is changed and hands it to UserIdListener.onClickUpdate.
 */
class UserIdDialogFragment : DialogFragment() {

    interface UserIdListener {
        fun onClickUpdate(mPassword: String)
    }

    private var listener: UserIdListener? = null

    fun setListener(listener: UserIdListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Its text is read when OK is clicked, so the listener gets exactly what was typed, which
        // may be empty.
        val passwordView = EditText(requireContext())
        // Combining the text class with the password variation makes the field hide what is typed.
        passwordView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.user_id)
            .setMessage(arguments?.getString(KEY_USER_ID))
            .setView(passwordView)
            .setPositiveButton(R.string.ok) { _, _ ->
                listener?.onClickUpdate(passwordView.text.toString())
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    companion object {
        private const val KEY_USER_ID = "USER_ID"

        fun createInstance(userId: String): UserIdDialogFragment {
            return UserIdDialogFragment().apply {
                arguments = bundleOf(KEY_USER_ID to userId)
            }
        }
    }
}
