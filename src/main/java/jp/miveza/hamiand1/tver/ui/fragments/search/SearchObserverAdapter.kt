/*
 * Adapts a plain function to a LiveData Observer and forwards each value to it. Equality and hash
 * follow the wrapped function, so two adapters over the same function count as one observer.
 */
package jp.miveza.hamiand1.tver.ui.fragments.search

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class SearchObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            // Any other Observer that is also a FunctionAdapter compares by its wrapped function.
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
