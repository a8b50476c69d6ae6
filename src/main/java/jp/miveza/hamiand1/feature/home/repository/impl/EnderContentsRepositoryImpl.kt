/*
 * Implements the ender repository by passing each fetch to the given API and unwrapping the
 * result. The entity is returned when present; otherwise the result's error is wrapped in
 * TVerAppErrorException and thrown.
 */
package jp.miveza.hamiand1.feature.home.repository.impl

import jp.miveza.hamiand1.feature.home.repository.EnderContentsRepository
import jp.miveza.hamiand1.tver.core.network.api.TVerAppErrorException
import jp.miveza.hamiand1.tver.core.network.api.contents.EnderContentsApi
import jp.miveza.hamiand1.tver.core.network.data.tverapi.newerender.NewerEnderContentsDetailsResponse
import jp.miveza.hamiand1.tver.core.network.data.tverapi.newerender.NewerEnderContentsResponse

class EnderContentsRepositoryImpl(
    private val api: EnderContentsApi
) : EnderContentsRepository {
    override suspend fun fetchEnderContents(): NewerEnderContentsResponse {
        val result = api.getEnder()
        return result.entity ?: throw TVerAppErrorException(result.error)
    }

    override suspend fun fetchEnderContentsDetail(id: String): NewerEnderContentsDetailsResponse {
        val result = api.getDetail(id)
        return result.entity ?: throw TVerAppErrorException(result.error)
    }
}
