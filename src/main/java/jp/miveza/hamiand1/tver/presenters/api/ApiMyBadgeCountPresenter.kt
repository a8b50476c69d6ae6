/*
 * Fetches the user's new-item badge count and hands the result to a listener. getMyBadgeCount
 * cancels any pending request through parseCancel, reads the stored last-viewed time and asks
 * TVerApp to call the badge API, passing this presenter as the callback. parseResponse turns the
 * reply string into an ApiMyBadgeCountResponseEntity, and onSuccessResponse or onErrorResponse
 * forwards the outcome to the listener set by setListener.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyBadgeCountResponseEntity
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

/**
 * ユーザ情報の新着情報取得API
 */
class ApiMyBadgeCountPresenter: BaseApiPresenter<ApiMyBadgeCountResponseEntity>() {

    /**
     * Null until setListener is called; while it is null, every result is dropped without error.
     */
    private var mListener: ApiMyBadgeCountPresenterListener? = null

    /**
     * リスナーを設定する
     * @param listener リスナー
     */
    fun setListener(listener: ApiMyBadgeCountPresenterListener?) {
        mListener = listener
    }

    /**
     * APIを呼ぶ
     */
    fun getMyBadgeCount() {
        // apiの途中の場合はキャンセルする
        parseCancel()

        // 前回新着情報表示した日時を取得
        val lastViewedTime = SettingLocalStorageManager.getInstance().getMyPageBadgeLastViewedTime()

        // The time is read fresh from SettingLocalStorageManager on each call, so the request
        // carries whatever value was saved last, converted to Int.
        Timber.d("callMyBadgeCount lastViewedTime: " + lastViewedTime)
        // APIを呼ぶ
        TVerApp.callMyBadgeCount(lastViewedTime.toInt(), this)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiMyBadgeCountResponseEntity? {
        Timber.d("Response " + response)
        val adapter = mJsonConverter.adapter(ApiMyBadgeCountResponseEntity::class.java)
        // A null from the adapter is returned unchanged, and a parse failure leaves as the
        // declared IOException.
        return adapter.fromJson(response)
    }

    override fun onSuccessResponse(response: ApiMyBadgeCountResponseEntity) {
        mListener?.onApiMyBadgeCountResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onErrorResponse " + error)
        mListener?.onApiMyBadgeCountError(error)
    }
}
