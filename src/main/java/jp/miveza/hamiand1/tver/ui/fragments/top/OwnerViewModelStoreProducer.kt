/*
 * Returns the ViewModelStore of the lazily resolved owner, so the owner is resolved only when a
 * store is first requested.
 */
package jp.miveza.hamiand1.tver.ui.fragments.top

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
