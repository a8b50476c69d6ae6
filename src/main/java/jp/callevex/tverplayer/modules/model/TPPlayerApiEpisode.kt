/*
 * Bundles an episode with optional series, season and ranking data, plus per-user flags and
 * counts, all Serializable. Any field left out defaults to null, false or zero.
 */
package jp.callevex.tverplayer.modules.model

import java.io.Serializable

data class TPPlayerApiEpisode(
    val episode: TPPlayerApiContentAndType,
    val series: TPPlayerApiContentAndType? = null,
    val season: TPPlayerApiContentAndType? = null,
    val rank: TPPlayerRank? = null,
    val isFavorite: Boolean = false,
    val isLater: Boolean = false,
    val isGood: Boolean = false,
    val goodCount: Long = 0,
    val resume: TPPlayerResume? = null,
    val favoriteCount: Int = 0
): Serializable {
    data class TPPlayerRank(val total: TPPlayerRankItem?, val genre: TPPlayerRankItem?): Serializable
    /**
     * This is a plain class, so its equality is by reference, unlike TPPlayerRank.
     */
    class TPPlayerRankItem(val rank: Long, val name: String): Serializable
}
