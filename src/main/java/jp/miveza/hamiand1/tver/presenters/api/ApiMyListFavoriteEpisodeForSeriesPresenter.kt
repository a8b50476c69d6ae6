/*
 * Requests the favorites tied to series, filtered by a last-viewed time and ordered by a sort key,
 * and delivers the decoded result to a listener. getMyListFavoriteEpisodeForSeries cancels any
 * pending request through parseCancel, then passes both arguments to TVerApp with this presenter
 * as the callback. parseResponse turns the reply string into an
 * ApiMyPageFavoriteAssociatedEpisodesResponseEntity, and onSuccessResponse or onErrorResponse
 * forwards the outcome. Set the listener before calling, because results that arrive while none is
 * set are lost.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageFavoriteAssociatedEpisodesResponseEntity
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

/**
 * 番組のお気に入りをLeaf単位で取得
 */
class ApiMyListFavoriteEpisodeForSeriesPresenter: BaseApiPresenter<ApiMyPageFavoriteAssociatedEpisodesResponseEntity>() {

    /**
     * Null by default; while it is null, both callbacks do nothing.
     */
    private var mListener: ApiMyListFavoriteEpisodeForSeriesPresenterListener? = null

    /**
     * リスナーを設定する
     * @param listener リスナー
     */
    fun setListener(listener: ApiMyListFavoriteEpisodeForSeriesPresenterListener?) {
        mListener = listener
    }

    /**
     * APIを呼ぶ
     */
    fun getMyListFavoriteEpisodeForSeries(lastViewedTime: Long, sortKey: String) {
        Timber.d("getMyListFavoriteEpisodeForSeries" +
                " lastViewedTime:" + lastViewedTime + ", sortKey:" + sortKey)
        // apiの途中の場合はキャンセルする
        parseCancel()

        // APIを呼ぶ
        TVerApp.callMyListFavoriteEpisodeForSeries(lastViewedTime, sortKey, callback = this)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiMyPageFavoriteAssociatedEpisodesResponseEntity? {
        // レスポンスをエンティティに変換
        Timber.d("getMyListFavoriteEpisodeForSeries,response: $response")
        val adapter = mJsonConverter.adapter(ApiMyPageFavoriteAssociatedEpisodesResponseEntity::class.java)
        // A null from the adapter is passed back as is, and a parse failure leaves as the declared
        // IOException.
        return adapter.fromJson(response)
    }

    override fun onSuccessResponse(response: ApiMyPageFavoriteAssociatedEpisodesResponseEntity) {
        mListener?.onApiMyListFavoriteEpisodeForSeriesResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        mListener?.onApiMyListFavoriteEpisodeForSeriesError(error)
    }
}
