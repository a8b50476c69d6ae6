/*
 * Zero-argument function that forwards to the given owner producer and returns whatever owner it
 * yields.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

internal class LiveChannelFragmentViewModelsDefault5(private val ownerProducer: () -> ViewModelStoreOwner) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // Nothing is cached here, so each invoke calls the producer again.
        return this.ownerProducer.invoke()
    }
}
