package jp.miveza.hamiand1.tver.core.network.data.tverapi.newerender

import kotlinx.serialization.Serializable

/**
 * ニュー・エンダーコンテンツ詳細取得のレスポンス
 */
@Serializable
data class NewerEnderContentsDetailsResponse(
    val contents: NewerEnderContentsDetails
) : java.io.Serializable
