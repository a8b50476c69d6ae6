/*
 * Requests a season's episodes from the TVerApp SDK and hands the parsed result or an error to one
 * listener. Each request gets a new callback that carries the season and last-episode IDs, so the
 * listener can tell which request an answer belongs to. The callback turns the raw JSON into an
 * entity with the presenter's shared Moshi instance. An empty or unparseable result goes down the
 * failure path.
 */
package jp.miveza.hamiand1.tver.presenters.api

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeasonEpisodesV2ResponseEntity
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.renmeto.appsdk.TVerApp
import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError
import timber.log.Timber

class ApiSeasonEpisodesV2Presenter(
    private val listener: ApiSeasonEpisodesV2PresenterListener
) {
    /**
     * Built once per presenter and shared by every callback it creates. The Kotlin reflection
     * factory lets Moshi fill Kotlin classes.
     */
    private val mJsonConverter: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    fun getSeasonEpisodes(
        seasonID: String,
        lastEpisodeID: String
    ) {
        TVerApp.callSeasonEpisodesV2(
            seasonID,
            lastEpisodeID,
            SeasonEpisodesV2Callback(
                seasonID,
                lastEpisodeID,
                listener,
                mJsonConverter
            )
        )
    }

    private class SeasonEpisodesV2Callback(
        private val seasonID: String,
        private val lastEpisodeID: String,
        private val listener: ApiSeasonEpisodesV2PresenterListener,
        private val converter: Moshi
    ) : TVerAppCallback<TVerAppResponse, TVerAppError> {
        override fun onSuccess(response: TVerAppResponse?) {
            // A null response becomes an empty JSON object, so it still goes through parsing
            // instead of failing here.
            val result = response?.result ?: "{}"

            val entity = try {
                converter
                    .adapter(ApiSeasonEpisodesV2ResponseEntity::class.java)
                    .fromJson(result)
            } catch (e: Throwable) {
                Timber.e("Json parse error ${javaClass.simpleName} $e")
                null
            } ?: run {
                onFailure(null)
                return
            }

            listener.onApiSeasonEpisodesV2Response(seasonID, lastEpisodeID, entity)
        }

        override fun onFailure(error: TVerAppError?) {
            error?.let {
                if (it.isSessionError()) {
                    // ログイン切れによるエラーの場合はログアウト状態にする
                    TVer.logout()
                    // ログイン状態が変化したことを通知する
                    SettingLocalStorageManager.getInstance().putChangedPlatformUidFlg(true)
                }
            }

            listener.onApiSeasonEpisodesV2Error(
                seasonID,
                lastEpisodeID,
                ApiServiceError(error)
            )
        }
    }
}
