/*
 * Casts the producer's result to ViewModelStoreOwner on each call, throwing ClassCastException
 * when it is not one.
 */
package jp.miveza.hamiand1.tver.ui.olympic.fragment.vod

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the ViewModelStoreOwner produced by [ownerProducer].
 */
private class StoreOwnerProvider(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
