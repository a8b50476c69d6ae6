/*
 * Returns the owner's default ViewModelProvider.Factory when it offers one, otherwise the
 * fragment's default factory.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.rework

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerFactorySupplier(private val fragment: Fragment,
                                    private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory {
        // Accessing ownerDelegate.value resolves the lazy owner; the fragment fallback applies
        // only when the owner lacks HasDefaultViewModelProviderFactory.
        return (if(ownerDelegate.value is HasDefaultViewModelProviderFactory){
            (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        }else{
            null
        }) ?: fragment.defaultViewModelProviderFactory
    }
}
