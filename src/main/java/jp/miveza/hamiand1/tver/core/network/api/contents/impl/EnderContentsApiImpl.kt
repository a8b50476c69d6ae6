/*
 * Turns callback-based TVerApp SDK calls into suspending calls: each method hands TVerApp an
 * anonymous TVerApi subclass built with the shared settings manager, then resumes from whichever
 * callback fires. The subclass decodes the raw body string with the base class's parser, and both
 * callbacks fold the outcome into one Response value.
 */
package jp.miveza.hamiand1.tver.core.network.api.contents.impl

import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager
import jp.miveza.hamiand1.tver.core.network.api.TVerApi
import jp.miveza.hamiand1.tver.core.network.api.contents.EnderContentsApi
import jp.miveza.hamiand1.tver.core.network.data.Response
import jp.miveza.hamiand1.tver.core.network.data.tverapi.newerender.NewerEnderContentsDetailsResponse
import jp.miveza.hamiand1.tver.core.network.data.tverapi.newerender.NewerEnderContentsResponse
import jp.renmeto.appsdk.TVerApp
import jp.renmeto.appsdk.data.TVerAppError

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.serialization.builtins.nullable

class EnderContentsApiImpl(
    private val commonSettingLocalStorageManager: CommonSettingLocalStorageManager
) : EnderContentsApi {

    /**
     * suspendCoroutine must be resumed exactly once: a second resume throws IllegalStateException,
     * and if the SDK never calls either callback the caller stays suspended with no timeout.
     */
    override suspend fun getEnder(): Response<NewerEnderContentsResponse, TVerAppError> = suspendCoroutine { retVal ->
        TVerApp.callEnder(object :
            TVerApi<NewerEnderContentsResponse>(commonSettingLocalStorageManager) {
            // The nullable serializer lets a JSON null body decode to null rather than fail;
            // malformed JSON still throws from decodeFromString.
            override fun parseResponse(response: String): NewerEnderContentsResponse? {
                return parser.decodeFromString(NewerEnderContentsResponse.serializer().nullable, response)
            }

            // On failure the body is null and the error, itself possibly null, is passed through.
            override fun onErrorResponse(error: TVerAppError?) {
                retVal.resume(Response(null, error))
            }

            // The parameter is non-null, so a success Response always carries a body and a null
            // error.
            override fun onSuccessResponse(response: NewerEnderContentsResponse) {
                retVal.resume(Response(response, null))
            }
        })
    }

    /**
     * Same bridge as getEnder, but calls the detail endpoint with the given id unchanged.
     */
    override suspend fun getDetail(id: String): Response<NewerEnderContentsDetailsResponse, TVerAppError> = suspendCoroutine { retVal ->
        TVerApp.callEnderDetail(id, object : TVerApi<NewerEnderContentsDetailsResponse>(commonSettingLocalStorageManager) {
            override fun parseResponse(response: String): NewerEnderContentsDetailsResponse? {
                return parser.decodeFromString(NewerEnderContentsDetailsResponse.serializer().nullable, response)
            }

            override fun onErrorResponse(error: TVerAppError?) {
                retVal.resume(Response(null, error))
            }

            override fun onSuccessResponse(response: NewerEnderContentsDetailsResponse) {
                retVal.resume(Response(response, null))
            }
        })
    }
}
