/*
 * Picks creation extras in order: the caller's producer if any, then the owner's default extras,
 * then an empty set.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** viewModels() of [SettingTopFragment]
 */
class OwnerExtrasProvider2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    /**
     * ownerDelegate.value is touched only after a missing producer, so the owner may stay
     * unresolved until then.
     */
    override fun invoke(): CreationExtras {
        return this.extrasProducer
            ?.invoke()
            ?: ((ownerDelegate.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
    }
}
