/*
 * Adapts a plain Kotlin function to an Observer and forwards each value to it unchanged.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Observer adapter for LiveDetailFragment; equal when wrapping the same function. */
private class LiveDetailObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hash both come from the wrapped function, so two adapters built around one
     * function compare equal as observers.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
