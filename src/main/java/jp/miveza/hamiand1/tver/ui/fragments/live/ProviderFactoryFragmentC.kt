/*
 * Chooses the ViewModelProvider.Factory for a lookup: the lazily resolved owner's default factory
 * if it offers one, else the given fragment's default factory.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ProviderFactoryFragmentC(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the owner Lazy on its first use, so the owner is not created
        // before a factory is needed.
        val owner = ownerDelegate.value
        // An owner without default factory support falls back to the fragment's own factory
        // instead of failing.
        return (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
