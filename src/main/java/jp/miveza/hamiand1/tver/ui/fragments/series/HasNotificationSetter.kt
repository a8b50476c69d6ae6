/*
 * Passes each Boolean it receives straight to the toolbar's notification setter.
 */
package jp.miveza.hamiand1.tver.ui.fragments.series

import jp.miveza.hamiand1.tver.ui.widgets.series.SeriesToolbar

class HasNotificationSetter(private val toolbar: SeriesToolbar) : (Boolean) -> Unit {

    override fun invoke(hasNotification: Boolean) {
        toolbar.setHasNotification(hasNotification)
    }
}
