/*
 * Resolves CreationExtras in three steps: a non-null caller producer wins, then the owner's
 * default extras, then empty extras.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.rework

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelOwnerExtrasSupplier(private val extrasProducer: (() -> CreationExtras)?,
                                   private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // For example, with a null producer and an owner implementing
        // HasDefaultViewModelProviderFactory, that owner's defaultViewModelCreationExtras is
        // returned; the lazy owner is resolved here.
        return extrasProducer?.invoke() ?:
                if(ownerDelegate.value is HasDefaultViewModelProviderFactory){
                    (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
                }else{
                    CreationExtras.Empty
                }
    }
}
