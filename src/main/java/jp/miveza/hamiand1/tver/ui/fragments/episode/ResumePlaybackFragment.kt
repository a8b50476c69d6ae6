/*
 * Shows a dialog asking whether to continue playback from where it stopped or start from the
 * beginning, and reports the answer to the parent fragment through Callback. The continue and
 * beginning buttons send a result and then dismiss. The close button cancels instead, which
 * reaches onCancel and sends the canceled callback. While the dialog is shown, the host
 * BaseActivity's orientation manager is stopped; onDismiss starts it again, and it also runs after
 * a cancel.
 */
package jp.miveza.hamiand1.tver.ui.fragments.episode

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View

import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment

import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.tracing.Trace

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentDialogChoiceBinding
import jp.miveza.hamiand1.tver.ui.activities.BaseActivity
import jp.miveza.hamiand1.tver.util.Exclusive

class ResumePlaybackFragment : DialogFragment(), TraceFieldInterface {
    /**
     * Stored by _nr_setTrace for the New Relic TraceFieldInterface.
     */
    @JvmField
    var _nr_trace: Trace? = null

    override fun _nr_setTrace(trace: Trace?) {
        _nr_trace = trace
    }

    companion object {

        fun createInstance(): ResumePlaybackFragment {
            return ResumePlaybackFragment()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A transparent window background leaves only the inflated layout's own drawing visible.
        // Touches outside don't cancel, and the orientation manager is stopped when the dialog
        // shows, not when it is created.
        return AlertDialog.Builder(ContextThemeWrapper(context, R.style.Theme_AppCompat_Dialog))
            .setView(inflateContentView())
            .create().apply {
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setCanceledOnTouchOutside(false)
                setOnShowListener {
                    (activity as? BaseActivity)?.let {
                        it.stopOrientationManager()
                    }
                }
            }
    }

    private fun inflateContentView(): View {
        return FragmentDialogChoiceBinding.inflate(layoutInflater, null, false).apply {
            title.setText(R.string.home_choice_playback_title)
            // The message view is hidden; only the title and the three buttons are used.
            message.visibility = View.GONE

            positiveButton.setText(R.string.home_choice_playback_continuation_text)
            negativeButton.setText(R.string.home_choice_playback_beginning_text)
            closeButton.setText(R.string.home_choice_playback_close_title)

            setClickEvent(this)
        }.root
    }

    private fun setClickEvent(binding: FragmentDialogChoiceBinding) {
        binding.positiveButton.setOnClickListener {
            Exclusive.normal().tap {
                dispatchResumePlaybackSelectionResult(true)
                // The result is dispatched before dismiss, and dismiss does not pass through
                // onCancel, so no canceled callback follows.
                dismiss()
            }
        }

        binding.negativeButton.setOnClickListener {
            Exclusive.normal().tap {
                dispatchResumePlaybackSelectionResult(false)
                dismiss()
            }
        }

        binding.closeButton.setOnClickListener {
            Exclusive.normal().tap {
                // Cancelling rather than dismissing routes through onCancel, so the parent
                // receives the canceled callback.
                dialog?.cancel()
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        dispatchResumePlaybackSelectionCanceled()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        (activity as? BaseActivity)?.let {
            it.startOrientationManager()
        }
    }

    private fun dispatchResumePlaybackSelectionResult(shouldResume: Boolean) {
        // The result is delivered only if the parent fragment implements Callback and still has
        // its view; otherwise it is dropped.
        parentFragment?.let { if (it is Callback && it.view != null) it.onResumePlaybackSelectionResult(shouldResume) }
    }

    private fun dispatchResumePlaybackSelectionCanceled() {
        parentFragment?.let { if (it is Callback && it.view != null) it.onResumePlaybackSelectionCanceled() }
    }

    interface Callback {
        fun onResumePlaybackSelectionResult(shouldResume: Boolean)
        fun onResumePlaybackSelectionCanceled()
    }
}
