/*
 * Binds one series row. The row shows the series title, a thumbnail, and one or two SVOD link
 * buttons. Each button first sends a tag event whose path holds the button index (0 or 1) and the
 * target URL. It then passes the URL to onClickLink. The second button is hidden when
 * secondSVodData is null.
 */
package jp.miveza.hamiand1.tver.ui.widgets.adapter.item

import android.view.View
import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemVideoTopLinkInSeriesBinding
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IHasScreenName
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSeriesContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.SVodData
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

class LinkInSeriesComponent(
    private val seriesContent: CdnSeriesContentDataEntity,
    private val firstSVod: SVodData,
    private val secondSVodData: SVodData?,
    private val hasScreenName: IHasScreenName,
    private val onClickLink: (String) -> Unit
): ComponentBinder<ListItemVideoTopLinkInSeriesBinding>(
    R.layout.list_item_video_top_link_in_series,
    ListItemVideoTopLinkInSeriesBinding::class
) {

    override fun onBind(binding: ListItemVideoTopLinkInSeriesBinding) {
        binding.title.text = seriesContent.title

        // The URL is built from the series id and version at the SMALL size.
        val seriesThumbnailURL = TVerApp.getSeriesThumbnailURL(seriesContent.id, seriesContent.version, TVerApp.ThumbnailSize.SMALL)
        Timber.d("seriesThumbnailURL: $seriesThumbnailURL")
        // Memory and disk caches are both turned off, so every bind loads the image again; the
        // placeholder and the error image are the same no-image drawable.
        GlideApp.with(binding.thumbnail)
            .load(seriesThumbnailURL)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.mipmap.img_episode_noimage)
            .error(R.mipmap.img_episode_noimage)
            .into(binding.thumbnail)

        binding.linkToTop.setBackgroundResource(R.drawable.svod_link_button_background)
        binding.linkToTop.text = firstSVod.name
        // Sends the event path "/0/svod/0/url/" plus the URL; index 0 marks the first button.
        binding.linkToTop.setOnClickListener { view ->
            hasScreenName.sendTVerTagEvent("app", "click","/0/svod/0/url/${firstSVod.url}")
            onClickLink(firstSVod.url)
        }

        // Visibility is set on every bind, so a reused view also shows or hides correctly.
        binding.linkAnother.visibility = if (secondSVodData == null) View.GONE else View.VISIBLE
        secondSVodData?.let {
            binding.linkAnother.setBackgroundResource(R.drawable.svod_link_button_background)
            binding.linkAnother.text = it.name
            // Index 1 in the event path marks the second button.
            binding.linkAnother.setOnClickListener { view ->
                hasScreenName.sendTVerTagEvent("app", "click", "/0/svod/1/url/${it.url}")
                onClickLink(it.url)
            }
        }
    }
}
