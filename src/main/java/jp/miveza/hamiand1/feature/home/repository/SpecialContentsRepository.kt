/*
 * Declares a single suspending fetch of special contents, marking TVerAppErrorException so Java
 * callers treat it as checked.
 */
package jp.miveza.hamiand1.feature.home.repository

import jp.miveza.hamiand1.tver.core.network.api.TVerAppErrorException
import jp.miveza.hamiand1.tver.core.network.data.tverapi.special.SpecialContentsResponse

interface SpecialContentsRepository {
    @Throws(TVerAppErrorException::class)
    suspend fun fetchSpecialContents(): SpecialContentsResponse
}
