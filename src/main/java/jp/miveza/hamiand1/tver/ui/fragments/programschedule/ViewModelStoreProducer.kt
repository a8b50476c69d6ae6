/*
 * Returns the ViewModelStore of the owner behind the Lazy, and reading the Lazy here resolves that
 * owner.
 */
package jp.miveza.hamiand1.tver.ui.fragments.programschedule

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
