/*
 * Zero-argument function that returns the ViewModelStoreOwner produced by the wrapped producer
 * function.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

internal class LiveChannelFragmentViewModelsDefault9(private val ownerProducer: () -> ViewModelStoreOwner) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // The producer runs on every invoke, and its result is not stored.
        return this.ownerProducer.invoke()
    }
}
