/*
 * Keeps the CDN tutorial recommendation data for the whole app in a singleton and exposes the
 * latest outcome as a StateFlow of Result, which stays null until the first response arrives.
 * updateCdnTutorialRecommend creates a presenter, registers a listener and starts the fetch; the
 * listener callbacks publish a success or a failure onto a Default-dispatcher scope. Once any
 * result is stored, later calls skip the fetch unless forcedUpdate is true.
 */
package jp.miveza.hamiand1.tver.domainModel.repository

import jp.miveza.hamiand1.tver.domainModel.apis.CdnServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnTutorialRecommendDataEntity
import jp.miveza.hamiand1.tver.presenters.cdn.CdnTutorialRecommendPresenter
import jp.miveza.hamiand1.tver.presenters.cdn.CdnTutorialRecommendPresenterListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

/**
 * チュートリアル用リポジトリクラス
 */

class TutorialRepository private constructor() {
    companion object {
        const val DEFAULT_SERIES_COUNT = 800

        // SingleTonパターン
        @Volatile
        private var instance: TutorialRepository? = null

        fun getInstance(): TutorialRepository =
            instance ?: synchronized(this) {
                instance ?: TutorialRepository().also { instance = it }
            }
    }

    // 非同期用スコープに実行スレッドを割り当て
    private val coroutineScope = CoroutineScope(Dispatchers.Default)

    // CDNチュートリアル用レコメンドデータのパブリック状態用
    private val mutableCdnTutorialRecommendDataEntity: MutableStateFlow<Result<CdnTutorialRecommendDataEntity>?> =
        MutableStateFlow(null)
    val cdnTutorialRecommendDataEntity: StateFlow<Result<CdnTutorialRecommendDataEntity>?> get() = mutableCdnTutorialRecommendDataEntity


    /**
     * CDNチュートリアルレコメンド情報をアップデートする。
     */
    fun updateCdnTutorialRecommend(forcedUpdate: Boolean = false) {

        /**
         * すでに取得済みの場合はアップデートをスキップする。
         */
        if (!forcedUpdate && mutableCdnTutorialRecommendDataEntity.value != null) return

        // A new presenter is created on every call, and the value stays null until a callback
        // runs, so two calls made before the first response both start a fetch.
        val cdnTutorialRecommendPresenter = CdnTutorialRecommendPresenter()
        // 受信可能レスポンスの実装
        cdnTutorialRecommendPresenter.setListener(object :
            CdnTutorialRecommendPresenterListener {
            override fun onCdnRecommendResponse(
                response: CdnTutorialRecommendDataEntity,
            ) {
                coroutineScope.launch {
                    // Publishing happens in a launched coroutine, so collectors see the value only
                    // after it is dispatched, not during the callback itself.
                    mutableCdnTutorialRecommendDataEntity.value = Result.success(
                        response
                    )
                }
            }

            override fun onCdnRecommendErrorResponse(cdnErrorReason: CdnServiceError) {
                coroutineScope.launch {
                    // A failure is also non-null, so later non-forced calls will not retry; only
                    // forcedUpdate = true triggers a new fetch after an error.
                    mutableCdnTutorialRecommendDataEntity.value =
                        Result.failure(RuntimeException(cdnErrorReason.t))
                    Timber.e(cdnErrorReason.toString())
                }
            }

        })
        // The fetch starts only after the listener is set, so a response cannot arrive before
        // there is a listener to receive it.
        cdnTutorialRecommendPresenter.getTutorialRecommendData()
    }

}
