/*
 * Observer that resumes a suspended coroutine once the chosen event arrives, then unregisters
 * itself; awaitEvent creates it.
 */
package jp.miveza.hamiand1.tver.util.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

internal class AwaitEventObserver(
    private val waitEvent: Lifecycle.Event,
    private val continuation: CancellableContinuation<Unit>,
    private val lifecycle: Lifecycle,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == waitEvent) {
            continuation.resume(Unit)
            // Removing the observer right away stops a repeat of the event from resuming the same
            // continuation twice.
            lifecycle.removeObserver(this)
        }
    }
}
