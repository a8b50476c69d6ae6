package jp.miveza.hamiand1.tver.ui.fragments.setting

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import jp.miveza.hamiand1.R

/**
 * Asks whether to log out. The answer goes back as the fragment result "LogoutDialogFragment"
 * with the flag "IsLogout"; closing the dialog any other way sends nothing.
 */
class LogoutDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage("ログアウトしますか？")
            .setPositiveButton("ログアウト") { _, _ -> sendResult(true) }
            .setNegativeButton(R.string.cancel) { _, _ -> sendResult(false) }
            .create()
    }

    private fun sendResult(isLogout: Boolean) {
        parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(KEY_IS_LOGOUT to isLogout))
    }

    companion object {
        private const val REQUEST_KEY = "LogoutDialogFragment"
        private const val KEY_IS_LOGOUT = "IsLogout"

        fun createInstance(): LogoutDialogFragment {
            return LogoutDialogFragment()
        }
    }
}
