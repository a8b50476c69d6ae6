/*
 * Calls the wrapped owner producer on every invoke and returns whatever owner it yields, with no
 * caching.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerSupplier(
    private val ownerProducer: Function0<ViewModelStoreOwner>,
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
