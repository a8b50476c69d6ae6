/*
 * Shows a one-button error alert whose title, message and button label come from the arguments
 * Bundle that createInstance fills. The label's string resource id also picks what a tap does:
 * call a parent fragment that implements Callback, open the app's Play Store page, or end the
 * process. Any other id just closes the dialog. A listener set through setOnDismissListener runs
 * on each dismissal.
 */
package jp.miveza.hamiand1.tver.core.common.ui.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import jp.miveza.hamiand1.tver.core.common.R
import timber.log.Timber

class CommonErrorDialog : DialogFragment() {

    companion object {
        private const val TITLE = "TITLE"
        private const val MESSAGE = "MESSAGE"
        private const val POSITIVE_BUTTON_ID = "POSITIVE_BUTTON_ID"

        fun createInstance(title: String?, message: String?, positiveButtonId: Int): CommonErrorDialog {
            return CommonErrorDialog().apply {
                arguments = Bundle().apply {
                    putString(TITLE, title)
                    putString(MESSAGE, message)
                    putInt(POSITIVE_BUTTON_ID, positiveButtonId)
                }
            }
        }
    }

    interface Callback {
        fun onBackClickedOnErrorDialog()
    }

    private var onDialogDismiss: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext()).apply {
            val title = arguments?.getString(TITLE)
            val message = arguments?.getString(MESSAGE)
            // When the arguments are missing or hold no button id, the label falls back to
            // core_common_close.
            val positiveButtonId = arguments?.getInt(POSITIVE_BUTTON_ID, R.string.core_common_close) ?: R.string.core_common_close

            // A null or blank title leaves the dialog with no title.
            if (!title.isNullOrBlank()) {
                setTitle(title)
            }
            setMessage(message)
            // The resource id is compared, not the label text, so a caller must pass one of these
            // exact ids to get an action.
            setPositiveButton(getString(positiveButtonId)) { _, _ ->
                if (positiveButtonId == R.string.core_common_back) {
                    (parentFragment as? Callback)?.onBackClickedOnErrorDialog()
                } else if (positiveButtonId == R.string.core_common_err_needs_update) {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse("https://play.google.com/store/apps/details?id=jp.miveza.hamiand1")
                        setPackage("com.android.vending")
                    }
                    // startActivity throws when no app can handle the intent; the error is only
                    // logged, and the dialog still closes after the tap.
                    try {
                        startActivity(intent)
                    } catch (t: Throwable) {
                        // Google Play Storeが起動できなかった場合
                        Timber.e(t, "StoreApp startup failed")
                    }
                } else if (positiveButtonId == R.string.core_common_err_needs_finish) {
                    android.os.Process.killProcess(android.os.Process.myPid())
                }
            }
        }.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDialogDismiss?.invoke()
    }

    fun setOnDismissListener(listener: () -> Unit): CommonErrorDialog {
        onDialogDismiss = listener
        return this
    }
}
