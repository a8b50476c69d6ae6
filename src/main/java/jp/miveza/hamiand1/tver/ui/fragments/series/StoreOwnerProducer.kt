/*
 * Wraps an owner-producing function and calls it again on each call, so no owner is cached here.
 */
package jp.miveza.hamiand1.tver.ui.fragments.series

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
