/*
 * Yields the ViewModelStore of the lazily resolved owner, resolving that owner on first access.
 */
package jp.miveza.hamiand1.tver.ui.fragments.episode

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class QualitySettingFragmentViewModelStore(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
