/*
 * Feeds every event from the proxy's player event flow into one collector bound to this fragment.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import jp.callevex.tverplayer.ui.player.PlayerProxy

/**
 * Suspends for as long as the flow keeps emitting.
 */
internal suspend fun LegacyStreaksEpisodeFragment.collectPlayerEvents(proxy: PlayerProxy) {
    proxy.playerEvent.collect(PlayerEventCollector(this))
}
