/*
 * Shows an error dialog with a styled custom title, a styled message body and a single retry
 * button. createInstance packs the title and message into the fragment arguments. onCreateDialog
 * reads them back to build the two views, and a retry tap is forwarded to whatever listener is
 * assigned.
 */
package jp.miveza.hamiand1.tver.ui.fragments

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class ShowCustomMessageErrorDialog : DialogFragment() {
    /**
     * Held only in memory, not in the arguments, so a fragment recreated by the system has null
     * here and a retry tap does nothing until the caller assigns it again.
     */
    var listener: OnCustomMessageDlgClickListener? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // title view
            val titleTextView = TextView(requireContext())
            titleTextView.text = arguments?.getString(MESSAGE_ERROR_TITLE)
            titleTextView.textSize = 16.0f
            titleTextView.setTextColor(Color.parseColor("#253348"))
            titleTextView.setPadding(48, 40, 0, 0)

            // message view
            val messageTextView = TextView(requireContext())
            messageTextView.text = arguments?.getString(MESSAGE_ERROR)
            messageTextView.textSize = 14.0f
            messageTextView.setTextColor(Color.parseColor("#991f2b3e"))
            messageTextView.setPadding(48, 26, 72, 0)

            val customMessageDlghBuilder =
                AlertDialog.Builder(requireContext())

            customMessageDlghBuilder.setCustomTitle(titleTextView)
                .setView(messageTextView)

            customMessageDlghBuilder.setPositiveButton(
                "リトライ"
            ) { _, _ ->
                listener?.onClickRetry()
            }

            val alertDialog = customMessageDlghBuilder.create()
            // Taps outside the dialog do not close it; back-key cancelation still follows the
            // fragment's cancelable flag.
            alertDialog.setCanceledOnTouchOutside(false)
            return alertDialog
        }

        interface OnCustomMessageDlgClickListener {
            fun onClickRetry()
        }

    companion object {

        private const val MESSAGE_ERROR_TITLE = "MESSAGE_ERROR_TITLE"

        private const val MESSAGE_ERROR = "MESSAGE_ERROR"

        /**
         * The message may be null; the message view then shows no text.
         */
        fun createInstance(messageErrorTitle: String, messageError: String?): ShowCustomMessageErrorDialog {
            val f = ShowCustomMessageErrorDialog()

            val bundle = Bundle()
            bundle.putString(MESSAGE_ERROR_TITLE, messageErrorTitle)
            bundle.putString(MESSAGE_ERROR, messageError)
            f.arguments = bundle

            return f
        }
    }
}
