package jp.miveza.hamiand1.tver.ui.fragments.live

/** Sends the favorite log and tag for a series in LiveDetailFragment. */
private class FavoriteLogLambda(
    private val fragment: LiveDetailFragment,
    private val seriesId: String
) : (Boolean) -> Unit {
    override fun invoke(isFavorite: Boolean) {
        // seriesId is fixed when this is built; only the favorite flag changes per call.
        fragment.sendLogAndTag(seriesId, isFavorite)
    }
}
