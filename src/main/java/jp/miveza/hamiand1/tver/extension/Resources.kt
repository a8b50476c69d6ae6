package jp.miveza.hamiand1.tver.extension

import android.content.res.Configuration
import android.content.res.Resources

import jp.miveza.hamiand1.R

/**
 * 画面が横画面かどうかを判定します
 */
internal val Resources.isLandscape: Boolean get() = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

/**
 * タブレットかどうかをリソースを基に指定します
 */
internal val Resources.isTablet get() = getBoolean(R.bool.is_tablet)

/**
 * ダークモードかどうかをリソースを基に指定します
 */
internal val Resources.isDarkMode get() = getBoolean(R.bool.is_dark_mode)
