/*
 * Runs after a favorite series is removed: it sends the log and tag with false as the flag, then
 * tells the view.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

internal class FavoriteSeriesUnregisterAction(
    private val view: VodPlaybackControllerView,
    private val seriesId: String?,
) : () -> Unit {
    override fun invoke() {
        view.sendFavoriteLogAndTag(view, seriesId, false)
        view.onApiFavoriteSeriesUnregistered()
    }
}
