/*
 * Callback that logs and tags seriesId with false, then calls onApiFavoriteSeriesUnregistered,
 * always in that order.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

internal class FavoriteUnregisteredAction(
    private val fragment: LiveChannelFragment,
    private val seriesId: String,
) : () -> Unit {
    override fun invoke() {
        fragment.sendLogAndTag(seriesId, false)
        fragment.onApiFavoriteSeriesUnregistered()
    }
}
