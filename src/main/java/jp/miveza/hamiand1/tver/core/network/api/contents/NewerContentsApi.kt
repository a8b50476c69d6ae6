/*
 * Suspending contract for the newer listing and one entry's detail by ID, using the same response
 * types as EnderContentsApi and TVerAppError errors.
 */
package jp.miveza.hamiand1.tver.core.network.api.contents

import jp.miveza.hamiand1.tver.core.network.data.Response
import jp.miveza.hamiand1.tver.core.network.data.tverapi.newerender.NewerEnderContentsDetailsResponse
import jp.miveza.hamiand1.tver.core.network.data.tverapi.newerender.NewerEnderContentsResponse
import jp.renmeto.appsdk.data.TVerAppError

interface NewerContentsApi {
    suspend fun getNewer(): Response<NewerEnderContentsResponse, TVerAppError>
    suspend fun getDetail(id: String): Response<NewerEnderContentsDetailsResponse, TVerAppError>
}
