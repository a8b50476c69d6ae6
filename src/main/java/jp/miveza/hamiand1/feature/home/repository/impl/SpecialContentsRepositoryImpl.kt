/*
 * Fetches special-contents data through SpecialContentsApi and returns the response entity
 * directly to callers.
 */
package jp.miveza.hamiand1.feature.home.repository.impl

import jp.miveza.hamiand1.feature.home.repository.SpecialContentsRepository
import jp.miveza.hamiand1.tver.core.network.api.TVerAppErrorException
import jp.miveza.hamiand1.tver.core.network.api.contents.SpecialContentsApi
import jp.miveza.hamiand1.tver.core.network.data.tverapi.special.SpecialContentsResponse

class SpecialContentsRepositoryImpl(
    private val api: SpecialContentsApi
) : SpecialContentsRepository {
    @Throws(TVerAppErrorException::class)
    override suspend fun fetchSpecialContents(): SpecialContentsResponse {
        // The getSpecial result is unwrapped here: a non-null entity is returned, otherwise
        // TVerAppErrorException is thrown with the result's error, as the @Throws annotation
        // declares.
        return api.getSpecial().run {
            entity ?: throw TVerAppErrorException(error)
        }
    }
}
