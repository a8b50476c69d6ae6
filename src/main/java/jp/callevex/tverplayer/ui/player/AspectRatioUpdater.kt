/*
 * Sets the aspect layout's ratio; a null binding makes the call a no-op.
 */
package jp.callevex.tverplayer.ui.player

class AspectRatioUpdater(private val fragment: PlayerFragment) {
    suspend fun invoke(ratio: Float) {
        val aspectLayout = fragment.binding?.aspectLayout
        aspectLayout?.setAspectRatio(ratio)
    }
}
