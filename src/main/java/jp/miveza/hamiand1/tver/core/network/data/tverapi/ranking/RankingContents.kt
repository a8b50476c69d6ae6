/*
 * Groups ranked items beneath their own content, type and thumbnail type.
 */
package jp.miveza.hamiand1.tver.core.network.data.tverapi.ranking

import jp.miveza.hamiand1.tver.core.network.data.tverapi.contents.ContentResponse
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding needs every field present.
 */
@Serializable
data class RankingContents(
  val type: String,
  val content: ContentResponse,
  val thumbnailType: String,
  val contents: List<RankingContent>,
) : java.io.Serializable
