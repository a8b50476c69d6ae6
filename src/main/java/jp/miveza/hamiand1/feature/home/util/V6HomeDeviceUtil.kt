/*
 * Reads device facts from a Context: whether the screen counts as a tablet and whether media
 * volume is at zero.
 */
package jp.miveza.hamiand1.feature.home.util

import android.content.Context
import android.media.AudioManager

import timber.log.Timber

object V6HomeDeviceUtil {

    private const val TABLET_MIN_SW = 600

    /**
     * 現在タブレットかどうか
     *
     * @param context context
     * @return trueならtablet
     */
    fun ifCurrentIsTablet(context: Context): Boolean {
        // The pixel sizes and dpi only feed the debug log; the tablet decision rests only on the
        // smallest screen width in dp, which does not change with rotation.
        val displayMetrics = context.resources.displayMetrics
        val verticalPixels = displayMetrics.heightPixels
        val horizontalPixels = displayMetrics.widthPixels

        val dpi = displayMetrics.densityDpi

        val smallestWidth = context.resources.configuration.smallestScreenWidthDp

        Timber.d("device screen: width $horizontalPixels height $verticalPixels dpi: $dpi sw: $smallestWidth")

        return smallestWidth >= TABLET_MIN_SW
    }

    /**
     * デバイスのメディア音量の状態とミュート状態を取得する
     *
     * @param context context
     * @return ミュートしているか。音量が0だった場合もtrue
     */
    fun isDeviceMuted(context: Context): Boolean {
        // Only the STREAM_MUSIC volume is checked, so this is true exactly when that volume is 0.
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        var volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        return volume == 0
    }

}
