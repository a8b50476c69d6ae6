/*
 * Forwards each call to the given producer, returning whatever owner it yields at that moment.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerSupplier10(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
