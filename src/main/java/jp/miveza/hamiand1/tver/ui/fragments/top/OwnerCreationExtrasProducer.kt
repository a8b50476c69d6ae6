/*
 * Resolves CreationExtras through three fallbacks in order: the caller's producer result, then the
 * owner's default extras if the owner has a default factory, then CreationExtras.Empty.
 */
package jp.miveza.hamiand1.tver.ui.fragments.top

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // ownerDelegate.value forces the lazy owner only when the producer is absent or returns
        // null.
        return (this.extrasProducer?.invoke() ?:
                (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelCreationExtras) ?: CreationExtras.Empty
    }
}
