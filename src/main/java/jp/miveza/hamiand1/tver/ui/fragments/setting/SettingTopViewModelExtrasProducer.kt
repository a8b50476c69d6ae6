/*
 * Supplies the CreationExtras used to create the settings top ViewModel, trying three sources in
 * turn: the caller's producer if one was given, else the owner's default extras when the owner has
 * a default factory, else CreationExtras.Empty.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

@Suppress("ktlint:standard:class-naming")
internal class SettingTopViewModelExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
