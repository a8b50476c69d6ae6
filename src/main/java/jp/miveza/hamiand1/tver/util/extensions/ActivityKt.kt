/*
 * Marks the activity's window secure so that its content is kept out of screenshots and screen
 * recordings.
 */
package jp.miveza.hamiand1.tver.util.extensions

import android.app.Activity
import android.view.WindowManager

fun Activity.disableScreenCapture() {
    this.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
}
