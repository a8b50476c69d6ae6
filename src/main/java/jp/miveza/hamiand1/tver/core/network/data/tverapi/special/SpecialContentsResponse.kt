/*
 * Wraps an ordered list of SpecialContent entries as one serializable response.
 */
package jp.miveza.hamiand1.tver.core.network.data.tverapi.special

import kotlinx.serialization.Serializable

@Serializable
data class SpecialContentsResponse(
    val contents: List<SpecialContent>
) : java.io.Serializable
