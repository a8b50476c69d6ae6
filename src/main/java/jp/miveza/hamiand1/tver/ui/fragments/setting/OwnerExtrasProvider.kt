/*
 * Picks creation extras in three steps: the caller's producer, else the owner's default extras,
 * else an empty set.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** viewModels() of [SettingTopFragment]
 */
class OwnerExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    /**
     * The lazy owner is read only when no producer is given; an owner without defaults yields
     * CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras {
        return this.extrasProducer
            ?.invoke()
            ?: ((ownerDelegate.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
    }
}
