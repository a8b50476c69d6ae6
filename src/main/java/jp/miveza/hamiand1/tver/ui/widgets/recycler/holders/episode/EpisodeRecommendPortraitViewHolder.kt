/*
 * Binds one portrait row for a recommended episode. It inflates the row's layout, writes titles
 * and times into the bound text views and attaches the row's click listener. Both time views hide
 * themselves when given null or empty text, so there is no separate visibility property. The
 * end-time view is shared with setStimulateText, which shows a bold, colored string resource. The
 * endTimeText setter restores the layout's default style, so a recycled row returns to plain text
 * when it is rebound through that setter.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemEpisodeRecommandItemBinding
import jp.miveza.hamiand1.tver.extension.loadGlideImage

import com.bumptech.glide.Glide

import android.view.View

class EpisodeRecommendPortraitViewHolder(
        private val binding: ListItemEpisodeRecommandItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * A plain static field for Java callers, holding the layout resource id this holder
         * inflates.
         */
        @JvmField
        val VIEW_TYPE = R.layout.list_item_episode_recommand_item
    }

    /**
     * attachToRoot is false because RecyclerView adds the item view to the list itself.
     */
    constructor(parent: ViewGroup)
            : this(
        ListItemEpisodeRecommandItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

    var seriesTitle: CharSequence?
        get() = binding.seriesTitle.text
        set(value) { binding.seriesTitle.text = value }

    var episodeTitle: CharSequence?
        get() = binding.episodeTitle.text
        set(value) { binding.episodeTitle.text = value }

    var broadcastTimeText: CharSequence?
        get() = binding.broadcastTime.text
        set(value) {
            binding.broadcastTime.text = value
            // With no broadcast time the view collapses to GONE instead of leaving an empty gap.
            binding.broadcastTime.visibility = if (value.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

    /**
     * Read at construction, before any emphasis is applied, so this is the color set in the layout
     * XML.
     */
    private val defaultEndTimeColors = binding.endTime.textColors

    var endTimeText: CharSequence?
        get() = binding.endTime.text
        set(value) {
            binding.endTime.text = value
            binding.endTime.visibility = if (value.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // Undoes the bold typeface and color that setStimulateText may have left on this recycled view.
            binding.endTime.typeface = Typeface.DEFAULT
            binding.endTime.setTextColor(defaultEndTimeColors)
        }

    fun setOnClickListener(listener: View.OnClickListener?) {
        binding.recommendLayout.setOnClickListener(listener)
    }

    fun setThumbnail(thumbnailUrl: String?) {
        // A null URL clears any pending Glide load and shows the no-image resource directly.
        if (thumbnailUrl == null) {
            // The clear has to come before setImageResource; otherwise a request still running for
            // the previous item could finish later and replace the no-image drawable.
            Glide.with(binding.thumbnail).clear(binding.thumbnail)
            binding.thumbnail.setImageResource(R.mipmap.img_episode_noimage_medium)
        } else {
            binding.thumbnail.loadGlideImage(
                thumbnailUrl,
                R.mipmap.img_episode_noimage_medium,
                null
            )
        }
    }

    /**
     * Forces the end-time view visible and bold with the given color, whatever endTimeText set
     * before.
     */
    fun setStimulateText(
        @StringRes stringRes: Int,
        @ColorInt color: Int
    ) {
        binding.endTime.setText(stringRes)
        binding.endTime.setTextColor(color)
        binding.endTime.visibility = View.VISIBLE
        binding.endTime.typeface = Typeface.DEFAULT_BOLD
    }

    /**
     * Leaves the bold typeface and custom color in place; only the endTimeText setter restores the
     * defaults.
     */
    fun hideStimulateText() {
        binding.endTime.text = null
        binding.endTime.visibility = View.GONE
    }
}
