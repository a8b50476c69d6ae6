package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemHomeRecommendedForYouItemBinding
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp

/**
 * An episode card whose titles, airtime, end-time line, live tag, thumbnail and click handler are
 * set from outside through properties and methods. The endTime view serves two uses. endTimeText
 * shows plain text in the regular colour and typeface. setStimulateText shows a bold string
 * resource in a colour the caller picks. Both write the same view, so the last call wins, and each
 * one resets the visibility, colour and typeface the other may have changed. hideStimulateText
 * only clears the text and hides the view.
 */
class HorizontalSeasonEpisodeViewHolder(private val binding: ListItemHomeRecommendedForYouItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        ListItemHomeRecommendedForYouItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
    )

    var seriesTitle: CharSequence?
        get() = binding.seriesTitle.text
        set(seriesTitle) {
            binding.seriesTitle.text = seriesTitle
        }

    var episodeTitle: CharSequence?
        get() = binding.episodeTitle.text
        set(text) {
            binding.episodeTitle.text = text
        }

    var airtimeText: CharSequence?
        get() = binding.airtime.text
        set(text) {
            binding.airtime.text = text
        }

    var endTimeText: CharSequence?
        get() = binding.endTime.text
        set(text) {
            binding.endTime.text = text
            // Shown only for non-empty text; null or "" hides it with GONE.
            binding.endTime.visibility = if (text?.isNotEmpty() == true) View.VISIBLE else View.GONE
            // Colour and typeface are reset here because a recycled view may still carry the bold,
            // custom-coloured text from setStimulateText.
            binding.endTime.setTextColor(
                ContextCompat.getColor(itemView.context, R.color.program_date_text_color)
            )
            binding.endTime.typeface = Typeface.DEFAULT
        }

    /**
     * Only VISIBLE counts as visible. Hiding uses GONE, so the view takes no space.
     */
    var airtimeVisible: Boolean
        get() = binding.airtime.visibility == View.VISIBLE
        set(visible) {
            binding.airtime.visibility = if (visible) View.VISIBLE else View.GONE
        }

    var liveTagVisible: Boolean
        get() = binding.liveImg.visibility == View.VISIBLE
        set(visible) {
            // Same rule as airtimeVisible: only VISIBLE counts, and hiding collapses the view.
            binding.liveImg.visibility = if (visible) View.VISIBLE else View.GONE
        }

    fun setOnClickListener(listener: View.OnClickListener?) {
        binding.root.setOnClickListener(listener)
    }

    fun setThumbnail(thumbnailUrl: String) {
        // Both caches are skipped, so each call fetches the image again. A placeholder shows while
        // loading, and a medium variant shows on error.
        GlideApp.with(binding.image)
            .load(thumbnailUrl)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.mipmap.img_episode_noimage)
            .error(R.mipmap.img_episode_noimage_medium)
            .into(binding.image)
    }

    fun setStimulateText(@StringRes textId: Int, @ColorInt color: Int) {
        // Always makes the view visible, unlike endTimeText, which hides it for empty text.
        with(binding.endTime) {
            setText(textId)
            setTextColor(color)
            visibility = View.VISIBLE
            typeface = Typeface.DEFAULT_BOLD
        }
    }

    fun hideStimulateText() {
        with(binding.endTime) {
            // Only text and visibility are cleared. Colour and typeface stay until the next
            // endTimeText or setStimulateText call.
            text = null
            visibility = View.GONE
        }
    }

    companion object {
        /**
         * The layout resource id doubles as the view type value.
         */
        @LayoutRes
        const val VIEW_TYPE = R.layout.list_item_home_recommended_for_you_item
    }
}
