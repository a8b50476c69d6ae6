/*
 * Zero-argument function that hands back the ViewModelStore belonging to an owner wrapped in a
 * Lazy.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

internal class LiveChannelFragmentViewModelsDefault6(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The owner is resolved only when value is first read, so building this object does not
        // touch the owner.
        return ownerDelegate.value.viewModelStore
    }
}
