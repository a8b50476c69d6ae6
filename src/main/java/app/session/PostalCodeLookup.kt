/*
 * Checks a postal code through MemberApi on a shared background executor and reports the outcome
 * to a TVerSDKCallback on the main thread. lookupZipCodeAsync only queues lookupZipCode. The
 * lookup maps a normal response to a Boolean and maps exceptions to TVerSDKError.
 */
package app.session

import android.os.Looper
import androidx.core.os.HandlerCompat
import api.member.ApiException
import api.member.MemberApi
import jp.co.renmeto.sdk.callback.TVerSDKCallback
import jp.co.renmeto.sdk.data.TVerSDKError
import java.util.concurrent.ExecutorService

object PostalCodeLookup {

    private val mainHandler = HandlerCompat.createAsync(Looper.getMainLooper())
    /**
     * The executor comes from BackgroundExecutor, so lookups share its threads with any other work
     * submitted there.
     */
    private val executor: ExecutorService = BackgroundExecutor.getExecutor()

    fun lookupZipCodeAsync(zipCode: String, callback: TVerSDKCallback<Boolean>) {
        executor.execute {
            lookupZipCode(zipCode, callback)
        }
    }

    private fun lookupZipCode(zipCode: String, callback: TVerSDKCallback<Boolean>) {
        try {
            val apiResp = MemberApi.getAddressInfo(zipCode)
            mainHandler.post {
                // A response counts as a match only when its code is 0 and its result is present;
                // any other response is still delivered through onSuccess, with false.
                callback.onSuccess(apiResp.code == 0 && apiResp.result != null)
            }
        } catch (e: ApiException) {
            // The API's own error code is preferred, with the exception's code as the fallback.
            val errorCode = e.errorCode ?: e.code
            mainHandler.post {
                callback.onError(
                    TVerSDKError(
                        errorCode,
                        "member_api",
                        "通信エラーが発生しました。"
                    )
                )
            }
        } catch (_: Exception) {
            // Any non-API exception is reported with the fixed code -9527 under "SDK", using the
            // same message as the API error path.
            mainHandler.post {
                callback.onError(
                    TVerSDKError(
                        -9527,
                        "SDK",
                        "通信エラーが発生しました。"
                    )
                )
            }
        }
    }
}
