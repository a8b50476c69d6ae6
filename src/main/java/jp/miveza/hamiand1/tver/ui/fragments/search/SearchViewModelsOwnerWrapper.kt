/*
 * Wraps an owner producer in a function type and calls the producer again on each invoke, without
 * caching.
 */
package jp.miveza.hamiand1.tver.ui.fragments.search

import androidx.lifecycle.ViewModelStoreOwner

internal class SearchViewModelsOwnerWrapper(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
