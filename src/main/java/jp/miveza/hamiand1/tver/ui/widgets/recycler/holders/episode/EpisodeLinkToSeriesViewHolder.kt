/*
 * Builds a row that shows a series thumbnail, a title and one link button per subscription video
 * entry. The series id and version are fixed at construction: the init block loads the thumbnail
 * and wires the top link to the listener once, while seriesTitle and setSVod can be called again
 * on each bind. Each generated button logs a tag event through the given screen-name holder and
 * then opens its URL in an external activity.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DimenRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemEpisodeSvodComponentBinding
import jp.miveza.hamiand1.tver.core.common.ui.fragment.IHasScreenName
import jp.miveza.hamiand1.tver.core.common.ui.fragment.sendTVerTagEvent
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.SVodData
import jp.renmeto.appsdk.TVerApp

class EpisodeLinkToSeriesViewHolder(
    private val binding: ListItemEpisodeSvodComponentBinding,
    seriesId: String,
    version: Int,
    listener: OnClickSeriesTopListener
) : RecyclerView.ViewHolder(binding.root) {

    constructor(
        parent: ViewGroup,
        seriesId: String,
        version: Int,
        listener: OnClickSeriesTopListener
    ) : this(
        ListItemEpisodeSvodComponentBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        seriesId,
        version,
        listener
    )

    var seriesTitle: CharSequence?
        get() = binding.title.text
        set(value) { binding.title.text = value }

    /**
     * The container is cleared first, so a repeated call replaces the buttons rather than
     * appending to them; a null list leaves the container empty.
     */
    fun setSVod(sVodData: List<SVodData>?, hasScreenName: IHasScreenName) {
        binding.linkButtonContainer.removeAllViews()
        if (sVodData == null) return
        // Each click closure captures its own index and data, so the tag path for the third entry
        // starts with /0/svod/2/url/ followed by the raw, unescaped URL.
        for ((index, data) in sVodData.withIndex()) {
            val button = generateSVODLinkButton(binding.root.context, data.name)
            button.setOnClickListener {
                hasScreenName.sendTVerTagEvent(
                    "app",
                    "click",
                    "/0/svod/${index}/url/${data.url}"
                )
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(data.url)
                )
                // If no installed app can handle the parsed URL, startActivity throws
                // ActivityNotFoundException, and nothing here catches it.
                ContextCompat.startActivity(binding.root.context, intent, null)
            }
            binding.linkButtonContainer.addView(button)
        }
    }

    interface OnClickSeriesTopListener {
        fun onClickSeriesTop(seriesId: String, version: Int)
    }

    companion object {
        /**
         * Kept in the companion so that other code can build the same styled button; the style
         * attribute supplies defaults, which the explicit margin, height, background and colour
         * then override.
         */
        fun generateSVODLinkButton(
            context: Context,
            text: String,
            @DimenRes minHeightRes: Int = R.dimen.episode_svod_button_min_height
        ): View {
            return AppCompatTextView(context, null, R.attr.svodLinkButtonStyle).apply {
                layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                    it.topMargin = context.resources.getDimensionPixelSize(R.dimen.episode_svod_series_top_button_top_margin)
                }
                minHeight = context.resources.getDimensionPixelSize(minHeightRes)
                setBackgroundResource(R.drawable.svod_link_button_background)
                setTextColor(ContextCompat.getColor(context, R.color.blue))
                // getDimension already returns pixels, so the size is passed as COMPLEX_UNIT_PX to
                // avoid scaling it a second time.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.episode_svod_button_text_size))
                this.text = text
            }
        }

        @JvmField
        val VIEW_TYPE = R.layout.list_item_episode_svod_component
    }

    init {
        // Caching in memory and on disk is skipped, so every new holder fetches the image again;
        // the placeholder shows while loading, and the medium no-image picture shows on error.
        Glide.with(binding.thumbnail)
            .load(TVerApp.getSeriesThumbnailURL(seriesId, version, TVerApp.ThumbnailSize.SMALL))
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.mipmap.img_episode_noimage)
            .error(R.mipmap.img_episode_noimage_medium)
            .into(binding.thumbnail)

        binding.linkToTop.setOnClickListener {
            listener.onClickSeriesTop(seriesId, version)
        }
    }
}
