/*
 * State record whose fields are all nullable, so JSON null values decode, and which also supports
 * Java serialization.
 */
package jp.miveza.hamiand1.tver.core.network.data.tverapi.contents

import kotlinx.serialization.Serializable

@Serializable
data class DVRContentState (
    val allow: Boolean?,

    val isDVR: Boolean?,

    val startAt: Long?,
    val endAt: Long?,
    val allowPlatforms: List<String>?
) : java.io.Serializable
