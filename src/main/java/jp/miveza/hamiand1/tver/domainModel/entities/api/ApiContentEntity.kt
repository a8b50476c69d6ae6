/*
 * Holds one content item from an API response and can be read through Moshi, kotlinx.serialization
 * or Java serialization, since every class here carries all three. The nested classes model the
 * DVR window, order options and a typed wrapper that nests another content item. The enums turn
 * the raw type string, caption flag and ribbon number into typed values. Their lookups return null
 * for unknown input instead of throwing.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import androidx.annotation.StringRes
import com.squareup.moshi.JsonClass
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.domainModel.entities.Entity
import kotlinx.serialization.Serializable
import timber.log.Timber

@JsonClass(generateAdapter = true)
@Serializable
class ApiContentEntity(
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
    val anchorText: String?, // ankerTextの修正版 両方ないこともある
    val imageURL: String?,
    val aspectRatio: String?,
    val isAvailable: Boolean?,
    val dvr: DVRState?,
    val allowOrder: List<AllowOrder>?,
    val createdAt: Long?,
    val content: TypeContentEntity?,
    val isNHKContent: Boolean?,
    val broadcasterName: String?,
    val onairStartAt: Long?,
    val onairEndAt: Long?,
    // 特番かどうかの判定
    val liveType: Int?,
    val productionProviderName: String?,
    val broadcastDateLabel: String?,
    val existsThumbnail: Boolean?,
    val externalBrowser: Boolean?,
    // リボンタイプ
    val ribbonID: Int?,
    // プラットフォーム別の放送可否
    val allowPlatforms: List<String>?,
    val episodeCc: String?,
    val gameUnitCode: String?,
    // 終了間近フラグ
    val isEndingSoon: Boolean?,

    ): Entity(), java.io.Serializable {

    /**
     * Builds a copy field by field, but lists and the nested content are passed along as the same
     * references. The dvr field is always a new DVRState, so a source with null dvr yields a
     * DVRState whose five fields are all null rather than a null dvr.
     */
    constructor(content: ApiContentEntity) : this(
        type = content.type,
        id = content.id,
        version = content.version,
        title = content.title,
        seriesTitle = content.seriesTitle,
        seriesID = content.seriesID,
        startAt = content.startAt,
        endAt = content.endAt,
        isDVR = content.isDVR,
        isDVRNow = content.isDVRNow,
        name = content.name,
        specialMainTitle = content.specialMainTitle,
        text = content.text,
        specialMainID = content.specialMainID,
        body = content.body,
        targetURL = content.targetURL,
        ankerText = content.ankerText,
        anchorText = content.anchorText,
        imageURL = content.imageURL,
        aspectRatio = content.aspectRatio,
        isAvailable = content.isAvailable,
        dvr = DVRState(
            allow = content.dvr?.allow,
            isDVR = content.dvr?.isDVR,
            startAt = content.dvr?.startAt,
            endAt = content.dvr?.endAt,
            allowPlatforms = content.dvr?.allowPlatforms,

        ),
        allowOrder = content.allowOrder,
        createdAt = content.createdAt,
        content = content.content,
        isNHKContent = content.isNHKContent,
        broadcasterName = content.broadcasterName,
        onairStartAt = content.onairStartAt,
        onairEndAt = content.onairEndAt,
        liveType = content.liveType,
        productionProviderName = content.productionProviderName,
        broadcastDateLabel = content.broadcastDateLabel,
        existsThumbnail = content.existsThumbnail,
        externalBrowser = content.externalBrowser,
        ribbonID = content.ribbonID,
        allowPlatforms = content.allowPlatforms,
        episodeCc = content.episodeCc,
        gameUnitCode = content.gameUnitCode,
        isEndingSoon = content.isEndingSoon,
    )

    val isSpecialLive: Boolean
        get() {
            // Only a liveType of exactly 2 counts as a special live broadcast; for example 2 gives
            // true, while 1 or null gives false.
            return liveType != null && liveType == 2
        }


    /**
     * Keeps the DVR permission, flag, start and end times and platform list separate from the
     * item's own top-level isDVR, startAt, endAt and allowPlatforms fields.
     */
    @Serializable
    @JsonClass(generateAdapter = true)
    class DVRState (
        val allow: Boolean?,
        val isDVR: Boolean?,
        val startAt: Long?,
        val endAt: Long?,
        val allowPlatforms: List<String>?,
    ): Entity(), java.io.Serializable

    /**
     * A key and display name pair; both are non-null, so decoding fails if either is missing.
     */
    @Serializable
    @JsonClass(generateAdapter = true)
    class AllowOrder(
        val key: String,
        val name: String,
    ): Entity(), java.io.Serializable


    /**
     * Pairs a type string with a full ApiContentEntity, so content can nest recursively through
     * the outer class's content field.
     */
    @Suppress("DEPRECATION")
    @Serializable
    @JsonClass(generateAdapter = true)
    @Deprecated("重複しているので置き換えてもいいのではないでしょうか", ReplaceWith("jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentAndTypeEntity"))
    open class TypeContentEntity (
        val type: String,
        val content: ApiContentEntity,
    ): Entity(), java.io.Serializable

    enum class Type(val type: String){
        SERIES("series"), // - シリーズ
        SEASON("season"), // - シーズン
        EPISODE("episode"), // - エピソード
        TAG("tag"), // - タグ
        TALENT("talent"), // - タレント
        SPECIAL("special"), // - スペシャル
        SPECIAL_MAIN("specialMain"), // - スペシャルメイン
        LIVE("live"), // - ライブ配信
        AD("ad"), // - ADイベント
        DVR("dvr"), // - DVR番組
        VOD("vod"), // - VOD番組
        ;

        companion object {
            /**
             * Matches the raw string exactly and is case-sensitive: "specialMain" gives
             * SPECIAL_MAIN, while "SpecialMain" or null gives null with only a debug log, so
             * callers must handle null.
             */
            fun getType(type: String?): Type? {
                val contentType = entries.find { it.type == type }
                if (contentType == null) {
                    Timber.d("Undefined Content type $type")
                }
                return contentType
            }
        }
    }

    /**
     * 字幕の有無
     */
    enum class EpisodeCcType(val value: String){
        NO_SUBTITLE("0"), // - 字幕なし
        WITH_SUBTITLE("1"), // - 字幕あり
        ;

        companion object {
            /**
             * Compares against the string codes, so "1" gives WITH_SUBTITLE; any other value, null
             * included, returns null and is logged at error level rather than debug.
             */
            fun getType(value: String?): EpisodeCcType? {
                val contentType = entries.find { it.value == value }
                if (contentType == null) {
                    Timber.e("Undefined value $value")
                }
                return contentType
            }
        }
    }

    /**
     * リボンタイプ
     */
    enum class RibbonType(val value: Int, @StringRes val stringResId: Int) {
        /**
         * Each entry pairs the numeric ribbonID with a string resource for the label shown to the
         * user.
         */
        TRAILER(1, R.string.ribbon_label_trailer), // - 予告編
        DIGEST(2, R.string.ribbon_label_digest), // - 傑作選
        ORIGINAL(3, R.string.ribbon_label_original), // - オリジナル
        ;
        companion object {
            /**
             * Maps ribbonID by numeric value: 3 gives ORIGINAL, while 0 or null gives null after a
             * debug log, so items without a known ribbon get no label.
             */
            fun getType(type: Int?): RibbonType? {
                val contentType = entries.find { it.value == type }
                if (contentType == null) {
                    Timber.d("Undefined Content type $type")
                }
                return contentType
            }
        }
    }
}
