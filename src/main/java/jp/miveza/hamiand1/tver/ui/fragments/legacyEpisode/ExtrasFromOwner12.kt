/*
 * Supplies the CreationExtras used to build a ViewModel: a caller-given producer takes priority,
 * and only when none is given is the lazily held owner resolved and asked for its extras.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class ExtrasFromOwner12(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: ownerDelegate.value
        .let { owner: ViewModelStoreOwner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
}
