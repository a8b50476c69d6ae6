/*
 * Exposes the given owner producer as a function by delegating to it.
 */
package jp.miveza.hamiand1.tver.ui.olympic.fragment.live

import androidx.lifecycle.ViewModelStoreOwner

class LiveOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner by ownerProducer
