package jp.miveza.hamiand1.tver.ui.widgets.adapter.item

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemVideoTopCopyrightBinding

class CopyrightComponent(
    private val copyrightText: String
): ComponentBinder<ListItemVideoTopCopyrightBinding>(
    R.layout.list_item_video_top_copyright,
    ListItemVideoTopCopyrightBinding::class
) {

    override fun onBind(binding: ListItemVideoTopCopyrightBinding) {
        binding.copyright.text = copyrightText
    }
}
