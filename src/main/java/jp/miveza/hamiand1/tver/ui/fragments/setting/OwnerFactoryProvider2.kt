/*
 * Returns the owner's default view model factory when it has one, and otherwise uses the
 * fragment's default factory instead.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** viewModels() of [SettingTopFragment]
 */
class OwnerFactoryProvider2(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    /**
     * The safe cast yields null for owners lacking defaults, which sends the lookup to the
     * fragment; reading value forces the lazy owner.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return (this.ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: this.fragment.defaultViewModelProviderFactory
    }
}
