/*
 * Models one content item returned by the API, where nearly every field is optional and only id
 * and version are required. Instances can be encoded with kotlinx.serialization and also passed
 * around as java.io.Serializable objects. Three nested enums turn raw codes from fields such as
 * episodeCc, ribbonID and type into typed constants through their getType lookups. Each lookup
 * returns null for unknown input and logs it. A secondary constructor builds a field-by-field copy
 * of an existing item.
 */
package jp.miveza.hamiand1.tver.core.network.data.tverapi.contents

import kotlinx.serialization.Serializable
import timber.log.Timber

/**
 * The generated serializer reads the primary constructor, so id and version have no defaults and
 * must be present when decoding, while any other missing key becomes null.
 */
@Serializable
open class ContentResponse(
    val type: String? = null,
    val id: String,
    val version: Int,
    val title: String? = null,
    val seriesTitle: String? = null,
    val seriesID: String? = null,
    val startAt: Long? = null,
    val endAt: Long? = null,
    val isDVR: Boolean? = null,
    val isDVRNow: Boolean? = null,
    val name: String? = null,
    val specialMainTitle: String? = null,
    val text: String? = null,
    val specialMainID: String? = null,
    val body: String? = null,
    val targetURL: String? = null,
    val ankerText: String? = null,
    val anchorText: String? = null,
    val imageURL: String? = null,
    val aspectRatio: String? = null,
    val isAvailable: Boolean? = null,
    val dvr: DVRContentState? = null,
    val allowOrder: List<AllowOrder>? = null,
    val createdAt: Long? = null,
    val content: TypedContent? = null,
    val isNHKContent: Boolean? = null,
    val broadcasterName: String? = null,
    val onairStartAt: Long? = null,
    val onairEndAt: Long? = null,
    val liveType: Int? = null,
    val productionProviderName: String? = null,
    val broadcastDateLabel: String? = null,
    val existsThumbnail: Boolean? = null,
    val externalBrowser: Boolean? = null,
    val ribbonID: Int? = null,
    val allowPlatforms: List<String>? = null,
    val episodeCc: String? = null,
    val gameUnitCode: String? = null,
    val isEndingSoon: Boolean? = null
) : java.io.Serializable {

    /**
     * Compares liveType with 2, so a null liveType or any other value gives false.
     */
    fun isSpecialLive(): Boolean {
        return liveType == 2
    }

    /**
     * Maps the string stored in episodeCc to a subtitle state.
     */
    enum class EpisodeCcType(val value: String) {
        NO_SUBTITLE("0"),
        WITH_SUBTITLE("1");

        companion object {
            /**
             * Scans the constants in order and returns the first whose value equals the input. "1"
             * gives WITH_SUBTITLE, while null or an unlisted code such as "2" gives null and is
             * logged at error level.
             */
            fun getType(value: String?): EpisodeCcType? {
                val type = values().firstOrNull { it.value == value }
                if (type == null) {
                    Timber.e("Undefined value $value")
                }
                return type
            }
        }
    }

    // Copies the content; dvr is always rebuilt as a new state, even when the source has none
    constructor(content: ContentResponse) : this(
        content.type,
        content.id,
        content.version,
        content.title,
        content.seriesTitle,
        content.seriesID,
        content.startAt,
        content.endAt,
        content.isDVR,
        content.isDVRNow,
        content.name,
        content.specialMainTitle,
        content.text,
        content.specialMainID,
        content.body,
        content.targetURL,
        content.ankerText,
        content.anchorText,
        content.imageURL,
        content.aspectRatio,
        content.isAvailable,
        DVRContentState(
            content.dvr?.allow,
            content.dvr?.isDVR,
            content.dvr?.startAt,
            content.dvr?.endAt,
            content.dvr?.allowPlatforms
        ),
        content.allowOrder,
        content.createdAt,
        content.content,
        content.isNHKContent,
        content.broadcasterName,
        content.onairStartAt,
        content.onairEndAt,
        content.liveType,
        content.productionProviderName,
        content.broadcastDateLabel,
        content.existsThumbnail,
        content.externalBrowser,
        content.ribbonID,
        content.allowPlatforms,
        content.episodeCc,
        content.gameUnitCode,
        content.isEndingSoon
    )

    /**
     * Maps ribbonID integers to ribbon kinds.
     */
    enum class RibbonType(val value: Int) {
        TRAILER(1),
        DIGEST(2),
        ORIGINAL(3);

        companion object {
            /**
             * For example, getType(2) returns DIGEST, while null or 4 returns null and is logged
             * only at debug level, unlike the subtitle lookup.
             */
            fun getType(type: Int?): RibbonType? {
                val obj = values().firstOrNull { it.value == type }
                if (obj == null) {
                    Timber.d("Undefined Content type $type")
                }
                return obj
            }
        }
    }

    /**
     * Holds the raw type strings the item can carry in its type field.
     */
    enum class Type(val type: String) {
        SERIES("series"), // 番組
        SEASON("season"), // シーズン
        EPISODE("episode"), // エピソード
        TAG("tag"),
        TALENT("talent"),
        SPECIAL("special"), // 特番
        SPECIAL_MAIN("specialMain"),
        LIVE("live"), // ライブ
        AD("ad"), // 広告
        DVR("dvr"),
        VOD("vod");

        companion object {
            /**
             * Matching is an exact, case-sensitive string comparison, so "specialMain" gives
             * SPECIAL_MAIN but "special_main" or "Series" returns null.
             */
            fun getType(type: String?): Type? {
                val obj = values().firstOrNull { it.type == type }
                if (obj == null) {
                    Timber.d("Undefined Content type $type")
                }
                return obj
            }
        }
    }
}
