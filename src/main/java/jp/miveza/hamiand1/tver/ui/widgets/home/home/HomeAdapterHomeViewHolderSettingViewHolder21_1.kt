/*
 * Passes each Boolean it receives straight to isUserInputEnablePager on the adapter's
 * horizontalComponentTouchListener, which is looked up anew on every call.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.home

internal class HomeAdapterHomeViewHolderSettingViewHolder21_1(
    private val adapter: HomeAdapter
) : Function1<Boolean, Unit> {
    override fun invoke(isEnabled: Boolean) {
        this.adapter.horizontalComponentTouchListener.isUserInputEnablePager.invoke(isEnabled)
    }
}
