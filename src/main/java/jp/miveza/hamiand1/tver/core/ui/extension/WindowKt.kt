/*
 * Hides or shows the status and navigation bars of a window. On API 30 (R) and later it goes
 * through WindowInsetsController. Older versions use the fullscreen window flag and
 * systemUiVisibility bits instead. Hiding adds a fixed set of flags and showing clears that same
 * set, so the two calls undo each other on those bits.
 */
package jp.miveza.hamiand1.tver.core.ui.extension

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import timber.log.Timber

/**
 * SystemUIを非表示にする
 */
fun Window.hideSystemUI() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // If insetsController is null, nothing is hidden and only a warning is logged.
        val controller = this.insetsController
            ?.also {
                it.hide(
                    WindowInsets.Type.statusBars()
                            or WindowInsets.Type.navigationBars()
                )
                // A swipe from the edge brings the bars back briefly, after which they hide again.
                it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        if (controller == null) Timber.w("Window.insetsController is null")
    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        // The immersive flags are ORed into the current visibility, so unrelated bits already set
        // are kept.
        addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        decorView.systemUiVisibility = decorView.systemUiVisibility or (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                )
    }
}

/**
 * SystemUIを表示する
 */
fun Window.showSystemUI() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val controller = this.insetsController
            ?.also { it.show(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars()) }
        if (controller == null) Timber.w("window.insetsController is null")
    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // ANDing with the inverted mask clears only these six flags; e.g. bits 0b1010 with mask
        // 0b0010 become 0b1000.
        decorView.systemUiVisibility = decorView.systemUiVisibility and (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                ).inv()

    }
}
