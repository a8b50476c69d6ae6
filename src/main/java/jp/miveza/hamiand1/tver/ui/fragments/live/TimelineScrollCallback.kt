/*
 * Scrolls the fragment to the nearest episode only when beforeCount is 0; any other count, such as
 * 3, does nothing.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

internal class TimelineScrollCallback(private val beforeCount: Int, private val fragment: LiveChannelFragment) : () -> Unit {
    override fun invoke() {
        if (beforeCount == 0) {
            fragment.scrollToNearestEpisode()
        }
    }
}
