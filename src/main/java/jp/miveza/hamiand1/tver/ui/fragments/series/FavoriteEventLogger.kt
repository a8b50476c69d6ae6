/*
 * Sends a tag event with the series path whenever the favorite state is reported: true logs
 * fav/add and false logs fav/remove.
 */
package jp.miveza.hamiand1.tver.ui.fragments.series

import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent

class FavoriteEventLogger(
    private val fragment: SeriesFragment,
    private val seriesID: String
) : (Boolean) -> Unit {

    override fun invoke(lastState: Boolean) {
        if (lastState) {
            // A seriesID of abc gives the path /series/abc.
            fragment.sendTVerTagEvent("app", "fav/add", "/series/${seriesID}")
        } else {
            fragment.sendTVerTagEvent("app", "fav/remove", "/series/${seriesID}")
        }
    }
}
