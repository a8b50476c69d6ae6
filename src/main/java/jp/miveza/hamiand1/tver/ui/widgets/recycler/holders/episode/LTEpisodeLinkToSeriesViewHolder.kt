/*
 * Builds a landscape tablet row that links an episode to its series. The series id, version and
 * click listener are fixed when the holder is created, while the title and streaming-service
 * buttons are set on bind. The init block loads the series thumbnail once and makes the top link
 * pass that same id and version back to the listener, so the holder stays tied to one series for
 * its whole life. setSVod rebuilds the button container from a list. Each button logs a tag event
 * and then opens its URL in another activity.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.LandscapeTabletListItemEpisodeLinkToSeriesBinding
import jp.miveza.hamiand1.tver.core.common.ui.fragment.IHasScreenName
import jp.miveza.hamiand1.tver.core.common.ui.fragment.sendTVerTagEvent
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.SVodData
import jp.renmeto.appsdk.TVerApp

class LTEpisodeLinkToSeriesViewHolder(private val binding: LandscapeTabletListItemEpisodeLinkToSeriesBinding,
                                      seriesId: String,
                                      version: Int,
                                      listener: EpisodeLinkToSeriesViewHolder.OnClickSeriesTopListener)
    : RecyclerView.ViewHolder(binding.root) {
    constructor(
        parent: ViewGroup,
        seriesId: String,
        version: Int,
        listener: EpisodeLinkToSeriesViewHolder.OnClickSeriesTopListener
    ) : this(
        LandscapeTabletListItemEpisodeLinkToSeriesBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ), seriesId, version, listener
    )

    companion object {
        const val VIEW_TYPE = R.layout.landscape_tablet_list_item_episode_link_to_series
    }

    init {
        // The placeholder and error images differ: the plain no-image drawable shows while
        // loading, and the medium one shows on failure.
        Glide.with(binding.ltSvodThumbnail)
            .load(TVerApp.getSeriesThumbnailURL(seriesId, version, TVerApp.ThumbnailSize.SMALL))
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.mipmap.img_episode_noimage)
            .error(R.mipmap.img_episode_noimage_medium)
            .into(binding.ltSvodThumbnail)

        binding.ltLinkLinkToTop.setOnClickListener {
            listener.onClickSeriesTop(seriesId, version)
        }
    }

    var seriesTitle: CharSequence?
        get() = binding.ltLinkTitle.text
        set(value) {
            binding.ltLinkTitle.text = value
        }

    fun setSVod(sVodData: List<SVodData>?, hasScreenName: IHasScreenName) {
        // Old buttons are removed before the null check, so a null list leaves the container empty
        // instead of keeping buttons from an earlier bind.
        binding.ltSvodLinkButtonContainer.removeAllViews()
        sVodData ?: return
        for (index in sVodData.indices) {
            val svodData = sVodData[index]
            val view = EpisodeLinkToSeriesViewHolder.generateSVODLinkButton(
                binding.root.context, svodData.name,
                R.dimen.episode_right_svod_button_height
            )
            view.setOnClickListener {
                // The event label carries the button's position and URL; for example, the second
                // service yields /0/svod/1/url/ followed by its URL.
                hasScreenName.sendTVerTagEvent("app", "click", "/0/svod/$index/url/${svodData.url}")
                val uri = Uri.parse(svodData.url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                ContextCompat.startActivity(binding.root.context, intent, null)
            }
            binding.ltSvodLinkButtonContainer.addView(view)
        }
    }
}
