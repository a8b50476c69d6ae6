/*
 * Enables or disables the fragment's favorite button through its view binding.
 */
package jp.miveza.hamiand1.tver.ui.fragments.series

fun setFavoriteButtonEnabled(fragment: SeriesFragment, enabled: Boolean) {
    fragment.binding.favoriteButton.isEnabled = enabled
}
