/*
 * Dispatches requests from the player proxy to the player fragment or its view model. It is passed
 * as the collector of a flow of PlayerProxyImpl.PlayerRequest values, so emit is called for every
 * request and picks the target by the request's subtype. View-side work such as subtitles,
 * favorites, the seekbar, thumbnails and starting the player goes to the fragment. Media, beacon
 * config, quality, rate and screen or app-lifecycle changes go to the view model.
 */
package jp.callevex.tverplayer.ui.player

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class PlayerRequestCollector(private val fragment: PlayerFragment) : FlowCollector<PlayerProxyImpl.PlayerRequest> {

    /**
     * Runs once for each emitted request, one after another, inside the collecting coroutine.
     */
    override suspend fun emit(value: PlayerProxyImpl.PlayerRequest) {
        Timber.d("playerRequest :$value")

        when (value) {
            is PlayerProxyImpl.PlayerRequest.UpdateSubtitleEnability -> {
                fragment.updateSubtitleEnability(value.use)
            }
            is PlayerProxyImpl.PlayerRequest.SetBeaconConfig -> {
                fragment.playerViewModel.setBeaconConfig(value.config)
            }
            is PlayerProxyImpl.PlayerRequest.ChangeFavoriteState -> {
                fragment.changeFavoriteState(value.state)
            }
            is PlayerProxyImpl.PlayerRequest.ChangeGoodState -> {
                fragment.changeGoodState(value.state)
            }
            is PlayerProxyImpl.PlayerRequest.OnCastSessionStarted -> {
                fragment.onCastSessionStarted()
            }
            is PlayerProxyImpl.PlayerRequest.OnCastSessionEnding -> {
                fragment.onCastSessionEnding(
                    episodeId = value.episodeId,
                    resumeTime = value.resumeTime
                )
            }
            is PlayerProxyImpl.PlayerRequest.StartVideo -> {
                fragment.startVideo(value.shouldResume, value.castSessionStarted)
            }
            is PlayerProxyImpl.PlayerRequest.SetMedia -> {
                fragment.playerViewModel.updateMedia(value.media)
            }
            is PlayerProxyImpl.PlayerRequest.OnScreenOff -> {
                fragment.playerViewModel.onScreenOff()
            }
            is PlayerProxyImpl.PlayerRequest.OnBackGround -> {
                fragment.playerViewModel.onBackGround()
            }
            is PlayerProxyImpl.PlayerRequest.OnForeGround -> {
                fragment.playerViewModel.onForeGround()
            }
            is PlayerProxyImpl.PlayerRequest.SetCompanionAdSlots -> {
                // The slots are assigned straight to a view model property rather than passed
                // through a method.
                fragment.playerViewModel.companionAdSlots = value.slot
            }
            is PlayerProxyImpl.PlayerRequest.SetSeekbar -> {
                // The whole request is passed, so the fragment reads the seekbar settings from it
                // directly.
                fragment.setupSeekbar(value)
            }
            is PlayerProxyImpl.PlayerRequest.SetEmbedResizeFrame -> {
                fragment.setupEmbedResizeFrame(value.embedResizeFrame)
            }
            is PlayerProxyImpl.PlayerRequest.RepeatingRewind -> {
                // Each rewind or forward request carries a count that reaches the fragment
                // unchanged.
                fragment.repeatingRewind(value.count)
            }
            is PlayerProxyImpl.PlayerRequest.RepeatingForward -> {
                fragment.repeatingForward(value.count)
            }
            is PlayerProxyImpl.PlayerRequest.RepeatEndRewind -> {
                fragment.repeatEndRewind(value.count)
            }
            is PlayerProxyImpl.PlayerRequest.RepeatEndForward -> {
                fragment.repeatEndForward(value.count)
            }
            is PlayerProxyImpl.PlayerRequest.StartPlayer -> {
                // with(value) lets the six fields be passed by position. Their order must match
                // startPlayer's parameter order, because swapping two fields of the same type
                // would still compile.
                with(value) {
                    fragment.startPlayer(
                        autoPlay,
                        resumeAt,
                        showDialogType,
                        apiEpisode,
                        cdnEpisode,
                        beginCustomLog
                    )
                }
            }
            is PlayerProxyImpl.PlayerRequest.UpdateThumbnail -> {
                // The URL is stored in the fragment arguments under ARGS_KEY_IMAGE_URL before
                // setupThumbnail runs. If arguments is null, the put is skipped but setupThumbnail
                // is still called.
                fragment.arguments?.apply {
                    putString(
                        "ARGS_KEY_IMAGE_URL",
                        value.imageUrl
                    )
                }

                fragment.setupThumbnail()
            }
            is PlayerProxyImpl.PlayerRequest.OnNextContent -> {
                fragment.onNextContent(
                    isShow = value.isShow
                )
            }
            is PlayerProxyImpl.PlayerRequest.SetQuality -> {
                fragment.playerViewModel.changeQuality(value.quality)
            }
            is PlayerProxyImpl.PlayerRequest.SetRate -> {
                fragment.playerViewModel.changeRate(value.rate)
            }
        }
    }
}
