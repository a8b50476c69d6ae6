/*
 * Zero-argument function returning a ViewModelProvider.Factory. It prefers the default factory of
 * the owner inside the Lazy, and falls back to the given fragment's default factory.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

internal class LiveChannelFragmentViewModelsDefault8(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value here forces the owner to resolve. An owner lacking
        // HasDefaultViewModelProviderFactory makes this variable null, so the fragment's factory
        // is returned instead.
        val defaultViewModelProviderFactory: ViewModelProvider.Factory? = (this.ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return defaultViewModelProviderFactory ?: this.fragment.defaultViewModelProviderFactory
    }
}
