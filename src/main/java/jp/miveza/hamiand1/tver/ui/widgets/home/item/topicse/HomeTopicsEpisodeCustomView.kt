/*
 * Custom FrameLayout that inflates the topics-episode item layout and fills it from either a home
 * component entry or a topics API TopicContent. Both overloads set the title, a status label and a
 * subtitle chosen by content type (episode shows the missed-delivery label, live shows a live or
 * special-live label, series hides the label), and load a small topics thumbnail with Glide. Only
 * the home-component overload installs a click handler, which calls itemClickGAListener and opens
 * the target URL in a Custom Tab. The listener is read at tap time, so it may be assigned before
 * or after settingView.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.item.topicse

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemHomeTopicsEpisodeItemBinding
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiTopicsEpisodeResponseEntity
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

class HomeTopicsEpisodeCustomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
     */
    private val binding: ListItemHomeTopicsEpisodeItemBinding = ListItemHomeTopicsEpisodeItemBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun settingView(contentsEntity: ApiHomeComponentEntity.ContentsEntity) {
        val episodeImage: ImageView = binding.episodeImage
        val title: TextView = binding.title
        val contents: TextView = binding.contents
        val missedDelivery: TextView = binding.missedDelivery

        // Three levels of nested content; a null at any level leaves this null and the EPISODE and
        // LIVE branches then set a null subtitle.
        val seriesWorksEntity = contentsEntity.content?.content?.content
        val id = contentsEntity.content?.id
        // The URL is built only when both the content and its id are present; otherwise
        // thumbnailUrl is null.
        val thumbnailUrl = contentsEntity.content?.let {
            id?.let { id ->
                TVerApp.getTopicsThumbnailURL(id, it.version, TVerApp.ThumbnailSize.SMALL)
            }
        }
        Timber.d("Topic thumbnailUrl $thumbnailUrl")
        Glide
            .with(episodeImage.context)
            .load(thumbnailUrl)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.mipmap.img_episode_noimage_medium).error(R.mipmap.img_episode_noimage_medium)
            .into(episodeImage)

        title.text = contentsEntity.content?.title
        // The type comes from the nested content.content, not the outer entry; for any unmatched
        // type neither the subtitle nor the label is touched, so they keep values from an earlier
        // call.
        when (ApiHomeComponentEntity.getType(contentsEntity.content?.content?.type)) {
            ApiHomeComponentEntity.ComponentType.EPISODE -> {
                contents.text = seriesWorksEntity?.seriesTitle
                missedDelivery.visibility = View.VISIBLE
                missedDelivery.setText(R.string.home_topics_missed_delivery)
                missedDelivery.setTextColor(
                    ContextCompat.getColor(missedDelivery.context, R.color.missed_delivery_text_color)
                )
            }

            ApiHomeComponentEntity.ComponentType.LIVE -> {
                contents.text = seriesWorksEntity?.seriesTitle
                missedDelivery.visibility = View.VISIBLE
                missedDelivery.setText(
                    if (seriesWorksEntity?.isSpecialLive == true)
                        R.string.special_live_label
                    else
                        R.string.home_topics_live
                )
                missedDelivery.setTextColor(
                    ContextCompat.getColor(missedDelivery.context, R.color.live_streaming_available_text_color)
                )
            }

            ApiHomeComponentEntity.ComponentType.SERIES -> {
                // Series entries show title, while episode and live entries show seriesTitle.
                contents.text = seriesWorksEntity?.title
                missedDelivery.visibility = View.GONE
            }

            else -> {
            }
        }

        // A listener is installed even for a null URL; a tap then only fires the GA callback.
        setClickEvent(contentsEntity.content?.targetURL)
    }

    /**
     * This overload sets no click listener, so a handler installed earlier by the other overload
     * stays in place.
     */
    fun settingView(content: ApiTopicsEpisodeResponseEntity.TopicContent) {
        val seriesWorksEntity = content.content

        binding.title.text = content.title

        // A null content or any unmatched type falls to else, hiding the label and clearing the
        // subtitle.
        when (seriesWorksEntity?.contentType) {
            ApiContentEntity.Type.EPISODE -> {
                binding.missedDelivery.visibility = View.VISIBLE
                binding.missedDelivery.setText(R.string.home_topics_missed_delivery)
                binding.missedDelivery.setTextColor(
                    ContextCompat.getColor(context, R.color.missed_delivery_text_color)
                )
                binding.contents.text = seriesWorksEntity.content.seriesTitle
            }

            ApiContentEntity.Type.LIVE -> {
                binding.missedDelivery.visibility = View.VISIBLE
                binding.missedDelivery.setText(
                    if (seriesWorksEntity.content.isSpecialLive)
                        R.string.special_live_label
                    else
                        R.string.home_topics_live
                )
                binding.missedDelivery.setTextColor(
                    ContextCompat.getColor(context, R.color.live_streaming_available_text_color)
                )
                binding.contents.text = seriesWorksEntity.content.seriesTitle
            }

            ApiContentEntity.Type.SERIES -> {
                binding.missedDelivery.visibility = View.GONE
                binding.contents.text = seriesWorksEntity.content.seriesTitle
            }

            else -> {
                binding.missedDelivery.visibility = View.GONE
                binding.contents.text = null
            }
        }

        val thumbnailUrl =
            TVerApp.getTopicsThumbnailURL(content.id, content.version, TVerApp.ThumbnailSize.SMALL)
        Glide.with(context).load(thumbnailUrl).skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.mipmap.img_episode_noimage_medium).error(R.mipmap.img_episode_noimage_medium)
            .into(binding.episodeImage)

        // A blank subtitle is hidden, e.g. a series whose seriesTitle is empty; the other overload
        // never changes this visibility.
        binding.contents.visibility = if (binding.contents.text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    private fun setClickEvent(url: String?) {
        binding.topicsLayout.setOnClickListener {
            // The callback fires before the URL check, so it runs even when no URL opens.
            itemClickGAListener?.invoke()
            url?.let {
                val customTabsIntent = CustomTabsIntent.Builder().build()
                // Opens the URL in a Custom Tab using this view's context.
                customTabsIntent.launchUrl(context, Uri.parse(url))
            }
        }
    }

    @Deprecated("Use OnClickListener")
    var itemClickGAListener: (() -> Unit)? = null
}
