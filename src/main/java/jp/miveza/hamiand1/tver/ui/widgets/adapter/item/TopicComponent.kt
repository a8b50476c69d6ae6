/*
 * Fills one list row with a topic: it shows the topic text, shows or hides the two status labels
 * by content type, loads a thumbnail, and on tap opens the topic link in a Custom Tab and logs a
 * click. The screen name and row index are used only by the click log. The row layout and binding
 * class go to ComponentBinder, and onBind receives the inflated binding.
 */
package jp.miveza.hamiand1.tver.ui.widgets.adapter.item

import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemVideoTopTopicBinding
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.database.base.DataRepository
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiTopicsEpisodeResponseEntity
import jp.miveza.hamiand1.tver.logEvent.TverLog
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

class TopicComponent(
    private val topic: ApiTopicsEpisodeResponseEntity.Topic,
    private val screenName: String,
    private val index: Int,
) : ComponentBinder<ListItemVideoTopTopicBinding>(
    R.layout.list_item_video_top_topic,
    ListItemVideoTopTopicBinding::class
) {
    override fun onBind(binding: ListItemVideoTopTopicBinding) {
        binding.description.text = topic.content.title

        // title stays null for an unknown or missing type, so the else branch always leads to the
        // title view being hidden.
        var title: String? = null
        // SERIES shows neither label, EPISODE shows only missedDelivery and LIVE shows only
        // liveAvailable. All three take the series title.
        when (topic.content.content?.type_2) {
            ApiContentEntity.Type.SERIES -> {
                binding.missedDelivery.visibility = View.GONE
                binding.liveAvailable.visibility = View.GONE
                title = topic.content.content?.content?.seriesTitle
            }
            ApiContentEntity.Type.EPISODE -> {
                binding.missedDelivery.visibility = View.VISIBLE
                binding.liveAvailable.visibility = View.GONE
                title = topic.content.content?.content?.seriesTitle
            }
            ApiContentEntity.Type.LIVE -> {
                binding.missedDelivery.visibility = View.GONE
                binding.liveAvailable.visibility = View.VISIBLE
                title = topic.content.content?.content?.seriesTitle
            }
            else -> {
                binding.missedDelivery.visibility = View.GONE
                binding.liveAvailable.visibility = View.GONE
            }
        }

        // A null or blank title sets the view to GONE, so it takes no space in the row.
        if (!title.isNullOrBlank()) {
            binding.title.visibility = View.VISIBLE
            binding.title.text = title
        } else {
            binding.title.visibility = View.GONE
        }

        val thumbnailUrl: String = TVerApp.getTopicsThumbnailURL(
            topic.content.id, topic.content.version,
            TVerApp.ThumbnailSize.SMALL
        )

        Timber.d("Topic thumbnailUrl $thumbnailUrl")

        // Both the memory and the disk cache are skipped, so the image is fetched again on every
        // bind. The placeholder image also serves as the error image.
        GlideApp.with(binding.root)
            .load(thumbnailUrl)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.mipmap.img_episode_noimage_medium)
            .error(R.mipmap.img_episode_noimage_medium)
            .into(binding.thumbnail)

        binding.topicLayout.setOnClickListener {
            val builder = CustomTabsIntent.Builder().build()
            builder.launchUrl(binding.root.context, Uri.parse(topic.content.targetURL))
            // The label puts in the row index and the topic id. For example, index 2 and id "t1"
            // give "/0/topics/2/topic/t1". The dimension text depends on DataRepository.isDVR().
            TverLog.sendEvent(
                applyGA = true,
                sendDataPoint = true,
                sendDataPointWithAuthToken = false,
                screenName = screenName,
                gaType = TverLog.GAType.EVENT,
                category = "app",
                action = "click",
                label = "/0/topics/${index}/topic/${topic.content.id}",
                dimension = if (DataRepository.isDVR()) "【タップ】エピソード詳細DVR_トピックス一覧" else "【タップ】エピソード詳細_トピックス一覧"
            )
        }
    }
}
