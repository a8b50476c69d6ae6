/*
 * Requests the favorites tied to talents, filtered by a last-viewed time and ordered by a sort
 * key, and delivers the decoded result to a listener. getMyListFavoriteEpisodeForTalent cancels
 * any pending request through parseCancel, then sends both arguments to TVerApp with this
 * presenter as the callback. parseResponse decodes the reply into an
 * ApiMyPageFavoriteAssociatedEpisodesResponseEntity, and onSuccessResponse or onErrorResponse
 * forwards the outcome. Results that arrive before setListener is called are lost.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageFavoriteAssociatedEpisodesResponseEntity
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

/**
 * タレントのお気に入りを取得
 */
class ApiMyListFavoriteEpisodeForTalentPresenter: BaseApiPresenter<ApiMyPageFavoriteAssociatedEpisodesResponseEntity>() {

    /**
     * Null by default; while it is null, both callbacks do nothing.
     */
    private var mListener: ApiMyListFavoriteEpisodeForTalentPresenterListener? = null

    /**
     * リスナーを設定する
     * @param listener リスナー
     */
    fun setListener(listener: ApiMyListFavoriteEpisodeForTalentPresenterListener?) {
        mListener = listener
    }

    /**
     * APIを呼ぶ
     */
    fun getMyListFavoriteEpisodeForTalent(lastViewedTime: Long, sortKey: String) {
        Timber.d("getMyListFavoriteEpisodeForTalent" +
                " lastViewedTime:" + lastViewedTime + ", sortKey:" + sortKey)
        // apiの途中の場合はキャンセルする
        parseCancel()

        // APIを呼ぶ
        TVerApp.callMyListFavoriteEpisodeForTalent(lastViewedTime, sortKey, callback = this)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiMyPageFavoriteAssociatedEpisodesResponseEntity? {
        // レスポンスをエンティティに変換
        Timber.d("getMyListFavoriteEpisodeForTalent,response: $response")
        val adapter = mJsonConverter.adapter(ApiMyPageFavoriteAssociatedEpisodesResponseEntity::class.java)
        // A null from the adapter is passed on as is, and a parse failure leaves as the declared
        // IOException.
        return adapter.fromJson(response)
    }

    override fun onSuccessResponse(response: ApiMyPageFavoriteAssociatedEpisodesResponseEntity) {
        mListener?.onApiMyListFavoriteEpisodeForTalentResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        mListener?.onApiMyListFavoriteEpisodeForTalentError(error)
    }
}
