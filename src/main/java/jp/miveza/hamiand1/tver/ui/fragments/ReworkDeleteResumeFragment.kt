/*
 * Offers the same delete-viewing-history choice using the rework choice layout, which has no close
 * button. Answers go out as a fragment result under "DeleteResumeFragmentRequestKey" and, when the
 * parent is a Callback with a live view, as a direct call. Delete and keep both pass through
 * dispatchResumeDelete before dismiss. Only a back press cancels, and it reaches dispatchCancel
 * via onCancel.
 */
package jp.miveza.hamiand1.tver.ui.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentReworkDialogChoiceBinding
import jp.miveza.hamiand1.tver.util.Exclusive

class ReworkDeleteResumeFragment : DialogFragment() {

    /** コールバック */
    interface Callback {
        /** キャンセルするとき */
        fun onCancelDeleteResume()

        /** 視聴履歴を削除するとき */
        fun onDeleteResume(isDelete: Boolean)
    }

    companion object {
        /**
         * createInstance
         */
        fun createInstance(): ReworkDeleteResumeFragment = ReworkDeleteResumeFragment()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(ContextThemeWrapper(context, R.style.Theme_AppCompat_Dialog))
        builder.setView(inflateContentView())
        val dialog = builder.create()
        // The transparent background shows only the inflated layout, without the default dialog
        // frame; the next line makes outside touches do nothing.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    private fun inflateContentView(): View {
        val binding = FragmentReworkDialogChoiceBinding.inflate(layoutInflater, null, false)
        binding.apply {
            title.setText(R.string.home_delete_resume_title)
            message.setText(R.string.home_delete_resume_message)
            positiveButton.setText(R.string.delete)
            negativeButton.setText(R.string.home_delete_resume_cancel_text)

            setClickEvent(this)
        }
        return binding.root
    }

    private fun setClickEvent(binding: FragmentReworkDialogChoiceBinding) {
        // 視聴履歴を削除する
        binding.positiveButton.setOnClickListener {
            Exclusive.normal().tap {
                dispatchResumeDelete(true)
                dismiss()
            }
        }

        // 視聴履歴を削除しない
        binding.negativeButton.setOnClickListener {
            Exclusive.normal().tap {
                // Keep is reported as isDelete false, and because dismiss skips onCancel, no
                // isCancel result follows.
                dispatchResumeDelete(false)
                dismiss()
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        dispatchCancel()
    }

    /**
     * 視聴履歴削除
     */
    private fun dispatchResumeDelete(isDelete: Boolean) {
        val fragment = parentFragment
        // This request key is the same one DeleteResumeFragment uses, so a listener on it receives
        // results from either dialog and must read isDelete or isCancel to learn the outcome.
        setFragmentResult("DeleteResumeFragmentRequestKey", bundleOf("isDelete" to isDelete))
        if (fragment is Callback && fragment.view != null) {
            fragment.onDeleteResume(isDelete)
        }
    }

    /**
     * キャンセル
     */
    private fun dispatchCancel() {
        val fragment = parentFragment
        // The result is set whatever the parent's type is, so a result listener hears the cancel
        // even when the direct callback is skipped.
        setFragmentResult("DeleteResumeFragmentRequestKey", bundleOf("isCancel" to true))
        if (fragment is Callback && fragment.view != null) {
            fragment.onCancelDeleteResume()
        }
    }
}
