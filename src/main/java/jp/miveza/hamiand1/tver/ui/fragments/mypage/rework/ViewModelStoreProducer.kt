/*
 * Returns the ViewModelStore of the lazy owner, resolving it on first call and reusing it
 * afterward.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.rework

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore{
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
