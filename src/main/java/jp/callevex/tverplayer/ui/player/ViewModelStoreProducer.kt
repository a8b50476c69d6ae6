/*
 * Returns the ViewModelStore of a lazily resolved owner, which is first obtained on the first
 * invoke.
 */
package jp.callevex.tverplayer.ui.player

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
  private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
