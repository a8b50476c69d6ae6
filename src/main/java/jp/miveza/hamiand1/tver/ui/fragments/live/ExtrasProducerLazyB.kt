/*
 * Picks the CreationExtras for a ViewModel lookup, using a caller-supplied producer when present
 * and otherwise the default extras of a lazily resolved owner.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasProducerLazyB(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // When a producer was given, its result is returned at once and the owner Lazy is never
        // read.
        extrasProducer?.invoke()?.let { return it }

        val owner = ownerDelegate.value
        // Owners that do not implement HasDefaultViewModelProviderFactory get
        // CreationExtras.Empty.
        return (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
