/*
 * Forwards system bar hiding and showing to the activity's window, doing nothing if there is no
 * window.
 */
package jp.miveza.hamiand1.tver.core.common.ui.extension

import android.app.Activity

fun Activity.hideSystemUis() = window?.hideSystemUI()

fun Activity.showSystemUis() = window?.showSystemUI()
