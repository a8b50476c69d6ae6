/*
 * Suspends the caller until TVerApp.getTalent answers for the given talent ID, bridging its
 * listener callbacks into a Response. The TVerApi subclass decodes the raw string into a
 * TalentResponse with the inherited parser. Success resumes with the entity and failure with the
 * error, leaving the other field null.
 */
package jp.miveza.hamiand1.tver.core.network.api.contents.impl

import javax.inject.Inject
import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager
import jp.miveza.hamiand1.tver.core.network.api.TVerApi
import jp.miveza.hamiand1.tver.core.network.api.contents.TalentContentsApi
import jp.miveza.hamiand1.tver.core.network.data.Response
import jp.miveza.hamiand1.tver.core.network.data.tverapi.talents.TalentResponse
import jp.renmeto.appsdk.TVerApp
import jp.renmeto.appsdk.data.TVerAppError
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class TalentContentsApiImpl @Inject constructor(
    private val commonSettingLocalStorageManager: CommonSettingLocalStorageManager,
) : TalentContentsApi {
    /**
     * タレントコンテンツの取得API
     */
    override suspend fun getTalent(talentId: String): Response<TalentResponse, TVerAppError> = suspendCoroutine { continuation ->
        TVerApp.getTalent(talentId, object: TVerApi<TalentResponse>(commonSettingLocalStorageManager) {
            override fun onSuccessResponse(response: TalentResponse) {
                continuation.resume(Response(entity = response, error = null))
            }

            override fun onErrorResponse(error: TVerAppError?) {
                // suspendCoroutine accepts only one resume, so whichever callback fires first
                // settles the result and a second call would throw IllegalStateException.
                continuation.resume(Response(entity = null, error = error))
            }

            override fun parseResponse(response: String): TalentResponse? =
                parser.decodeFromString(response)
        })
    }
}
