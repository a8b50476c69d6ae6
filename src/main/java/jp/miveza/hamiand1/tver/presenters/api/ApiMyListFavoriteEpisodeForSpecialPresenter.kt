/*
 * Requests the favorites tied to specials, filtered by a last-viewed time and ordered by a sort
 * key, and delivers the decoded result to a listener. getMyListFavoriteEpisodeForSpecial cancels
 * any pending request through parseCancel, then sends both arguments to TVerApp with this
 * presenter as the callback. parseResponse decodes the reply into an
 * ApiMyPageFavoriteAssociatedEpisodesResponseEntity, the same entity type the series and talent
 * presenters use, and the success or error callback forwards it. A listener must be set first, or
 * the results are lost.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageFavoriteAssociatedEpisodesResponseEntity
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

/**
 * スペシャルのお気に入りを取得
 */
class ApiMyListFavoriteEpisodeForSpecialPresenter: BaseApiPresenter<ApiMyPageFavoriteAssociatedEpisodesResponseEntity>() {

    /**
     * Null by default; with no listener set, both callbacks do nothing.
     */
    private var mListener: ApiMyListFavoriteEpisodeForSpecialPresenterListener? = null

    /**
     * リスナーを設定する
     * @param listener リスナー
     */
    fun setListener(listener: ApiMyListFavoriteEpisodeForSpecialPresenterListener?) {
        mListener = listener
    }

    /**
     * APIを呼ぶ
     */
    fun getMyListFavoriteEpisodeForSpecial(lastViewedTime: Long, sortKey: String) {
        Timber.d("getMyListFavoriteEpisodeForSpecial" +
                " lastViewedTime:" + lastViewedTime + ", sortKey:" + sortKey)
        // apiの途中の場合はキャンセルする
        parseCancel()

        // APIを呼ぶ
        TVerApp.callMyListFavoriteEpisodeForSpecial(lastViewedTime, sortKey, callback = this)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiMyPageFavoriteAssociatedEpisodesResponseEntity? {
        // レスポンスをエンティティに変換
        Timber.d("getMyListFavoriteEpisodeForSpecial,response: $response")
        val adapter = mJsonConverter.adapter(ApiMyPageFavoriteAssociatedEpisodesResponseEntity::class.java)
        // A null from the adapter is returned unchanged, and a parse failure leaves as the
        // declared IOException.
        return adapter.fromJson(response)
    }

    override fun onSuccessResponse(response: ApiMyPageFavoriteAssociatedEpisodesResponseEntity) {
        mListener?.onApiMyListFavoriteEpisodeForSpecialResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        mListener?.onApiMyListFavoriteEpisodeForSpecialError(error)
    }
}
