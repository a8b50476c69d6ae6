/*
 * Carries a single RankingContents for a ranking detail reply, mapped by kotlinx.serialization and
 * also marked java.io.Serializable.
 */
package jp.miveza.hamiand1.tver.core.network.data.tverapi.ranking

import kotlinx.serialization.Serializable

@Serializable
data class RankingDetailResponse(
  val contents: RankingContents,
) : java.io.Serializable
