/*
 * Zero-argument function that chooses the ViewModelProvider.Factory. It uses the lazily resolved
 * owner's default factory when the owner provides one, and the fragment's own default factory
 * otherwise.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

internal class LiveChannelFragmentViewModelsDefault4(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The as? cast yields null for owners that do not implement
        // HasDefaultViewModelProviderFactory. That null sends control to the fragment fallback on
        // the next line.
        val defaultViewModelProviderFactory: ViewModelProvider.Factory? = (this.ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return defaultViewModelProviderFactory ?: this.fragment.defaultViewModelProviderFactory
    }
}
