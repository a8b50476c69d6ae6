/*
 * Picks the owner's default ViewModel factory when it has one, else the fragment's default
 * factory.
 */
package jp.callevex.tverplayer.ui.player

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer(
  private val fragment: Fragment,
  private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
  /**
   * Each call reads the lazy owner, so the owner must be obtainable at that point.
   */
  override fun invoke(): ViewModelProvider.Factory =
    (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
      ?: fragment.defaultViewModelProviderFactory
}
