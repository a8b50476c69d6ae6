/*
 * Zero-argument function that picks the CreationExtras for building a view model, trying three
 * sources in a fixed order.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

internal class LiveChannelFragmentViewModelsDefault3(private val extrasProducer: (() -> CreationExtras?)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The caller's producer wins. If there is no producer or it returns null, the owner's
        // default extras are used when the owner offers them. Otherwise the empty extras are used.
        return this.extrasProducer?.invoke() ?: (this.ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
