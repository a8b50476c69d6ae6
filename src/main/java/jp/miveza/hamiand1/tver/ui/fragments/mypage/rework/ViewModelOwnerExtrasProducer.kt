/*
 * Chooses CreationExtras for a ViewModel lookup: the caller's producer if given, otherwise the
 * owner's default extras, otherwise empty extras.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.rework

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelOwnerExtrasProducer(private val extrasProducer: (() -> CreationExtras)?,
                                   private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading ownerDelegate.value resolves the lazy owner on first use; an owner lacking
        // HasDefaultViewModelProviderFactory falls through to CreationExtras.Empty.
        return extrasProducer?.invoke() ?:
                if(ownerDelegate.value is HasDefaultViewModelProviderFactory){
                    (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
                }else{
                    CreationExtras.Empty
                }
    }
}
