/*
 * Adapts a function that returns a ViewModelStoreOwner to Function0, calling it anew on each
 * invocation without caching the owner.
 */
package jp.miveza.hamiand1.tver.ui.fragments.top

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return this.ownerProducer.invoke()
    }
}
