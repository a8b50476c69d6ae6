package jp.miveza.hamiand1.tver.core.network.api

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager
import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * Callback of a TVerApp call that decodes the response JSON into T.
 * @param T decoded response type
 */
abstract class TVerApi<T>(
    private val commonSettingLocalStorageManager: CommonSettingLocalStorageManager
) : TVerAppCallback<TVerAppResponse, TVerAppError> {

    protected val parser: Json = Json { ignoreUnknownKeys = true }

    /**
     * Decodes the result JSON; null when it holds no value.
     */
    abstract fun parseResponse(response: String): T?

    abstract fun onSuccessResponse(response: T)

    abstract fun onErrorResponse(error: TVerAppError?)

    /**
     * A result that does not decode is reported through onErrorResponse with no error detail.
     */
    override fun onSuccess(response: TVerAppResponse?) {
        val result = try {
            parseResponse(response?.result ?: "{}")
        } catch (e: Exception) {
            Timber.e("Json parse error ${this::class.java.simpleName} $e")
            null
        }
        if (result != null) {
            onSuccessResponse(result)
        } else {
            onErrorResponse(null)
        }
    }

    /**
     * On a session error the member is logged out and the platform uid is marked changed first.
     */
    override fun onFailure(error: TVerAppError?) {
        if (error != null && error.isSessionError) {
            TVer.logout()
            commonSettingLocalStorageManager.putChangedPlatformUidFlg(true)
        }
        onErrorResponse(error)
    }
}
