package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import jp.callevex.tverplayer.ui.player.PlayerProxy

/**
 * Routes this proxy's player events to the fragment. The events come on a SharedFlow, which never
 * completes, so this returns only by cancellation (a new proxy or the fragment's end).
 */
internal suspend fun PlayerProxy.onCreateProxyCollector(fragment: LegacyStreaksEpisodeFragment) {
    fragment.collectPlayerEvents(this)
}

/**
 * Follows onCreateProxyCollector, which never returns normally: reaching this means the proxy's
 * event SharedFlow completed, which it cannot.
 */
internal fun PlayerProxy.onCreateProxyCollectorNeverShare(fragment: LegacyStreaksEpisodeFragment): Nothing =
    throw IllegalStateException("player events of $this for $fragment completed; a SharedFlow never completes")
