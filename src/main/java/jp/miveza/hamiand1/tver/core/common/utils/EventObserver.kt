package jp.miveza.hamiand1.tver.core.common.utils

import androidx.lifecycle.Observer

/**
 * Observer of Event values that runs the action only with content not yet handled.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}
