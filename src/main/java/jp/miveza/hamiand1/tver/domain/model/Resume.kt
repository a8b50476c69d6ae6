/*
 * Data class holding a total content duration, the last viewed duration and a completion flag,
 * compared by value.
 */
package jp.miveza.hamiand1.tver.domain.model

data class Resume(
    val contentDuration: Long,
    val lastViewedDuration: Long,
    val completed: Boolean
)
