/*
 * Mirrors each Boolean into keepScreenOn on the fragment's root view, doing nothing without a
 * binding.
 */
package jp.callevex.tverplayer.ui.player

@Suppress("GrazieInspection")
internal class KeepScreenOnCollector(
    private val playerFragment: PlayerFragment,
) {
    suspend fun invoke(it: Boolean) {
        playerFragment.binding?.root?.keepScreenOn = it
    }
}
