/*
 * Turns two callback-based TVerApp calls into suspend functions that return a Response holding
 * either the decoded body or the error. Each call builds an anonymous TVerApi subclass around the
 * shared settings manager, decodes the raw string with its parser, and resumes the waiting
 * coroutine from whichever callback fires.
 */
package jp.miveza.hamiand1.tver.core.network.api.contents.impl

import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager
import jp.miveza.hamiand1.tver.core.network.api.TVerApi
import jp.miveza.hamiand1.tver.core.network.api.contents.NewerContentsApi
import jp.miveza.hamiand1.tver.core.network.data.Response
import jp.miveza.hamiand1.tver.core.network.data.tverapi.newerender.NewerEnderContentsDetailsResponse
import jp.miveza.hamiand1.tver.core.network.data.tverapi.newerender.NewerEnderContentsResponse
import jp.renmeto.appsdk.TVerApp
import jp.renmeto.appsdk.data.TVerAppError
import kotlinx.serialization.decodeFromString
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class NewerContentsApiImpl(
    private val commonSettingLocalStorageManager: CommonSettingLocalStorageManager
) : NewerContentsApi {
    override suspend fun getNewer(): Response<NewerEnderContentsResponse, TVerAppError> {
        // The caller stays suspended until one callback runs, and a Continuation resumed a second
        // time throws IllegalStateException.
        return suspendCoroutine {
            TVerApp.callNewer(object : TVerApi<NewerEnderContentsResponse>(commonSettingLocalStorageManager) {
                override fun parseResponse(response: String): NewerEnderContentsResponse? {
                    // decodeFromString takes its target type from the declared return type, so
                    // each override decodes into its own response class.
                    return parser.decodeFromString(response)
                }

                override fun onErrorResponse(error: TVerAppError?) {
                    // The error parameter is nullable, so a Response with both fields null can
                    // reach the caller.
                    it.resume(Response(null, error))
                }

                override fun onSuccessResponse(response: NewerEnderContentsResponse) {
                    it.resume(Response(response, null))
                }
            })
        }
    }

    override suspend fun getDetail(id: String): Response<NewerEnderContentsDetailsResponse, TVerAppError> {
        return suspendCoroutine {
            // The id is passed to callNewerDetail unchanged.
            TVerApp.callNewerDetail(id, object : TVerApi<NewerEnderContentsDetailsResponse>(commonSettingLocalStorageManager) {
                override fun parseResponse(response: String): NewerEnderContentsDetailsResponse? {
                    return parser.decodeFromString(response)
                }

                override fun onErrorResponse(error: TVerAppError?) {
                    it.resume(Response(null, error))
                }

                override fun onSuccessResponse(response: NewerEnderContentsDetailsResponse) {
                    it.resume(Response(response, null))
                }
            })
        }
    }
}
