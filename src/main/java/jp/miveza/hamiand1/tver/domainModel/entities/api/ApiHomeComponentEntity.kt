/*
 * Describes one home-screen component returned by the API, read by Moshi and also
 * Java-serializable, with nested entities for its content items, optional extras and ranking
 * settings. type, label, contents and componentID are non-null, and every other field may be null.
 * getType turns the raw type string into a ComponentType, logging and returning null for any
 * string not listed in the enum.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import jp.miveza.hamiand1.tver.domainModel.entities.Entity
import timber.log.Timber

@JsonClass(generateAdapter = true)
data class ApiHomeComponentEntity(
    val type: String,
    val label: String,
    val optional: OptionalEntity?,
    val contents: List<ContentsEntity>,
    val specialID: String?,
    val ranking: RankingEntity?,
    val targetURL: String?,
    val componentID: String
) : Entity(), Serializable {

    /**
     * One item in contents. Every field is nullable, so a key that is missing from the JSON, or
     * given as null, becomes null.
     */
    @JsonClass(generateAdapter = true)
    class ContentsEntity(
        val type: String?,
        val content: ApiContentEntity?,
        val rank: Int?,
        val resume: ResumeEntity?,
        val thumbnailURL: String?,
        val isFavorite: Boolean?,
        val targetURL: String?,
        val isLater: Boolean?,
        val favoriteCount: Int?,
        val viewCount: Int?,
        val id: String?,
        val version: Int?,
        val title: String?,
        val seriesTitle: String?,
        val openDate: String?,
        val isRelationEpisode: Boolean?,
        val createdAt: Long?
    ) : Entity(), Serializable

    @JsonClass(generateAdapter = true)
    class OptionalEntity(
        val id: String?,
        val version: Int?,
        val title: String?,
        val thv: OptionalTHV?,
        val specialContent: ApiContentAndTypeEntity?,
        val description: String?,
        @Json(name = "descriptions")
        val descriptions: List<String>?,
        val recommendTestID: String?,
        val targetURL: String?,
        @Json(name = "titleImageURL")
        val titleImageURL: String?,
        @Json(name = "backgroundImageURL")
        val backgroundImageURL: String?,
        @Json(name = "isRichView")
        val isRichView: Boolean?
    ) : Entity(), Serializable {
        /**
         * Held in optional.thv. Both fields are declared non-null, unlike the rest of
         * OptionalEntity.
         */
        @JsonClass(generateAdapter = true)
        class OptionalTHV(
            val visible: Boolean,
            val refID: String
        )
    }

    @JsonClass(generateAdapter = true)
    class RankingEntity(
        val id: String,
        val thumbnailType: String
    ) : Entity(), Serializable

    companion object {
        // APIの文字列に対応するComponentTypeを返す（未定義ならnull）
        fun getType(type: String?): ComponentType? {
            // Exact, case-sensitive match in declaration order: "billboard" gives MAIN_VISUAL and
            // "Billboard" gives null. A null argument matches no constant, because every type
            // string is non-null, so it also gives null.
            val result = ComponentType.values().firstOrNull { it.type == type }
            if (result == null) {
                Timber.d("Undefined Content type $type")
            }
            return result
        }
    }

    /**
     * Constant names differ from the API strings; for example RECOMMENDED_FOR_YOU is "horizontal"
     * and SOARING_POPULARITY is "vertical". Any component type the API sends needs a constant
     * here, or getType returns null for it.
     */
    enum class ComponentType(val type: String) {
        MAIN_VISUAL("billboard"),
        PLAY_MORE("resume"),
        MY_PAGE("mypage"),
        SOARING_POPULARITY("vertical"),
        RECOMMEND_CARD("card"),
        TOPIC_PERFORMERS("talent"),
        RANKING("ranking"),
        EPISODE_RANKING("episodeRanking"),
        SPECIAL_FEATURE("special"),
        SPECIAL_FEATURE_MAIN("specialMain"),
        SPECIAL_CONTENTS("specialContent"),
        TOPICS("topics"),
        INFO("info"),
        RECOMMENDED_FOR_YOU("horizontal"),
        SERIES("series"),
        EPISODE("episode"),
        LIVE("live"),
        BANNER("banner"),
        NEWER("newer"),
        ENDER("ender"),
        FAVORITE("favorite"),
        ON_AIR_LIVE_EPISODE("onAirLiveEpisode"),
        SPIKE_RANKING("spikeRanking"),
        SEASON_EPISODE("seasonEpisode"),
        RICH("richHorizontal"),
        RECOMMEND("recommend"),
        OLYMPIC("olympic")
    }
}
