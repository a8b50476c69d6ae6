/*
 * Binds a live episode row with a title, broadcasting date, thumbnail and a live label that takes
 * one of three text and colour presets or is hidden. changeConstraint reads the label's visibility
 * when there is no title, so a label setter or hideLiveLabel must run before it for the bottom
 * anchor to match.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemSeasonLiveEpisodeBinding
import jp.miveza.hamiand1.tver.extension.loadGlideImage

class SeasonLiveEpisodeViewHolder(private val binding: ListItemSeasonLiveEpisodeBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = R.layout.list_item_season_live_episode
    }

    constructor(parent: ViewGroup) : this(
        ListItemSeasonLiveEpisodeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    fun getTitle(): CharSequence? {
        return binding.title.text
    }

    fun setTitle(value: CharSequence?) {
        binding.title.text = value
    }

    fun getBroadcastingDate(): CharSequence? {
        return binding.broadcastingDate.text
    }

    fun setBroadcastingDate(value: CharSequence?) {
        binding.broadcastingDate.text = value
        // An empty date is removed with GONE, so it takes no space in the constraint chain.
        binding.broadcastingDate.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setThumbnail(url: String) {
        binding.thumbnail.loadGlideImage(url)
    }

    fun setRealtimeLabel() {
        setLiveLabel(R.string.realtime_label_text, R.color.realtime_label_text_color)
    }

    fun setDvrLabel() {
        setLiveLabel(R.string.dvr_label_text, R.color.dvr_label_text_color)
    }

    /**
     * Uses its own text but shares the realtime label colour.
     */
    fun setSpecialLiveLabel() {
        setLiveLabel(R.string.special_live_label_text, R.color.realtime_label_text_color)
    }

    /**
     * Clears the text as well as hiding the label, so a later changeConstraint without a title
     * anchors to the date instead.
     */
    fun hideLiveLabel() {
        binding.liveLabel.text = null
        binding.liveLabel.visibility = View.GONE
    }

    fun setOnClickListener(listener: View.OnClickListener?) {
        binding.root.setOnClickListener(listener)
    }

    /**
     * Every label preset goes through this method, so each one leaves the label VISIBLE with the
     * given text and colour.
     */
    private fun setLiveLabel(@StringRes labelRes: Int, @ColorRes colorRes: Int) {
        binding.liveLabel.setText(labelRes)
        val context = itemView.context

        binding.liveLabel.setTextColor(context.getColor(colorRes))
        binding.liveLabel.visibility = View.VISIBLE
    }

    /**
     * With a title, the label is pinned to the bottom with a margin whether or not it is visible.
     * Without a title, the date heads a packed chain from the parent top, and the bottom anchor is
     * the label if it is visible, otherwise the date itself.
     */
    fun changeConstraint(title: String?) {
        val constraintLayout = binding.root

        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        if (!title.isNullOrBlank()) {
            val resources = itemView.resources
            val broadcastingTopMargin = resources.getDimension(R.dimen.series_season_episode_broadcasting_date_top_margin)
            val episodeVerticalMargin = resources.getDimension(R.dimen.series_season_episode_vertical_margin)

            constraintSet.connect(binding.broadcastingDate.id, TOP, binding.title.id, BOTTOM, broadcastingTopMargin.toInt())
            constraintSet.connect(binding.liveLabel.id, BOTTOM, PARENT_ID, BOTTOM, episodeVerticalMargin.toInt())
        } else {
            constraintSet.setVerticalChainStyle(binding.broadcastingDate.id, ConstraintSet.CHAIN_PACKED)
            constraintSet.connect(binding.broadcastingDate.id, TOP, PARENT_ID, TOP, 0)
            if (binding.liveLabel.visibility == View.VISIBLE) {
                constraintSet.connect(binding.liveLabel.id, BOTTOM, PARENT_ID, BOTTOM, 0)
            } else {
                constraintSet.connect(binding.broadcastingDate.id, BOTTOM, PARENT_ID, BOTTOM, 0)
            }
        }
        constraintSet.applyTo(constraintLayout)
    }
}
