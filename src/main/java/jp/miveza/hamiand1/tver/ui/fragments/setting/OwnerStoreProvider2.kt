/*
 * Gives the view model store of the owner held lazily; reading it first makes the owner be
 * produced.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** viewModels() of [SettingTopFragment]
 */
class OwnerStoreProvider2(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return this.ownerDelegate.value.viewModelStore
    }
}
