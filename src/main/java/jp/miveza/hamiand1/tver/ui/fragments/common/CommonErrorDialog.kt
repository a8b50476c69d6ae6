/*
 * Shows an error alert whose single button both supplies the label and picks the action taken on
 * tap. createInstance stores the title, message and a string resource ID in the arguments.
 * onCreateDialog reads them back, and handlePositiveClick branches on that ID.
 */
package jp.miveza.hamiand1.tver.ui.fragments.common

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.eventbus.event.CloseAllActivitiesEvent
import timber.log.Timber

class CommonErrorDialog : DialogFragment() {
    interface Callback {
        fun onBackClickedOnErrorDialog()
    }
    /**
     * Kept only in memory, so it is lost when the fragment is recreated.
     */
    private var onDialogDismiss: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        val title = arguments?.getString(TITLE)
        val message = arguments?.getString(MESSAGE)
        // R.string.close is used when the key is missing or there are no arguments at all.
        val positiveButtonId = arguments?.getInt(POSITIVE_BUTTON_ID, R.string.close) ?: R.string.close

        // A null, empty or blank title leaves the dialog without a title.
        if (title.isNullOrBlank().not()) builder.setTitle(title)
            builder.setMessage(message)
            builder.setPositiveButton(getString(positiveButtonId)) { _, _ ->
                handlePositiveClick(positiveButtonId, this)
            }
        return builder.create()
    }

    private fun handlePositiveClick(buttonId: Int, owner: CommonErrorDialog) {
        // Example: createInstance(null, "msg", R.string.back) makes a tap call
        // onBackClickedOnErrorDialog on the parent fragment if it implements Callback;
        // R.string.close or any other ID does nothing beyond the button closing the dialog.
        when (buttonId) {
            R.string.back -> {
                (owner.parentFragment as? Callback)?.onBackClickedOnErrorDialog()
            }
            R.string.err_needs_finish -> EventBus.publish(CloseAllActivitiesEvent())
            R.string.err_needs_update -> {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://play.google.com/store/apps/details?id=jp.miveza.hamiand1")
                    // Limiting the intent to the store app's package opens the listing there; if
                    // that app cannot handle it, startActivity throws and the error is only
                    // logged.
                    setPackage("com.android.vending")
                }
                try {
                    owner.startActivity(intent)
                } catch (exception: Throwable) {
                    Timber.e(exception, "StoreApp startup failed")
                }
            }
            // No need to handle other ids here.
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called after the base class has handled the dismissal, whichever way the dialog was
        // closed.
        onDialogDismiss?.invoke()
    }

    fun setOnDismissListener(listener:() -> Unit) : CommonErrorDialog {
        onDialogDismiss = listener
        return this
    }

    companion object {
        private const val TITLE = "TITLE"
        private const val MESSAGE = "MESSAGE"
        private const val POSITIVE_BUTTON_ID = "POSITIVE_BUTTON_ID"

        fun createInstance(title: String?, message: String, positiveButtonId: Int): CommonErrorDialog {
            val f = CommonErrorDialog()

            val bundle = Bundle()
            bundle.putString(TITLE, title)
            bundle.putString(MESSAGE, message)
            bundle.putInt(POSITIVE_BUTTON_ID, positiveButtonId)
            f.arguments = bundle

            return f
        }
    }
}
