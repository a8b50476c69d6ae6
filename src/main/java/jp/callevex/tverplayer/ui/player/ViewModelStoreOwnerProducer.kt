/*
 * Adapts a ViewModelStoreOwner lambda into a class, calling it afresh on every invoke.
 */
package jp.callevex.tverplayer.ui.player

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(
  private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
  override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
