/*
 * Declares suspending fetches for the ender contents list and for one item's details by id, both
 * returning the shared newer/ender response types.
 */
package jp.miveza.hamiand1.feature.home.repository

import jp.miveza.hamiand1.tver.core.network.data.tverapi.newerender.NewerEnderContentsDetailsResponse
import jp.miveza.hamiand1.tver.core.network.data.tverapi.newerender.NewerEnderContentsResponse

interface EnderContentsRepository {
    suspend fun fetchEnderContents(): NewerEnderContentsResponse
    suspend fun fetchEnderContentsDetail(id: String): NewerEnderContentsDetailsResponse
}
