/*
 * Reacts to favorite-state changes by calling SeriesFragment's registered or unregistered handler,
 * taking the Lottie animation's running state into account.
 */
package jp.miveza.hamiand1.tver.ui.fragments.series

import com.airbnb.lottie.LottieAnimationView

class FavoriteAnimationObserver(
    private val favoriteAnimationView: LottieAnimationView,
    private val fragment: SeriesFragment
) : (Boolean) -> Unit {

    override fun invoke(isRegisteredFavorite: Boolean) {
        if (isRegisteredFavorite) {
            // While an animation is playing, a true value makes no fragment call.
            if (!favoriteAnimationView.isAnimating) {
                fragment.onRegisteredFavorite()
            }
        } else {
            // An unregister first cancels any running animation before the fragment is told.
            if (favoriteAnimationView.isAnimating) {
                favoriteAnimationView.cancelAnimation()
            }
            fragment.onUnregisteredFavorite()
        }
    }
}
