/*
 * Routes a favorite-state flag to LiveDetailFragment: true calls onRegisteredFavorite only while
 * the Lottie view is idle, and false cancels any running animation and then calls
 * onUnregisteredFavorite.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import com.airbnb.lottie.LottieAnimationView

/** Updates LiveDetailFragment when the favorite state changes. */
private class FavoriteStateLambda(
    private val favoriteAnimationView: LottieAnimationView,
    private val fragment: LiveDetailFragment
) : (Boolean) -> Unit {
    override fun invoke(isFavorite: Boolean) {
        if (isFavorite) {
            if (!favoriteAnimationView.isAnimating) {
                fragment.onRegisteredFavorite()
            }
        } else {
            if (favoriteAnimationView.isAnimating) {
                favoriteAnimationView.cancelAnimation()
            }
            // Runs whether or not an animation was cancelled.
            fragment.onUnregisteredFavorite()
        }
    }
}
