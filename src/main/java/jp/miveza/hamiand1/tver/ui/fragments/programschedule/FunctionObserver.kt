/*
 * Adapts a one-argument function into a lifecycle Observer, passing each changed value straight to
 * that function. Equality and hash code depend only on the wrapped function, not on the wrapper
 * instance.
 */
package jp.miveza.hamiand1.tver.ui.fragments.programschedule

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Two observers wrapping the same function are considered equal
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            // Any Observer that also implements FunctionAdapter can match, not only this class;
            // only the delegates are compared.
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
