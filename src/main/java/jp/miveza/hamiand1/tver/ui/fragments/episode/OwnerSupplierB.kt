/*
 * Calls the wrapped owner producer on every invocation; this wrapper keeps no result of its own.
 */
package jp.miveza.hamiand1.tver.ui.fragments.episode

import androidx.lifecycle.ViewModelStoreOwner

@JvmInline
value class OwnerSupplierB(private val ownerProducer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
