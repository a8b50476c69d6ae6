/*
 * Returns the ViewModelStore of the owner held in the Lazy, so the owner is resolved only when the
 * store is first asked for.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

@Suppress("ktlint:standard:class-naming")
internal class SettingTopViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
