/*
 * Binds a live program row for the landscape tablet right column, writing titles, airtime, badge
 * visibility and a thumbnail into its views. updateAlarm records the program id and lets
 * LocalNotificationHelper draw the alarm state. registerAlarmEvent then listens on the EventBus
 * and redraws the alarm icon only for events that carry that id. hideAlarm clears the id so that
 * later events touch no row, and the caller owns the returned subscription and must dispose it.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.live

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.engine.DiskCacheStrategy
import io.reactivex.disposables.Disposable
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.LandscapeTabletListItemLiveProgramBinding
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.eventbus.event.ChangeAlarmRegistrationEvent
import jp.miveza.hamiand1.tver.ui.widgets.LocalNotificationHelper

class LTRightColumnLiveProgramViewHolder(
    private val binding: LandscapeTabletListItemLiveProgramBinding
) : BaseLiveProgramViewHolder(binding.root) {

    /**
     * Holds the id last given to updateAlarm, or null while the alarm is hidden, so alarm events
     * match nothing.
     */
    private var contentId: String? = null

    constructor(parent: ViewGroup) : this(
        LandscapeTabletListItemLiveProgramBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override var seriesTitle: CharSequence?
        get() = binding.name.text
        set(value) {
            binding.name.text = value
        }

    override var episodeTitle: CharSequence?
        get() = binding.subName.text
        set(value) {
            binding.subName.text = value
        }

    override var airtimeText: CharSequence?
        get() = binding.airtime.text
        set(value) {
            binding.airtime.text = value
        }

    override var missedDeliveryVisible: Boolean
        get() = binding.missedDelivery.visibility == View.VISIBLE
        set(value) {
            binding.missedDelivery.visibility = if (value) View.VISIBLE else View.GONE
        }

    override var liveDvrDeliveryVisible: Boolean
        get() = binding.liveDvrDelivery.visibility == View.VISIBLE
        set(value) {
            binding.liveDvrDelivery.visibility = if (value) View.VISIBLE else View.GONE
        }

    override var subTitleVisible: Boolean
        get() = binding.subTitle.visibility == View.VISIBLE
        set(value) {
            binding.subTitle.visibility = if (value) View.VISIBLE else View.GONE
        }

    override var alarmVisible: Boolean
        get() = binding.alarm.visibility == View.VISIBLE
        set(value) {
            binding.alarm.visibility = if (value) View.VISIBLE else View.GONE
        }

    override fun setThumbnail(thumbnailUrl: String) {
        // Both caches are bypassed, so every bind loads the image again, and the no-image picture
        // shows while loading and if the load fails. Glide cancels an earlier request into the
        // same view when a recycled row is rebound.
        GlideApp.with(binding.thumbnail)
            .load(thumbnailUrl)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.mipmap.img_episode_noimage)
            .error(R.mipmap.img_episode_noimage)
            .into(binding.thumbnail)
    }

    override fun updateAlarm(id: String) {
        // This must be set for registerAlarmEvent to match events for this row.
        this.contentId = id

        LocalNotificationHelper.updateView(binding.alarm, id)
    }

    override fun setOnAlarmClickListener(listener: View.OnClickListener?) {
        binding.alarm.setOnClickListener(listener)
    }

    override fun hideAlarm() {
        super.hideAlarm()
        contentId = null
    }

    /**
     * Each call adds another subscription, and the lambda holds this binding, so the binding stays
     * referenced until the Disposable is disposed.
     */
    fun registerAlarmEvent(): Disposable = EventBus.subscribe(ChangeAlarmRegistrationEvent::class.java) {
        if (it.id == contentId) {
            LocalNotificationHelper.setAlarmIcon(binding.alarm, it.isRegistered)
        }
    }
}
