/*
 * Wraps an owner-producing function as a function object; each invoke re-runs ownerProducer
 * without caching.
 */
package jp.callevex.tverplayer.ui.player

import androidx.lifecycle.ViewModelStoreOwner

class QualitySettingFragmentOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
