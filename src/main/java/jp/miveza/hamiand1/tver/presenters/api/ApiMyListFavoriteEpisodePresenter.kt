/*
 * Requests the per-episode favorites, filtered by a last-viewed time and ordered by a sort key,
 * and delivers the result to a listener. getMyListFavoriteEpisode cancels any pending request
 * through parseCancel, then calls TVerApp with this presenter as the callback. Unlike the series,
 * special and talent presenters, parseResponse decodes into an
 * ApiMyPageFavoriteEpisodesResponseEntity, and the success or error callback forwards it. Set the
 * listener before calling, or results are lost.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageFavoriteEpisodesResponseEntity
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

/**
 * Leaf単位のお気に入りを取得
 */
class ApiMyListFavoriteEpisodePresenter: BaseApiPresenter<ApiMyPageFavoriteEpisodesResponseEntity>() {

    /**
     * Null by default; while it is null, results are dropped.
     */
    private var mListener: ApiMyListFavoriteEpisodePresenterListener? = null

    /**
     * リスナーを設定する
     * @param listener リスナー
     */
    fun setListener(listener: ApiMyListFavoriteEpisodePresenterListener?) {
        mListener = listener
    }

    /**
     * APIを呼ぶ
     */
    fun getMyListFavoriteEpisode(lastViewedTime: Long, sortKey: String) {
        Timber.d("getMyListFavoriteEpisode" +
                " lastViewedTime:" + lastViewedTime + ", sortKey:" + sortKey)
        // apiの途中の場合はキャンセルする
        parseCancel()

        // APIを呼ぶ
        TVerApp.callMyListFavoriteEpisode(lastViewedTime, sortKey, callback = this)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiMyPageFavoriteEpisodesResponseEntity? {
        // レスポンスをエンティティに変換
        Timber.d("getMyListFavoriteEpisode,response: $response")
        val adapter = mJsonConverter.adapter(ApiMyPageFavoriteEpisodesResponseEntity::class.java)
        // A null from the adapter is returned unchanged, and a parse failure leaves as the
        // declared IOException.
        return adapter.fromJson(response)
    }

    override fun onSuccessResponse(response: ApiMyPageFavoriteEpisodesResponseEntity) {
        mListener?.onApiMyListFavoriteEpisodeResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        mListener?.onApiMyListFavoriteEpisodeError(error)
    }
}
