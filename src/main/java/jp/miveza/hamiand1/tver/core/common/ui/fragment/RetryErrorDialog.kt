/*
 * Shows an alert with a styled title and message read from the arguments Bundle, plus a single
 * retry button. createInstance writes both texts into the arguments and keeps the retry callback
 * in a field. The button invokes that callback when tapped, and a null callback makes it just
 * close the dialog.
 */
package jp.miveza.hamiand1.tver.core.common.ui.fragment

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class RetryErrorDialog : DialogFragment() {

    companion object {
        private const val MESSAGE_ERROR = "MESSAGE_ERROR"
        private const val MESSAGE_ERROR_TITLE = "MESSAGE_ERROR_TITLE"

        fun createInstance(messageErrorTitle: String, messageError: String?, onClickRetry: (() -> Unit)?): RetryErrorDialog {
            return RetryErrorDialog().apply {
                arguments = Bundle().apply {
                    putString(MESSAGE_ERROR_TITLE, messageErrorTitle)
                    putString(MESSAGE_ERROR, messageError)
                }
                this.onClickRetry = onClickRetry
            }
        }
    }

    private var onClickRetry: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val customTitle = TextView(requireContext()).apply {
            text = arguments?.getString(MESSAGE_ERROR_TITLE)
            textSize = 16f
            setTextColor(Color.parseColor("#253348"))
            // setPadding takes raw pixels, so the spacing varies with screen density.
            setPadding(48, 40, 0, 0)
        }
        val customMessage = TextView(requireContext()).apply {
            text = arguments?.getString(MESSAGE_ERROR)
            textSize = 14f
            setTextColor(Color.parseColor("#991f2b3e"))
            setPadding(48, 26, 72, 0)
        }
        val builder = AlertDialog.Builder(requireContext())
        builder
            .setCustomTitle(customTitle)
            .setView(customMessage)
        builder.setPositiveButton("リトライ") { _, _ ->
            onClickRetry?.invoke()
        }
        val dialog = builder.create()
        // Taps outside the dialog are ignored, but the back key can still cancel it because
        // isCancelable is left unchanged.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }
}
