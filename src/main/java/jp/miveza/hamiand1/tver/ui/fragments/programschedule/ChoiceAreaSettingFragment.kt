/*
 * Presents the area choices as a bottom sheet that is only as tall as its list. The parent
 * fragment must implement AreaListAdapter.OnItemSelectListener: it supplies the currently selected
 * position and receives the choice through the adapter. This fragment therefore keeps no selection
 * state of its own. The sheet opens fully expanded, cannot be dragged, and its close button
 * dismisses it.
 */
package jp.miveza.hamiand1.tver.ui.fragments.programschedule

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentChoiceAreaSettingBinding
import jp.miveza.hamiand1.tver.ui.widgets.programschedule.area.ChoiceAreaSettingAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.programschedule.AreaListAdapter
import jp.miveza.hamiand1.tver.util.Exclusive

class ChoiceAreaSettingFragment : DialogFragment() {

    companion object {
        fun createInstance() = ChoiceAreaSettingFragment()
    }

    /**
     * The cast runs on every access and throws if there is no parent fragment or the parent does
     * not implement the listener.
     */
    private val listener get() = parentFragment as AreaListAdapter.OnItemSelectListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            setContentView(inflateContentView())
            setDismissWithAnimation(true)

            behavior.apply {
                peekHeight = 0
                isHideable = true
                isDraggable = false
                // Unlike the calendar sheet, fit-to-contents here keeps the sheet only as tall as
                // its list.
                isFitToContents = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.Theme_RoundedBottomSheetDialog
    }    

    private fun inflateContentView(): View {
        val binding = FragmentChoiceAreaSettingBinding.inflate(layoutInflater, null, false)
        val position = listener.selectedPosition

        binding.recycleView.adapter = ChoiceAreaSettingAdapter(listener)
        // A negative position falls back to the top, so -1 scrolls to item 0.
        binding.recycleView.scrollToPosition(if (position >= 0) position else 0)
        binding.backImage.setImageResource(R.mipmap.ic_32_close_bk)
        binding.backImage.setOnClickListener {
            Exclusive.normal().tap { this@ChoiceAreaSettingFragment.dismiss() }
        }

        return binding.root
    }
}
