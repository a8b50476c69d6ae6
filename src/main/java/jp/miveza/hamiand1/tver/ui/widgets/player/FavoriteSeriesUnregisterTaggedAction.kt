/*
 * Runs after a favorite series is removed: it sends the log and tag with true as the flag, then
 * notifies the view.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

internal class FavoriteSeriesUnregisterTaggedAction(
    private val view: VodPlaybackControllerView,
    private val seriesId: String?,
) : () -> Unit {
    override fun invoke() {
        view.sendFavoriteLogAndTag(view, seriesId, true)
        view.onApiFavoriteSeriesUnregistered()
    }
}
