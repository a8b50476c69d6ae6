/*
 * Passes each call on to the wrapped producer and returns its owner as is.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting

import androidx.lifecycle.ViewModelStoreOwner

/** viewModels() of [SettingTopFragment]
 */
class OwnerProducer2(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return this.ownerProducer.invoke()
    }
}
