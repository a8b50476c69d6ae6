/*
 * Supplies the CreationExtras for creating a view model: the given producer's extras when a
 * producer is set, otherwise the lazily resolved owner's default extras, or CreationExtras.Empty.
 */
package jp.miveza.hamiand1.tver.ui.olympic.fragment.vod

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class CreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?,
                                     private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?:
    (ownerDelegate.let {
        val empty = CreationExtras.Empty
        // Reading value here forces the lazy owner to resolve, but only when no producer was
        // given.
        val owner = it.value
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else empty
    })
}
