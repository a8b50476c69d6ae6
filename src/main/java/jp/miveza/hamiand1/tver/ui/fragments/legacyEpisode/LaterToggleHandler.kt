/*
 * Handles the watch-later toggle: selecting gives haptic feedback and plays the Lottie animation,
 * deselecting stops it and rewinds it, and either way a tag event names the fragment's episode.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import android.view.HapticFeedbackConstants
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent

private class LaterToggleHandler(
    private val view: View,
    private val laterAnimationView: LottieAnimationView,
    private val fragment: LegacyStreaksEpisodeFragment
) : (Boolean) -> Unit {

    override fun invoke(selected: Boolean) {
        if (selected) {
            view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            laterAnimationView.playAnimation()
        } else {
            // Cancel only a running animation, then set progress to 0 so the icon shows its
            // starting, unselected frame.
            if (laterAnimationView.isAnimating) {
                laterAnimationView.cancelAnimation()
            }
            laterAnimationView.progress = 0F
        }
        // Sent after the visual change in both branches, with "later/add" or "later/remove" chosen
        // from the same flag.
        fragment.sendTVerTagEvent(
            "app",
            if (selected) "later/add" else "later/remove",
            "/0/episode/${fragment.episodeID}"
        )
    }
}
