/*
 * Wraps an owner-producing lambda as a function object, calling the producer again on each
 * invocation.
 */
package jp.miveza.hamiand1.tver.ui.fragments.episode

import androidx.lifecycle.ViewModelStoreOwner

internal class QualitySettingFragmentViewModelOwner(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
