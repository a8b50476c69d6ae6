/*
 * Routes each player listener event collected from a flow to the matching handler on the player
 * view model, unpacking the event's fields as that handler's arguments. The collector holds no
 * state of its own. Because flow collection calls emit sequentially, events reach the model one at
 * a time and in emission order, and a slow handler holds back the next event.
 */
package jp.callevex.tverplayer.ui.player

import jp.callevex.tverplayer.scenes.ui.TPPlayerProxy.STRPlayerListenerEvent

import kotlinx.coroutines.flow.FlowCollector

/**
 * Bound to a single view model; it forwards to it without filtering or buffering.
 */
internal class PlayerEventCollector(
    private val model: PlayerViewModel,
) : FlowCollector<STRPlayerListenerEvent> {
    override suspend fun emit(value: STRPlayerListenerEvent) {
        // Each branch maps one event type to one model method, so a new event type needs its own
        // branch here or it never reaches the model.
        when (value) {
            is STRPlayerListenerEvent.OnPlayerError -> model.onPlayerError(value.e)
            is STRPlayerListenerEvent.OnPlaybackStateChanged -> model.onPlaybackStateChanged(value.state)
            is STRPlayerListenerEvent.OnPlayWhenReadyChanged -> model.onPlayWhenReadyChanged(
                value.playWhenReady,
                value.reason,
            )

            is STRPlayerListenerEvent.OnReceiveLifecycleEvent -> model.onReceiveLifecycleEvent(value.event)
            is STRPlayerListenerEvent.OnTracksChanged -> model.onTracksChanged(value.trackGroupArray)
            is STRPlayerListenerEvent.OnPositionDiscontinuity -> model.onPositionDiscontinuity(value.reason)
            is STRPlayerListenerEvent.OnAdModeChanged -> model.onAdModeChanged(
                value.isAd,
                value.adGroupIndex,
                value.adIndexInAdGroup,
            )

            is STRPlayerListenerEvent.OnAdEvent -> model.onAdEvent(value.ad)
            is STRPlayerListenerEvent.OnAdError -> model.onAdError(value.error)
            is STRPlayerListenerEvent.OnAdPlayerError -> model.onAdPlayerError(value.error)
            is STRPlayerListenerEvent.OnVideoSizeChanged -> model.onVideoSizeChanged(
                value.width,
                value.height,
                value.unappliedRotationDegrees,
                value.pixelWidthHeightRatio,
            )

            is STRPlayerListenerEvent.OnCSAILoadingChanged -> model.onCSAILoadingChanged(
                value.isLoading,
                value.type,
            )

            is STRPlayerListenerEvent.OnRenderedFirstFrame -> model.onRenderedFirstFrame()
            is STRPlayerListenerEvent.NotifyLiveAdStatus -> model.notifyLiveAdStatus(value.adArray)
        }
    }
}
