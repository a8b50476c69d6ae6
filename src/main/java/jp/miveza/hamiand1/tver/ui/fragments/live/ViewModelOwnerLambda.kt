/*
 * Casts whatever ownerProducer returns to ViewModelStoreOwner; any other result makes the cast
 * throw.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerLambda(
    private val ownerProducer: () -> Any,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
