/*
 * Moshi reads the JSON key ad_fields of a playback response into adFields as NetworkAdFields.
 */
package jp.miveza.hamiand1.tver.olympic.data.source.network.entity

import com.squareup.moshi.Json

data class NetworkStreaksPlaybackResponse(
    @Json(name = "ad_fields") val adFields: NetworkAdFields,
)
