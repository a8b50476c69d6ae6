/*
 * Moshi reads a category's id, category and name keys into nullable fields, and absent keys stay
 * null.
 */
package jp.miveza.hamiand1.tver.olympic.data.source.network.entity

import com.squareup.moshi.Json

data class NetworkOlympicCategory(
    @Json(name = "category_id") val categoryId: Int?,
    @Json(name = "category") val category: String?,
    @Json(name = "name") val name: String?
)
