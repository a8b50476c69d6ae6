/*
 * Binds a description row that starts clipped to a minimum height and can be expanded by a
 * read-more button. On first bind it sets the text, wires the button and measures the full text
 * height. If the text fits, it hides the button and shadow; otherwise it clips the area to the
 * minimum. Taps switch between expandDescriptionText and collapseDescriptionText, which keep
 * isExpanded in step with the height, shadow, margin and arrow icon. For episodes, each tap also
 * sends log events.
 */
package jp.miveza.hamiand1.tver.ui.widgets.adapter.item

import android.view.View
import androidx.core.content.ContextCompat
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemVideoTopDescriptionBinding
import jp.miveza.hamiand1.tver.database.base.DataRepository
import jp.miveza.hamiand1.tver.extension.dpToPx
import jp.miveza.hamiand1.tver.extension.setHeight
import jp.miveza.hamiand1.tver.extension.setMargins
import jp.miveza.hamiand1.tver.logEvent.TverLog
import jp.miveza.hamiand1.tver.util.Exclusive

class DescriptionComponent(
    private val descriptionText: String,
    private val getDisplayWidth: () -> Int,
    private val isEpisode: Boolean,
    private val screenName: String
) :
    ComponentBinder<ListItemVideoTopDescriptionBinding>(
        R.layout.list_item_video_top_description,
        ListItemVideoTopDescriptionBinding::class
    )
{

    private var isRebind = false
    private var isExpanded = false

    override fun onBind(binding: ListItemVideoTopDescriptionBinding) {
        // Setup runs once per component. Later binds return at once, so the height and expanded
        // state set earlier are left as they are.
        if (isRebind) {
            return
        }
        isRebind = true
        binding.description.text = descriptionText
        binding.readMore.setOnClickListener {
            Exclusive.normal().tap {
                // The event label reflects the state before the toggle, so a tap on collapsed text
                // logs description/open.
                if(isEpisode) {
                    TverLog.sendEvent(
                        true,
                        false,
                        false,
                        screenName,
                        TverLog.GAType.EVENT,
                        "app",
                        if (isExpanded) "description/close" else "description/open",
                        ""
                    )
                }
                if (!isExpanded) {
                    expandDescriptionText(binding)
                    //概要もっと見る GA計測
                    if(isEpisode){
                        TverLog.sendEvent(
                            false,
                            true,
                            false,
                            screenName,
                            gaLabel = if(DataRepository.isDVR())  "【タップ】エピソード詳細DVR_概要もっと見る" else "【タップ】エピソード詳細_概要もっと見る"
                        )
                    }
                } else {
                    collapseDescriptionText(binding)
                }
            }
        }
        val expandableArea = binding.expandableArea
        // Measured after the text is set, so this is the full height the content needs at the
        // current width.
        val originHeight = measureHeightForWrapContent(expandableArea)
        val minHeight = binding.root.resources.getDimension(
            jp.miveza.hamiand1.R.dimen.program_detail_description_min_height
        )
        // For example, with a 200 px minimum, content 300 px tall is clipped to 200 px and the
        // button stays. Content 150 px tall gets exactly 150 px, and the button and shadow are
        // hidden.
        if (originHeight <= minHeight) {
            binding.readMore.visibility = View.GONE
            binding.shadowEffect.visibility = View.GONE
            expandableArea.setHeight(originHeight)
        } else {
            expandableArea.setHeight(minHeight.toInt())
        }
    }

    // Measures the wrap-content height using the nearest laid-out ancestor's width, or the display width
    private fun measureHeightForWrapContent(view: View): Int {
        // Walks up the parents until one has a non-zero width. Before the first layout all widths
        // are 0, so the loop reaches the root and getDisplayWidth is used instead.
        var parentView: View? = view.parent as? View
        var parentViewWidth = 0
        while(parentView != null) {
            parentViewWidth = parentView.width
            parentView = if (parentViewWidth > 0) {
                break
            } else {
                parentView.parent as? View
            }
        }

        // The width is fixed exactly and the height is unspecified, so measuredHeight is the
        // height the content needs with no limit.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(
                if (parentViewWidth <= 0) {
                    getDisplayWidth()
                } else {
                    parentViewWidth
                },
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        return view.measuredHeight
    }

    private fun expandDescriptionText(binding: ListItemVideoTopDescriptionBinding) {
        isExpanded = true
        val expandableArea = binding.expandableArea
        // Re-measured at tap time so the expanded height matches the width the view has by then.
        val originHeight = measureHeightForWrapContent(expandableArea)
        binding.shadowEffect.visibility = View.GONE
        expandableArea.setHeight(originHeight)
        val readMore = binding.readMore
        readMore.setMargins(
            bottomMargin = dpToPx(binding.root.context, 20).toInt()
        )
        binding.readMore.setImageDrawable(
            ContextCompat.getDrawable(binding.root.context, R.mipmap.ic_24_arrow_top_double_wh)
        )
    }

    private fun collapseDescriptionText(binding: ListItemVideoTopDescriptionBinding) {
        isExpanded = false
        val minHeight = binding.root.resources.getDimension(
            jp.miveza.hamiand1.R.dimen.program_detail_description_min_height)
        binding.shadowEffect.visibility = View.VISIBLE
        binding.expandableArea.setHeight(minHeight.toInt())
        val readMore = binding.readMore
        // Removes the 20 dp bottom margin added on expand.
        readMore.setMargins(bottomMargin = 0)
        binding.readMore.setImageDrawable(
            ContextCompat.getDrawable(binding.root.context, R.mipmap.ic_24_arrow_down_double_wh)
        )
    }
}
