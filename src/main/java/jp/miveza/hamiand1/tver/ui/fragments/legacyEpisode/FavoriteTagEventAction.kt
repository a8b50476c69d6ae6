/*
 * Builds and sends the favorite tag event for one series when invoked.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

class FavoriteTagEventAction(
    private val fragment: LegacyStreaksEpisodeFragment,
    private val isFavorite: Boolean,
    private val seriesId: String
) : () -> Unit {

    override fun invoke() {
        // The key comes from the state captured at construction: true gives fav/remove, false
        // gives fav/add.
        val key = if (isFavorite) "fav/remove" else "fav/add"
        fragment.sendTVerTagEventExcludeNhk("app", key, "/series/$seriesId")
    }
}
