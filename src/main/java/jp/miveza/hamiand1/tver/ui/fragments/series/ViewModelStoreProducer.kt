/*
 * Returns the ViewModelStore of the lazily held owner, so the owner is resolved by the first call.
 */
package jp.miveza.hamiand1.tver.ui.fragments.series

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
