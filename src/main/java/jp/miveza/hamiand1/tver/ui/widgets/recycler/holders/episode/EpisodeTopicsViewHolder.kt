/*
 * Wraps an inflated topic list item so that an adapter can fill it through properties and setters
 * instead of touching its views. Each text property reads and writes its view directly. Each
 * visibility flag maps true to VISIBLE and false to GONE, so a hidden view takes no layout space.
 * Reading a flag back reports false for both GONE and INVISIBLE. The thumbnail is loaded by Glide
 * from a URL built from the topic id and version.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemVideoTopTopicBinding
import jp.renmeto.appsdk.TVerApp

class EpisodeTopicsViewHolder(private val binding: ListItemVideoTopTopicBinding)
    : RecyclerView.ViewHolder(binding.root) {
    constructor(parent: ViewGroup) : this(
        ListItemVideoTopTopicBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
    )

    companion object {
        // The layout resource id doubles as the view type, so an adapter can compare item view
        // types against it without a separate constant.
        const val VIEW_TYPE = R.layout.list_item_video_top_topic
    }

    val context: Context get() = binding.root.context

    var title: CharSequence?
        get() = binding.title.text
        set(value) {
            binding.title.text = value
        }

    var descriptionText: CharSequence?
        get() = binding.description.text
        set(value) {
            binding.description.text = value
        }

    var titleVisible: Boolean
        get() = binding.title.visibility == View.VISIBLE
        set(value) {
            binding.title.visibility = if (value) View.VISIBLE else View.GONE
        }

    var liveLabelVisible: Boolean
        get() = binding.liveAvailable.visibility == View.VISIBLE
        set(value) {
            binding.liveAvailable.visibility = if (value) View.VISIBLE else View.GONE
        }

    var missedDeliveryVisible: Boolean
        get() = binding.missedDelivery.visibility == View.VISIBLE
        set(value) {
            binding.missedDelivery.visibility = if (value) View.VISIBLE else View.GONE
        }

    fun setLiveLabelText(@StringRes resId: Int) {
        binding.liveAvailable.setText(resId)
    }

    /**
     * With both memory and disk caching off, every call fetches the image again. The same no-image
     * drawable shows while loading and on failure.
     */
    fun setTopicThumbnail(topicId: String, version: Int) {
        Glide.with(binding.thumbnail)
            .load(TVerApp.getTopicsThumbnailURL(topicId, version, TVerApp.ThumbnailSize.SMALL))
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.mipmap.img_episode_noimage_medium)
            .error(R.mipmap.img_episode_noimage_medium)
            .into(binding.thumbnail)
    }

    fun setOnClickListener(listener: View.OnClickListener?) {
        binding.topicLayout.setOnClickListener(listener)
    }
}
