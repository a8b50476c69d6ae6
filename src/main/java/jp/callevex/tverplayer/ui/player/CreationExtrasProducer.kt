/*
 * Supplies CreationExtras, trying the given producer, then the owner's default extras, then
 * CreationExtras.Empty.
 */
package jp.callevex.tverplayer.ui.player

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
  private val extrasProducer: (() -> CreationExtras)?,
  private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    // The lazy owner is resolved only if the producer is absent or returns null.
    extrasProducer?.invoke()?.let { return it }
    return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
      ?: CreationExtras.Empty
  }
}
