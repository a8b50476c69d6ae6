/*
 * Models one content item from an API as a flat, mostly nullable data class, with nested types for
 * DVR state, key/name pairs and a typed wrapper that holds another ApiContent. Raw string and
 * integer codes are turned into enums by companion lookups that return null for an unknown code
 * instead of throwing, and log each miss through Timber. Only id and version are non-null, so
 * callers must handle any other field being absent.
 */
package jp.miveza.hamiand1.tver.domain.model

import jp.miveza.hamiand1.R
import timber.log.Timber

data class ApiContent(
    val type: String?,
    val id: String,
    val version: Int,
    val title: String?,
    val seriesTitle: String?,
    val seriesID: String?,
    val startAt: Long?,
    val endAt: Long?,
    val isDVR: Boolean?,
    val isDVRNow: Boolean?,
    val name: String?,
    val specialMainTitle: String?,
    val text: String?,
    val specialMainID: String?,
    val body: String?,
    val targetURL: String?,
    val ankerText: String?,
    val anchorText: String?,
    val imageURL: String?,
    val aspectRatio: String?,
    val isAvailable: Boolean?,
    val dvr: DVRState?,
    val allowOrder: List<AllowOrder>?,
    val createdAt: Long?,
    val content: TypeContent?,
    val isNHKContent: Boolean?,
    val broadcasterName: String?,
    val onairStartAt: Long?,
    val onairEndAt: Long?,
    val liveType: Int?,
    val productionProviderName: String?,
    val broadcastDateLabel: String?,
    val existsThumbnail: Boolean?,
    val externalBrowser: Boolean?,
    val ribbonID: Int?,
    val allowPlatforms: List<String>?,
    val episodeCc: String?,
    val gameUnitCode: String?,
    val isEndingSoon: Boolean?
) {

    data class DVRState(
        val allow: Boolean?,
        val isDVR: Boolean?,
        val startAt: Long?,
        val endAt: Long?,
        val allowPlatforms: List<String>?
    )

    data class AllowOrder(
        val key: String,
        val name: String
    )

    /**
     * Because content is itself an ApiContent, items can nest to any depth.
     */
    data class TypeContent(
        val type: String,
        val content: ApiContent
    )

    enum class Type(val type: String) {
        SERIES("series"), SEASON("season"), EPISODE("episode"), TAG("tag"),
        TALENT("talent"), SPECIAL("special"), SPECIAL_MAIN("specialMain"), LIVE("live"),
        AD("ad"), DVR("dvr"), VOD("vod");

        companion object {
            /**
             * Exact, case-sensitive match on the wire string, so "specialMain" gives SPECIAL_MAIN
             * but "special_main" or null gives null, logged at debug level.
             */
            fun getType(type: String?): Type? {
                val t = values().find { it.type == type }
                if (t == null) Timber.d("Undefined Content type $type")
                return t
            }
        }
    }

    enum class RibbonType(val value: Int, val stringResId: Int) {
        TRAILER(1, R.string.ribbon_label_trailer),
        DIGEST(2, R.string.ribbon_label_digest),
        ORIGINAL(3, R.string.ribbon_label_original);

        companion object {
            /**
             * Matches on value, e.g. 2 gives DIGEST; null or 4 gives null.
             */
            fun getType(type: Int?): RibbonType? {
                val t = values().find { it.value == type }
                if (t == null) Timber.d("Undefined Content type $type")
                return t
            }
        }
    }

    enum class EpisodeCcType(val value: String) {
        NO_SUBTITLE("0"), WITH_SUBTITLE("1");

        companion object {
            /**
             * Same lookup as the others, but a miss is logged at error level; "1" gives
             * WITH_SUBTITLE.
             */
            fun getType(value: String?): EpisodeCcType? {
                val t = values().find { it.value == value }
                if (t == null) Timber.e("Undefined value $value")
                return t
            }
        }
    }

    /**
     * A null liveType or any value other than 2 yields false.
     */
    fun isSpecialLive(): Boolean {
        return liveType != null && liveType == 2
    }
}
