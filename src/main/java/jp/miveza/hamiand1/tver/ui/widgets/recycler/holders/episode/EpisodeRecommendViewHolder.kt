/*
 * Presents a recommended episode row with titles, broadcast and end times, a thumbnail, and later,
 * favourite and alarm icons whose click handlers come from outside. The endTime view is shared by
 * two modes: a plain end time set through endTimeText, and an emphasised message set through
 * setStimulateText. Each mode resets what the other changed. Icon state is pushed in through
 * updateIcons and updateAlarmIcon. It can also follow event bus messages once the caller
 * subscribes through the register methods, with episodeId or seriesId deciding which events apply.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import io.reactivex.disposables.Disposable

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemVideoTopRecommendBinding
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentAndTypeEntity
import jp.miveza.hamiand1.tver.eventbus.event.FavoriteSeriesRegistrationChangedEvent
import jp.miveza.hamiand1.tver.eventbus.event.LaterRegistrationChangedEvent

class EpisodeRecommendViewHolder(
    private val binding: ListItemVideoTopRecommendBinding
) : RecyclerView.ViewHolder(binding.root) {
    constructor(parent: ViewGroup) : this(
        ListItemVideoTopRecommendBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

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
     * Captured once at construction from the inflated layout, before any setStimulateText call can
     * recolour the view, so it holds the layout's own colours.
     */
    private val defaultEndTimeColors = binding.endTime.textColors

    var endTimeText: CharSequence?
        get() = binding.endTime.text
        set(value) {
            binding.endTime.text = value
            // The view is hidden on null or empty text. The typeface and colour are reset because
            // setStimulateText makes this same view bold and coloured.
            binding.endTime.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.endTime.setTypeface(Typeface.DEFAULT)
            binding.endTime.setTextColor(defaultEndTimeColors)
        }

    var broadcastTimeVisible: Boolean
        get() = binding.broadcastTime.visibility == View.VISIBLE
        set(value) { binding.broadcastTime.visibility = if (value) View.VISIBLE else View.GONE }

    var laterIconVisible: Boolean
        get() = binding.pinned.visibility == View.VISIBLE
        set(value) { binding.pinned.visibility = if (value) View.VISIBLE else View.GONE }

    var favoriteIconVisible: Boolean
        get() = binding.favorite.visibility == View.VISIBLE
        set(value) { binding.favorite.visibility = if (value) View.VISIBLE else View.GONE }

    var alarmIconVisible: Boolean
        get() = binding.alarm.visibility == View.VISIBLE
        set(value) { binding.alarm.visibility = if (value) View.VISIBLE else View.GONE }

    /**
     * The register subscriptions read these at event time, so changing them on rebind points an
     * existing subscription at the new episode or series.
     */
    var episodeId: String? = null
    var seriesId: String? = null
    /**
     * Only stored here; updateAlarmIcon does not write it, so callers must keep this flag and the
     * alarm icon in step themselves.
     */
    var isAlarm: Boolean = false

    fun setOnClickLaterListener(listener: View.OnClickListener?) {
        binding.pinned.setOnClickListener(listener)
    }

    fun setOnClickFavoriteListener(listener: View.OnClickListener?) {
        binding.favorite.setOnClickListener(listener)
    }

    fun setOnClickAlarmListener(listener: View.OnClickListener?) {
        binding.alarm.setOnClickListener(listener)
    }

    fun setOnClickListener(listener: View.OnClickListener?) {
        binding.recommendLayout.setOnClickListener(listener)
    }

    /**
     * The alarm icon is left out; it is set separately through updateAlarmIcon.
     */
    fun updateIcons(isLater: Boolean, isFavorite: Boolean) {
        updateLaterIcon(isLater)
        updateFavoriteIcon(isFavorite)
    }

    /**
     * With a null URL the no-image picture is set at once, and the Glide request still runs; with
     * caching skipped, each call for a real URL fetches the image anew.
     */
    fun setThumbnail(thumbnailUrl: String?) {
        if (thumbnailUrl == null) {
            binding.thumbnail.setImageResource(R.mipmap.img_episode_noimage_medium)
        }
        Glide.with(binding.thumbnail)
            .load(thumbnailUrl)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.mipmap.img_episode_noimage_medium)
            .error(R.mipmap.img_episode_noimage_medium)
            .into(binding.thumbnail)
    }

    /**
     * The holder keeps no reference to the returned Disposable, so disposing it is the caller's
     * job; until then the callback keeps updating this holder's later icon.
     */
    fun registerLaterEvent(): Disposable {
        return EventBus.subscribe(LaterRegistrationChangedEvent::class.java) {
            // For example, after the holder is rebound with episodeId B, an event for episode A is
            // ignored.
            if (it.episodeId == episodeId) {
                updateLaterIcon(it.isLater)
            }
        }
    }

    /**
     * Follows the same contract as registerLaterEvent, but matches on seriesId and drives the
     * favourite icon.
     */
    fun registerFavoriteEvent(): Disposable {
        return EventBus.subscribe(FavoriteSeriesRegistrationChangedEvent::class.java) {
            if (it.seriesId == seriesId) {
                updateFavoriteIcon(it.isFavorite)
            }
        }
    }

    /**
     * This shares the endTime view with endTimeText. Setting endTimeText afterwards restores the
     * normal typeface and colour.
     */
    fun setStimulateText(@StringRes stringRes: Int, color: Int) {
        binding.endTime.setText(stringRes)
        binding.endTime.setTextColor(color)
        binding.endTime.visibility = View.VISIBLE
        binding.endTime.typeface = Typeface.DEFAULT_BOLD
    }

    /**
     * The bold typeface and custom colour stay in place; they are reset only when endTimeText is
     * next assigned.
     */
    fun hideStimulateText() {
        binding.endTime.text = null
        binding.endTime.visibility = View.GONE
    }

    /**
     * Only the image changes here; the icon's visibility is controlled separately through
     * laterIconVisible.
     */
    private fun updateLaterIcon(isLater: Boolean) {
        binding.pinned.setImageResource(if (isLater) R.mipmap.ic_32_btn_pin_active else R.mipmap.ic_32_btn_pin_inactive)
    }

    private fun updateFavoriteIcon(isFavorite: Boolean) {
        binding.favorite.setImageResource(if (isFavorite) R.mipmap.ic_32_btn_fav_active else R.mipmap.ic_32_btn_fav_inactive)
    }

    fun updateAlarmIcon(isAlarm: Boolean) {
        binding.alarm.setImageResource(if (isAlarm) R.mipmap.ic_32_btn_annouce_active else R.mipmap.ic_32_btn_annouce_inactive)
    }

    /**
     * Declared for callers to implement; this holder never invokes it itself.
     */
    interface OnClickRecommendListener {
        fun onClickRecommendContent(content: ApiContentAndTypeEntity)
    }

    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.list_item_video_top_recommend
    }
}
