/*
 * Returns the ViewModelStore of the lazily resolved owner, which is looked up on the first
 * request.
 */
package jp.miveza.hamiand1.tver.ui.fragments.search

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class SearchViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
