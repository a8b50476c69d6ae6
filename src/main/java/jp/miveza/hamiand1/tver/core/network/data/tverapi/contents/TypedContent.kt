/*
 * Pairs a type string with a ContentResponse, serializable by kotlinx.serialization and by Java
 * serialization.
 */
package jp.miveza.hamiand1.tver.core.network.data.tverapi.contents

import kotlinx.serialization.Serializable

@Serializable
data class TypedContent(val type: String, val content: ContentResponse) : java.io.Serializable
