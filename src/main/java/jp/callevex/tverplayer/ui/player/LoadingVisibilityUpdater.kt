/*
 * Logs each loading flag and shows the loading panel or makes it invisible, keeping its layout
 * space.
 */
package jp.callevex.tverplayer.ui.player

import android.view.View

import timber.log.Timber

class LoadingVisibilityUpdater(
    private val fragment: PlayerFragment
) {
    suspend fun invoke(isLoading: Boolean) {
        Timber.d("isLoading:$isLoading")
        fragment.binding?.loadingParent?.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
    }
}
