/*
 * Binds one topic row in a list. It loads the thumbnail from a URL built by the SDK and fills the
 * title. It then chooses the subtitle and label from the type of the nested content. A click opens
 * the topic's target URL in a Custom Tab and sends two log events. Both events carry the row
 * position and the topic id in their label.
 */
package jp.miveza.hamiand1.tver.ui.widgets.series

import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemSeriesTopTopicBinding
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiTopicsSeriesResponseEntity
import jp.miveza.hamiand1.tver.ui.widgets.adapter.item.ComponentBinder
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

/**
 * position and the topic id form the click label. For example, position 3 with id "t1" gives
 * "/0/topics/3/topic/t1".
 */
class SeriesTopicsComponent(
    private val topic: ApiTopicsSeriesResponseEntity.Topic,
    private val screenName: String,
    private val position: Int
) : ComponentBinder<ListItemSeriesTopTopicBinding>(
    R.layout.list_item_series_top_topic, ListItemSeriesTopTopicBinding::class
) {
    override fun onBind(binding: ListItemSeriesTopTopicBinding) {
        val thumbnailUrl = TVerApp.getTopicsThumbnailURL(
            topic.content.id,
            topic.content.version,
            TVerApp.ThumbnailSize.SMALL
        )
        Timber.d("Topic thumbnailUrl ${topic.type} $thumbnailUrl")
        // Both the memory and disk caches are skipped, so every bind loads the image again. The
        // same no-image drawable is shown while loading and on failure.
        GlideApp.with(binding.root)
            .load(thumbnailUrl)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.mipmap.img_episode_noimage_medium)
            .error(R.mipmap.img_episode_noimage_medium)
            .into(binding.thumbnail)

        binding.articleTitle.text = topic.content.title

        // Every branch sets the visibility of both views, so no visibility left by an earlier bind
        // of the same binding carries over. Any type other than the three handled hides both
        // views.
        when (ApiTopicsSeriesResponseEntity.getType(topic.content.content?.type)) {
            ApiTopicsSeriesResponseEntity.ComponentType.EPISODE -> {
                binding.seriesTitle.visibility = View.VISIBLE
                binding.seriesTitle.text = topic.content.content?.content?.seriesTitle
                binding.missedDelivery.visibility = View.VISIBLE
                binding.missedDelivery.setText(R.string.missed_delivery_text)
                binding.missedDelivery.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.missed_delivery_text_color
                    )
                )
            }

            ApiTopicsSeriesResponseEntity.ComponentType.LIVE -> {
                binding.seriesTitle.visibility = View.VISIBLE
                binding.seriesTitle.text = topic.content.content?.content?.seriesTitle
                binding.missedDelivery.visibility = View.VISIBLE
                binding.missedDelivery.setText(
                    if (topic.content.content?.content?.isSpecialLive == true) {
                        R.string.special_live_label
                    } else {
                        R.string.live_streaming_available_title
                    }
                )
                binding.missedDelivery.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.live_streaming_available_text_color
                    )
                )
            }

            ApiTopicsSeriesResponseEntity.ComponentType.SERIES -> {
                binding.seriesTitle.visibility = View.VISIBLE
                // Series topics show the nested content's title rather than seriesTitle, and have
                // no label.
                binding.seriesTitle.text = topic.content.content?.content?.title
                binding.missedDelivery.visibility = View.GONE
            }

            else -> {
                binding.seriesTitle.visibility = View.GONE
                binding.missedDelivery.visibility = View.GONE
            }
        }
        // The Custom Tab opens before the two log events, which are sent with the same label.
        binding.topicLayout.setOnClickListener {
            val customTabsIntent: CustomTabsIntent = CustomTabsIntent.Builder().build()
            customTabsIntent.launchUrl(binding.root.context, Uri.parse(topic.content.targetURL))
            TVerLog.sendEvent(
                true,
                false,
                screenName,
                TVerLog.GAType.EVENT,
                "app",
                "click",
                "/0/topics/$position/topic/${topic.content.id}"
            )
            TVerLog.sendTVerTagEvent(
                screenName,
                "app",
                "click",
                "/0/topics/$position/topic/${topic.content.id}",
            )
        }
    }
}
