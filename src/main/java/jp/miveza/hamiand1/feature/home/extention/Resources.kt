/*
 * Device checks on Resources. Orientation comes from the current configuration; the tablet and
 * dark-mode flags are boolean resources, so they follow whichever resource variant the system
 * selects.
 */
package jp.miveza.hamiand1.feature.home.extention

import android.content.res.Configuration
import android.content.res.Resources
import jp.miveza.hamiand1.feature.home.R

fun Resources.isLandscape(): Boolean = (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

fun Resources.isTablet(): Boolean = getBoolean(R.bool.v6_home_is_tablet)

fun Resources.isDarkMode(): Boolean = getBoolean(R.bool.v6_home_is_dark_mode)
