/*
 * Turns video records, deserialized from JSON under the names in the @Json annotations, into
 * non-null domain objects. Each missing string becomes an empty string, a missing category id
 * becomes 0 and a missing category list becomes an empty list. toOlympicVodDetail and toOlympicVod
 * both build their game part with toOlympicVodGame and their categories with
 * toOlympicCategoryList. Only toOlympicVod reshapes startDate into a Japanese display string. The
 * list helpers apply the single-item converters element by element.
 */
package jp.miveza.hamiand1.tver.olympic.data.source.network.entity

import com.squareup.moshi.Json
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicCategory
import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicVod
import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicVodDetail
import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicVodGame

/**
 * Olympic video properties and serialized names.
 */
data class NetworkOlympicVideo(
        @Json(name = "video_id") val videoId: String?,
        @Json(name = "title") val title: String?,
        @Json(name = "sub_title") val subTitle: String?,
        @Json(name = "description_s") val descriptionS: String?,
        @Json(name = "description_l") val descriptionL: String?,
        @Json(name = "start_date") val startDate: String?,
        @Json(name = "end_date") val endDate: String?,
        @Json(name = "playback_time") val playbackTime: String?,
        @Json(name = "game_item_code") val gameItemCode: String?,
        @Json(name = "game_item_name") val gameItemName: String?,
        @Json(name = "game_code") val gameCode: String?,
        @Json(name = "game_name") val gameName: String?,
        @Json(name = "gender_code") val genderCode: String?,
        @Json(name = "gender_name") val genderName: String?,
        @Json(name = "event_code") val eventCode: String?,
        @Json(name = "event_name") val eventName: String?,
        @Json(name = "picture_l_url") val pictureLUrl: String?,
        @Json(name = "picture_m_url") val pictureMUrl: String?,
        @Json(name = "picture_s_url") val pictureSUrl: String?,
        @Json(name = "game_text_l") val gameTextL: String?,
        @Json(name = "game_text_m") val gameTextM: String?,
        @Json(name = "categories") val categories: List<NetworkOlympicCategory>?
)

/**
 * Convert network entities to domain objects
 */

fun NetworkOlympicVideo.toOlympicVodDetail(): OlympicVodDetail {
	/**
	 * Keeps startDate unchanged and carries both descriptions; toOlympicVod does neither.
	 */
	return OlympicVodDetail(
			videoId = videoId ?: "",
			title = title ?: "",
			subTitle = subTitle ?: "",
			descriptionS = descriptionS ?: "",
			descriptionL = descriptionL ?: "",
			startDate = startDate ?: "",
			endDate = endDate ?: "",
			playbackTime = playbackTime ?: "",
			game = this.toOlympicVodGame(),
			pictureLUrl = pictureLUrl ?: "",
			pictureMUrl = pictureMUrl ?: "",
			pictureSUrl = pictureSUrl ?: "",
			gameTextL = gameTextL ?: "",
			gameTextM = gameTextM ?: "",
			categories = categories?.toOlympicCategoryList() ?: emptyList()
	)
}

/**
 * Builds the list-item form, reformatting startDate: for example "2021-07-24 19:00:00" becomes
 * "7月24日(土) 19:00".
 */
fun NetworkOlympicVideo.toOlympicVod(): OlympicVod {
	// Stays null when startDate is null or cannot be parsed, and then ends up as an empty string
	// in the result.
	var scheduleDate: String? = null
	// A ParseException is swallowed, so a malformed date yields an empty startDate rather than an
	// exception.
	try {
		// Both formatters are created for each call, so no SimpleDateFormat instance, which is not
		// thread-safe, is shared between calls.
		val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPANESE)
		val date = startDate?.let { format.parse(it) }
		val dateFormat = SimpleDateFormat("M月d日(EEE) HH:mm", Locale.JAPANESE)
		scheduleDate = date?.let { dateFormat.format(it) }
	} catch (e: ParseException) {
	}
	// isCurrentVideo is always false here, and descriptionS and descriptionL are not copied.
	return OlympicVod(
			isCurrentVideo = false,
			videoId = videoId ?: "",
			title = title ?: "",
			subTitle = subTitle ?: "",
			startDate = scheduleDate ?: "",
			endDate = endDate ?: "",
			playbackTime = playbackTime ?: "",
			game = this.toOlympicVodGame(),
			pictureLUrl = pictureLUrl ?: "",
			pictureMUrl = pictureMUrl ?: "",
			pictureSUrl = pictureSUrl ?: "",
			gameTextL = gameTextL ?: "",
			gameTextM = gameTextM ?: "",
			categories = categories?.toOlympicCategoryList() ?: emptyList()
	)
}

/**
 * Produces one item per input, in the same order.
 */
fun List<NetworkOlympicVideo>.toOlympicVodList(): List<OlympicVod> {
	return map { it.toOlympicVod() }
}

/**
 * Flattens the game, gender and event fields into one value used by both video converters.
 */
fun NetworkOlympicVideo.toOlympicVodGame(): OlympicVodGame {
	return OlympicVodGame(
			gameItemCode = gameItemCode ?: "",
			gameItemName = gameItemName ?: "",
			gameCode = gameCode ?: "",
			gameName = gameName ?: "",
			genderCode = genderCode ?: "",
			genderName = genderName ?: "",
			eventCode = eventCode ?: "",
			eventName = eventName ?: ""
	)
}

/**
 * A missing categoryId becomes 0, so 0 cannot be told apart from an absent id.
 */
fun NetworkOlympicCategory.toOlympicCategory(): OlympicCategory {
	return OlympicCategory(
			categoryId = categoryId ?: 0,
			category = category ?: "",
			name = name ?: ""
	)
}

/**
 * Keeps the input order and size, converting each element.
 */
fun List<NetworkOlympicCategory>.toOlympicCategoryList(): List<OlympicCategory> {
	return map { it.toOlympicCategory() }
}
