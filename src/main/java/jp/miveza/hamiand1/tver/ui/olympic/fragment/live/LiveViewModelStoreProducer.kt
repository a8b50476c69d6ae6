/*
 * Returns the view model store of the lazily resolved owner, and resolves that owner on the first
 * call.
 */
package jp.miveza.hamiand1.tver.ui.olympic.fragment.live

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class LiveViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore by { ownerDelegate.value.viewModelStore }
