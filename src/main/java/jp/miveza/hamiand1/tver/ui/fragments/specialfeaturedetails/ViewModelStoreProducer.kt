/*
 * Resolves a view model store lazily: each call asks the owner producer for its current owner and
 * returns that owner's store.
 */
package jp.miveza.hamiand1.tver.ui.fragments.specialfeaturedetails

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
