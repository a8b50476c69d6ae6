/*
 * Supplies the CreationExtras used to build a view model and prefers an explicit producer over the
 * owner's defaults.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasLambda(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Fallback order is the producer's non-null result, then the owner's default extras, then
        // CreationExtras.Empty. A producer that returns null falls through too.
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
