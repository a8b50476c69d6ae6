/*
 * Turns TVer SDK callbacks into typed entities. onSuccess parses the raw JSON result in an IO
 * coroutine through the subclass's parseResponse. Back on the main thread, it reports a non-null
 * entity through onSuccessResponse, and a null result or parse exception through onErrorResponse.
 * onFailure reports SDK errors through onErrorResponse, logging out first on a session error.
 * Subclasses build parseResponse on parse and the shared Moshi instance.
 */
package jp.miveza.hamiand1.tver.presenters.api

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.Entity
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * APIレスポンスをパースし、再構築する。
 * @param T ドメインモデルのEntity
 */
abstract class BaseApiPresenter<T : Entity> : TVerAppCallback<TVerAppResponse, TVerAppError> {
    /**
     * Holds the job most recently started by onSuccess; each call replaces it, so parseCancel
     * reaches only the latest one.
     */
    private var coroutineJob: Job? = null
    protected val mJsonConverter: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    @Throws(IOException::class)
    protected inline fun <reified T> parse(rawJson: String): T? {
        // Moshi returns null for a JSON null literal and throws on malformed input; this reified T
        // is independent of the class's T.
        return mJsonConverter.adapter(T::class.java).fromJson(rawJson)
    }

    /**
     * 受け取ったレスポンスの、JsonのをEntityインスタンスに同期でパースする。
     * @param response Json文字列
     * @return パース後のEntity
     */
    @Throws(IOException::class)
    abstract fun parseResponse(response: String): T?

    /**
     * 受け取ったレスポンスの、JsonのをEntityインスタンスに非同期でパースする。
     * (IOスレッドで実行する)
     */
    private fun parseAsync(anyResponse: String): Deferred<T?> {
        return CoroutineScope(Dispatchers.IO).async {
            try {
                parseResponse(anyResponse)
            } catch (e: Throwable) {
                Timber.e("Json parse error ${this::class.java.simpleName} $e")
                null
            }
        }
    }

    /**
     * TVerから帰ってきたレスポンスをパースする
     * @param response TVerApi呼び出し結果
     */
    override fun onSuccess(response: TVerAppResponse?) {
        // A null response or result is parsed as an empty JSON object, so whether it ends as
        // success or error depends on parseResponse.
        val json = response?.result ?: "{}"
        coroutineJob = CoroutineScope(Dispatchers.Main).launch {
            val result = parseAsync(json).await()
            result?.let {
                onSuccessResponse(it)
            } ?: run {
                onErrorResponse(ApiServiceError())
            }
        }
    }

    /**
     * TVerエラーハンドリング
     * @param err エラー内容
     */
    override fun onFailure(err: TVerAppError?) {
        // On a session error the SDK session is logged out and the platform UID flag is stored
        // before the error is reported.
        if(err!= null && err.isSessionError) {
            TVer.logout()
            SettingLocalStorageManager.getInstance().putChangedPlatformUidFlg(true)
        }
        onErrorResponse(
            ApiServiceError(err)
        )
    }

    /**
     * パースのキャンセルを行う
     */
    fun parseCancel() {
        // Cancelling this main-thread job skips both callbacks; the IO parse runs in its own scope
        // and is not cancelled here.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                coroutineJob?.cancel()
            } catch (ignored: Throwable) {

            }
        }
    }
    abstract fun onSuccessResponse(response: T)
    abstract fun onErrorResponse(error: ApiServiceError)
}
