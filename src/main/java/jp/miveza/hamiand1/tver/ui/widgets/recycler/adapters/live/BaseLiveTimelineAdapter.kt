/*
 * Backs a RecyclerView of live-broadcast timeline rows, grouped under sticky date headers.
 * updateContents fills the one backing list with the entries whose isPause is false. The lookup
 * methods search that list by id or by TVer.getCurrentTime(), and several of them stop early, so
 * they rely on entries being in ascending start order. onBindViewHolder sets each row's alarm
 * button, DVR or missed-delivery badge, highlight and opacity from the times of the row and from
 * host state read through AdapterInterface. getHeaderId reduces each row's start to the local
 * midnight of its date, and onBindHeaderViewHolder labels that day relative to the current day.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.live

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration

import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemLiveDateBinding
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IHasScreenName
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiLiveTimelineResponseEntity
import jp.miveza.hamiand1.tver.localNotification.AlarmPermissionDeniedListener
import jp.miveza.hamiand1.tver.localNotification.LocalNotificationStatus
import jp.miveza.hamiand1.tver.presenters.api.ApiEpisodeStatusCheckPresenter
import jp.miveza.hamiand1.tver.ui.widgets.LocalNotificationHelper
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.live.BaseLiveProgramViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.live.LiveTimelineDateHeaderViewHolder
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.extensions.isVisibleSubtitle
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

/**
 * Subclasses supply onCreateViewHolder and the concrete holder type T; this class binds every row
 * and every date header.
 */
abstract class BaseLiveTimelineAdapter<T : BaseLiveProgramViewHolder>(
    private val adapterInterface: AdapterInterface,
) : RecyclerView.Adapter<T>(), StickyHeaderAdapter<LiveTimelineDateHeaderViewHolder> {

    /**
     * Created on first use and bound to this adapter as its header source; clearHeaderCache
     * forwards to this same instance.
     */
    open val decoration: StickyHeaderDecoration by lazy { StickyHeaderDecoration(this) }

    /**
     * The only data store: every adapter position, header id and lookup index refers to this list.
     */
    private val mTimelineExcludingPause = ArrayList<ApiLiveTimelineResponseEntity.LiveEpisodeContent>()

    override fun getItemCount() = mTimelineExcludingPause.size

    /**
     * Returns the backing list itself rather than a copy, so callers see later updateContents
     * changes.
     */
    fun getTimeline(): List<ApiLiveTimelineResponseEntity.LiveEpisodeContent> = mTimelineExcludingPause
    /**
     * Any index below 0 or at or past the size gives null instead of throwing.
     */
    fun getLiveEpisode(index: Int): ApiLiveTimelineResponseEntity.LiveEpisodeContent? {
        return if (index in 0 until getTimeline().size) getTimeline()[index] else null
    }

    fun findLiveEpisodeById(id: String): ApiLiveTimelineResponseEntity.LiveEpisodeContent? {
        getTimeline().forEach {
            if (it.content.id == id) return it
        }
        return null
    }

    /**
     * Returns the first entry whose [startAt, endAt) range holds the current time; for example,
     * with now = 1000, an entry spanning 900 to 1100 matches. The scan gives up with null at the
     * first entry that starts after now.
     */
    fun findCurrentLiveEpisode(
    ): ApiLiveTimelineResponseEntity.LiveEpisodeContent? {
        val currentTime = TVer.getCurrentTime()
        getTimeline().forEach {
            if (it.content.startAt > currentTime) return null
            if (it.content.startAt <= currentTime && currentTime < it.content.endAt) return it
        }
        return null
    }

    fun getCurrentStreamingIndex(): Int {
        val currentTime = TVer.getCurrentTime()
        getTimeline().forEachIndexed { index, it ->
            if (it.content.startAt > currentTime) return -1
            // The end bound prefers onairEndAt and falls back to endAt, so this can match a
            // different entry than findCurrentLiveEpisode.
            if (it.content.startAt <= currentTime && currentTime < (it.content.onairEndAt
                    ?: it.content.endAt)
            ) return index
        }
        return -1
    }

    fun getLiveIndexById(id: String): Int {
        getTimeline().forEachIndexed { index, it ->
            if (it.content.id == id) return index
        }
        return -1
    }

    fun findNextLiveOf(id: String): ApiLiveTimelineResponseEntity.LiveEpisodeContent? {
        val index = getLiveIndexById(id)
        // The range stops one short of the last index, so both an unknown id (-1) and the last
        // entry give null; for example, with 3 entries, index 2 yields null.
        return if (index in 0 until getTimeline().size - 1) {
            getTimeline()[index + 1]
        } else null
    }

    /**
     * Returns the first entry whose endAt is after the given time, which can be the one still
     * airing, not only a later one.
     */
    fun findNextLiveOf(currentTime: Long = TVer.getCurrentTime()): ApiLiveTimelineResponseEntity.LiveEpisodeContent? {
        getTimeline().forEach { live ->
            if (live.content.endAt > currentTime) {
                return live
            }
        }
        return null
    }

    /**
     * Counts entries until the first one that starts after now; gives -1 when every entry has
     * started or the list is empty.
     */
    fun getNextLiveSteamIndex(): Int {
        var index = 0
        val currentTime = TVer.getCurrentTime()
        mTimelineExcludingPause.forEach {
            if (it.content.startAt > currentTime) return index
            index++
        }
        return -1
    }

    fun changeItem(item: ApiLiveTimelineResponseEntity.LiveEpisodeContent) {
        // indexOf uses the entity's equals; an item not in the list gives -1, and then nothing is
        // refreshed.
        val index = mTimelineExcludingPause.indexOf(item)
        if (index in 0 until mTimelineExcludingPause.size) notifyItemChanged(index)
    }

    fun clearHeaderCache() = decoration.clearHeaderCache()

    override fun onBindViewHolder(holder: T, position: Int) {
        val item = mTimelineExcludingPause[position]

        val id = item.content.id
        val liveType = ApiContentEntity.Type.getType(item.type)
        // Rows missing an id or a known type are hidden, and the rest of the setup is skipped.
        if (id == null || liveType == null) {
            Timber.e("timeline content.id is mandatory")
            holder.isVisible = false
            return
        }
        holder.isVisible = true
        holder.seriesTitle = item.content.seriesTitle
        holder.episodeTitle = item.content.title

        // Captured once per bind and in seconds; the click listeners below compare against this
        // bind-time value, not the time of the tap.
        val currentTime = TVer.getCurrentTime()

        // A missing onair start or end is formatted as time 0.
        val dateLabel =
            DateUtil.formatUnixTime("M月d日(EEE)", item.content.onairStartAt ?: 0) +
                    DateUtil.formatUnixTime("H:mm〜 ", item.content.onairStartAt ?: 0) +
                    DateUtil.formatUnixTime("H:mm", item.content.onairEndAt ?: 0)
        holder.airtimeText = dateLabel
        // Holders are recycled, so the background and both badges are reset before the conditional
        // branches set them again.
        holder.setBackgroundColor(0)
        holder.missedDeliveryVisible = false
        holder.liveDvrDeliveryVisible = false

        if (currentTime < item.content.startAt) {
            // 放送前
            holder.alpha = 1.0f
            holder.alarmVisible = true
            // The bounce animation runs on every tap; the notification toggle runs inside
            // Exclusive.normal().tap and only when the view is an ImageView.
            holder.setOnAlarmClickListener {
                val anim = AnimationUtils.loadAnimation(it.context, R.anim.bounce)
                it.startAnimation(anim)
                Exclusive.normal().tap {
                    if (it is ImageView) LocalNotificationHelper.onClickView(it, item.content) {
                        // A denied permission goes to the host; any other status is logged, with
                        // Disable logged as removal and every other status as addition, and the
                        // path drops the position in DVR mode.
                        if (it == LocalNotificationStatus.PermissionDenied) {
                            adapterInterface.onAlarmPermissionDenied()
                        } else {
                            TVerLog.sendEvent(
                                true,
                                false,
                                adapterInterface.screenName,
                                TVerLog.GAType.EVENT,
                                "app",
                                if (it == LocalNotificationStatus.Disable) "alert/remove" else "alert/add",
                                if (adapterInterface.isDvr()) "/live/${id}" else "/lives/$position/live/${id}"
                            )
                            adapterInterface.sendTVerTagEvent(
                                "app",
                                if (it == LocalNotificationStatus.Disable) "alert/remove" else "alert/add",
                                if (adapterInterface.isDvr()) "/live/${id}" else "/lives/$position/live/${id}"
                            )
                        }
                    }
                }
            }
            // Shows the alarm state stored for this id.
            holder.updateAlarm(id)
        } else {
            // Rows that have started lose both the alarm and its listener, so a recycled row
            // cannot keep a stale handler.
            holder.hideAlarm()
            holder.setOnAlarmClickListener(null)
        }

        if (liveType == ApiContentEntity.Type.LIVE) {
            // すでにDVRに切り替わっていて、DVRの配信期間中
            val isNowDvr = item.content.dvr?.let {
                // True only when the DVR flag is set and now lies strictly inside the DVR window.
                it.isDVR && (it.startAt < currentTime && it.endAt > currentTime)
            } ?: false

            // 予定されている配信終了時間をもすでに超える時間が経過している場合
            if (item.relationEpisode == null && item.content.endAt < currentTime
                && item.content.dvr != null && isNowDvr
            ) {
                holder.liveDvrDeliveryVisible = true
            } else if (item.relationEpisode != null) {
                holder.missedDeliveryVisible = true
            }
            // The subtitle is hidden whenever the missed badge is shown.
            holder.subTitleVisible = if (holder.missedDeliveryVisible) {
                false
            } else {
                item.content.isVisibleSubtitle()
            }
        }

        // The episode the host reports as current is highlighted, and its alarm is hidden even if
        // it has not started.
        if (item.content.id == adapterInterface.getCurrentApiLiveEpisode()?.content?.id) {
            holder.alpha = 1.0f
            holder.setBackgroundColor(
                holder.itemView.context.getColor(R.color.on_air_program_background_color))
            holder.hideAlarm()
        } else {
            if (liveType == ApiContentEntity.Type.LIVE
                && item.content.endAt < currentTime
                && item.relationEpisode == null
                && item.content.dvr != null
            ) {
                // An ended LIVE row with DVR data stays fully opaque while isDVR is not false and
                // the DVR end has not passed. Otherwise it is dimmed to 0.5 in dark mode or 0.2
                // otherwise.
                if (
                    item.content.dvr?.isDVR != false &&
                    (item.content.dvr?.endAt ?: 0) >= currentTime
                ) {
                    holder.alpha = 1.0f
                } else {
                    holder.alpha = if (holder.itemView.context.resources.getBoolean(R.bool.is_dark_mode)) {
                        0.5f
                    } else {
                        0.2f
                    }
                }
            } else {
                holder.alpha = 1.0f
            }
        }

        // A missing version is sent as 1.
        holder.setThumbnail(TVerApp.getLiveEpisodeThumbnailURL(
            item.content.id,
            item.content.version ?: 1,
            TVerApp.ThumbnailSize.SMALL
        ))

        // position and currentTime are the values captured at bind time.
        holder.setOnClickListener {
            Exclusive.normal().tap {
                // Before the start, the click is logged both ways. After the start, only the tag
                // event is sent, and only in DVR mode. Either way the status check runs if the
                // host has a presenter.
                if (currentTime < item.content.startAt) {
                    TVerLog.sendEvent(
                        true,
                        false,
                        adapterInterface.screenName,
                        TVerLog.GAType.EVENT,
                        "app",
                        "click",
                        "/lives/$position/live/${id}"
                    )
                    adapterInterface.sendTVerTagEvent(
                        "app",
                        "click",
                        "/lives/$position/live/${id}"
                    )
                } else {
                    if (adapterInterface.isDvr()) {
                        adapterInterface.sendTVerTagEvent(
                            "app",
                            "click",
                            "/lives/$position/live/${id}"
                        )
                    }
                }

                adapterInterface.getApiEpisodeStatusCheckPresenter()
                    ?.callEpisodeStatusCheck(id, item.type)
            }
        }
    }


    /**
     * Clearing the calendar zeroes every time field, so the id is the millis of local midnight of
     * the start date; shows at 09:00 and 23:30 on the same day get one id and share a header.
     */
    override fun getHeaderId(position: Int): Long {
        val time = mTimelineExcludingPause[position].content.onairStartAt ?: 0
        return DateUtil.createCalendar(time).let {
            val cal = Calendar.getInstance()
            cal.clear()
            cal.set(Calendar.YEAR, it.get(Calendar.YEAR))
            cal.set(Calendar.MONTH, it.get(Calendar.MONTH))
            cal.set(Calendar.DAY_OF_MONTH, it.get(Calendar.DAY_OF_MONTH))
            cal.timeInMillis
        }
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?): LiveTimelineDateHeaderViewHolder? {
        return LiveTimelineDateHeaderViewHolder(
            ListItemLiveDateBinding.inflate(
                LayoutInflater.from(parent?.context),
                parent,
                false
            )
        )
    }

    /**
     * The current time is in seconds, hence the conversion to millis before deriving today's date
     * fields.
     */
    override fun onBindHeaderViewHolder(holder: LiveTimelineDateHeaderViewHolder, position: Int) {
        val currentTime = TVer.getCurrentTime()
        val today = Calendar.getInstance().apply {
            this.timeInMillis = TimeUnit.SECONDS.toMillis(currentTime)
        }
        val todayYear = today.get(Calendar.YEAR)
        val todayMonth = today.get(Calendar.MONTH)
        val todayDate = today.get(Calendar.DAY_OF_MONTH)

        val yesterday = Calendar.getInstance().apply {
            // This relies on Calendar's lenient day handling: on March 1, day 0 rolls back to the
            // last day of February, and day 32 rolls forward in the same way for tomorrow.
            this.set(todayYear, todayMonth, todayDate - 1)
        }
        val tomorrow = Calendar.getInstance().apply {
            this.set(todayYear, todayMonth, todayDate + 1)
        }
        // Rebuilds the header's calendar from the same midnight millis that getHeaderId returns.
        val item = Calendar.getInstance().apply {
            val timestamp =
                getHeaderId(position)
            this.timeInMillis = timestamp
        }

        // Gives the today, yesterday or tomorrow label when year, month and day all match; any
        // other day falls back to a month-day-weekday format, with the millis converted back to
        // seconds for formatUnixTime.
        holder.title =
            if (item.get(Calendar.YEAR) == todayYear &&
                item.get(Calendar.MONTH) == todayMonth &&
                item.get(Calendar.DAY_OF_MONTH) == todayDate
            ) {
                "今日"
            } else if (
                item.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) &&
                item.get(Calendar.MONTH) == yesterday.get(Calendar.MONTH) &&
                item.get(Calendar.DAY_OF_MONTH) == yesterday.get(Calendar.DAY_OF_MONTH)
            ) {
                "昨日"
            } else if (
                item.get(Calendar.YEAR) == tomorrow.get(Calendar.YEAR) &&
                item.get(Calendar.MONTH) == tomorrow.get(Calendar.MONTH) &&
                item.get(Calendar.DAY_OF_MONTH) == tomorrow.get(Calendar.DAY_OF_MONTH)
            ) {
                "明日"
            } else {
                DateUtil.formatUnixTime(
                    "M月d日(EEE)",
                    TimeUnit.MILLISECONDS.toSeconds(item.timeInMillis)
                )
            }
    }

    open fun updateContents(
        contents: List<ApiLiveTimelineResponseEntity.LiveEpisodeContent>,
        afterChanged: () -> Unit = {},
    ) {
        // The whole list is replaced rather than merged, and paused entries never reach any
        // position or lookup.
        mTimelineExcludingPause.clear()
        mTimelineExcludingPause.addAll(contents.filterNot { it.isPause })
        notifyDataSetChanged()
        // Runs after the full refresh has been requested, so the callback sees the new list.
        afterChanged()
    }

    /**
     * The host supplies the screen name and the handling of a denied alarm permission through the
     * inherited interfaces. It also supplies the episode to highlight, the DVR mode flag and the
     * optional status-check presenter.
     */
    interface AdapterInterface : IHasScreenName, AlarmPermissionDeniedListener {
        fun getCurrentApiLiveEpisode(): ApiLiveTimelineResponseEntity.LiveEpisodeContent?
        fun getApiEpisodeStatusCheckPresenter(): ApiEpisodeStatusCheckPresenter?
        fun isDvr(): Boolean
    }

}
