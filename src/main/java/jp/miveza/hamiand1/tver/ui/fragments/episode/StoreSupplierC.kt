/*
 * Returns the view-model store of the lazily held owner; the first call resolves the owner, and
 * later calls reuse it.
 */
package jp.miveza.hamiand1.tver.ui.fragments.episode

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

@JvmInline
value class StoreSupplierC(private val ownerDelegate : Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
