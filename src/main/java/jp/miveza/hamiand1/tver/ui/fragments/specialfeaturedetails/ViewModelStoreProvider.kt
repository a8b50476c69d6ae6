/*
 * Calls the owner producer on each invocation and returns that owner's view model store, deferring
 * the lookup.
 */
package jp.miveza.hamiand1.tver.ui.fragments.specialfeaturedetails

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
