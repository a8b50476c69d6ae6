/*
 * Binds one landscape row for a recommended episode. It inflates the row's layout, writes text
 * properties straight into the bound views, loads the thumbnail through Glide and attaches the
 * row's click listener. The end-time view has two modes. endTimeText shows plain text and restores
 * the default style captured at construction, while setStimulateText shows a bold, colored string
 * resource in the same view. Because holders are recycled, rebinding a row after setStimulateText
 * needs endTimeText or hideStimulateText, or the earlier emphasized text stays visible.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemEpisodeRecommendLandscapeBinding
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentAndTypeEntity

class EpisodeRecommendLandscapeViewHolder(
    private val binding: ListItemEpisodeRecommendLandscapeBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.list_item_episode_recommend_landscape
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches item views itself; the parent
     * supplies only the context and layout params.
     */
    constructor(parent: ViewGroup)
            : this(
        ListItemEpisodeRecommendLandscapeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    /**
     * Callback for a tap on a recommended item, carrying the given position and content entity.
     */
    interface OnClickRecommendListener {
        fun onClickRecommendContent(position: Int, content: ApiContentAndTypeEntity)
    }

    var seriesTitle: CharSequence?
        get() = binding.seriesTitle.text
        set(value) { binding.seriesTitle.text = value }

    var episodeTitle: CharSequence?
        get() = binding.episodeTitle.text
        set(value) { binding.episodeTitle.text = value }

    var broadcastTimeText: CharSequence?
        get() = binding.broadcastTime.text
        set(value) { binding.broadcastTime.text = value }

    /**
     * Captured once from the inflated layout, before any setStimulateText call can change the
     * color, so it holds the layout's own color state list.
     */
    private val defaultEndTimeColors = binding.endTime.textColors

    var endTimeText: CharSequence?
        get() = binding.endTime.text
        set(value) {
            binding.endTime.text = value
            // Null and "" both use GONE, so an empty end time takes no space in the row.
            binding.endTime.visibility = if (value.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // setStimulateText makes this same view bold and colored, so the typeface and color
            // are reset here to undo that on reuse.
            binding.endTime.typeface = Typeface.DEFAULT
            binding.endTime.setTextColor(defaultEndTimeColors)
        }

    /**
     * The getter compares against VISIBLE, so a view set to INVISIBLE elsewhere also reads as
     * false.
     */
    var broadcastTimeVisible: Boolean
        get() = binding.broadcastTime.visibility == View.VISIBLE
        set(value) {
            binding.broadcastTime.visibility = if (value) View.VISIBLE else View.GONE
        }

    fun setOnClickListener(listener: View.OnClickListener?) {
        binding.recommendLayout.setOnClickListener(listener)
    }

    fun setThumbnail(thumbnailUrl: String?) {
        if (thumbnailUrl == null) {
            binding.thumbnail.setImageResource(R.mipmap.img_episode_noimage_medium)
        }
        // Glide.with(view) ties the request to that view's lifecycle, and into() replaces any
        // earlier request on the same ImageView. The image bypasses both the memory and the disk
        // cache, so every bind fetches it again, and the no-image resource covers both loading and
        // failure.
        GlideApp
            .with(binding.thumbnail)
            .load(thumbnailUrl)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.mipmap.img_episode_noimage_medium)
            .error(R.mipmap.img_episode_noimage_medium)
            .into(binding.thumbnail)
    }

    /**
     * Overrides whatever endTimeText set: it forces the view visible and bold whether or not it
     * held text before.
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
     * Only clears and hides the view; the bold typeface and color stay until the endTimeText
     * setter resets them.
     */
    fun hideStimulateText() {
        binding.endTime.text = null
        binding.endTime.visibility = View.GONE
    }
}
