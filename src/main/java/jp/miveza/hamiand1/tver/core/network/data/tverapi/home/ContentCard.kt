/*
 * Holds one home-screen content card decoded by kotlinx.serialization, mapping each snake_case
 * JSON key to a camelCase property; every property is nullable and defaults to null, so an absent
 * key decodes to null instead of failing.
 */
package jp.miveza.hamiand1.tver.core.network.data.tverapi.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Whether unknown keys are rejected depends on the Json instance the caller decodes with;
 * startDate stays an unparsed string.
 */
@Serializable
data class ContentCard(
    @SerialName("horizontal_area")
    val horizontalArea: Int? = null,
    @SerialName("horizontal_name")
    val horizontalName: String? = null,
    @SerialName("contents_order")
    val contentsOrder: Int? = null,
    @SerialName("contents_type")
    val contentsType: String? = null,
    @SerialName("contents_image")
    val contentsImage: String? = null,
    @SerialName("special_id")
    val specialId: String? = null,
    @SerialName("target_url")
    val targetUrl: String? = null,
    @SerialName("contents_id")
    val contentsId: String? = null,
    @SerialName("series_title")
    val seriesTitle: String? = null,
    @SerialName("episode_title")
    val episodeTitle: String? = null,
    @SerialName("production_station")
    val productionStation: String? = null,
    @SerialName("start_date")
    val startDate: String? = null,
)
