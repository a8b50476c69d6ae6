package jp.miveza.hamiand1.tver.data.entity

import kotlinx.serialization.Serializable

/**
 * One staff member of an episode, as EpisodeInfoComponent.StaffGroup.Staff shows it.
 */
@Serializable
data class Staff(
    val id: String? = null,
    val name: String,
)
