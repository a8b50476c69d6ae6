/*
 * Name and URL pair, marked @Serializable so kotlinx.serialization can encode and decode it.
 */
package jp.miveza.hamiand1.tver.domain.model

import kotlinx.serialization.Serializable

@Serializable
class SVodData(
    val name: String,
    val url: String
)
