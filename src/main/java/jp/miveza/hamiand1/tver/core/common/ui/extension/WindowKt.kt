/*
 * Hides or shows the status and navigation bars. On API 30 and above it uses
 * WindowInsetsController, and below that it uses FLAG_FULLSCREEN with the legacy
 * systemUiVisibility bits. The two when branches cover every SDK level.
 */
package jp.miveza.hamiand1.tver.core.common.ui.extension

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager

import timber.log.Timber

/**
 * Hide system UI (status and navigation bar) in an immersive sticky mode.
 */
fun Window.hideSystemUI() {
    when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
            // If insetsController is null, only a warning is logged and the bars stay as they are.
            insetsController?.apply {
                hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                // With this behavior, a swipe shows the bars only briefly, and they hide again
                // afterwards.
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            } ?: Timber.w("Window.insetsController is null")
        }
        Build.VERSION.SDK_INT < Build.VERSION_CODES.R -> {
            // Note that this is deprecated for SDK >= 30.
            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

            // OR-ing keeps any visibility bits that were already set and adds the six immersive
            // ones.
            @Suppress("DEPRECATION")
            decorView.systemUiVisibility = decorView.systemUiVisibility
                .or(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        .or(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
                        .or(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                        .or(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                        .or(View.SYSTEM_UI_FLAG_FULLSCREEN)
                        .or(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                )
        }
    }
}

fun Window.showSystemUI() {
    when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
            // systemBarsBehavior is left as hideSystemUI set it.
            insetsController?.apply {
                show(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            } ?: Timber.w("window.insetsController is null")
        }
        Build.VERSION.SDK_INT < Build.VERSION_CODES.R -> {
            // Note that this is deprecated for SDK >= 30.
            clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

            // AND-ing with the inverse clears exactly the same six bits that hideSystemUI set and
            // leaves all other bits unchanged.
            @Suppress("DEPRECATION")
            decorView.systemUiVisibility = decorView.systemUiVisibility
                .and(
                    (
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            .or(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
                            .or(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                            .or(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                            .or(View.SYSTEM_UI_FLAG_FULLSCREEN)
                            .or(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                        ).inv()
                )
        }
    }
}
