/*
 * Card holder for a recommended series that fills the base holder's views and adds an end-date
 * line whose place depends on the broadcasting date. The vertical order is chosen once at
 * construction from the current date text, then changed only when the date-change callback reports
 * that the text went from empty to non-empty or back.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.series

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintSet

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemSeriesRecommendCardBinding

class SeriesRecommendCardViewHolder(private val binding: ListItemSeriesRecommendCardBinding) :
    BaseSeriesRecommendCardViewHolder(binding) {
    companion object {
        const val VIEW_TYPE = R.layout.list_item_series_recommend_card
    }

    /**
     * Inflates without attaching to the parent, because RecyclerView adds item views itself.
     */
    constructor(parent: ViewGroup) : this(
        ListItemSeriesRecommendCardBinding.inflate(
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

    var endDate: CharSequence?
        get() = binding.endDate.text
        set(value) {
            binding.endDate.text = value
        }

    var endDateVisible: Boolean
        get() = binding.endDate.visibility == View.VISIBLE
        set(value) {
            // GONE removes the end date from the layout instead of leaving a blank gap in the
            // stack.
            binding.endDate.visibility = if (value) View.VISIBLE else View.GONE
        }

    init {
        // Reads the inherited date text that is already set, so later updates only have to handle
        // transitions.
        val broadcastingDate = this.broadcastingDate
        if (broadcastingDate.isNullOrEmpty()) {
            constrainOnBroadcastingDateIsEmpty()
        } else {
            constrainOnBroadcastingDateIsNotEmpty()
        }
    }

    override fun onChangeBroadcastingDateText(before: CharSequence?, after: CharSequence?) {
        super.onChangeBroadcastingDateText(before, after)

        // Reapplies constraints only when emptiness flips: null to "text" switches to the
        // not-empty order, while one non-empty text replaced by another keeps the current order
        // untouched.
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

    // Episode title, end date, broadcasting date from top to bottom
    private fun constrainOnBroadcastingDateIsEmpty(): ConstraintSet {
        // Clones the root's current constraints so only these connections change, links neighbours
        // both ways so ConstraintLayout treats them as a chain, and pins the last view to the
        // parent bottom.
        val root = binding.root
        val set = ConstraintSet()
        set.clone(root)
        set.connect(binding.episodeTitle.id, ConstraintSet.BOTTOM, binding.endDate.id, ConstraintSet.TOP)
        set.connect(binding.broadcastingDate.id, ConstraintSet.TOP, binding.endDate.id, ConstraintSet.BOTTOM)
        set.connect(binding.broadcastingDate.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        set.connect(binding.endDate.id, ConstraintSet.TOP, binding.episodeTitle.id, ConstraintSet.BOTTOM)
        set.connect(binding.endDate.id, ConstraintSet.BOTTOM, binding.broadcastingDate.id, ConstraintSet.TOP)
        set.applyTo(root)
        return set
    }

    // Episode title, broadcasting date, end date from top to bottom
    private fun constrainOnBroadcastingDateIsNotEmpty(): ConstraintSet {
        // The date and end date trade places here, so the end date becomes the view anchored to
        // the parent bottom.
        val root = binding.root
        val set = ConstraintSet()
        set.clone(root)
        set.connect(binding.episodeTitle.id, ConstraintSet.BOTTOM, binding.broadcastingDate.id, ConstraintSet.TOP)
        set.connect(binding.broadcastingDate.id, ConstraintSet.TOP, binding.episodeTitle.id, ConstraintSet.BOTTOM)
        set.connect(binding.broadcastingDate.id, ConstraintSet.BOTTOM, binding.endDate.id, ConstraintSet.TOP)
        set.connect(binding.endDate.id, ConstraintSet.TOP, binding.broadcastingDate.id, ConstraintSet.BOTTOM)
        set.connect(binding.endDate.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        set.applyTo(root)
        return set
    }
}
