/*
 * Adapts a no-argument function into a toolbar close-icon listener, so a click runs that function.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting

import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/** [SettingTopFragment.onViewCreated]
 */
internal class SettingTopFragmentCloseIconListener(
    private val function: () -> Unit
) : CustomToolBar.OnCloseIconClickListener, FunctionAdapter {
    override fun onClickCloseIcon() {
        return this.function.invoke()
    }

    override fun getFunctionDelegate(): Function<*> =
        this.function

    /**
     * Hashes the wrapped function so that equal adapters share a hash code.
     */
    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }

    /**
     * Equal only to another close-icon listener that is also a FunctionAdapter wrapping an equal
     * function, so two adapters around one function compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is CustomToolBar.OnCloseIconClickListener &&
                other is FunctionAdapter &&
                this.getFunctionDelegate() == other.getFunctionDelegate()
    }
}
