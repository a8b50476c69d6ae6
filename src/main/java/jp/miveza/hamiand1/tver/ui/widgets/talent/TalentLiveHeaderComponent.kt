/*
 * Binds the header row of the talent live list. A See All control appears and runs the given
 * callback only when isShowSeeAll is true.
 */
package jp.miveza.hamiand1.tver.ui.widgets.talent

import android.view.View

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemTalentLiveHeaderBinding
import jp.miveza.hamiand1.tver.ui.widgets.adapter.item.ComponentBinder

class TalentLiveHeaderComponent(
    private val isShowSeeAll: Boolean,
    private val talentLiveScreenListener: () -> Unit
) : ComponentBinder<ListItemTalentLiveHeaderBinding>(R.layout.list_item_talent_live_header, ListItemTalentLiveHeaderBinding::class) {

    override fun onBind(binding: ListItemTalentLiveHeaderBinding) {
        if (isShowSeeAll) {
            binding.seeAll.apply {
                visibility = View.VISIBLE
                setOnClickListener { talentLiveScreenListener.invoke() }
            }
        } else {
            // INVISIBLE rather than GONE keeps the header laid out the same way whether or not See
            // All is offered.
            binding.seeAll.visibility = View.INVISIBLE
        }
    }

}
