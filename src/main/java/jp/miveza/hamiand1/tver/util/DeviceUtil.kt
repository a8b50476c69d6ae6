/*
 * Answers two device questions from Android system state: whether the screen is tablet-sized and
 * whether media volume is zero.
 */
package jp.miveza.hamiand1.tver.util

import android.content.Context
import android.media.AudioManager
import timber.log.Timber

object DeviceUtil {
    // smallestScreenWidth 600以上の場合タブレットとする
    private const val TABLET_MIN_SW = 600

    fun ifCurrentIsTablet(context: Context): Boolean {

        val metrics = context.getResources().getDisplayMetrics()
        // Width, height and density are only logged; the decision uses the smallest width in dp
        // alone.
        val height = metrics.heightPixels
        val width = metrics.widthPixels
        val sw = context.getResources().getConfiguration().smallestScreenWidthDp
        Timber.d("device screen: width $width height $height dpi: ${metrics.densityDpi} sw: $sw")
        return sw >= TABLET_MIN_SW
    }

    /**
     * デバイス自体がミュートになっているか判定
     */
    fun isDeviceMuted(context: Context): Boolean {
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Only the music stream is checked, so the ringer mode or other streams can be silent
        // without this returning true.
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 0
    }
}
