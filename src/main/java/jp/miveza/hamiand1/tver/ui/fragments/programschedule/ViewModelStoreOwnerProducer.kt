/*
 * Forwards every call to the wrapped owner producer and returns its result without caching it.
 */
package jp.miveza.hamiand1.tver.ui.fragments.programschedule

import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelStoreOwnerProducer(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
  override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
