/*
 * A function object that forwards each call to the given owner producer and does not cache the
 * result.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting

import androidx.lifecycle.ViewModelStoreOwner

@Suppress("ktlint:standard:class-naming")
internal class SettingTopViewModelOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
