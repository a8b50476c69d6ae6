package jp.miveza.hamiand1.tver.extension

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import jp.miveza.hamiand1.R

/**
 * Activity(コンテナWindow)の ステータスバーを白色にする。
 *
 * 外観、背景色ともに白。
 */
inline fun Window.changeStatusBarToLight() {

    // APIバージョンごとの処理
    // Android11(API30)以降
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

        // insetsController でステータスバーのアイコンを暗色に変更。
        insetsController?.setSystemBarsAppearance(
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        )
    } else {

        // APIレベルが古い場合は、従来のステータスバーのアイコン色変更APIを使う。
        @Suppress("DEPRECATION")
        decorView.systemUiVisibility = (
            decorView.systemUiVisibility
                or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            )
    }

    // ステータスバーの背景色
    statusBarColor = context.getColor(R.color.white)
}

/**
 * Activity(コンテナWindow)の ステータスバーを黒色にする。
 *
 * 外観、背景色ともに黒色。
 */
inline fun Window.changeStatusBarToDark() {

    // APIバージョンごとの処理
    // Android11(API30)以降
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

        // insetsController でステータスバーのアイコンを明色に変更。
        insetsController?.setSystemBarsAppearance(
            0,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        )
    } else {

        // APIレベルが古い場合は、従来のステータスバーのアイコン色変更APIを使う。
        @Suppress("DEPRECATION")
        decorView.systemUiVisibility = (
            decorView.systemUiVisibility
                and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            )
    }

    // ステータスバーの背景色
    statusBarColor = context.getColor(R.color.black)
}
