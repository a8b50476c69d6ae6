/*
 * Hands each array of ad group times in milliseconds to the seek bar, skipping it when there is no
 * seek bar reference or it yields null.
 */
package jp.callevex.tverplayer.ui.player

@Suppress("GrazieInspection")
internal class SeekBarAdGroupsCollector(
    private val playerFragment: PlayerFragment,
) {
    suspend fun invoke(adGroupTimesMs: Array<LongArray>) {
        playerFragment.seekBar?.get()?.setAdGroupTimesMs(adGroupTimesMs)
    }
}
