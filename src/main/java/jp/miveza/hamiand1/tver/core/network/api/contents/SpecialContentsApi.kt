/*
 * Suspending, argument-free fetch of special contents, errors typed as TVerAppError.
 */
package jp.miveza.hamiand1.tver.core.network.api.contents

import jp.miveza.hamiand1.tver.core.network.data.Response
import jp.miveza.hamiand1.tver.core.network.data.tverapi.special.SpecialContentsResponse
import jp.renmeto.appsdk.data.TVerAppError

interface SpecialContentsApi {
    suspend fun getSpecial(): Response<SpecialContentsResponse, TVerAppError>
}
