package jp.miveza.hamiand1.tver.core.network.data.tverapi.newerender

import jp.miveza.hamiand1.tver.core.network.data.tverapi.contents.ContentResponse
import kotlinx.serialization.Serializable

/**
 * NewerEnder APIのコンテンツ詳細レスポンスのデータクラス
 */
@Serializable
data class NewerEnderContentDetail(
    val type: String,
    val startAt: Long,
    val endAt: Long,
    val content: ContentResponse,
) : java.io.Serializable
