/*
 * Chooses the ViewModelProvider.Factory for a ViewModel, which forces the lazily held owner to
 * resolve.
 */
package jp.miveza.hamiand1.tver.ui.fragments.series

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    /**
     * Uses the owner's default factory when the owner has one, and otherwise the fragment's own
     * default factory.
     */
    override fun invoke(): ViewModelProvider.Factory = (
            ownerDelegate.value
                .let { owner -> owner as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
            )
}
