/*
 * Declares suspending fetches for the newer contents list and one item's details by id, using the
 * same response types as the ender repository.
 */
package jp.miveza.hamiand1.feature.home.repository

import jp.miveza.hamiand1.tver.core.network.data.tverapi.newerender.NewerEnderContentsDetailsResponse
import jp.miveza.hamiand1.tver.core.network.data.tverapi.newerender.NewerEnderContentsResponse

interface NewerContentsRepository {
    suspend fun fetchNewerContents(): NewerEnderContentsResponse
    suspend fun fetchNewerContentsDetail(id: String): NewerEnderContentsDetailsResponse
}
