/*
 * Serializable name and url pair; as a plain class, equals compares identity.
 */
package jp.miveza.hamiand1.tver.data.entity

import kotlinx.serialization.Serializable

@Serializable
class SVodData(
    val name: String,
    val url: String,
)
