/*
 * Suspends until the lifecycle reaches a given event, returning at once if the state is already at
 * or past that event's target state. Also reports whether bindings are usable from STARTED onward.
 */
package jp.miveza.hamiand1.tver.util.extensions

import androidx.lifecycle.Lifecycle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

suspend fun Lifecycle.awaitEvent(waitEvent: Lifecycle.Event) {
    if (currentState.isAtLeast(waitEvent.targetState)) {
        return
    }
    // Lifecycle observers must be added on the main thread, so registration runs under
    // Dispatchers.Main.
    withContext(Dispatchers.Main) {
        suspendCancellableCoroutine<Unit> { continuation ->
            val observer = AwaitEventObserver(waitEvent, continuation, this@awaitEvent)
            addObserver(observer)
            // If the waiting coroutine is cancelled, the observer is unregistered so it does not
            // stay attached.
            continuation.invokeOnCancellation {
                removeObserver(observer)
            }
        }
    }
}

fun Lifecycle.availableBinding(): Boolean {
    return this.currentState.isAtLeast(Lifecycle.State.STARTED)
}
