/*
 * Wraps the callback-style TVerApp.callSpecial request in a suspend function that returns a
 * Response. An anonymous TVerApi subclass, built with the common settings storage, decodes the raw
 * body into a SpecialContentsResponse with its inherited parser. The success or error callback
 * then resumes the suspended caller with the entity or the error.
 */
package jp.miveza.hamiand1.tver.core.network.api.contents.impl

import javax.inject.Inject
import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager
import jp.miveza.hamiand1.tver.core.network.api.TVerApi
import jp.miveza.hamiand1.tver.core.network.api.contents.SpecialContentsApi
import jp.miveza.hamiand1.tver.core.network.data.Response
import jp.miveza.hamiand1.tver.core.network.data.tverapi.special.SpecialContentsResponse
import jp.renmeto.appsdk.TVerApp
import jp.renmeto.appsdk.data.TVerAppError
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SpecialContentsApiImpl @Inject constructor(
    private val commonSettingLocalStorageManager: CommonSettingLocalStorageManager,
) : SpecialContentsApi {
    /**
     * 特集コンテンツの取得API
     */
    override suspend fun getSpecial(): Response<SpecialContentsResponse, TVerAppError> = suspendCoroutine { continuation ->
        TVerApp.callSpecial(object: TVerApi<SpecialContentsResponse>(commonSettingLocalStorageManager) {
            override fun onSuccessResponse(response: SpecialContentsResponse) {
                continuation.resume(Response(entity = response, error = null))
            }

            override fun onErrorResponse(error: TVerAppError?) {
                // The error argument is nullable, so a Response with both entity and error null
                // can reach the caller.
                continuation.resume(Response(entity = null, error = error))
            }

            override fun parseResponse(response: String): SpecialContentsResponse? =
                parser.decodeFromString(response)
        })
    }
}
