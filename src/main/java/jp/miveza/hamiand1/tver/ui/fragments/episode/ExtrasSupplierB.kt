/*
 * Supplies the CreationExtras for creating a view model, so creation always gets a non-null extras
 * object.
 */
package jp.miveza.hamiand1.tver.ui.fragments.episode

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasSupplierB(private val extrasProducer: (() -> CreationExtras)?,
                            private val ownerDelegate : Lazy<ViewModelStoreOwner> ) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Order is producer, then the owner's default extras, then CreationExtras.Empty; the lazy
        // owner is resolved only when no producer was given.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
