/*
 * Routes each player event from the proxy's flow to the episode fragment or its view model. Flow
 * collection calls emit once per event, so events are handled one at a time in emission order.
 * Each event is logged at debug level and then matched against a chain of type checks. Most kinds
 * call a fragment method, while favorite, good, play and Adjust events go straight to the
 * fragment's view model. Event kinds that match no branch are only logged.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import jp.miveza.hamiand1.tver.ui.widgets.player.VideoQuality
import jp.miveza.hamiand1.tver.ui.widgets.player.VideoSpeedRate
import jp.callevex.tverplayer.ui.player.PlayerProxy
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Keeps the fragment for the whole collection and reads its viewModel and screenName each time an
 * event arrives, not when the collector is built.
 */
internal class PlayerEventCollector(
    private val fragment: LegacyStreaksEpisodeFragment
) : FlowCollector<PlayerProxy.PlayerEvent> {
    /**
     * The first matching branch returns, so at most one handler runs per event.
     */
    override suspend fun emit(value: PlayerProxy.PlayerEvent) {
        val event = value
        Timber.d("player event = $event")
        if (event is PlayerProxy.PlayerEvent.OnError) {
            val cause = event.e
            // The throwable goes to the fragment as is, and this collector does not rethrow it.
            fragment.onError(cause)
            return
        } else if (event is PlayerProxy.PlayerEvent.OnClickAd) {
            fragment.onClickAd(event.url)
            return
        } else if (event is PlayerProxy.PlayerEvent.ToCreateBeaconManager) {
            fragment.toCreateBeaconManager(event.accountId)
            return
        } else if (event is PlayerProxy.PlayerEvent.OnClickResize) {
            fragment.onClickResize()
            return
        } else if (event is PlayerProxy.PlayerEvent.OnClickFavorite) {
            // Favorite and good clicks skip the fragment and act on the view model directly.
            fragment.viewModel.updateFavoriteRegistration()
            return
        } else if (event is PlayerProxy.PlayerEvent.OnClickGood) {
            fragment.viewModel.updateGoodRegistration()
            return
        } else if (event is PlayerProxy.PlayerEvent.OnClickShare) {
            fragment.onClickShare()
            return
        } else if (event is PlayerProxy.PlayerEvent.OnClickPlay) {
            // A play click only raises the view model's watch-operation count and starts nothing
            // here.
            fragment.viewModel.countUpWatchOperation()
            return
        } else if (event is PlayerProxy.PlayerEvent.OnRegisterResumePosition) {
            // Some events are passed whole because the fragment reads several of their fields, as
            // for resume position, audience log, playing, ad playing and remote media.
            fragment.onRegisterResumePosition(event)
            return
        } else if (event is PlayerProxy.PlayerEvent.OnSaveSubtitle) {
            fragment.onSaveSubtitle(event.isVisible)
            return
        } else if (event is PlayerProxy.PlayerEvent.OnSendTVerTag) {
            val tag = event
            // The four tag fields are passed by position as category, action, label, custom, so
            // this order must match onSendTVerTag's parameter order.
            fragment.onSendTVerTag(
                tag.category,
                tag.action,
                tag.label,
                tag.custom
            )
            return
        } else if (event is PlayerProxy.PlayerEvent.OnSendAudienceLog) {
            fragment.onSendAudienceLog(event)
            return
        } else if (event is PlayerProxy.PlayerEvent.OnPlaying) {
            fragment.onPlaying(event)
            return
        } else if (event is PlayerProxy.PlayerEvent.OnPlayingAd) {
            fragment.onPlayingAd(event)
            return
        } else if (event is PlayerProxy.PlayerEvent.OnLoadRemoteMedia) {
            fragment.onLoadRemoteMedia(event)
            return
        } else if (event is PlayerProxy.PlayerEvent.OnStopCastSession) {
            fragment.onStopCastSession()
            return
        } else if (event is PlayerProxy.PlayerEvent.OnShowResumeDialog) {
            fragment.showResumePlaybackSelection()
            return
        } else if (event is PlayerProxy.PlayerEvent.OnShowQuestionnaireDialog) {
            fragment.showQuestionnaire()
            return
        } else if (event is PlayerProxy.PlayerEvent.OnShowTagQuestionDialog) {
            fragment.showTagQuestionnaire()
            return
        } else if (event is PlayerProxy.PlayerEvent.OnClickClose) {
            fragment.onClickClose()
            return
        } else if (event is PlayerProxy.PlayerEvent.RequestMedia) {
            fragment.onRequestMedia()
            return
        } else if (event is PlayerProxy.PlayerEvent.OnSendAdjustEvent) {
            // The screen name is read from the fragment at the moment the event arrives.
            fragment.viewModel.sendAdjustEvent(fragment.screenName)
            return
        } else if (event is PlayerProxy.PlayerEvent.NotifyCompanionAd) {
            // The ad display container is handed over unchanged, and ResetCompanionAdContainer
            // below passes its container the same way.
            fragment.onNotifyCompanionAd(event.adDisplayContainer)
            return
        } else if (event is PlayerProxy.PlayerEvent.ResetCompanionAdContainer) {
            fragment.onResetCompanionAd(event.adDisplayContainer)
            return
        } else if (event is PlayerProxy.PlayerEvent.RequestRegisterGesture) {
            fragment.registerGesture(event.views)
            return
        } else if (event is PlayerProxy.PlayerEvent.AllCompleted) {
            fragment.onAllCompleted()
            return
        } else if (event is PlayerProxy.PlayerEvent.OnShowQualitySetting) {
            // The player's current quality is mapped through convertToVideoQuality, so the
            // selection dialog gets the widget's VideoQuality type.
            fragment.showVideoQualitySelection(
                VideoQuality.convertToVideoQuality(
                    event.currentQuality
                )
            )
            return
        } else if (event is PlayerProxy.PlayerEvent.OnShowRateSetting) {
            // The current rate is mapped through convertToSpeedRate in the same way before the
            // speed dialog opens.
            fragment.showVideoSpeedSelection(
                VideoSpeedRate.convertToSpeedRate(
                    event.currentRate
                )
            )
            return
        }
    }
}
