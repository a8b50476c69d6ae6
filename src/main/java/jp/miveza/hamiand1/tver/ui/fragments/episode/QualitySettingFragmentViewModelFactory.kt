/*
 * Chooses the ViewModelProvider.Factory for the quality-setting view model, preferring the owner's
 * default factory over the fragment's.
 */
package jp.miveza.hamiand1.tver.ui.fragments.episode

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class QualitySettingFragmentViewModelFactory(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    /**
     * When the resolved owner lacks HasDefaultViewModelProviderFactory, the safe cast yields null
     * and the fragment's defaultViewModelProviderFactory is used.
     */
    override fun invoke() = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
}
