package jp.miveza.hamiand1.tver.ui.fragments.setting

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import jp.miveza.hamiand1.R

/**
 * Tells that the account was deleted. Its one button calls ToHomeListener.onToHomeClick; the
 * dialog can't be cancelled, so that button is the only way on.
 */
class AccountDeletedDialogFragment : DialogFragment() {

    interface ToHomeListener {
        fun onToHomeClick()
    }

    private var listener: ToHomeListener? = null

    fun setListener(listener: ToHomeListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.account_delete_title)
            .setMessage("退会が完了しました。")
            .setPositiveButton("ホームへ") { _, _ -> listener?.onToHomeClick() }
            .create()
    }

    companion object {
        fun createInstance(): AccountDeletedDialogFragment {
            return AccountDeletedDialogFragment()
        }
    }
}
