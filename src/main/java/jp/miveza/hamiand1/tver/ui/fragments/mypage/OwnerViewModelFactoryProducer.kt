/*
 * Picks the view model factory for a lazily produced owner: the owner's own default factory if it
 * has one, otherwise this fragment's default factory.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Forces the lazy owner, creating it on the first call.
        val owner = ownerDelegate.value
        val factory = if (owner is HasDefaultViewModelProviderFactory) owner else null
        // Example: if the owner only implements ViewModelStoreOwner, factory is null and the
        // fragment's default factory is returned.
        return factory?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
