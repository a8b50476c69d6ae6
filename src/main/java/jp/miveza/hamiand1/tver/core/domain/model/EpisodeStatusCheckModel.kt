/*
 * Holds an episode ID, a version and an optional content type, whose enum maps each type to its
 * API string.
 */
package jp.miveza.hamiand1.tver.core.domain.model

import timber.log.Timber

data class EpisodeStatusCheckModel(
    val type: ContentTypeModel?,
    val episodeId: String,
    val version: Int
) {
    @Suppress("EnumNaming")
    enum class ContentTypeModel(private val type: String) {
        SERIES("series"),
        SEASON("season"),
        EPISODE("episode"),
        TAG("tag"),
        TALENT("talent"),
        SPECIAL("special"),
        SPECIAL_MAIN("specialMain"),
        LIVE("live"),
        AD("ad"),
        DVR("dvr"),
        VOD("vod");

        companion object {
            /**
             * Exact, case-sensitive match on the API string: "specialMain" gives SPECIAL_MAIN,
             * while "SpecialMain" or null gives null and logs at debug level.
             */
            fun getType(type: String?): ContentTypeModel? = entries.firstOrNull { it.type == type }.also {
                if (it == null) {
                    Timber.d("Undefined Content type $type")
                }
            }
        }

        fun getType(): String = type
    }
}
