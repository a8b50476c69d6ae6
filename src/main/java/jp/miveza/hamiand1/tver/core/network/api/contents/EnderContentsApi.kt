/*
 * Suspending contract for fetching the ender listing and one entry's detail by ID, each returned
 * in a Response whose error side is TVerAppError.
 */
package jp.miveza.hamiand1.tver.core.network.api.contents

import jp.miveza.hamiand1.tver.core.network.data.Response
import jp.miveza.hamiand1.tver.core.network.data.tverapi.newerender.NewerEnderContentsDetailsResponse
import jp.miveza.hamiand1.tver.core.network.data.tverapi.newerender.NewerEnderContentsResponse
import jp.renmeto.appsdk.data.TVerAppError

interface EnderContentsApi {
    suspend fun getEnder(): Response<NewerEnderContentsResponse, TVerAppError>
    suspend fun getDetail(id: String): Response<NewerEnderContentsDetailsResponse, TVerAppError>
}
