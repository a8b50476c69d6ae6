/*
 * Shows a modal dialog that asks whether to delete viewing history and reports the answer in two
 * ways. It always sets a fragment result under "DeleteResumeFragmentRequestKey", and it also makes
 * a direct call when the parent fragment implements Callback and still has a view. onCreateDialog
 * builds the dialog around the layout from inflateContentView, which also wires the three buttons.
 * Delete and keep go through dispatchResumeDelete and then dismiss. Close cancels the dialog, so
 * its answer reaches dispatchCancel by way of onCancel.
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
import jp.miveza.hamiand1.databinding.FragmentDialogChoiceBinding
import jp.miveza.hamiand1.tver.util.Exclusive

class DeleteResumeFragment: DialogFragment() {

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
        fun createInstance(): DeleteResumeFragment = DeleteResumeFragment()
    }

    /**
     * ダイアログをセットする
     *
     * @see [androidx.fragment.app.DialogFragment.onCreateDialog]
     * @param savedInstanceState
     * @return Dialog
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(
            ContextThemeWrapper(
                context,
                R.style.Theme_AppCompat_Dialog
            )
        )
        builder.setView(inflateContentView())
        val dialog = builder.create()
        // The transparent window background leaves only the inflated layout visible, without the
        // platform dialog frame around it.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Touches outside the dialog do not cancel it, so it ends only through its buttons or a
        // back press, and a back press still reaches onCancel.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /**
     * inflateContentView
     *
     * @return View
     */
    private fun inflateContentView(): View {
        // No parent is passed here because AlertDialog.Builder.setView attaches the view itself.
        val binding = FragmentDialogChoiceBinding.inflate(layoutInflater, null, false)

        binding.apply {
            // ダイアログ設定
            title.setText(R.string.home_delete_resume_title)
            message.setText(R.string.home_delete_resume_message)
            positiveButton.setText(R.string.home_delete_resume_delete_text)
            negativeButton.setText(R.string.home_delete_resume_cancel_text)
            closeButton.setText(R.string.home_delete_resume_close_title)

            setClickEvent(this)
        }

        return binding.root
    }

    /**
     * クリックイベントを設定する
     *
     * @param binding FragmentDialogChoiceBinding
     */
    private fun setClickEvent(binding: FragmentDialogChoiceBinding) {
        // 視聴履歴を削除する
        binding.positiveButton.setOnClickListener {
            // The result is sent before dismiss, while this fragment is still attached to the
            // manager that setFragmentResult uses.
            Exclusive.normal().tap {
                dispatchResumeDelete(true)
                dismiss()
            }
        }

        // 視聴履歴を削除しない
        binding.negativeButton.setOnClickListener {
            Exclusive.normal().tap {
                // Keep is reported as isDelete false, not as a cancel; only the close button and a
                // back press produce the isCancel result.
                dispatchResumeDelete(false)
                dismiss()
            }
        }

        // Close
        binding.closeButton.setOnClickListener {
            Exclusive.normal().tap {
                // Calling cancel rather than dismiss goes through onCancel, so this button and a
                // back press share one cancel path.
                dialog?.cancel()
            }
        }
    }

    /**
     * dialogInterfaceのキャンセル
     *
     * @param dialog
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        dispatchCancel()
    }

    /**
     * 視聴履歴削除
     */
    private fun dispatchResumeDelete(isDelete: Boolean) {
        val fragment = parentFragment
        // The result is set even when the parent is not a Callback, and listeners tell the
        // outcomes apart by the key the bundle holds, isDelete or isCancel. If parentFragment is
        // null or has no view, only this result is delivered.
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
        setFragmentResult("DeleteResumeFragmentRequestKey", bundleOf("isCancel" to true))
        if (fragment is Callback && fragment.view != null) {
            fragment.onCancelDeleteResume()
        }
    }
}
