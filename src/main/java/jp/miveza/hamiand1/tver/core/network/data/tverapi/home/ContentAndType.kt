/*
 * Deserializable pair of a content payload and its raw type string, which is resolved to a
 * response type on request.
 */
package jp.miveza.hamiand1.tver.core.network.data.tverapi.home

import jp.miveza.hamiand1.tver.core.network.data.tverapi.contents.ContentResponse
import kotlinx.serialization.Serializable

@Serializable
data class ContentAndType(
    val type: String,
    val content: ContentResponse,
) {
    /**
     * Looks up the stored type string through ContentResponse.Type.getType on every call, without
     * caching.
     */
    fun getResponseType() = ContentResponse.Type.getType(type)
}
