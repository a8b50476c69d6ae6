package jp.miveza.hamiand1.tver.core.ui.extension

import android.app.Activity

/**
 * SystemUIを表示する
 */
fun Activity.showSystemUis() = window?.showSystemUI()

/**
 * SystemUIを非表示にする
 */
fun Activity.hideSystemUis() = window?.hideSystemUI()
