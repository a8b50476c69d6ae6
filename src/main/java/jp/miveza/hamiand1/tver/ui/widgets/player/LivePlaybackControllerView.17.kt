/*
 * Drives a live player view that loads media through a playback API caller and switches between
 * live and DVR playback. Every load method checks the shared isLoading guard, shows the loading
 * layout, requests media with getOnce and sets mVideoType. The result comes back later through the
 * callback registered in makePlaybackApiCaller. changePlayer rebuilds the controller and beacon
 * handler, and releasePlayer and releasePlayerAndShowMessage tear them down. Companion-ad checks
 * combine the media host, the ad title, the OS version and the view type. clickFavoriteButton
 * toggles a series favorite and holds a pending-response flag while the request runs.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import com.airbnb.lottie.LottieAnimationView
import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager
import jp.melrovio.streaksplayer.beaconlib.STRBeaconType
import jp.melrovio.streaksplayer.beaconlib.model.BeaconVideoData
import jp.melrovio.streaksplayer.model.DashSkipOption
import jp.melrovio.streaksplayer.model.STRAd
import jp.melrovio.streaksplayer.model.STREPGEvent
import jp.melrovio.streaksplayer.model.STRMedia
import jp.melrovio.streaksplayer.monitor.MonitorLoader
import jp.melrovio.streaksplayer.player.PlaybackParams
import jp.melrovio.streaksplayer.player.STRPlayBackController
import jp.melrovio.streaksplayer.streaks_api.StreaksApiChecker
import jp.melrovio.streaksplayer.streaks_api.StreaksApiHelper
import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback
import jp.melrovio.streaksplayer.streaks_api.settings.EPGSettings
import jp.melrovio.streaksplayer.streaks_api.settings.PlaybackApiSettings
import jp.melrovio.streaksplayer.streaks_api.settings.TracksSettings
import jp.callevex.tverplayer.modules.model.BeginCustomLog
import timber.log.Timber

class LivePlaybackControllerView : FrameLayout, DefaultLifecycleObserver {
    /**
     * Rebuilt by changePlayer and set to null by releasePlayer, so every caller must handle null.
     */
    internal var mPlayBackController: STRPlayBackController? = null
    private var mMedia: STRMedia? = null
    /**
     * Reset to false each time a new "begin" audience log is sent.
     */
    private var alreadySendStopLog: Boolean = false
    private var isLoading: Boolean = false
    private var mIsFromSpecial: Boolean = false
    private var settingLocalStorageManager: CommonSettingLocalStorageManager? = null

    /**
     * Returned by mListener.getViewType(). DETAIL selects the DVR media source and TIME_LINE
     * disables companion ads.
     */
    enum class ViewType {
        DETAIL,
        DETAIL_FROM_SPECIAL_LIVE,
        TIME_LINE
    }

    /**
     * Acts only when mVideoType is 1 or 3. Value 1 reloads DVR for currentEvent with position -1,
     * value 3 reloads live, and any other value does nothing.
     */
    private fun changePlayerByStatus() {
        when (mVideoType) {
            1 -> {
                loadDvrMedia(currentEvent, -1)
                return
            }
            3 -> {
                // end position of the last DVR ad break
                val adTime =
                    dvrAdInfos?.lastOrNull()?.getOrNull(1) ?: 0L
                // The flag is true when the ad ends more than a second past the DVR duration. For
                // example, a duration of 59000 and an adTime of 61000 give 60000 < 61000, so the
                // flag is true. With no ad info, adTime is 0 and the flag is false.
                changeSimulPlayDataIfNeed(dvrDurationMs + 1000L < adTime)
                loadLiveMedia()
            }
            else -> return
        }
    }

    /**
     * Releases the old controller and beacon handler before building a new one, so two players
     * never run at once. The listener must be re-added to each new instance.
     */
    internal fun changePlayer() {
        mPlayBackController?.release()
        beaconHandler?.release()
        mPlayBackController = STRPlayBackController.Builder(context)
            .setUaPrefix("Mozilla/5.0 tver_android")
            .setUseMonitor(true, object : MonitorLoader.MonitorInfoAdapter {
            })
            .build()
        mPlayBackController?.addPlayerListener(mSTRPlayerListener)
        // releasePlayer clears mMovieLogger, so the next changePlayer after a release sends a
        // fresh "begin" log.
        if (mMovieLogger == null) {
            initMovieLogger()
            sendAudienceLog(
                "begin",
                customJson = settingLocalStorageManager?.let {
                    BeginCustomLog(isAutoPlay = it.isAutoPlay).toJsonString()
                }
            )
            alreadySendStopLog = false
        }
        // Reads params from the newly built controller. If params is null, the skip option is
        // silently not applied.
        val params: PlaybackParams? = mPlayBackController?.currentPlaybackParams
        val option = DashSkipOption()
        option.isSkipWhenLastFail = true
        // A DASH failure with code 403 is skipped when it is the last failure, instead of being
        // raised.
        option.skipErrorCode = intArrayOf(403)
        params?.dashSkipOption(option)
    }

    /**
     * Posts to the root view so that hiding the loading layout and notifying the listener run on
     * the view's thread. The error listener is notified even if pause or release throws, because
     * that exception is only logged.
     */
    private fun releasePlayerAndShowMessage(message: String) {
        Timber.d("$mTag $message")
        mBinding.root.post {
            releasePlayer()
            mBinding.loadingParent.isVisible = false
            launchIoCoroutine {
                try {
                    mPlayBackController?.pause()
                    mPlayBackController?.release()
                    mPlayBackController = null
                } catch (exception: Exception) {
                    Timber.w(exception, "$mTag exception occured at pausing playBackController")
                }
            }
            mListener?.showErrorForPlaybackController()
        }
    }

    /**
     * livePauseLayout uses INVISIBLE and keeps its layout space. The other views use isVisible =
     * false, which sets GONE.
     */
    private fun showLoadingLayout() {
        mBinding.apply {
            broadcastSuspendParent.isVisible = false
            livePauseLayout.root.visibility = View.INVISIBLE
            loadingParent.isVisible = true
            dvrEndParent.isVisible = false
        }
    }

    /**
     * Resets liveStartUTC and dvrStartPosition to -1 so no pending seek carries over from earlier
     * playback. While isLoading is true, this and the other load methods return at once.
     */
    private fun loadLiveMedia() {
        if (isLoading) {
            Timber.d("$mTag cancel loading because is loading")
            return
        }
        isLoading = true
        showLoadingLayout()
        Timber.d("$mTag loadLiveMedia: $mSimulPlayData")
        liveStartUTC = -1
        dvrStartPosition = -1
        Timber.d("$mTag loadLiveMedia: waiting for onGetMedia...")
        // Media comes only from mSimulPlayData here. The result arrives asynchronously through
        // playbackApiCallback.
        playbackApiCaller?.getOnce(
            PlaybackApiSettings.Builder(context)
                .apiKey(mSimulPlayData?.apiKey)
                .projectId(mSimulPlayData?.projectID)
                .mediaId(mSimulPlayData?.mediaID)
                .build()
        )
        mVideoType = 4
        updateChangePlayerButton()
        // makePlaybackApiCaller returns early once a caller exists, so repeated calls do not add
        // duplicate callbacks.
        makePlaybackApiCaller()
        initEPGFlag()
    }

    private fun loadDvrMedia(event: STREPGEvent?, position: Long) {
        if (isLoading) {
            Timber.d("$mTag cancel loading because is loading")
            return
        }
        isLoading = true
        showLoadingLayout()
        // The beacon is prepared with the DVR media ID, or with an empty string when that ID is
        // missing, before the event checks below.
        mPlayBackController?.let {
            if (mIsFromSpecial) {
                beaconHandler?.prepare(
                    BeaconVideoData(mDvrVideo.mediaID ?: "", STRBeaconType.DVR),
                    it
                )
            } else {
                beaconHandler?.prepare(
                    BeaconVideoData(
                        showingEvent?.archivedMediaId ?: "",
                        STRBeaconType.DVR
                    ), it
                )
            }
        }
        Timber.d("$mTag loadDvrMedia $mSimulPlayData $event position=$position")
        // With no event, a DVR media ID is available only for special or DETAIL views. In any
        // other view, loading ends here: isLoading is cleared and the spinner is hidden.
        if (event == null && !mIsFromSpecial && mListener?.getViewType() != ViewType.DETAIL) {
            isLoading = false
            mBinding.loadingParent.isVisible = false
            return
        }
        showingEvent = event
        dvrStartPosition = position
        updateBackToVisibilityCondition(event)
        Timber.d("$mTag loadDvrMedia: waiting for onGetMedia...")
        // Special and DETAIL views use the mDvrVideo identifiers. Other views use the simul-play
        // key and project with the event's archived media ID.
        if (mIsFromSpecial || mListener?.getViewType() == ViewType.DETAIL) {
            playbackApiCaller?.getOnce(
                PlaybackApiSettings.Builder(context)
                    .apiKey(mDvrVideo.apiKey)
                    .projectId(mDvrVideo.projectID)
                    .mediaId(mDvrVideo.mediaID)
                    .build()
            )
        } else {
            playbackApiCaller?.getOnce(
                PlaybackApiSettings.Builder(context)
                    .apiKey(mSimulPlayData?.apiKey)
                    .projectId(mSimulPlayData?.projectID)
                    .mediaId(event?.archivedMediaId)
                    .build()
            )
        }
        mVideoType = 2
        liveStartUTC = -1
        updateChangePlayerButton()
        initEPGFlag()
    }

    /**
     * Unlike loadDvrMedia, this method starts from position -1, hides back-to-live and does not
     * call initEPGFlag.
     */
    private fun loadDvrVodMedia() {
        if (isLoading) {
            Timber.d("$mTag cancel loading because is loading")
            return
        }
        isLoading = true
        showLoadingLayout()
        dvrStartPosition = -1
        Timber.d("$mTag loadDvrVodMedia: waiting for onGetMedia...")
        if (mIsFromSpecial) {
            playbackApiCaller?.getOnce(
                PlaybackApiSettings.Builder(context)
                    .apiKey(mDvrVideo.apiKey)
                    .projectId(mDvrVideo.projectID)
                    .mediaId(mDvrVideo.mediaID)
                    .build()
            )
        } else {
            playbackApiCaller?.getOnce(
                PlaybackApiSettings.Builder(context)
                    .apiKey(mSimulPlayData?.apiKey)
                    .projectId(mSimulPlayData?.projectID)
                    .mediaId(mSimulPlayData?.mediaID)
                    .build()
            )
        }
        mBinding.dvrController.backToLiveParent.isVisible = false
        mVideoType = 2
        liveStartUTC = -1
        updateChangePlayerButton()
    }

    /**
     * Both the controller and the media must exist. Otherwise no EPG callback is added.
     */
    private fun setupEPGChecker() {
        val controller = mPlayBackController ?: return
        val media = mMedia ?: return
        // The beacon program ID comes from media.refId, and only when mVideoType is 1.
        if (mVideoType == 1) {
            beaconHandler?.updateProgramId(media.refId)
        }
        controller.addEPGCheckerCallback(epgCallback)
    }

    private fun makePlaybackApiCaller() {
        if (playbackApiCaller != null) {
            return
        }
        playbackApiCaller = StreaksApiHelper.getPlaybackApiCaller()
        playbackApiCaller?.addCallback(playbackApiCallback)
    }

    /**
     * Each overload removes its callback before destroying the checker. A null target is a no-op.
     */
    private fun destroyStreaksApiCaller(
        target: StreaksApiChecker<PlaybackApiSettings, StreaksApiCallback.PlaybackApiCallback>?,
        callback: StreaksApiCallback.PlaybackApiCallback
    ) {
        target?.apply {
            removeCallback(callback)
            destroy()
        }
    }

    private fun destroyStreaksApiCaller(
        target: StreaksApiChecker<TracksSettings, StreaksApiCallback.TracksCallback>?,
        callback: StreaksApiCallback.TracksCallback
    ) {
        target?.apply {
            removeCallback(callback)
            destroy()
        }
    }

    private fun destroyStreaksApiCaller(
        target: StreaksApiChecker<EPGSettings, StreaksApiCallback.EPGCallback>?,
        callback: StreaksApiCallback.EPGCallback
    ) {
        target?.apply {
            removeCallback(callback)
            destroy()
        }
    }

    private fun releasePlayer() {
        mPlayBackController?.release()
        beaconHandler?.release()
        mPlayBackController = null
        mMovieLogger = null
    }

    /**
     * Consumes a pending UTC seek only when mVideoType is 1. If seekToUtc returns false, playback
     * falls back to the default position. Either way, liveStartUTC is reset to -1 so the seek
     * happens once.
     */
    private fun moveToLiveDestPosition() {
        if (mPlayBackController == null) {
            return
        }
        if (mVideoType == 1 && liveStartUTC != -1L) {
            if (!mPlayBackController!!.seekToUtc(liveStartUTC)) {
                mPlayBackController!!.seekToDefaultPosition()
            }
            liveStartUTC = -1
        }
    }

    private fun isCompanionAdAvailable(): Boolean {
        // Companion ads require Android O (API 26) or later.
        val enabledOSVersion = Build.VERSION_CODES.O <= Build.VERSION.SDK_INT
        val enabledViewType =
            mListener?.getViewType() != ViewType.TIME_LINE
        val result = enabledOSVersion && enabledViewType
        Timber.d("enabledCompanionAd = $result, enabledOSVersion = $enabledOSVersion, enabledViewType = $enabledViewType")
        return result
    }

    /**
     * The source counts as an adapter stream when its URL host contains "ssai". An ad counts as a
     * companion when its title contains "companion" in any case. For an ssai host, mid-roll
     * companions are rejected. For example, an ssai host with the title "Companion Banner" and
     * role MID_ROLL gives false. The same ad on another host gives true whenever
     * isCompanionAdAvailable() is true.
     */
    private fun isShowCompanionAd(strAd: STRAd): Boolean {
        val source = mMedia?.currentSource?.videoUrl
        val parsedUri = source?.let { Uri.parse(it) }
        val host = parsedUri?.host
        val isAdapter = host != null && host.contains("ssai")
        val hasTitle = strAd.title.isNotEmpty()
        val isCompanion = if (hasTitle) {
            strAd.title.lowercase()
                .contains("companion")
        } else {
            false
        }
        return if (isAdapter) {
            if (!isCompanion || !isCompanionAdAvailable() || strAd.role === STRAd.STRAdRoll.MID_ROLL) {
                return false
            }
            true
        } else {
            if (!isCompanion) {
                return false
            }
            isCompanionAdAvailable()
        }
    }

    private fun clickFavoriteButton(seriesId: String, animationView: LottieAnimationView, favoriteView: View) {
        // The pending flag is set and the view refreshed before the request. Each error callback
        // clears the flag and refreshes the view.
        mWaitForFavoriteApiResponse = true
        updateFavoriteStateView()
        if (mIsFavoriteRegistered) {
            mFavoriteRegistrationPresenter.unregisterFavoriteSeries(
                seriesId,
                {
                    sendLogAndTag(seriesId, false)
                    onApiFavoriteSeriesUnregistered()
                },
                { _ ->
                    mWaitForFavoriteApiResponse = false
                    updateFavoriteStateView()
                }
            )
        } else {
            // The registration animation starts before the API answers, so it plays even if
            // registration fails.
            playFavoriteRegistrationAnimation(animationView, favoriteView)
            mFavoriteRegistrationPresenter.registerFavoriteSeries(
                seriesId,
                {
                    sendLogAndTag(seriesId, true)
                    onApiFavoriteSeriesRegistered()
                },
                { _ ->
                    mWaitForFavoriteApiResponse = false
                    updateFavoriteStateView()
                }
            )
        }
    }

}
