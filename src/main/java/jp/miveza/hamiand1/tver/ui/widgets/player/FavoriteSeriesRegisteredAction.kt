package jp.miveza.hamiand1.tver.ui.widgets.player

/**
 * お気に入り登録成功時の処理: ログとタグを送ってから、登録済みをビューに伝える
 */
internal class FavoriteSeriesRegisteredAction(
    private val view: VodPlaybackControllerView,
    private val seriesId: String?,
) : () -> Unit {
    override fun invoke() {
        // Sends log and tag with true before notifying the view of registration.
        view.sendFavoriteLogAndTag(view, seriesId, true)
        view.onApiFavoriteSeriesRegistered()
    }
}
