/*
 * One ranked item pairing a type string with its content; the rank may be missing.
 */
package jp.miveza.hamiand1.tver.core.network.data.tverapi.ranking

import jp.miveza.hamiand1.tver.core.network.data.tverapi.contents.ContentResponse
import kotlinx.serialization.Serializable

/**
 * Rank defaults to null when absent from decoded data.
 */
@Serializable
data class RankingContent(
  val rank: Int? = null,
  val type: String,
  val content: ContentResponse,
) : java.io.Serializable
