/*
 * A popup listing areas that drops down below an anchor view. Selections go to the given listener,
 * and the adapter is given dismiss so that it can close the popup. Callers can show or hide the
 * title and set the popup's height each time they show it.
 */
package jp.miveza.hamiand1.tver.ui.fragments.programschedule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.view.isVisible
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.PopupWindowChoiceAreaSettingBinding
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.programschedule.AreaListAdapter

class ChoiceAreaSettingPopupWindow(
    context: Context,
    listener: AreaListAdapter.OnItemSelectListener
) : PopupWindow() {

    val binding = PopupWindowChoiceAreaSettingBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = binding.root

        width = context.resources.getDimensionPixelSize(R.dimen.choice_area_popup_width)
        // Only the initial height; showAtBottomOf replaces it before each showing.
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(null)
        isOutsideTouchable = true
        // Being focusable and accepting outside touches lets a tap outside the popup close it.
        isFocusable = true

        binding.recycleView.adapter = AreaListAdapter(listener) { dismiss() }
    }

    var titleVisible: Boolean
        get() = binding.title.isVisible
        set(value) { binding.title.isVisible = value }

    fun showAtBottomOf(view: View, height: Int) {
        // Set before showAsDropDown so that the new height applies to this showing.
        this.height = height
        showAsDropDown(view)
    }
}
