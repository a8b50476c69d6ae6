/*
 * Returns the view model store of the lazily resolved owner; the first call forces the owner to be
 * produced.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** viewModels() of [SettingTopFragment]
 */
class OwnerStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return this.ownerDelegate.value.viewModelStore
    }
}
