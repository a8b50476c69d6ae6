/*
 * A header cell for the talent's appearance list that shows a see-all button, wired to the
 * supplied callback, only when isShowSeeAll is true.
 */
package jp.miveza.hamiand1.tver.ui.widgets.talent

import android.view.View

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemTalentAppearanceWorkHeaderBinding
import jp.miveza.hamiand1.tver.ui.widgets.adapter.item.ComponentBinder

class TalentAppearanceWorkHeaderComponent (private val isShowSeeAll: Boolean,
                                            private val talentAppearanceWorksDetailsScreenListener: ()->Unit
) : ComponentBinder<ListItemTalentAppearanceWorkHeaderBinding>(
    R.layout.list_item_talent_appearance_work_header,
    ListItemTalentAppearanceWorkHeaderBinding::class
) {
    override fun onBind(binding: ListItemTalentAppearanceWorkHeaderBinding) {
        // すべて見るボタン
        if (isShowSeeAll) {
            binding.seeAll.visibility = View.VISIBLE
            binding.seeAll.setOnClickListener{
                talentAppearanceWorksDetailsScreenListener.invoke()
            }
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout; no click listener
            // is set in this branch.
            binding.seeAll.visibility = View.INVISIBLE
        }
    }
}
