/*
 * Attaches the fragment's playback controller to that fragment each time this callback runs.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

class AttachPlaybackAction(
    private val fragment: LiveChannelFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.binding.playbackController.attach(fragment)
    }
}
