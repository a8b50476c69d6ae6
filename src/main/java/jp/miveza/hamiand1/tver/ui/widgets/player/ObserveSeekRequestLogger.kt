/*
 * Logs at debug level how seek-request observation ended, printing the throwable or null.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import timber.log.Timber

private object ObserveSeekRequestLogger : (Throwable?) -> Unit {
    override fun invoke(th: Throwable?) {
        Timber.d("observeSeekRequest complete $th")
    }
}
