/*
 * Holds an episode response: episode, series and season content, an optional ranking, flags for
 * favorite, watch-later and Good, the Good and favorite counts, and resume data. All parts are
 * serializable.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass

import java.io.Serializable

import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
class ApiEpisodeResponseEntity (
        val episode: ApiContentAndTypeEntity,
        val series: ApiContentAndTypeEntity,
        val season: ApiContentAndTypeEntity,
        val rank: Rank?,
        // isFavorite マイリスト追加している場合
        val isFavorite: Boolean,
        // isLater 後で見るに追加している場合
        val isLater: Boolean,
        // isGood Good している場合
        val isGood: Boolean,
        // goodCount Good している人数
        val goodCount: Long,
        val resume: ResumeEntity,
        // マイリストの数
        val favoriteCount: Int
) : Entity(), Serializable {

    /**
     * The overall ranking and the genre ranking are each nullable, and the rank field on the
     * episode may itself be null.
     */
    @JsonClass(generateAdapter = true)
    class Rank (
            // 総合ランキング
            val total: RankItem?,
            // ジャンル別ランキング
            val genre: RankItem?
    ) : Entity(), Serializable

    /**
     * Pairs a ranking value with its name.
     */
    @JsonClass(generateAdapter = true)
    class RankItem (
            val rank: Long,
            val name: String
    ) : Entity(), Serializable
}
