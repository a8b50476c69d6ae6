/*
 * Collects player requests from a flow and hands each one, in arrival order, to the matching
 * method on the owning fragment. Most requests map one-to-one to a fragment call with the
 * request's fields as arguments. Fast-forward, rewind and seek-to also move the subtitle
 * controller to the new position and then disable subtitles. Fast-forward and rewind do this only
 * when a player controller is present, while seek-to needs only a subtitle controller. Each
 * emission suspends the collector until the dispatched call returns, so requests never overlap.
 */
package jp.callevex.tverplayer.scenes.ui

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class PlayerRequestCollector(private val owner: TPPlayerFragment) : FlowCollector<TPPlayerProxyImpl.TPPlayerRequest> {
    override suspend fun emit(request: TPPlayerProxyImpl.TPPlayerRequest) {
        Timber.d("playerRequest :$request")
        when (request) {
            is TPPlayerProxyImpl.TPPlayerRequest.PrepareToPlay -> owner.prepareToPlay(request.param)
            is TPPlayerProxyImpl.TPPlayerRequest.Release -> owner.releasePlayController()
            is TPPlayerProxyImpl.TPPlayerRequest.ClearVideo -> owner.clearVideo()
            is TPPlayerProxyImpl.TPPlayerRequest.Play -> owner.play()
            is TPPlayerProxyImpl.TPPlayerRequest.Pause -> owner.pause()
            is TPPlayerProxyImpl.TPPlayerRequest.FastForward -> {
                owner.fastForward(request.incrementMSec)
                // Subtitle progress is the controller's current position read after fastForward
                // plus the increment, for example 30000 + 10000 = 40000 ms; the update is skipped
                // if the player or subtitle controller is null.
                owner.playerController?.let {
                    owner.subtitleController?.let { subtitle ->
                        owner.setProgress(subtitle, it.currentMsPosition + request.incrementMSec)
                    }
                    // Disabling runs whenever a player controller exists, even if the progress
                    // update above was skipped.
                    owner.subtitleController?.setEnable(false)
                }
            }

            is TPPlayerProxyImpl.TPPlayerRequest.Rewind -> {
                // Same subtitle handling as FastForward, subtracting ecrementMSec from
                // currentMsPosition.
                owner.rewind(request.ecrementMSec)
                // The subtracted position is not clamped, so a position of 5000 ms with a 10000 ms
                // step passes -5000 to setProgress.
                owner.playerController?.let {
                    owner.subtitleController?.let { subtitle ->
                        owner.setProgress(subtitle, it.currentMsPosition - request.ecrementMSec)
                    }
                    owner.subtitleController?.setEnable(false)
                }
            }

            is TPPlayerProxyImpl.TPPlayerRequest.SetPlaybackRate -> owner.setPlaybackRate(request.type)
            is TPPlayerProxyImpl.TPPlayerRequest.SeekTo -> {
                owner.seekTo(request.mSec)
                // Unlike fast-forward and rewind, the target position is used directly and no
                // player controller is required.
                owner.subtitleController?.let { subtitle ->
                    owner.setProgress(subtitle, request.mSec)
                }
                owner.subtitleController?.setEnable(false)
            }

            is TPPlayerProxyImpl.TPPlayerRequest.SeekStart -> owner.seekStart(request.mSec)
            is TPPlayerProxyImpl.TPPlayerRequest.SeekValueChange -> owner.seekValueChange(request.mSec)
            is TPPlayerProxyImpl.TPPlayerRequest.SeekStop -> owner.seekStop(request.mSec)
            is TPPlayerProxyImpl.TPPlayerRequest.SetSubtitle -> owner.setSubtitle(request.languageCode)
            is TPPlayerProxyImpl.TPPlayerRequest.SetQualityType -> owner.setQualityType(request.type)
            is TPPlayerProxyImpl.TPPlayerRequest.SeekToDefaultPosition -> owner.seekToDefaultPosition()
            is TPPlayerProxyImpl.TPPlayerRequest.FinishAd -> owner.finishAd()
            is TPPlayerProxyImpl.TPPlayerRequest.UpdateTrackSelection -> owner.updateTrackSelection(request.switchableTracks)
            is TPPlayerProxyImpl.TPPlayerRequest.SetMaxVideoSize -> {
                owner.setMaxVideoSize(request.width, request.height)
            }

            is TPPlayerProxyImpl.TPPlayerRequest.SetMinVideoSize -> {
                owner.setMinVideoSize(request.width, request.height)
            }

            is TPPlayerProxyImpl.TPPlayerRequest.SetRate -> {
                owner.setRate(request.rate)
            }

            is TPPlayerProxyImpl.TPPlayerRequest.SetVolume -> {
                owner.setVolume(request.volume)
            }

            is TPPlayerProxyImpl.TPPlayerRequest.SetAdParams -> {
                owner.setAdParams(request.adParams)
            }

            is TPPlayerProxyImpl.TPPlayerRequest.SetBeaconHandler -> {
                owner.setBeaconHandler(request.accountId)
            }

            is TPPlayerProxyImpl.TPPlayerRequest.UpdateVideoProgress -> owner.startUpdatingProgress()
            is TPPlayerProxyImpl.TPPlayerRequest.UpdatePlayingAd -> owner.updatePlayingAd(request.isPlayingAd)
            is TPPlayerProxyImpl.TPPlayerRequest.SetVisibleSubtitle -> owner.setVisibleSubtitle(request.isVisible)
            is TPPlayerProxyImpl.TPPlayerRequest.SetEnableSubtitle -> owner.setSubtitleEnabled(request.isEnable)
        }
    }
}
