/*
 * A list item that only fills vertical space. On bind it sets the root view's height to
 * spaceHeightPx and paints it in backGroundColor, which is transparent by default.
 */
package jp.miveza.hamiand1.tver.ui.widgets.adapter.item

import android.graphics.Color
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemVerticalSpaceBinding
import jp.miveza.hamiand1.tver.extension.setHeight

/**
 * 垂直方向の調整スペース
 */
class VerticalSpaceComponent constructor(
    private val spaceHeightPx: Int,
    private val backGroundColor: Int = Color.TRANSPARENT
) : ComponentBinder<ListItemVerticalSpaceBinding>(
    R.layout.list_item_vertical_space,
    ListItemVerticalSpaceBinding::class
) {

    override fun onBind(binding: ListItemVerticalSpaceBinding) {
        binding.root.setHeight(spaceHeightPx)
        binding.root.setBackgroundColor(backGroundColor)
    }
}
