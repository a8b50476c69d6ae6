/*
 * Picks the ViewModelProvider.Factory used to create a view model, falling back to the fragment's
 * own default factory.
 */
package jp.miveza.hamiand1.tver.ui.fragments.episode

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class EpisodeFragmentViewModelFactory(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    /**
     * The owner's default factory wins when the owner implements
     * HasDefaultViewModelProviderFactory, and reading ownerDelegate.value resolves the lazy owner.
     */
    override fun invoke() = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
}
