/*
 * Picks the creation extras for a view model. It uses the supplied producer when there is one,
 * then the owner's default extras if the owner has a default factory, and otherwise
 * CreationExtras.Empty. The owner Lazy is resolved only when no producer was given.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
