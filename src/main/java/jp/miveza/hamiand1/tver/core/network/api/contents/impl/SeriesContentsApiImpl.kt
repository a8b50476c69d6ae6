/*
 * Turns TVerApp's callback-based series lookup into a suspend function that returns a Response
 * holding either a SeriesV2Response or a TVerAppError. The call suspends in
 * suspendCancellableCoroutine and gives TVerApp an anonymous TVerApi subclass, which decodes the
 * JSON body via the inherited parser and resumes with the entity or the error.
 */
package jp.miveza.hamiand1.tver.core.network.api.contents.impl

import javax.inject.Inject
import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager
import jp.miveza.hamiand1.tver.core.network.api.TVerApi
import jp.miveza.hamiand1.tver.core.network.api.contents.SeriesContentsApi
import jp.miveza.hamiand1.tver.core.network.data.Response
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.SeriesV2Response
import jp.renmeto.appsdk.TVerApp
import jp.renmeto.appsdk.data.TVerAppError
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.decodeFromString

internal class SeriesContentsApiImpl @Inject constructor(
    private val commonSettingLocalStorageManager: CommonSettingLocalStorageManager,
) : SeriesContentsApi {
    override suspend fun callSeriesV2(seriesID: String): Response<SeriesV2Response, TVerAppError> {
        // Unlike the ranking calls, cancelling the caller resumes it at once with
        // CancellationException. No cancellation handler is registered, so the TVerApp request
        // itself keeps running and its later resume is ignored.
        return suspendCancellableCoroutine { continuation ->
            TVerApp.callSeriesV2(
                seriesID,
                object : TVerApi<SeriesV2Response>(commonSettingLocalStorageManager) {
                    override fun parseResponse(response: String): SeriesV2Response? {
                        return parser.decodeFromString<SeriesV2Response?>(response)
                    }

                    override fun onErrorResponse(error: TVerAppError?) {
                        continuation.resume(Response(entity = null, error = error))
                    }

                    override fun onSuccessResponse(response: SeriesV2Response) {
                        continuation.resume(Response(entity = response, error = null))
                    }
                }
            )
        }
    }
}
