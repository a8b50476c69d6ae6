/*
 * Models a details payload that pairs one main content with a list of detail entries and a type
 * string.
 */
package jp.miveza.hamiand1.tver.core.network.data.tverapi.newerender

import jp.miveza.hamiand1.tver.core.network.data.tverapi.contents.ContentResponse
import kotlinx.serialization.Serializable

@Serializable
data class NewerEnderContentsDetails(
    val type: String,
    val content: ContentResponse,
    val contents: List<NewerEnderContentDetail>
) : java.io.Serializable
