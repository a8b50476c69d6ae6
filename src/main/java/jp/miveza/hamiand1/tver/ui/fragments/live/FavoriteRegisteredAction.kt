/*
 * Callback that logs and tags seriesId with true, then calls onApiFavoriteSeriesRegistered, always
 * in that order.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

internal class FavoriteRegisteredAction(
    private val fragment: LiveChannelFragment,
    private val seriesId: String,
) : () -> Unit {
    override fun invoke() {
        fragment.sendLogAndTag(seriesId, true)
        fragment.onApiFavoriteSeriesRegistered()
    }
}
