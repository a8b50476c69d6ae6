/*
 * Drives the area above a live episode's detail list, choosing between a scheduled-start panel, a
 * tap-to-play overlay, a DVR login prompt or an ended message. The choice compares the current
 * time with the episode's viewStatus and dvr windows. setupReadyToPlay reads the cached CDN and
 * API episode data from the view model and clears any pending start timer. It then either
 * schedules startPlaying for the broadcast start or wires the overlay to begin playback.
 * startPlaying re-checks live and DVR eligibility at the moment of play, and
 * mBeforeStartOfBroadcasting plus the one handler are the state the two methods share.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentLiveDetailBinding
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiLiveEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnLiveEpisodeContentDataEntity
import jp.miveza.hamiand1.tver.eventbus.event.CloseAllModalEvent
import jp.miveza.hamiand1.tver.extension.setMargins
import jp.miveza.hamiand1.tver.localNotification.AlarmPermissionDeniedListener
import jp.miveza.hamiand1.tver.ui.fragments.common.PlayerSpeedSettingFragment
import jp.miveza.hamiand1.tver.ui.fragments.episode.BaseInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.EpisodeInformationModal
import jp.miveza.hamiand1.tver.ui.widgets.player.LivePlaybackControllerView
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.live.LiveDetailMainRecyclerAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesSeasonsTabAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesTalentsAdapter
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.extensions.getEpisodeCcType
import timber.log.Timber

@AndroidEntryPoint
class LiveDetailFragment : Fragment(),
    LivePlaybackControllerView.PlaybackControllerListener,
    INeedBackKeyView,
    LiveDetailMainRecyclerAdapter.OnClickItemListener,
    SeriesSeasonsTabAdapter.OnSelectSeasonListener,
    SeriesTalentsAdapter.OnTalentSelectedListener,
    BaseInformationModal.ModalEventListener,
    EpisodeInformationModal.OnClickItemListener,
    LiveInformationModal.OnClickItemListener,
    LiveLoginGuideDialog.DialogListener,
    AlarmPermissionDeniedListener,
    PlayerSpeedSettingFragment.Callback {
    companion object {
        /**
         * Bundle keys under which createInstance stores the episode id and version, so a recreated
         * fragment still finds them in its arguments.
         */
        private const val LIVE_EPISODE_ID = "LIVE_EPISODE_ID"
        private const val LIVE_EPISODE_VERSION = "LIVE_EPISODE_VERSION"

        fun createInstance(liveEpisodeId: String, version: Int) = LiveDetailFragment().apply {
            arguments = Bundle().apply {
                putString(LIVE_EPISODE_ID, liveEpisodeId)
                putInt(LIVE_EPISODE_VERSION, version)
            }
        }
    }

    /**
     * True only while waiting for the broadcast to begin; set in the before-start branch of
     * setupReadyToPlay and cleared by startPlaying.
     */
    private var mBeforeStartOfBroadcasting = false
    lateinit var mBinding: FragmentLiveDetailBinding
    /**
     * Built with the constructing thread's looper; setupReadyToPlay clears it before posting, so
     * it holds one pending start callback at most.
     */
    private val mLoadVideoScheduleHandler : Handler = Handler()
    /**
     * 番組ページのライブ配信開始直前配信予定画面を表示
     * タブ切り替えなどでライブ再表示時に配信開始まで待ってから動画を再生
     */
    private fun setupReadyToPlay() {
        // Returns without touching any view if either entity has not been loaded yet.
        val apiLiveEpisode = viewModel.apiLiveEpisode ?: return
        val liveEpisode = viewModel.cdnLiveEpisode ?: return
        mBinding.playbackController.updateCdnLiveEpisodeData(
            liveEpisode,
            viewModel.isFavorite.value,
            apiLiveEpisode.episode.content.seriesTitle ?: "",
            apiLiveEpisode.episode.content.getEpisodeCcType()
        )
        val now = TVer.getCurrentTime()
        // Drops a start callback left by an earlier call, so a re-shown screen does not start
        // playback twice.
        mLoadVideoScheduleHandler.removeCallbacksAndMessages(null)
        // Hidden first; only the live branch and the logged-in DVR branch make the overlay visible
        // again.
        mBinding.beforePlayLayout.root.visibility = View.INVISIBLE

        // Three cases by time: before startAt, before endAt (on air), or after the broadcast (DVR
        // or ended).
        if (now < liveEpisode.viewStatus.startAt) {
            //  開始前、開始待ち画面設定
            mBeforeStartOfBroadcasting = true
            // Times are in seconds: with startAt 90 seconds ahead of now, diff is 90 and the
            // callback is posted 90000 ms later.
            val diff = liveEpisode.viewStatus.startAt - now
            Timber.d("$diff seconds until start of broadcasting...")
            mLoadVideoScheduleHandler.postDelayed({
                startPlaying()

                // The title components are refreshed only when the list uses the live detail
                // adapter.
                val viewAdapter = mBinding.liveDetailRecycler.adapter
                if (viewAdapter is LiveDetailMainRecyclerAdapter) {
                    viewAdapter.updateTitleComponents()
                }
            }, TimeUnit.SECONDS.toMillis(diff))

            // A missing onairStartAt or onairEndAt is formatted as time 0.
            var message = DateUtil.formatUnixTime(
                "配信予定\nM月d日(EEE)H:mm〜", apiLiveEpisode.episode.content.onairStartAt ?: 0L)
            // The end time is appended only for lives that are not special.
            if (!viewModel.isSpecialLive()) {
                message += DateUtil.formatUnixTime(
                    " H:mm", apiLiveEpisode.episode.content.onairEndAt ?: 0L)
            }
            val reserveMessage = liveEpisode.openAnnounceDescription

            mBinding.videoScheduledLayout.visibility = View.VISIBLE
            // A special live with a non-empty announce description shows that text instead of the
            // formatted schedule.
            mBinding.videoScheduledTime.text = if (viewModel.isSpecialLive() && !reserveMessage.isNullOrEmpty()) reserveMessage else message
            mBinding.videoScheduledTime.visibility = View.VISIBLE
            mBinding.message14dp.visibility = View.GONE
            mBinding.loginBtn.visibility = View.GONE
        } else if (now < liveEpisode.viewStatus.endAt) {
            tryStartAutoplay(liveEpisode, apiLiveEpisode)
            // During the broadcast a tap goes through checkLiveStatus, while the DVR branch below
            // calls startPlaying directly.
            mBinding.beforePlayLayout.root.setOnClickListener {
                Exclusive.normal().tap {
                    Timber.d("click play button")
                    checkLiveStatus(liveEpisode, apiLiveEpisode)
                }
            }
            mBinding.beforePlayLayout.root.visibility = View.VISIBLE
            mBinding.videoScheduledLayout.visibility = View.GONE
            mBinding.videoScheduledTime.visibility = View.GONE
            mBinding.message14dp.visibility = View.GONE
            mBinding.loginBtn.visibility = View.GONE
        } else {
            // Both DVR bounds are strict, and a null bound becomes 0, so a null endAt leaves no
            // DVR window at all.
            if (liveEpisode.dvr.allow && now > (liveEpisode.dvr.startAt
                    ?: 0L) && now < (liveEpisode.dvr.endAt ?: 0L)
            ) {
                // dvr視聴できる時間内
                val isLoggedIn = TVer.isLoggedIn()
                if (isLoggedIn) {
                    tryStartAutoplay(liveEpisode, apiLiveEpisode)
                    mBinding.beforePlayLayout.root.setOnClickListener {
                        Exclusive.normal().tap {
                            Timber.d("click play button")
                            startPlaying()
                        }
                    }

                    mBinding.beforePlayLayout.root.visibility = View.VISIBLE
                    mBinding.videoScheduledLayout.visibility = View.GONE
                } else {
                    mBinding.videoScheduledLayout.visibility = View.VISIBLE

                    // The extra bottom margin leaves space for the login button shown below this
                    // message.
                    mBinding.message14dp.apply {
                        setText(R.string.live_dvr_need_login)
                        setMargins(
                            bottomMargin = requireContext().resources.getDimensionPixelSize(
                                R.dimen.spacing_44
                            )
                        )
                    }
                }
                mBinding.loginBtn.visibility = if (!isLoggedIn) View.VISIBLE else View.GONE
            } else {
                // Past both windows, only the ended message is shown, with no login button.
                mBinding.videoScheduledLayout.visibility = View.VISIBLE
                mBinding.message14dp.setText(R.string.live_dvr_ended_need_login)
                mBinding.loginBtn.visibility = View.GONE
            }
            mBinding.videoScheduledTime.visibility = View.GONE
            mBinding.message14dp.visibility = View.VISIBLE
        }
    }

    /**
     * Auto-play fires on the first call where the view model allows it; disableAutoPlay then makes
     * later calls only show the overlay.
     */
    private fun tryStartAutoplay(cdnLiveEpisode: CdnLiveEpisodeContentDataEntity, apiLiveEpisode: ApiLiveEpisodeResponseEntity) {
        if (viewModel.shouldAutoPlay) {
            checkLiveStatus(cdnLiveEpisode, apiLiveEpisode)
            viewModel.disableAutoPlay()
        }
    }

    /**
     * プレイヤー上の再生ボタンをタップした際などに呼ばれる、実際に動画を再生する処理
     */
    private fun startPlaying() {
        val liveEpisode = viewModel.cdnLiveEpisode ?: return
        val now = TVer.getCurrentTime()
        // True for any time before endAt, including before startAt, so a timer that fires early
        // still loads as live.
        val isLive = now < liveEpisode.viewStatus.endAt
        var isAllow = true
        // dvrを許可していない あるいは dvr開始できる時間になっていない あるいはすでにdvr視聴できる時間が過ぎている
        if (!liveEpisode.dvr.allow || now <= (liveEpisode.dvr.startAt ?: 0L) || now >= (liveEpisode.dvr.endAt
                ?: 0L)
        ) {
            isAllow = false
        }
        // DVR viewing additionally requires login; without it the episode counts as not allowed.
        if (isAllow && !TVer.isLoggedIn()) {
            isAllow = false
        }

        mBinding.playbackController.setDVRLIVEVideo(liveEpisode, viewModel.apiLiveEpisode)
        // Neither on air nor DVR-eligible, so nothing is loaded and the ended text replaces the
        // schedule.
        if (!isLive && !isAllow) {
            // 視聴許可なしは配信終了画面を表示
            mBinding.beforePlayParent.visibility = View.GONE
            mBinding.beforePlayLayout.root.visibility = View.GONE
            mBinding.videoScheduledLayout.visibility = View.VISIBLE
            mBinding.videoScheduledTime.text = getString(R.string.live_dvr_ended_need_login)
        } else {
            // The controller receives both flags and decides between live and DVR playback.
            mBinding.playbackController.loadVideoInDetail(isLive, isAllow)
            mBinding.beforePlayParent.visibility = View.GONE
            mBinding.beforePlayLayout.root.visibility = View.GONE
            mBinding.videoScheduledLayout.visibility = View.GONE
        }

        // Cleared on both paths, since the wait for the broadcast start is over.
        mBeforeStartOfBroadcasting = false
        mBinding.liveDetailTopDetail.reservationContainer.visibility = View.GONE
    }

    /**
     * Closing is delegated to the event bus, which asks every open modal to close.
     */
    override fun close() {
        EventBus.publish(CloseAllModalEvent())
    }
}
