/*
 * Adapts a one-argument function into a lifecycle Observer that passes each changed value, null
 * included, straight to it.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/** [SettingTopFragment.onViewCreated]
 */
internal class SettingTopFragmentObserver(
    private val function: (value: Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> =
        this.function

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }

    /**
     * Equal to any Observer that is a FunctionAdapter holding an equal function, so wrapping one
     * function twice gives equal observers, consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
    }
}
