/*
 * Gives the viewModelStore of the owner held in ownerDelegate, forcing that Lazy on the first
 * invoke.
 */
package jp.callevex.tverplayer.ui.player

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

public class QualitySettingFragmentViewStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    public override fun invoke(): ViewModelStore =
        ownerDelegate.value.viewModelStore
}
