/*
 * Suspending fetch of one talent by ID, returning a Response typed with TVerAppError.
 */
package jp.miveza.hamiand1.tver.core.network.api.contents

import jp.miveza.hamiand1.tver.core.network.data.Response
import jp.miveza.hamiand1.tver.core.network.data.tverapi.talents.TalentResponse
import jp.renmeto.appsdk.data.TVerAppError

interface TalentContentsApi {
    suspend fun getTalent(talentId: String): Response<TalentResponse, TVerAppError>
}
