/*
 * Picks a ViewModelProvider.Factory, preferring the lazily resolved owner's default factory and
 * otherwise using the fragment's default factory.
 */
package jp.miveza.hamiand1.tver.ui.olympic.fragment.vod

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

private class DefaultFactoryProvider(private val fragment: Fragment,
                                     private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = ownerDelegate.let {
        val owner = it.value
        // An owner that does not implement HasDefaultViewModelProviderFactory yields null, which
        // makes the elvis use the fragment's factory.
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory
        else null
    } ?: fragment.defaultViewModelProviderFactory
}
