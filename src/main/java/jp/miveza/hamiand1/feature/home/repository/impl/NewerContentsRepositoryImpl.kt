/*
 * Fetches the newer-contents list and per-id details through NewerContentsApi. Each call returns
 * the API result's entity directly, or throws TVerAppErrorException built from that result's error
 * when no entity came back.
 */
package jp.miveza.hamiand1.feature.home.repository.impl

import jp.miveza.hamiand1.feature.home.repository.NewerContentsRepository
import jp.miveza.hamiand1.tver.core.network.api.TVerAppErrorException
import jp.miveza.hamiand1.tver.core.network.api.contents.NewerContentsApi
import jp.miveza.hamiand1.tver.core.network.data.tverapi.newerender.NewerEnderContentsDetailsResponse
import jp.miveza.hamiand1.tver.core.network.data.tverapi.newerender.NewerEnderContentsResponse

class NewerContentsRepositoryImpl (
    private val api: NewerContentsApi,
) : NewerContentsRepository {
    override suspend fun fetchNewerContents(): NewerEnderContentsResponse =
        api.getNewer().run {
            // Only a null entity triggers the throw. The result's error is passed along unchanged.
            entity ?: throw TVerAppErrorException(error)
        }

    override suspend fun fetchNewerContentsDetail(id: String): NewerEnderContentsDetailsResponse =
        api.getDetail(id).run {
            entity ?: throw TVerAppErrorException(error)
        }
}
