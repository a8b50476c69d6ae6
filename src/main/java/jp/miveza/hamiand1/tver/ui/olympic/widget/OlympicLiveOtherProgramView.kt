/*
 * Shows a titled list of other live programs inside a LinearLayout, with a RecyclerView that
 * scrolls horizontally or vertically as chosen at setup. setup installs the adapter, layout
 * manager, item decoration and click handlers. update then feeds the rows and the detail URL and
 * picks which title spacers show. detach, which also runs when the view leaves the window, clears
 * the handlers, adapter, decorations and layout manager. After detach, setup must run again before
 * update can show rows, because update hands the list only to an adapter that is already set.
 */
package jp.miveza.hamiand1.tver.ui.olympic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ViewOlympicLiveOtherProgramBinding
import jp.miveza.hamiand1.tver.ui.olympic.fragment.live.OlympicLiveProgramHorizontalItemDecoration
import jp.miveza.hamiand1.tver.ui.olympic.fragment.live.OlympicLiveProgramVerticalItemDecoration

class OlympicLiveOtherProgramView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) :
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this LinearLayout.
     */
    private val binding: ViewOlympicLiveOtherProgramBinding =
        ViewOlympicLiveOtherProgramBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The adapter's lambda reads this field at click time, so once detach sets it to null, row
     * taps do nothing.
     */
    private var onItemClick: ((OlympicOtherLiveProgramViewData, Int) -> Unit)? = null

    private var onDetailClick: ((String) -> Unit)? = null

    /**
     * Null until update runs, and until then a tap on the title does nothing.
     */
    private var detailURL: String? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        detach()
    }

    fun setup(isHorizontal: Boolean,
              onItemClick: ((OlympicOtherLiveProgramViewData, Int) -> Unit),
              onDetailClick: ((String) -> Unit)
    ){
        this.onItemClick = onItemClick
        binding.program.adapter = OlympicLiveProgramListAdapter(
            isHorizontal
        ) { data, position ->
            this.onItemClick?.invoke(data, position)
        }
        if(isHorizontal){
            binding.program.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.program.addItemDecoration(OlympicLiveProgramHorizontalItemDecoration(context))
        }else{
            binding.program.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding.program.addItemDecoration(OlympicLiveProgramVerticalItemDecoration(context))
        }

        this.onDetailClick = onDetailClick
        binding.titleContainer.setOnClickListener {
            detailURL?.let {
                this.onDetailClick?.invoke(it)
            }
        }

        // Only the vertical list gets the extra top margin from resources; the horizontal one
        // keeps the margin from its layout.
        if(!isHorizontal){
            binding.program.layoutParams = (binding.program.layoutParams as? LayoutParams)?.apply {
                topMargin = context.resources.getDimensionPixelSize(R.dimen.olympic_live_other_live_program_list_vertical_margin_top)
            }
        }

    }

    fun detach(){
        onItemClick = null
        binding.titleContainer.setOnClickListener(null)
        binding.program.adapter = null
        // Remove from the end so the remaining indices stay valid
        for(i in binding.program.itemDecorationCount - 1 downTo 0){
            binding.program.removeItemDecorationAt(i)
        }
        binding.program.layoutManager = null
    }

    fun update(item: List<OlympicOtherLiveProgramViewData>,
               detailURL: String, isVertical: Boolean = false){
        this.detailURL = detailURL
        (binding.program.adapter as? OlympicLiveProgramListAdapter)?.also {
            it.submitList(item)
        }
        // isVertical is separate from setup's flag: true shows the three vertical spacers and
        // hides the two horizontal ones, and false does the opposite.
        binding.titleSpaceStartForVertical.visibility = if(isVertical) View.VISIBLE else View.GONE
        binding.titleSpaceTopForVertical.visibility = if(isVertical) View.VISIBLE else View.GONE
        binding.titleSpaceBottomForVertical.visibility = if(isVertical) View.VISIBLE else View.GONE
        binding.titleSpaceTopForHorizontal.visibility = if(!isVertical) View.VISIBLE else View.GONE
        binding.titleSpaceBottomForHorizontal.visibility = if(!isVertical) View.VISIBLE else View.GONE
    }
}
