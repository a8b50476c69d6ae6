/*
 * Chooses the factory for a lazily created ViewModel. It uses the owner's default factory when the
 * owner provides one, and otherwise the fragment's own default factory. Each call reads
 * ownerDelegate, so the owner gets resolved.
 */
package jp.miveza.hamiand1.tver.ui.fragments.programschedule

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelFactoryProducer(
    private val `fragment`: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory = (ownerDelegate.value as?
      HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}
