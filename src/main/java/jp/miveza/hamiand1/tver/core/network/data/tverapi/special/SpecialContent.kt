/*
 * Pairs a type tag string with one ContentResponse as a single entry.
 */
package jp.miveza.hamiand1.tver.core.network.data.tverapi.special

import jp.miveza.hamiand1.tver.core.network.data.tverapi.contents.ContentResponse
import kotlinx.serialization.Serializable

/**
 * Supports both kotlinx.serialization and Java object serialization.
 */
@Serializable
data class SpecialContent(
    val type: String,
    val content: ContentResponse
) : java.io.Serializable
