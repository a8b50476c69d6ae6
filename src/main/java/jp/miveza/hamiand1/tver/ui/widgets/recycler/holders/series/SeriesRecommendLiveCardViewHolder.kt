/*
 * Card holder for a recommended live series that fills the base holder's views and drives a live
 * label with three preset text and colour styles or a hidden state. The label is stacked under the
 * episode title, and the broadcasting date appears in that stack only when it has text. The order
 * is set at construction from the current date text. After that, it is rebuilt only when the
 * date-change callback reports a switch between empty and non-empty.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.series

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintSet

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemSeriesRecommendLiveCardBinding

class SeriesRecommendLiveCardViewHolder(private val binding: ListItemSeriesRecommendLiveCardBinding) :
    BaseSeriesRecommendCardViewHolder(binding) {
    companion object {
        /**
         * The layout resource id doubles as this holder's view type value.
         */
        const val VIEW_TYPE = R.layout.list_item_series_recommend_live_card
    }

    /**
     * Inflates without attaching, because RecyclerView attaches item views itself.
     */
    constructor(parent: ViewGroup) : this(
        ListItemSeriesRecommendLiveCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override val thumbnailView: ImageView
        get() = binding.thumbnail

    override val seriesTitleView: TextView
        get() = binding.seriesTitle

    override val episodeTitleView: TextView
        get() = binding.episodeTitle

    override val broadcastDateView: TextView
        get() = binding.broadcastingDate

    fun setRealtimeLabel() = setLiveLabel(R.string.realtime_label_text, R.color.realtime_label_text_color)

    fun setDvrLabel() = setLiveLabel(R.string.dvr_label_text, R.color.dvr_label_text_color)

    /**
     * Reuses the realtime colour and changes only the text.
     */
    fun setSpecialLiveLabel() = setLiveLabel(R.string.special_live_label_text, R.color.realtime_label_text_color)

    /**
     * With the default true the label stays INVISIBLE and keeps its space in the chain. With false
     * it becomes GONE, so the views around it close the gap.
     */
    fun hideLiveLabel(invisible: Boolean = true) {
        binding.liveLabel.text = null
        binding.liveLabel.visibility = if (invisible) View.INVISIBLE else View.GONE
    }

    /**
     * Sets text and colour before making the label visible, so a label hidden earlier shows
     * current content. The colour is resolved through the item's context.
     */
    private fun setLiveLabel(@StringRes textRes: Int, @ColorRes colorRes: Int) {
        binding.liveLabel.setText(textRes)
        binding.liveLabel.setTextColor(itemView.context.getColor(colorRes))
        binding.liveLabel.visibility = View.VISIBLE
    }

    init {
        // Takes the starting order from the date text the inherited property already holds.
        val broadcastingDate = this.broadcastingDate
        if (broadcastingDate.isNullOrEmpty()) {
            constrainOnBroadcastingDateIsEmpty()
        } else {
            constrainOnBroadcastingDateIsNotEmpty()
        }
    }

    override fun onChangeBroadcastingDateText(before: CharSequence?, after: CharSequence?) {
        super.onChangeBroadcastingDateText(before, after)

        // Acts only on transitions. For example, "" to "text" moves the label below the date,
        // while a change from "a" to "b" leaves the constraints as they are.
        if (after.isNullOrEmpty()) {
            if (!before.isNullOrEmpty()) {
                constrainOnBroadcastingDateIsEmpty()
            }
        } else {
            if (before.isNullOrEmpty()) {
                constrainOnBroadcastingDateIsNotEmpty()
            }
        }
    }

    // Episode title, live label, broadcasting date from top to bottom
    private fun constrainOnBroadcastingDateIsEmpty(): ConstraintSet {
        // Clones the existing constraints, links title, label and date both ways as a chain, and
        // anchors the date to the parent bottom.
        val root = binding.root
        val set = ConstraintSet()
        set.clone(root)
        set.connect(binding.episodeTitle.id, ConstraintSet.BOTTOM, binding.liveLabel.id, ConstraintSet.TOP)
        set.connect(binding.broadcastingDate.id, ConstraintSet.TOP, binding.liveLabel.id, ConstraintSet.BOTTOM)
        set.connect(binding.broadcastingDate.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        set.connect(binding.liveLabel.id, ConstraintSet.TOP, binding.episodeTitle.id, ConstraintSet.BOTTOM)
        set.connect(binding.liveLabel.id, ConstraintSet.BOTTOM, binding.broadcastingDate.id, ConstraintSet.TOP)
        set.applyTo(root)
        return set
    }

    // Episode title, broadcasting date, live label from top to bottom
    private fun constrainOnBroadcastingDateIsNotEmpty(): ConstraintSet {
        // The date and live label swap positions, so the label becomes the view pinned to the
        // parent bottom.
        val root = binding.root
        val set = ConstraintSet()
        set.clone(root)
        set.connect(binding.episodeTitle.id, ConstraintSet.BOTTOM, binding.broadcastingDate.id, ConstraintSet.TOP)
        set.connect(binding.broadcastingDate.id, ConstraintSet.TOP, binding.episodeTitle.id, ConstraintSet.BOTTOM)
        set.connect(binding.broadcastingDate.id, ConstraintSet.BOTTOM, binding.liveLabel.id, ConstraintSet.TOP)
        set.connect(binding.liveLabel.id, ConstraintSet.TOP, binding.broadcastingDate.id, ConstraintSet.BOTTOM)
        set.connect(binding.liveLabel.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        set.applyTo(root)
        return set
    }
}
