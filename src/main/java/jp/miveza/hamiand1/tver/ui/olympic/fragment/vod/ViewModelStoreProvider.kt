/*
 * Returns the owner's ViewModelStore, resolving the lazy owner on the first call.
 */
package jp.miveza.hamiand1.tver.ui.olympic.fragment.vod

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
