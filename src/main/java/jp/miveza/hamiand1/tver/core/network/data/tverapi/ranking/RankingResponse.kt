/*
 * Carries a list of RankingContents for a ranking reply, mapped by kotlinx.serialization and also
 * marked java.io.Serializable.
 */
package jp.miveza.hamiand1.tver.core.network.data.tverapi.ranking

import kotlinx.serialization.Serializable

@Serializable
data class RankingResponse(
  val contents: List<RankingContents>
) : java.io.Serializable
