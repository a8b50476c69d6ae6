/*
 * Reports two device facts as Booleans: whether it is a tablet, and whether it is in landscape.
 */
package jp.miveza.hamiand1.tver.core.common.ui.shared

interface TabletDetector {
    fun isTablet(): Boolean
    fun isLandscape(): Boolean
}
