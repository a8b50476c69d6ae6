/*
 * Resolves CreationExtras in the same way as OwnerCreationExtrasProducer: the explicit producer
 * first, then the lazily produced owner's defaults, then empty extras.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasProducerAlt(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: run {
            // The owner is only forced when no explicit producer is set or that producer returns
            // null.
            val owner = ownerDelegate.value
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                // Example: a plain ViewModelStoreOwner that lacks
                // HasDefaultViewModelProviderFactory ends up here.
                CreationExtras.Empty
            }
        }
    }
}
