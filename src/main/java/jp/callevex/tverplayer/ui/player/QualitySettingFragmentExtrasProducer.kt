/*
 * Chooses the CreationExtras for building a view model. A non-null result from extrasProducer
 * always wins. Otherwise the owner's default extras are used, or empty extras if the owner offers
 * none.
 */
package jp.callevex.tverplayer.ui.player

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

public class QualitySettingFragmentExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    public override fun invoke(): CreationExtras {
        val factoryPromisedValue = extrasProducer?.invoke()
        if (factoryPromisedValue != null) {
            return factoryPromisedValue
        }
        // The Lazy owner is forced only when no explicit extras were produced.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
