/*
 * Supplies CreationExtras for view model creation through a three-step fallback chain.
 */
package jp.miveza.hamiand1.tver.ui.fragments.episode

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class EpisodeFragmentViewModelExtras(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    /**
     * Reading ownerDelegate.value resolves the lazy owner, and owners without a default factory
     * fall through to CreationExtras.Empty.
     */
    override fun invoke() = extrasProducer?.invoke()
        ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
