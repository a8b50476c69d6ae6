/*
 * Reports a series favorite toggle as an app tag event labelled with the series path.
 */
package jp.miveza.hamiand1.tver.ui.fragments.episode

import jp.miveza.hamiand1.tver.core.common.ui.fragment.sendTVerTagEvent

private class FavoriteToggleAction(private val fragment: EpisodeFragment, private val isFavorite: Boolean, private val seriesId: String) : Function0<Unit> {
    override fun invoke() {
        // isFavorite true sends fav/remove, false sends fav/add; seriesId abc gives label
        // /series/abc.
        fragment.sendTVerTagEvent("app", if (isFavorite) "fav/remove" else "fav/add", "/series/$seriesId")
    }
}
