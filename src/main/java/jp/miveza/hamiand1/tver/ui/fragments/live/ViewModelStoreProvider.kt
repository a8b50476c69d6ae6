package jp.miveza.hamiand1.tver.ui.fragments.live

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** Supplies the ViewModelStore of the lazily resolved owner. */
class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The first access resolves the lazy owner, and later calls reuse that same owner.
        return ownerDelegate.value.viewModelStore
    }
}
