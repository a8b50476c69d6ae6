/*
 * Cache block of the API envelope; every field is a required non-null string, so Moshi decoding
 * fails if any of them is null.
 */
package jp.miveza.hamiand1.tver.olympic.data.source.network.entity

import com.squareup.moshi.Json

data class NetworkOlympicResponseCache(
    @Json(name = "data_key") val dataKey: String,
    @Json(name = "data_type") val dataType: String,
    @Json(name = "file_name") val fileName: String,
    @Json(name = "file_form") val fileForm: String,
    @Json(name = "revision") val revision: String,
    @Json(name = "saved_at") val savedAt: String
)
