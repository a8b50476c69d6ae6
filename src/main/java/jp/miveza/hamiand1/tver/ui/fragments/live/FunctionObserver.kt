/*
 * Adapts a Kotlin function to a LiveData Observer and passes each changed value to it. Equality
 * and hash both come from the wrapped function, so two adapters around the same function compare
 * equal and hash alike.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*>) {
            if (other is FunctionAdapter) {
                // Anything that is not both an Observer and a FunctionAdapter is unequal, even if
                // it wraps the same function.
                return getFunctionDelegate() == other.getFunctionDelegate()
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> =
        function
}
