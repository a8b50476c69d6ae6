/*
 * Models the home screen's components as kotlinx.serialization data classes, with each
 * HomeComponent holding its kind, title, per-component extras and a list of Contents entries. Both
 * HomeComponent.type and Contents.type are decoded through ComponentTypeSerializer, and
 * ComponentType holds the wire string for each kind. Because contents is a var, the list can be
 * replaced after decoding while the other properties stay fixed.
 */
package jp.miveza.hamiand1.tver.core.network.data.tverapi.home

import jp.miveza.hamiand1.tver.core.network.data.tverapi.contents.ContentResponse
import kotlinx.serialization.Serializable
import timber.log.Timber

// ホーム画面のコンポーネント
@Serializable
data class HomeComponent(
    // コンポーネントタイプ
    @Serializable(with = ComponentTypeSerializer::class)
    val type: ComponentType,
    // コンポーネントのタイトル
    val label: String,
    // コンポーネント固有データ
    val optional: Optional?,
    // Content一覧
    var contents: List<Contents>,
    // 特集view用
    val specialID: String?,
    // ランキングのtarget情報
    val ranking: Ranking?,
    // 個別のtarget URL(無い場合もある)
    val targetURL: String?,
    // コンポーネントID
    val componentID: String
) {

    /**
     * Both fields are non-null and have no defaults, so a ranking object must supply id and
     * thumbnailType to decode.
     */
    @Serializable
    data class Ranking(
        val id: String,
        val thumbnailType: String
    )

    /**
     * Every field is nullable, so each reader has to handle any of them being null; specialContent
     * nests a ContentAndType and thv nests OptionalTHV.
     */
    @Serializable
    data class Optional(
        val id: String?,
        val version: Int?,
        val title: String?,
        val thv: OptionalTHV?,
        val specialContent: ContentAndType?,
        val description: String?,
        val descriptions: List<String>?,
        val recommendTestID: String?,
        val targetURL: String?,
        val titleImageURL: String?,
        val backgroundImageURL: String?,
        val isRichView: Boolean?
    ) {
        // THVビュー情報
        @Serializable
        data class OptionalTHV(
            // THVを出すかどうか
            val visible: Boolean,
            // THV ID
            val refID: String
        )
    }

    /**
     * One shape covers items of every kind, which is why all fields are nullable, including type,
     * unlike the required HomeComponent.type.
     */
    @Serializable
    data class Contents(
        // コンテンツタイプ
        @Serializable(with = ComponentTypeSerializer::class)
        val type: ComponentType?,
        val content: ContentResponse?,
        val rank: Int?,
        val resume: Resume?,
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
    )

    /**
     * Each constant's type string is what getType compares against exactly and case-sensitively,
     * so it must match the payload's spelling.
     */
    enum class ComponentType(val type: String) {
        INFO("info"),                                   // infoバナーエリア
        MAIN_VISUAL("billboard"),                       // メインビジュアル
        RESUME("resume"),                               // 再開
        MY_PAGE("mypage"),                              // マイページ
        TALENT("talent"),                               // タレント
        RANKING("ranking"),                             // 番組ランキング
        EPISODE_RANKING("episodeRanking"),              // エピソードランキング
        SPECIAL_FEATURE("special"),                     // 特集
        SPECIAL_FEATURE_MAIN("specialMain"),            // 特集
        SPECIAL_CONTENTS("specialContent"),             // TVerPickUp
        RECOMMENDED_FOR_YOU("horizontal"),              // おすすめするコンテンツ
        SERIES("series"),                               // 番組ごと
        EPISODE("episode"),                             // おすすめエピソード
        LIVE("live"),                                   // 生放送
        BANNER("banner"),                               // バナー
        NEWER("newer"),                                 // 新作コンポーネント
        ENDER("ender"),                                 // おわるまもなくコンポーネント
        FAVORITE("favorite"),                           // 追加済みシリーズコンポーネント
        ON_AIR_LIVE_EPISODE("onAirLiveEpisode"),        // 配信中エピソード
        SPIKE_RANKING("spikeRanking"),                  // 急上昇ランキング
        SEASON_EPISODE("seasonEpisode"),                // シーズンエピソード
        RICH("richHorizontal"),                         // リッチコンテンツ
        OLYMPIC("olympic"),                             // オリンピック
        UNKNOWN("unknown"),                             // 不明な型
        ;

        /**
         * Returning the wire string means logs and templates show "billboard" for MAIN_VISUAL
         * rather than the constant name.
         */
        override fun toString(): String {
            return this.type
        }

        companion object {
            /**
             * Scans entries in declaration order and returns the first exact match. A null or
             * unmatched input such as "Billboard" is logged at debug level and returns null rather
             * than UNKNOWN, which only the literal "unknown" yields.
             */
            fun getType(type: String?) : ComponentType? {
                val type_ = entries.firstOrNull { it.type == type }
                if (type_ == null) Timber.d("Undefined Content type $type")
                return type_
            }
        }
    }
}
