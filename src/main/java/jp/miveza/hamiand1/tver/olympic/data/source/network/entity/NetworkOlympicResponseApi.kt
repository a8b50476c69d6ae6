/*
 * Version, published value and an optional cache block of the API envelope, which may be null.
 */
package jp.miveza.hamiand1.tver.olympic.data.source.network.entity

import com.squareup.moshi.Json

data class NetworkOlympicResponseApi(
    @Json(name = "version") val version: String,
    @Json(name = "published") val published: String,
    @Json(name = "cache") val cache: NetworkOlympicResponseCache?
)
