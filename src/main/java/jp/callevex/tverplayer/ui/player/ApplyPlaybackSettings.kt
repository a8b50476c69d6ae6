/*
 * Prepares the player proxy with the playback parameters, then applies the view model's current
 * rate, subtitle visibility and quality to it, in that order.
 */
package jp.callevex.tverplayer.ui.player

import jp.callevex.tverplayer.modules.model.PlayerTypeDefs
import jp.callevex.tverplayer.scenes.ui.TPPlaybackParam
import jp.callevex.tverplayer.scenes.ui.TPPlayerProxy

internal suspend fun applyPlaybackSettings(proxy: TPPlayerProxy, param: TPPlaybackParam, model: PlayerViewModel) {
    proxy.prepareToPlay(param)
    proxy.setRate(model.currentRate.value.value)
    proxy.setVisibleSubtitle(model.subtitleVisibility.value)
    proxy.setQualityType(model.currentQuality.value)
}
