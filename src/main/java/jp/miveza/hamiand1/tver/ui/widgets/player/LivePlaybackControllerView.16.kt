/*
 * Drives a live-stream player's control overlay, switching between ad, live and DVR controller
 * layers according to whether an ad is playing and the numeric broadcast type in mVideoType. Two
 * self-rescheduling tasks keep it current: a 100 ms progress tick updates the position text and
 * seek bar and pumps the beacon handler, and a 1 s check refreshes the controller layout while
 * playback runs. Shared fields such as mVideoType, dvrDurationMs, dvrAdInfos and the current
 * programme event feed both the layout switching and the seek bar range. Ad start and finish
 * handlers show or clear a click-through link parsed from the ad text, which opens an ACTION_VIEW
 * intent.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.lifecycle.DefaultLifecycleObserver
import java.util.regex.Pattern
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ViewLivePlaybackControllerBinding
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnLiveEpisodeContentDataEntity
import jp.melrovio.streaksplayer.beaconlib.STRBeaconHandler
import jp.melrovio.streaksplayer.model.STRAd
import jp.melrovio.streaksplayer.model.STREPGEvent
import jp.melrovio.streaksplayer.player.STRPlayBackController
import jp.renmeto.appsdk.TVerApp
import jp.renmeto.appsdk.data.TVerAppLivePlayer
import jp.renmeto.appsdk.data.TVerAppVideoObject
import timber.log.Timber

class LivePlaybackControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    /**
     * The pattern lazily captures the text inside the CDATA section of the ClickThrough element,
     * and only its first match is used.
     */
    companion object {
        // 広告文字列からクリック先URLを取り出す
        private val REGEX_AD_CLICK_THROUGH: Pattern =
            Pattern.compile("<ClickThrough><!\\[CDATA\\[(.*?)]]></ClickThrough>")
    }

    /**
     * Being lateinit, any binding access before it is assigned throws, so the tasks and updaters
     * need it set first.
     */
    private lateinit var binding: ViewLivePlaybackControllerBinding

    /**
     * Most updaters here return at once while this is null, so nothing is drawn until a controller
     * is attached.
     */
    private var mPlayBackController: STRPlayBackController? = null

    private var mSimulPlayData: TVerAppLivePlayer? = null

    /* 放送種類 */
    private var mVideoType: Int = 0

    private var mListener: PlaybackControllerListener? = null

    private var beaconHandler: STRBeaconHandler? = null

    /**
     * The progress tick checks this first; when false it returns without posting again, which ends
     * the 100 ms loop.
     */
    private var mIsResumed: Boolean = false

    /**
     * While true the tick skips the position and beacon updates but still reposts, so the seek bar
     * is not moved under the user's drag.
     */
    private var mIsSeeking: Boolean = false

    private var mSeekBar: SeekBar? = null

    /**
     * Each entry is read as [startMs, endMs]; isOverLiveEdgeAd looks only at the last entry.
     */
    private var dvrAdInfos: Array<LongArray>? = null
    /**
     * Set from seekableEnd in updateDVRDuration; while it is 0 both the DVR position display and
     * the live-edge ad check do nothing.
     */
    private var dvrDurationMs: Long = 0
    private var backToLiveVisibilityCondition = BackToLiveVisibilityCondition()

    /************************************************************
     * 広告リンクを処理中か否か
     */
    private var isHandlingAdLink: Boolean = false

    /*
     * ローディング
     */
    private var isLoading: Boolean = false
    /**
     * Held in seconds, since it is subtracted from the UTC position divided by 1000.
     */
    private var beginPosition: Long = 0
    /**
     * Because the tick runs ten times a second, one second yields several equal loop positions;
     * comparing against this sends the loop log only once.
     */
    private var lastPosition: Long = 0
    private var mTag: String = javaClass.simpleName
    /**
     * Starts at -1 so it differs from the initial type 0, and the first layout pass is not
     * skipped.
     */
    private var lastType = -1

    /**
     * Held in seconds; updateCurrentPosition multiplies it by 1000 before comparing with
     * millisecond positions.
     */
    private var mOnAirStartAt: Long? = null

    // 再生中の番組
    private var currentEvent: STREPGEvent? = null
    // 画面上に表示しているコンテンツ用
    private var showingEvent: STREPGEvent? = null

    // Special内プレイヤか否か
    private var mIsFromSpecial: Boolean = false
    // Zapping中か否か
    private var mIsInZappingMode: Boolean = false

    // DVRのみの配信か否か
    private var isOnlyDvr: Boolean = false

    private var mDvrVideo: CdnLiveEpisodeContentDataEntity.Video? = null

    private var mLiveVideo: CdnLiveEpisodeContentDataEntity.Video? = null

    /**
     * The tasks are kept as fields so the same lambda can be posted repeatedly from the updaters.
     */
    private val mVideoProgressUpdateTask: () -> Unit = { updateVideoProgress() }

    private val mVideoPositionCheckTask: () -> Unit = { checkVideoPosition() }

    enum class ViewType {
        DETAIL,
        DETAIL_FROM_SPECIAL_LIVE,
        TIME_LINE
    }

    /************************************************************
     * ループログ送信のために動画進捗をトラッキング
     * 0.1秒毎に画面の更新を行う
     */
    private fun updateVideoProgress() {
        if (!mIsResumed) {
            return
        }
        stopUpdateProgress()
        if (!mIsSeeking) {
            updateCurrentPosition()
            beaconHandler?.update()
        }
        // Reposting itself every 100 ms forms the loop that runs until mIsResumed turns false.
        binding.root.postDelayed({ mVideoProgressUpdateTask() }, 100)
    }

    private fun stopUpdateProgress() {
        binding.root.removeCallbacks({ mVideoProgressUpdateTask() })
    }

    // --------------------------------------------------------------
    //  再生状況を確認して画面の更新を行う
    internal fun checkVideoPosition() {
        stopCheckVideoPosition()
        // Without a controller the check neither updates nor reschedules.
        mPlayBackController ?: return
        updateChangePlayerButton()
        // The 1 s recheck is posted only while playing, so a pause ends this loop until
        // checkVideoPosition is called again.
        if (mPlayBackController?.isPlaying == true) {
            handler?.postDelayed({ mVideoPositionCheckTask() }, 1_000L)
        }
    }

    private fun stopCheckVideoPosition() {
        binding.root.removeCallbacks { mVideoPositionCheckTask() }
    }

    /**
     * 広告再生中か否かと放送種類に応じてコントローラの表示を切り替える
     */
    private fun updateChangePlayerButton() {
        // In zapping mode the layout is left as it is.
        if (mIsInZappingMode) {
            return
        }
        // The layout is applied once per type change; repeated calls with the same type return
        // here.
        if (lastType == mVideoType) {
            return
        }

        // During an ad both content controllers are hidden; showing the ad controller is left to
        // updatePlayerParts.
        if (mPlayBackController?.isPlayingAd == true) {
            binding.liveController.root.visibility = View.INVISIBLE
            binding.dvrController.root.visibility = View.INVISIBLE
        } else {
            binding.adController.root.visibility = View.INVISIBLE
            when (mVideoType) {
                1 /* LIVE */ -> {
                    binding.liveController.root.visibility = View.VISIBLE
                    binding.dvrController.root.visibility = View.INVISIBLE
                    binding.repeatableParent.visibility = View.GONE
                }
                3 /* DVR */ -> {
                    binding.liveController.root.visibility = View.INVISIBLE
                    binding.dvrController.root.visibility =
                        if (binding.dvrEndParent.visibility == View.VISIBLE) {
                            View.INVISIBLE
                        } else {
                            View.VISIBLE
                        }
                    binding.repeatableParent.visibility = View.VISIBLE
                }

                else -> {
                    binding.liveController.root.visibility = View.INVISIBLE
                    binding.dvrController.root.visibility = View.INVISIBLE
                    binding.repeatableParent.visibility = View.GONE
                }
            }
        }

        // Recording the applied type makes later calls with the same type return early above.
        lastType = mVideoType
        updateSeekBarVisibility()
        updateVideoPlayingOrPausing()
    }

    private fun changeSimulPlayDataIfNeed(useLive: Boolean) {
        // Only outside the timeline view and only for type 3; useLive true picks mLiveVideo, false
        // picks mDvrVideo.
        if (mListener?.getViewType() != ViewType.TIME_LINE && mVideoType == 3) {
            val targetVideo = if (useLive) {
                mLiveVideo
            } else {
                mDvrVideo
            }
            targetVideo?.let { video ->
                val mediaID = video.mediaID
                val apiKey = video.apiKey
                val projectID = video.projectID
                // All three IDs are required; if any is null the previous mSimulPlayData is kept
                // and only a log line is written.
                if (mediaID != null && apiKey != null && projectID != null) {
                    mSimulPlayData = TVerApp.getSimulPlayData(TVerAppVideoObject(mediaID, apiKey, projectID))
                    // The API key is masked as *** so it never reaches the log.
                    Timber.d("change mSimulPlayData useLive:$useLive success (mediaID=$mediaID apiKey=*** projectID=$projectID)")
                } else {
                    Timber.d("change mSimulPlayData useLive:$useLive fail (mediaID=$mediaID apiKey=${apiKey?.let { "***" }} projectID=$projectID)")
                }
            }
        }
    }

    /**
     * True only for type 3 when the last DVR ad starts exactly at startMs and ends more than 1 s
     * past dvrDurationMs, e.g. duration 600000 with ad [590000, 602000] gives 602000 > 601000, so
     * true; an end of 600500 gives false.
     */
    private fun isOverLiveEdgeAd(startMs: Long): Boolean {
        if (mVideoType != 3) {
            return false
        }
        if (0 < dvrDurationMs && !dvrAdInfos.isNullOrEmpty()) {
            // dvr末尾が広告
            dvrAdInfos?.getOrNull((dvrAdInfos?.size ?: 0) - 1)?.let { ad ->
                if (ad.getOrNull(0) == startMs) {
                    // A missing end value is read as 0, which can never exceed the duration, so
                    // the result stays false.
                    if (dvrDurationMs + 1000 < (ad.getOrNull(1) ?: 0L)) {
                        Timber.d("ライブエッジをまたぐ広告なのでライブへ切り替える必要あり\u3000[${ad.getOrNull(0)}-${ad.getOrNull(1)}]")
                        return true
                    }
                }
            }
        }
        return false
    }

    /************************************************************
     * DVRの広告区間を保持
     */
    private fun setInfo(ads: Array<LongArray>) {
        // The array reference is stored as given and replaces any earlier ad list.
        dvrAdInfos = ads
    }

    /*
     * 現在時刻表示を更新する
     */
    private fun updateCurrentPosition() {

        mPlayBackController ?: return

        // UTC時間
        val currentPositionAsUTC = mPlayBackController?.currentPositionAsUTC ?: 0L
        // Types 1 and 2 show time elapsed in the programme, types 3 and 4 show the DVR position.
        when (mVideoType) {

            1, 2 -> {
                val startAt = currentEvent?.startAtMs ?: 0L

                // 番組開始時刻が取得できなかった時は0にする
                val value = when {
                    // Elapsed time is counted only when the start is positive and earlier than
                    // now, e.g. start 1,000,000 and now 1,600,000 gives 600,000 ms; the seek bar
                    // gets it as both max and progress, so it shows full.
                    startAt in 1 until currentPositionAsUTC -> currentPositionAsUTC - startAt
                    else -> 0L
                }
                mSeekBar?.max = value.toInt()
                mSeekBar?.progress = value.toInt()

                if (value == 0L) {
                    // 番組開始時刻なし
                    binding.liveController.position.setText("")
                    // Without a programme start, play-from-beginning is offered only in the
                    // special player when canDvr holds, split by login state.
                    if (mIsFromSpecial && canDvr) {
                        val isLoggedIn = TVer.isLoggedIn()
                        binding.liveController.playFromBeginning.visibility =
                            if (isLoggedIn) View.VISIBLE else View.GONE
                        binding.liveController.playFromBeginningNotLoggedIn.visibility =
                            if (isLoggedIn) View.GONE else View.VISIBLE
                        if (isLoggedIn) {
                            // A null on-air start is treated as 0 before being turned into
                            // milliseconds.
                            val startMs = (mOnAirStartAt ?: 0L) * 1000
                            val max = currentPositionAsUTC - startMs
                            mSeekBar?.max = max.toInt()
                            mSeekBar?.progress = max.toInt()
                        }
                    } else {
                        binding.liveController.playFromBeginning.visibility = View.GONE
                        binding.liveController.playFromBeginningNotLoggedIn.visibility = View.GONE
                    }
                    updateSeekBarVisibility()
                    updateVideoPlayingOrPausing()
                } else {
                    // 番組開始からの経過時間を表示
                    val position = formatMilliSeconds(value)
                    binding.liveController.position.text = position
                    // With a known start, play-from-beginning also needs the shown event to have a
                    // non-empty archived media ID.
                    if (canDvr && !showingEvent?.archivedMediaId.isNullOrEmpty()) {
                        val isLoggedIn = TVer.isLoggedIn()
                        binding.liveController.playFromBeginning.visibility =
                            if (isLoggedIn) View.VISIBLE else View.GONE
                        binding.liveController.playFromBeginningNotLoggedIn.visibility =
                            if (isLoggedIn) View.GONE else View.VISIBLE
                    } else {
                        binding.liveController.playFromBeginning.visibility = View.GONE
                        binding.liveController.playFromBeginningNotLoggedIn.visibility = View.GONE
                    }
                    updateSeekBarVisibility()
                    updateVideoPlayingOrPausing()
                }
            }
            3, 4 -> {
                // The DVR position is shown only once a seekable range has been read.
                if (0 < dvrDurationMs) {
                    // dvr配信時
                    val currentMsPosition = mPlayBackController?.currentMsPosition ?: 0L
                    // The shown time is clamped to 0..msDuration, e.g. 125000 against a duration
                    // of 120000 shows 120000, while the seek bar below takes the unclamped value.
                    val position = Math.min(currentMsPosition, (mPlayBackController?.msDuration ?: 0L)).coerceAtLeast(0)
                    binding.dvrController.position.text = formatMilliSeconds(position)
                    mSeekBar?.progress = currentMsPosition.toInt()
                }
            }
        }

        // 広告再生中は以下処理不要
        if (mPlayBackController?.isPlayingAd == true) {
            // The loop log is not sent during ads.
            return
        }

        val currentPosition = mPlayBackController?.currentPositionAsUTC ?: 0L
        val loopPosition = currentPosition / 1000 - beginPosition
        // Seconds since beginPosition must be a non-zero multiple of 60 and differ from the last
        // tick, e.g. beginPosition 1000 and UTC 1,060,400 ms gives 60 and sends once; later ticks
        // in the same second are blocked by lastPosition.
        if (mPlayBackController?.isPlaying == true && !isLoading && currentPosition != 0L && loopPosition != 0L && loopPosition % 60 == 0L && lastPosition != loopPosition) {
            // 1分毎にループログを送信
            sendAudienceLog("loop")
        }
        // Updated on every tick that reaches here, even while loading or paused.
        lastPosition = loopPosition
    }

    // DVR時のseekable範囲とボタン表示を更新する
    private fun updateDVRDuration() {

        mPlayBackController ?: return

        // Only type 3 has a seekable DVR range to refresh.
        if (mVideoType != 3) {
            return
        }

        // With a live edge, the forward buttons are disabled within 10 s of it and back-to-live
        // follows its condition; DVR-only streams keep forward always enabled.
        if (mVideoType == 3 && !isOnlyDvr) {
            binding.dvrController.backToLiveParent.visibility =
                if (getBackToLiveVisible()) View.VISIBLE else View.GONE

            val atLiveEdge = atLiveEdge(mPlayBackController)
            binding.dvrController.forward.visibility =
                if (atLiveEdge) View.INVISIBLE else View.VISIBLE
            binding.dvrController.forward.isEnabled = !atLiveEdge
            binding.forwardRepeatable.isEnabled = !atLiveEdge
        } else {
            binding.dvrController.forward.visibility = View.VISIBLE
            binding.dvrController.forward.isEnabled = true
            binding.forwardRepeatable.isEnabled = true
        }

        // The seekable end becomes both the stored duration and the seek bar max, so later DVR
        // progress shares its scale.
        dvrDurationMs = mPlayBackController?.seekableEnd ?: 0L
        mSeekBar?.max = dvrDurationMs.toInt()
    }

    private fun atLiveEdge(playbackController: STRPlayBackController?): Boolean {
        if (playbackController == null) {
            return false
        }
        val seekableEnd = playbackController.seekableEnd
        val currentMsPosition = playbackController.currentMsPosition
        Timber.d("$mTag atLiveEdge seekableEnd:$seekableEnd currentMsPosition:$currentMsPosition")
        // At the edge means within 10 s of the seekable end, e.g. end 300000 and position 291000
        // gives true, 289000 gives false.
        return currentMsPosition >= (seekableEnd - 10_000)
    }

    private fun getBackToLiveVisible(): Boolean {
        // The decision is left to the condition object, given the current time and a lambda that
        // reports whether the controller is live.
        return backToLiveVisibilityCondition.isVisibleBackToLive(TVer.getCurrentTime()) {
            mPlayBackController?.isLive == true
        }
    }

    // 広告再生中か否かと放送種類に応じてプレイヤーの各部品の表示を切り替える
    private fun updatePlayerParts() {

        mPlayBackController ?: return

        // During an ad the ad controller is shown and the repeatable controls and their count are
        // hidden.
        if (mPlayBackController?.isPlayingAd == true) {
            binding.liveController.root.visibility = View.INVISIBLE
            binding.dvrController.root.visibility = View.INVISIBLE
            binding.adController.root.visibility = View.VISIBLE

            updateSeekBarVisibility()
            hideRepeatable()
            hideRepeatableCount()
        } else {
            // Leaving an ad always hides the ad link, then the layout is set by type; types other
            // than 1 and 3 leave the controller roots unchanged.
            binding.adController.root.visibility = View.INVISIBLE
            binding.adLink.visibility = View.GONE
            when (mVideoType) {
                1 -> {
                    binding.liveController.root.visibility = View.VISIBLE
                    updateSeekBarVisibility()
                    hideRepeatable()
                }
                3 -> {
                    binding.dvrController.root.visibility =
                        if (binding.dvrEndParent.visibility == View.VISIBLE) {
                            View.INVISIBLE
                        } else {
                            View.VISIBLE
                        }

                    // シークバーの表示更新
                    updateSeekBarVisibility()
                }
            }
        }

        // 再生停止ボタン
        updateVideoPlayingOrPausing()
        // The play/pause, timeline-update and subtitle views are refreshed in every state, ad or
        // not.
        updateTimelineUpdateLayoutVisible()
        // 字幕ボタン
        updateSubtitleVisibility(mVideoType)
    }

    private fun updateSpeedView(rate: Float) {
        val textId: Int
        // Rates are matched by exact float equality; any rate not matching one of the four listed
        // shows the 2.0 label.
        if (rate == VideoSpeedRate.SPEED_RATE_1_00.value) {
            textId = R.string.video_speed_label_10
        } else if (rate == VideoSpeedRate.SPEED_RATE_1_25.value) {
            textId = R.string.video_speed_label_125
        } else if (rate == VideoSpeedRate.SPEED_RATE_1_50.value) {
            textId = R.string.video_speed_label_15
        } else if (rate == VideoSpeedRate.SPEED_RATE_1_75.value) {
            textId = R.string.video_speed_label_175
        } else {
            textId = R.string.video_speed_label_20
        }
        binding.dvrController.speedText.setText(textId)
    }

    /************************************************************
     * 広告再生となったらアクションに応じてアイコン表示/非表示
     */
    private fun handleStartedAd(ad: STRAd?) {
        // Only ads whose title contains "clickable" can show the link icon; all others hide it.
        if (ad?.title?.contains("clickable") == true) {
            val adString = ad.adString
            // An empty ad string returns here and leaves the link's visibility as it was.
            if (TextUtils.isEmpty(adString)) {
                return
            }
            val matcher = REGEX_AD_CLICK_THROUGH.matcher(adString)
            val link = if (matcher.find()) { matcher.group(1) } else { null }
            if (!link.isNullOrEmpty()) {
                binding.adLink.visibility = View.VISIBLE
                // The listener captures this ad's URL, so each clickable ad installs its own
                // target.
                binding.adLink.setOnClickListener {
                    handleClickAd(link)
                }
            } else {
                binding.adLink.visibility = View.GONE
            }
        } else {
            binding.adLink.visibility = View.GONE
        }
    }

    /************************************************************
     * 広告再生が終わったらアクションに応じてアイコン表示/非表示
     */
    private fun handleFinishedAd() {
        // Every controller is hidden first and then the right one is shown again by type, so no ad
        // controls outlive the ad.
        binding.adController.root.visibility = View.INVISIBLE
        binding.liveController.root.visibility = View.INVISIBLE
        binding.dvrController.root.visibility = View.INVISIBLE
        binding.adLink.visibility = View.GONE
        // Clearing the listener stops a tap from opening the last ad's URL after the ad ends.
        binding.adLink.setOnClickListener(null)
        when (mVideoType) {
            1 -> {
                binding.liveController.root.visibility = View.VISIBLE
                updateSeekBarVisibility()
            }
            3 -> {
                binding.dvrController.root.visibility =
                    if (binding.dvrEndParent.visibility == View.VISIBLE) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }

                // シークバーの表示更新
                updateSeekBarVisibility()
            }
        }
        // 再生停止ボタン
        updateVideoPlayingOrPausing()
    }

    private fun handleClickAd(url: String) {
        // runCatching catches failures such as no app handling the URL and only logs them.
        runCatching {
            // タイムライン以外では広告リンク処理中とする
            isHandlingAdLink = mListener?.getViewType() != ViewType.TIME_LINE
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }.onFailure { Timber.e(it, "Browser startup failed") }
    }
}
