/*
 * Returns the ViewModelStore of a lazily produced owner and initializes that owner on first use;
 * view models then live as long as that store.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
