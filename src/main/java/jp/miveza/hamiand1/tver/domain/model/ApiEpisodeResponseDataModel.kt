/*
 * Bundles an episode's content with its series and season, the user's favorite, later, good and
 * resume state, and ranking and counts.
 */
package jp.miveza.hamiand1.tver.domain.model

data class ApiEpisodeResponseDataModel(
    val episode: ApiContentAndType,
    val series: ApiContentAndType,
    val season: ApiContentAndType,
    val rank: Rank?,
    val isFavorite: Boolean,
    val isLater: Boolean,
    val isGood: Boolean,
    val goodCount: Long,
    val resume: Resume,
    val favoriteCount: Int
) {

    /**
     * Total and genre rankings may each be absent on their own.
     */
    data class Rank(
         val total: RankItem?,
         val genre: RankItem?
    )

    data class RankItem(
        val rank: Long,
        val name: String
    )
}
