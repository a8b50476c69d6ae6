/*
 * Chooses the CreationExtras for a view model lookup. The producer's result is used first, then
 * the owner's defaults, and empty extras if neither exists.
 */
package jp.miveza.hamiand1.tver.ui.fragments.search

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class SearchViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A null producer and a null result both fall through to the owner.
        extrasProducer?.invoke()?.let { return it }
        // 指定がなければ owner の既定値を使う
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
