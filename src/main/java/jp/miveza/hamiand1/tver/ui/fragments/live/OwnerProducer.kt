/*
 * Wraps a ViewModelStoreOwner supplier as a function object, calling the supplier again on every
 * invoke.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
