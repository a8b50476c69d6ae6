/*
 * Adapts a plain function into a LiveData Observer, forwarding each changed value to that
 * function.
 */
package jp.miveza.hamiand1.tver.ui.fragments.episode

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> =
        function

    /**
     * Equality and the hash both come from the wrapped function, so a fresh wrapper around the
     * same function matches the first one.
     */
    override fun equals(other: Any?): Boolean {
        return if ((other is Observer<*>) && (other is FunctionAdapter)) {
            this.functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }
}
