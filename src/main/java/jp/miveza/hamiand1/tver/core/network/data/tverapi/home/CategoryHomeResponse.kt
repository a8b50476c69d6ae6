/*
 * Holds one decoded category home response: the active tab ID, its category tabs and its home
 * components.
 */
package jp.miveza.hamiand1.tver.core.network.data.tverapi.home

import kotlinx.serialization.Serializable

@Serializable
data class CategoryHomeResponse(
    val activeTabID: String,
    val categoryTabs: List<CategoryTab>,
    val components: List<HomeComponent>
)
