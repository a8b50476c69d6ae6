/*
 * Serializable pair of a category tab's ID and name.
 */
package jp.miveza.hamiand1.tver.core.network.data.tverapi.home

import kotlinx.serialization.Serializable

@Serializable
data class CategoryTab(
    val id: String,
    val name: String
)
