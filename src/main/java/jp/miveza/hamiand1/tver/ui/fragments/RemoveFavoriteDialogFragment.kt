/*
 * Asks the user to confirm removing a favorite and reports the decision to the parent fragment
 * only through Callback, with no fragment result. createInstance stores the item's id, type and
 * position in arguments. The remove button reads them back in dispatchRemoveFavorite, while the
 * cancel button and a back press both end in dispatchCancel.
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
import androidx.fragment.app.DialogFragment
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentReworkDialogChoiceBinding
import jp.miveza.hamiand1.tver.util.Exclusive

class RemoveFavoriteDialogFragment : DialogFragment() {

    interface Callback {
        fun onRemoveFavorite(id: String, type: String, position: Int)

        fun onCancelRemoveFavorite()
    }

    companion object {
        private const val ARG_TYPE = "arg_type"
        private const val ARG_ID = "arg_id"
        private const val ARG_POSITION = "arg_position"

        /**
         * position defaults to -1, so createInstance("a", "b") hands onRemoveFavorite the values
         * "a", "b" and -1.
         */
        fun createInstance(id: String, type: String, position: Int = -1) = RemoveFavoriteDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_ID, id)
                putString(ARG_TYPE, type)
                putInt(ARG_POSITION, position)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(ContextThemeWrapper(context, R.style.Theme_AppCompat_Dialog))
        builder.setView(inflateContentView())
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Outside touches do not cancel the dialog, so the user must pick a button or press back,
        // and a back press reaches onCancel.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    private fun inflateContentView(): View {
        val binding = FragmentReworkDialogChoiceBinding.inflate(layoutInflater, null, false)

        binding.apply {
            // ダイアログ設定
            title.setText(R.string.remove_favorite_title)
            message.setText(R.string.remove_favorite_message)
            positiveButton.setText(R.string.remove_favorite_remove_text)
            negativeButton.setText(R.string.cancel)

            setClickEvent(this)
        }

        return binding.root
    }

    private fun setClickEvent(binding: FragmentReworkDialogChoiceBinding) {
        // お気に入りを削除する
        binding.positiveButton.setOnClickListener {
            // The dispatch runs before dismiss, so parentFragment is read while this dialog is
            // still attached.
            Exclusive.normal().tap {
                dispatchRemoveFavorite()
                dismiss()
            }
        }

        // お気に入りを削除しない
        binding.negativeButton.setOnClickListener {
            Exclusive.normal().tap {
                // dismiss does not call onCancel, so this path reports onCancelRemoveFavorite
                // once, not twice.
                dispatchCancel()
                dismiss()
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dispatchCancel()
    }

    private fun dispatchRemoveFavorite() {
        // Missing arguments, or a missing id or type, end the call silently: the parent hears
        // nothing, yet the caller still dismisses the dialog.
        val args = arguments ?: return
        val id = args.getString(ARG_ID) ?: return
        val type = args.getString(ARG_TYPE) ?: return
        val position = args.getInt(ARG_POSITION)

        val fragment = parentFragment
        // The callback is skipped when there is no parent, when the parent is not a Callback, or
        // when its view is gone.
        if (fragment is Callback && fragment.view != null) {
            fragment.onRemoveFavorite(id, type, position)
        }
    }

    private fun dispatchCancel() {
        val fragment = parentFragment
        if (fragment is Callback && fragment.view != null) {
            fragment.onCancelRemoveFavorite()
        }
    }
}
