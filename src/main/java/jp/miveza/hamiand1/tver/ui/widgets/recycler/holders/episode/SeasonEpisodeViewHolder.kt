/*
 * Binds one season episode row: setters write the title, dates, duration and thumbnail into the
 * binding and hide date views whose text is empty. setupResumeBar sizes a played bar by
 * LinearLayout weight, and changeConstraint rewires the vertical constraints depending on whether
 * a title exists. One layout-change listener is registered in init on the root, the played bar and
 * its handle. After layout passes it moves the handle image onto the bar's right end, so the
 * handle follows whatever weight setupResumeBar last set without that method placing it.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemSeasonEpisodeBinding
import jp.miveza.hamiand1.tver.domainModel.entities.api.ResumeEntity
import jp.miveza.hamiand1.tver.extension.loadGlideImage

import timber.log.Timber

class SeasonEpisodeViewHolder(private val binding: ListItemSeasonEpisodeBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = R.layout.list_item_season_episode
    }

    init {
        // A single shared instance means a relayout of any of the three views recomputes the same
        // handle position.
        val listener = ResumeIndicatorHandleListener()
        binding.root.addOnLayoutChangeListener(listener)
        binding.playedBar.addOnLayoutChangeListener(listener)
        binding.playedBarHandle.addOnLayoutChangeListener(listener)
    }

    constructor(parent: ViewGroup) : this(
            ListItemSeasonEpisodeBinding.inflate(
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
        // GONE rather than INVISIBLE, so an empty date frees its vertical space.
        binding.broadcastingDate.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun getEndDate(): CharSequence? {
        return binding.endDate.text
    }

    fun setEndDate(value: CharSequence?) {
        binding.endDate.text = value
        binding.endDate.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun getBroadcastingDateVisible(): Boolean {
        return binding.broadcastingDate.visibility == View.VISIBLE
    }

    /**
     * Sets visibility regardless of the current text, and a later setBroadcastingDate call derives
     * it from the text again, so the order of these two calls decides the result.
     */
    fun setBroadcastingDateVisible(value: Boolean) {
        binding.broadcastingDate.visibility = if (value) View.VISIBLE else View.GONE
    }

    fun getResumeVisible(): Boolean {
        return binding.playedBarParent.visibility == View.VISIBLE
    }

    /**
     * The handle is toggled together with the bar container because the listener places it in root
     * coordinates, not inside that container.
     */
    fun setResumeVisible(value: Boolean) {
        binding.playedBarParent.visibility = if (value) View.VISIBLE else View.GONE
        binding.playedBarHandle.visibility = if (value) View.VISIBLE else View.GONE
    }

    fun setThumbnail(url: String) {
        binding.thumbnail.loadGlideImage(url)
    }

    /**
     * duration is divided by 60 and rounded up to whole minutes: 61 gives 2 and 60 gives 1. Null
     * clears the ribbon and hides it.
     */
    fun setVideoLength(duration: Long?) {
        if (duration == null) {
            binding.videoLength.text = null
            binding.videoLength.visibility = View.GONE
        } else {
            val mins = Math.ceil(duration / 60.0).toInt()
            val context = itemView.context
            binding.videoLength.text = context.getString(R.string.video_length_ribbon_format, mins)
            binding.videoLength.visibility = View.VISIBLE
        }
    }

    /**
     * Null resume, or lastViewedDuration of 0 or less, gives weight 0, hides the bar and keeps the
     * watching icon. Completed fills the bar to the cap with the watched icon. Otherwise the
     * viewed fraction is capped and scaled: with weightSum 100 and a cap of 0.9, 300 viewed of
     * 1200 gives weight 25. A contentDuration of 0 makes the float division infinite, which the
     * cap then clamps to the maximum.
     */
    fun setupResumeBar(resume: ResumeEntity?) {
        val maxWidthWeight = itemView.resources.getFloat(R.integer.mypage_resume_indicator_width_max_weight)
        var widthWeight = 0.0f
        var isVisible = false
        @DrawableRes var iconRes = R.mipmap.ic_16_gage_watching
        if (resume != null) {
            if (resume.completed) {
                widthWeight = maxWidthWeight * binding.playedBarParent.weightSum
                iconRes = R.mipmap.ic_16_gage_watched
                isVisible = true
            } else if (resume.lastViewedDuration > 0) {
                widthWeight = (resume.lastViewedDuration.toFloat() / resume.contentDuration)
                        .coerceAtMost(maxWidthWeight) * binding.playedBarParent.weightSum
                isVisible = true
            }
        }

        setResumeVisible(isVisible)
        binding.playedBarHandle.setImageResource(iconRes)

        // Reassigning layoutParams requests a new layout, and that layout pass fires the listener
        // that moves the handle to the bar's new end.
        val layoutParams = binding.playedBar.layoutParams as LinearLayout.LayoutParams
        layoutParams.weight = widthWeight
        binding.playedBar.layoutParams = layoutParams
    }

    /**
     * clone copies the layout's current constraints, so each call edits whatever the previous call
     * applied. With a title, the date attaches below it with a margin. Without one, a packed chain
     * from the parent top, with endDate pinned to the bottom, keeps the dates together.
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
            constraintSet.connect(binding.endDate.id, BOTTOM, PARENT_ID, BOTTOM, episodeVerticalMargin.toInt())
        } else {
            constraintSet.setVerticalChainStyle(binding.broadcastingDate.id, ConstraintSet.CHAIN_PACKED)
            constraintSet.connect(binding.broadcastingDate.id, TOP, PARENT_ID, TOP, 0)
            constraintSet.connect(binding.endDate.id, BOTTOM, PARENT_ID, BOTTOM, 0)
        }
        constraintSet.applyTo(constraintLayout)
    }

    fun setOnClickListener(listener: View.OnClickListener?) {
        binding.root.setOnClickListener(listener)
    }

    /**
     * Positions the handle by hand rather than through layout rules, recomputing it from the
     * played bar's current size on every layout change it observes.
     */
    private inner class ResumeIndicatorHandleListener : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            val w = binding.playedBarHandle.width
            val h = binding.playedBarHandle.height

            // center the handle vertically on the right end of the played bar
            val playedBar = binding.playedBar
            // For a 200px bar 4px tall and a 16x16 handle, this gives left 192 and top -6: the
            // handle is centred on the bar's right end and overhangs it.
            var newLeft = playedBar.width - w / 2
            var newTop = (playedBar.height - h) / 2

            // accumulate offsets from the played bar up to the root view
            var parent: View = playedBar
            // Adds the played bar's own offset and then each ancestor's, stopping before the
            // root's. The result is in root coordinates. The walk also ends early if a parent is
            // not a View.
            while (parent != binding.root) {
                newLeft += parent.left
                newTop += parent.top
                val grandPa = parent.parent
                if (grandPa is View) {
                    parent = grandPa
                } else {
                    break
                }
            }

            // directly locate to root coordinates
            binding.playedBarHandle.setLeftTopRightBottom(newLeft, newTop, newLeft + w, newTop + h)

            Timber.d("(%d, %d) %s %s", newLeft, newTop, binding.playedBar.visibility == View.VISIBLE,
                    binding.playedBarHandle.visibility == View.VISIBLE)
        }
    }
}
