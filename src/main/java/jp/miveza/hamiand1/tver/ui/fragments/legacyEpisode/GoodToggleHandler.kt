/*
 * Handles the like toggle: selecting gives haptic feedback and plays the Lottie animation,
 * deselecting stops it and rewinds it, and either way a tag event names the fragment's episode.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import android.view.HapticFeedbackConstants
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent

private class GoodToggleHandler(
    private val view: View,
    private val goodAnimationView: LottieAnimationView,
    private val fragment: LegacyStreaksEpisodeFragment
) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        if (selected) {
            view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            goodAnimationView.playAnimation()
        } else {
            // Cancel only a running animation, then set progress to 0 so the icon shows its
            // starting, unselected frame.
            if (goodAnimationView.isAnimating) {
                goodAnimationView.cancelAnimation()
            }
            goodAnimationView.progress = 0F
        }
        // Sent after the visual change in both branches, with "like/add" or "like/remove" chosen
        // from the same flag.
        fragment.sendTVerTagEvent(
            "app",
            if (selected) "like/add" else "like/remove",
            "/0/episode/${fragment.episodeID}"
        )
    }
}
