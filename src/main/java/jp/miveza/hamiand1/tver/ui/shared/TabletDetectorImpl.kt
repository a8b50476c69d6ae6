/*
 * Answers form-factor questions from application resources: whether the is_tablet flag is set and
 * whether the current configuration is landscape.
 */
package jp.miveza.hamiand1.tver.ui.shared

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.core.common.ui.shared.TabletDetector

class TabletDetectorImpl @Inject constructor(
    @ApplicationContext private val applicationContext: Context
) : TabletDetector {

    /**
     * This is a getter rather than a stored value, so each call reads the current resources and
     * reflects configuration changes.
     */
    private val appResources: Resources
        get() = applicationContext.resources

    override fun isTablet(): Boolean =
        appResources.getBoolean(R.bool.is_tablet)

    override fun isLandscape(): Boolean =
        appResources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}
