/*
 * Hosts the live schedule RecyclerView inside a LinearLayout. setup must run before update,
 * because update drops its list while no adapter is attached. detach also runs when the view
 * leaves the window, clearing the adapter and all item decorations. After that, setup can attach
 * them again without decorations piling up.
 */
package jp.miveza.hamiand1.tver.ui.olympic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import jp.miveza.hamiand1.databinding.ViewOlympicLiveScheduleBinding

class OlympicLiveScheduleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent and attached at once, so the layout's contents become
     * children of this LinearLayout.
     */
    private val binding = ViewOlympicLiveScheduleBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detach()
    }

    fun setup() {
        binding.schedule.adapter = OlympicLiveScheduleAdapter()
        binding.schedule.addItemDecoration(OlympicLiveScheduleItemDecoration(binding.root.context))
    }

    fun detach() {
        binding.schedule.adapter = null
        // Remove from the end so the remaining indices stay valid
        for (i in binding.schedule.itemDecorationCount - 1 downTo 0) {
            binding.schedule.removeItemDecorationAt(i)
        }
    }

    fun update(item: List<OlympicLiveScheduleViewData>) {
        (binding.schedule.adapter as? OlympicLiveScheduleAdapter)?.submitList(item)
    }
}
