/*
 * Zero-argument function that resolves the CreationExtras for view model creation from up to three
 * sources, stopping at the first non-null one.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

internal class LiveChannelFragmentViewModelsDefault7(private val extrasProducer: (() -> CreationExtras?)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The order is the explicit producer's result, then the owner's default extras if it
        // implements HasDefaultViewModelProviderFactory, and finally CreationExtras.Empty.
        return this.extrasProducer?.invoke() ?: (this.ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
