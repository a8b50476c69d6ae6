/*
 * Forwards each call to the wrapped owner producer and returns the owner it gives, unchanged.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting

import androidx.lifecycle.ViewModelStoreOwner

/** viewModels() of [SettingTopFragment]
 */
class OwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return this.ownerProducer.invoke()
    }
}
