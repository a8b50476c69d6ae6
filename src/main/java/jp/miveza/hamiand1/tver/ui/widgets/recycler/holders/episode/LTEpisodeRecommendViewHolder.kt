/*
 * Binds one recommended-episode cell: the text and icon properties write straight through to the
 * inflated layout, and setThumbnail loads the image. The caller stores seriesId and episodeId and
 * then subscribes through registerLaterEvent or registerFavoriteEvent. Those callbacks compare
 * each event's id with the stored one and repaint the single action icon, so the ids must belong
 * to the current item before events arrive. The caller holds the returned Disposable.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import io.reactivex.disposables.Disposable
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.LandscapeTabletListItemEpisodeRecommendBinding
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.eventbus.bus.EventBus
import jp.miveza.hamiand1.tver.eventbus.event.FavoriteSeriesRegistrationChangedEvent
import jp.miveza.hamiand1.tver.eventbus.event.LaterRegistrationChangedEvent

/**
 * おすすめ回のcell
 */
class LTEpisodeRecommendViewHolder(private val binding: LandscapeTabletListItemEpisodeRecommendBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * The layout resource id also serves as the view type, so adapters can match on it without
         * a separate constant.
         */
        const val VIEW_TYPE: Int = R.layout.landscape_tablet_list_item_episode_recommend
    }

    constructor(parent: ViewGroup) : this(
        LandscapeTabletListItemEpisodeRecommendBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    /**
     * Compared against incoming event ids; if a rebind leaves it stale, events for the previous
     * item would repaint this cell.
     */
    var seriesId: String? = null
    var episodeId: String? = null

    var seriesTitle: CharSequence?
        get() = binding.seriesTitle.text
        set(value) {
            binding.seriesTitle.text = value
        }
    var episodeTitle: CharSequence?
        get() = binding.episodeTitle.text
        set(value) {
            binding.episodeTitle.text = value
        }
    var goodCountText: CharSequence?
        get() = binding.goodCount.text
        set(value) {
            binding.goodCount.text = value
        }
    var actionIconVisible: Boolean
        get() = binding.actionIcon.visibility == View.VISIBLE
        set(value) {
            // GONE rather than INVISIBLE, so a hidden icon takes up no layout space.
            binding.actionIcon.visibility = if (value) View.VISIBLE else View.GONE
        }

    fun setOnClickActionIconListener(listener: View.OnClickListener?) {
        binding.actionIcon.setOnClickListener(listener)
    }

    fun setOnClickListener(listener: View.OnClickListener?) {
        binding.root.setOnClickListener(listener)
    }

    fun setThumbnail(thumbnailUrl: String?) {
        // A null URL first sets the no-image resource, and Glide still runs afterwards with that
        // same image as placeholder and error. Memory and disk caching are both off, so each call
        // loads the image again.
        if (thumbnailUrl == null) {
            binding.thumbnail.setImageResource(R.mipmap.img_episode_noimage_medium)
        }
        GlideApp.with(binding.thumbnail)
            .load(thumbnailUrl)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.mipmap.img_episode_noimage_medium)
            .error(R.mipmap.img_episode_noimage_medium)
            .into(binding.thumbnail)
    }

    /**
     * This method and updateFavoriteIcon both draw into actionIcon, so which one applies depends
     * on which event the caller registered.
     */
    fun updateLaterIcon(isLater: Boolean) {
        binding.actionIcon.setImageResource(
            if (isLater) R.mipmap.ic_32_btn_pin_active
            else R.mipmap.ic_32_btn_pin_inactive
        )
    }

    fun updateFavoriteIcon(isFavorite: Boolean) {
        binding.actionIcon.setImageResource(
            if (isFavorite) R.mipmap.ic_32_btn_fav_active
            else R.mipmap.ic_32_btn_fav_inactive
        )
    }

    /**
     * The callback fires for every later-change event on the bus, and only an event for this
     * holder's current episodeId changes the icon.
     */
    fun registerLaterEvent(): Disposable = EventBus.subscribe(LaterRegistrationChangedEvent::class.java) {
        if (it.episodeId == episodeId) {
            updateLaterIcon(it.isLater)
        }
    }

    /**
     * Matches on seriesId rather than episodeId, so every cell of the same series updates
     * together.
     */
    fun registerFavoriteEvent(): Disposable = EventBus.subscribe(FavoriteSeriesRegistrationChangedEvent::class.java) {
        if (it.seriesId == seriesId) {
            updateFavoriteIcon(it.isFavorite)
        }
    }
}
