/*
 * Binds one talent-related live or episode entry into a list row: a thumbnail, titles and
 * broadcast time, then a label and alarm state chosen from the entry's type and the current time.
 * onBind stores the binding in mBinding so that onClick can then attach the row tap handler, which
 * logs a tag event and passes id and type to the status-check callback. For live entries, the
 * alarm button appears only before the start time. It hands taps to LocalNotificationHelper and
 * routes the result to the permission listener or to analytics.
 */
package jp.miveza.hamiand1.tver.ui.widgets.talent

import android.view.View
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat

import com.bumptech.glide.load.engine.DiskCacheStrategy

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemTalentLiveBinding
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiTalentLiveResponseEntity
import jp.miveza.hamiand1.tver.localNotification.AlarmPermissionDeniedListener
import jp.miveza.hamiand1.tver.localNotification.LocalNotificationStatus
import jp.miveza.hamiand1.tver.localNotification.LocalNotificationUtil
import jp.miveza.hamiand1.tver.ui.widgets.LocalNotificationHelper
import jp.miveza.hamiand1.tver.ui.widgets.adapter.item.ComponentBinder
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.renmeto.appsdk.TVerApp

class TalentLiveComponent(
    private val index: Int,
    private val content: ApiTalentLiveResponseEntity.ContentsEntity,
    private val screenName: String,
    private val isTalentFragment: Boolean = false,
    private val alarmPermissionDeniedListener: AlarmPermissionDeniedListener? = null,
    private val callApiEpisodeStatusCheckListener: (String, String) -> Unit,
) : ComponentBinder<ListItemTalentLiveBinding>(R.layout.list_item_talent_live, ListItemTalentLiveBinding::class) {

    /**
     * Set only in onBind. onClick reads it, so onClick attaches nothing unless a bind has happened
     * first.
     */
    private var mBinding: ListItemTalentLiveBinding? = null
    val id: String
        get() = content.content.id

    private val version: Int
        get() = content.content.version

    private val seriesTitle: String?
        get() = content.content.seriesTitle

    private val episodeTitle: String?
        get() = content.content.title

    /**
     * A missing start time becomes 0, so the currentTime >= startAt check treats the broadcast as
     * already started and hides the alarm.
     */
    private val startAt: Long
        get() = content.content.onairStartAt ?: 0

    /**
     * A missing end time becomes 0, so liveFlg is false for any positive current time. The row
     * then counts as finished unless the DVR branch matches.
     */
    private val endAt: Long
        get() = content.content.onairEndAt ?: 0

    private val dvr: ApiContentEntity.DVRState?
        get() = content.content.dvr

    private val isSpecialLive: Boolean
        get() = content.content.isSpecialLive

    private val type: String
        get() = content.type

    override fun onBind(binding: ListItemTalentLiveBinding) {
        mBinding = binding
        val url =
            TVerApp.getLiveEpisodeThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL)
        // Both memory and disk caching are skipped, so every bind loads the thumbnail again. A
        // failed load shows the no-image placeholder.
        GlideApp.with(binding.root.context)
            .load(url)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .error(R.mipmap.img_episode_noimage)
            .into(binding.thumbnail)
        binding.seriesTitle.text = seriesTitle
        binding.episodeTitle.text = episodeTitle
        binding.time.text = DateUtil.getLiveStreamingDateText(content.content)
        val mType = ApiTalentLiveResponseEntity.getType(type)
        when (mType) {
            ApiTalentLiveResponseEntity.ComponentType.LIVE -> {
                val currentTime = TVer.getCurrentTime()
                // True while the broadcast has not ended. For example, endAt 1000 and currentTime
                // 900 gives true, and currentTime 1000 gives false.
                val liveFlg = endAt > currentTime
                // Single-pass block: each label state exits early once applied
                loop@ do {
                    // The DVR catch-up state is checked first. The broadcast must have ended, and
                    // the current time must fall strictly inside the DVR window. For example,
                    // endAt 100, dvr.startAt 50, dvr.endAt 300 and currentTime 200 shows the
                    // catch-up label. A missing dvr.endAt counts as 0, which fails the window
                    // check.
                    if (dvr != null && dvr?.isDVR == true &&
                        endAt < currentTime && (dvr?.startAt
                            ?: 0) < currentTime && (dvr?.endAt ?: 0) > currentTime
                    ) {
                        binding.liveLabel.setText(R.string.chasing_delivery_label_talent_live)
                        binding.liveLabel.setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.dvr_label_text_color
                            )
                        )
                        binding.liveLabel.visibility = View.VISIBLE
                        binding.alarm.visibility = View.GONE
                        break@loop
                    }
                    // The broadcast has ended and no DVR window is active. INVISIBLE keeps the
                    // label's space in the layout, while the alarm is removed completely.
                    if (!liveFlg) {
                        binding.liveLabel.visibility = View.INVISIBLE
                        binding.alarm.visibility = View.GONE
                        break@loop
                    }
                    // Reaching here means the broadcast has not ended yet. The label text then
                    // depends only on whether this is a special live.
                    if (isSpecialLive) {
                        binding.liveLabel.setText(R.string.special_live_label)
                    } else {
                        binding.liveLabel.setText(R.string.simultaneous_delivery_label_title)
                    }
                    binding.liveLabel.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.realtime_label_text_color
                        )
                    )
                    binding.liveLabel.visibility = View.VISIBLE
                    // From the start time onward, the alarm is hidden. Before it, the alarm is
                    // shown and made tappable.
                    if (currentTime >= startAt) {
                        binding.alarm.visibility = View.GONE
                    } else {
                        binding.alarm.visibility = View.VISIBLE
                        // Each tap plays the bounce animation and then passes this entry's
                        // schedule to the helper. The helper's callback reports the resulting
                        // notification status.
                        binding.alarm.setOnClickListener { view ->
                            view.startAnimation(
                                AnimationUtils.loadAnimation(view.context, R.anim.bounce)
                            )
                            LocalNotificationHelper.onClickView(
                                binding.alarm,
                                id,
                                version,
                                seriesTitle,
                                startAt,
                                endAt,
                                isSpecialLive
                            ) { notificationStatus ->
                                if (notificationStatus == LocalNotificationStatus.PermissionDenied) {
                                    // A denied permission goes only to the optional listener, and
                                    // no analytics event is sent for it.
                                    alarmPermissionDeniedListener?.onAlarmPermissionDenied()
                                } else if (isTalentFragment) {
                                    // Events are logged only on the talent screen, and only after
                                    // the existence query calls back. Status Disable logs
                                    // alert/remove, and any other status that is not a denial logs
                                    // alert/add, to both GA and the tag log.
                                    LocalNotificationUtil.queryLocalNotificationIsExist(id) {
                                        TVerLog.sendEvent(
                                            true,
                                            false,
                                            screenName,
                                            TVerLog.GAType.EVENT,
                                            "app",
                                            if (notificationStatus == LocalNotificationStatus.Disable) "alert/remove" else "alert/add",
                                            "/live/$id"
                                        )
                                        TVerLog.sendTVerTagEvent(
                                            screenName,
                                            "app",
                                            if (notificationStatus == LocalNotificationStatus.Disable) "alert/remove" else "alert/add",
                                            "/live/$id"
                                        )
                                    }
                                }
                            }
                        }
                        // Runs on every bind that shows the alarm, after the click listener is
                        // set, with this row's id.
                        LocalNotificationHelper.updateView(
                            binding.alarm,
                            id
                        )
                    }
                    break@loop
                } while (false)
                // Every LIVE outcome, including ended rows, still receives the row tap handler.
                onClick()
            }
            // Episode entries never show a label or alarm, but the row is still clickable.
            ApiTalentLiveResponseEntity.ComponentType.EPISODE -> {
                binding.liveLabel.visibility = View.INVISIBLE
                binding.alarm.visibility = View.GONE
                onClick()
            }
            else -> {}
        }
    }

    /**
     * Does nothing if no binding has been stored. The logged path combines index, type and id, so
     * index 2 gives "/0/live/2/<type>/<id>", and the same id and type are then passed to the
     * callback.
     */
    private fun onClick() {
        mBinding?.talentLiveCellLayout?.setOnClickListener {
            TVerLog.sendTVerTagEvent(
                screenName,
                "app", "click",
                "/0/live/$index/$type/$id"
            )
            callApiEpisodeStatusCheckListener(id, type)
        }
    }
}
