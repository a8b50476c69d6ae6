/*
 * Builds the CreationExtras for a ViewModel, reading the lazily held owner only when the explicit
 * producer is absent or returns null.
 */
package jp.miveza.hamiand1.tver.ui.fragments.series

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
    () -> CreationExtras {

    /**
     * Owners without a default factory fall through to CreationExtras.Empty, so the result is
     * never null.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: ownerDelegate.value
            .let { owner -> owner as? HasDefaultViewModelProviderFactory }?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
