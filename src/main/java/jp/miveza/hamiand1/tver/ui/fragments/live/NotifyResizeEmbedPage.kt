/*
 * Asks every fragment it receives except the construction-time current page, compared with equals,
 * to post its embedded-screen layout.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

private class NotifyResizeEmbedPage(private val currentPage: LiveChannelFragment) : (LiveChannelFragment) -> Unit {
    override fun invoke(it: LiveChannelFragment) {
        if (!it.equals(currentPage)) {
            it.postEmbedScreenOnLandscapeTablet()
        }
    }
}
