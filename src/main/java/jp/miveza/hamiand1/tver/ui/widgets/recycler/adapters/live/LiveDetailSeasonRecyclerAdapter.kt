/*
 * Binds season episodes into rows, choosing a live layout or a VOD layout from each episode's
 * type_2. The base ExpandableRecyclerAdapter is built with the episode list and
 * EXPANDABLE_EPISODE_COUNT. Each new holder's two event subscriptions go into the caller's
 * CompositeDisposable, so their lifetime follows whoever clears it. For live items, the time from
 * TVer.getCurrentTime picks between chasing playback, live now or no label, and decides whether an
 * alarm toggle appears. Row taps pass type, id and version to OnSeasonItemClickListener and send
 * two analytics events.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.live

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat

import com.bumptech.glide.load.engine.DiskCacheStrategy

import io.reactivex.disposables.CompositeDisposable

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemVideoTopSeasonEpisodeBinding
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.database.base.DataRepository
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeasonEpisodesResponseEntity
import jp.miveza.hamiand1.tver.logEvent.TverLog
import jp.miveza.hamiand1.tver.ui.fragments.IHasScreenName
import jp.miveza.hamiand1.tver.ui.widgets.LocalNotificationHelper
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.ExpandableRecyclerAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.live.SeasonEpisodeViewHolder
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.StringUtil
import jp.renmeto.appsdk.TVerApp

class LiveDetailSeasonRecyclerAdapter(
    episodes: List<ApiSeasonEpisodesResponseEntity.Episode>,
    private val listener: OnSeasonItemClickListener,
    internal val hasScreenName: IHasScreenName,
    private val disposables: CompositeDisposable
) :
    ExpandableRecyclerAdapter<ApiSeasonEpisodesResponseEntity.Episode, SeasonEpisodeViewHolder>(episodes, EXPANDABLE_EPISODE_COUNT) {

    /**
     * Every created holder adds two disposables; nothing here removes them, so they are released
     * only when the shared CompositeDisposable is cleared or disposed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonEpisodeViewHolder {
        return SeasonEpisodeViewHolder(parent, hasScreenName)
            .also {
                disposables.addAll(
                    it.registerLaterEvent(),
                    it.registerAlarmEvent()
                )
            }
    }

    override fun onBindViewHolder(holder: SeasonEpisodeViewHolder, position: Int) {
        val binding = holder.binding
        val episode = getItem(position)

        holder.updateContent(episode)

        binding.seriesTitle.text = episode.content.seriesTitle
        binding.episodeTitle.text = episode.content.title

        val imageUrl: String

        // Any type other than LIVE takes the VOD branch below.
        if (episode.type_2 == ApiContentEntity.Type.LIVE) {
            binding.airtime.text = DateUtil.getLiveStreamingDateText(episode.content)
            // Visibility follows the text, so an empty date string hides the view.
            binding.airtime.visibility = if (binding.airtime.text.isNullOrEmpty()) View.GONE else View.VISIBLE

            //Live
            val now = TVer.getCurrentTime()
            // A missing endAt counts as 0, so it is never live now; this and isChasing cannot both
            // hold, since one needs endAt > now and the other endAt < now.
            val isLiveNow = (episode.content.endAt ?: 0L) > now
            // Example: with endAt 100, now 150, dvr.startAt 90 and dvr.endAt 200, this is true;
            // with now 250 the DVR window has closed and no label shows. An endAt equal to now
            // satisfies neither condition.
            val isChasing = episode.content.dvr != null &&
                    episode.content.dvr?.isDVR == true &&
                    (episode.content.endAt ?: 0L) < now &&
                    (episode.content.dvr?.startAt ?: 0L) < now &&
                    (episode.content.dvr?.endAt ?: 0L) > now


            // Colour and typeface are set in each visible case because a recycled row may still
            // carry the VOD branch's default colour and typeface.
            if (isChasing) {
                binding.endTime.setText(R.string.chasing_playback_text)
                binding.endTime.setTextColor(Color.rgb(0x4a, 0xc3, 0x70))
                binding.endTime.visibility = View.VISIBLE
                binding.endTime.typeface = Typeface.DEFAULT_BOLD
            } else if (isLiveNow) {
                binding.endTime.setText(if (episode.content.isSpecialLive) R.string.special_live_label else R.string.realtime_delivery_text)
                binding.endTime.setTextColor(Color.rgb(0xf4, 0x91, 0x3b))
                binding.endTime.visibility = View.VISIBLE
                binding.endTime.typeface = Typeface.DEFAULT_BOLD
            } else {
                binding.endTime.visibility = View.GONE
            }

            binding.seeLater.visibility = View.GONE
            imageUrl = TVerApp.getLiveEpisodeThumbnailURL(
                episode.content.id,
                episode.content.version,
                TVerApp.ThumbnailSize.SMALL
            )

            // A missing startAt becomes 0, which is never in the future, so the alarm is hidden.
            val startTime = episode.content.startAt ?: 0L

            if (startTime > now) {
                binding.alarm.visibility = View.VISIBLE
                // The helper sets the alarm view's state from the content id before the click
                // handler is attached.
                LocalNotificationHelper.updateView(binding.alarm, episode.content.id)

                binding.alarm.setOnClickListener { view ->
                    val animation = AnimationUtils.loadAnimation(view.context, R.anim.bounce)
                    view.startAnimation(animation)

                    Exclusive.normal()
                        .tap {
                            // The isEnable value passed back to the callback picks which of the
                            // two tag actions is sent; the path is /live/ plus the content id.
                            LocalNotificationHelper.onClickView(binding.alarm, episode.content) { isEnable ->
                                TverLog.sendTVerTagEvent(
                                    hasScreenName,
                                    "app",
                                    if (isEnable) "alert/remove" else "alert/add",
                                    "/live/" + episode.content.id
                                )
                            }
                        }
                }
            } else {
                // Hidden explicitly so that a row recycled from an upcoming live item does not
                // keep its alarm.
                binding.alarm.visibility = View.GONE
            }

        } else {
            //VOD
            binding.liveImg.visibility = View.GONE
            binding.alarm.visibility = View.GONE

            binding.airtime.text = StringUtil.broadcastInfoString(episode.content)
            binding.airtime.visibility = if (binding.airtime.text.isNullOrEmpty()) View.GONE else View.VISIBLE

            // A null endAt leaves the text null, which the next line turns into GONE.
            binding.endTime.text = episode.content.endAt?.let { DateUtil.getEndAtText(it) }
            binding.endTime.visibility = if (binding.endTime.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.endTime.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.home_contents_color
                )
            )
            binding.endTime.typeface = Typeface.DEFAULT
            // A null isNHKContent counts as not NHK, so the see-later control stays visible.
            binding.seeLater.visibility = if (episode.content.isNHKContent == true) View.GONE else View.VISIBLE
            imageUrl = TVerApp.getEpisodeThumbnailURL(
                episode.content.id,
                episode.content.version,
                TVerApp.ThumbnailSize.SMALL
            )
        }

        // Both memory and disk caches are bypassed, so every bind loads the thumbnail again; the
        // placeholder shows while loading and the medium no-image asset shows on error.
        GlideApp.with(binding.thumbnail)
            .load(imageUrl)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.mipmap.img_episode_noimage)
            .error(R.mipmap.img_episode_noimage_medium)
            .into(binding.thumbnail)

        // position is captured at bind time and built into the analytics path; for example, row 2
        // with content id abc gives /0/episode/2/episode/abc.
        binding.root.setOnClickListener {
            Exclusive.normal()
                .tap {
                    listener.onClickSeasonItem(episode.type_2, episode.content.id, episode.content.version)

                    // The label variant depends on DataRepository.isDVR() at click time, not on
                    // this episode's dvr data.
                    TverLog.sendEvent(
                        true, true, false,
                        hasScreenName.screenName,
                        TverLog.GAType.EVENT, "app", "click", "/0/episode/" + position + "/episode/" + episode.content.id,
                        if (DataRepository.isDVR()) "【タップ】エピソード詳細DVR_エピソード" else "【タップ】エピソード詳細_エピソード"
                    )
                    TverLog.sendTVerTagEvent(
                        hasScreenName,
                        "app",
                        "click",
                        "/0/episode/" + position + "/episode/" + episode.content.id
                    )
                }

        }
    }

    interface OnSeasonItemClickListener {
        /**
         * Receives the tapped episode's type, id and version, so the receiver can tell live from
         * VOD.
         */
        fun onClickSeasonItem(type: ApiContentEntity.Type, id: String, version: Int)
    }

    companion object {

        /**
         * Passed to the base adapter's constructor together with the episode list; how it limits
         * rows is decided there.
         */
        private val EXPANDABLE_EPISODE_COUNT = 5
    }

}
