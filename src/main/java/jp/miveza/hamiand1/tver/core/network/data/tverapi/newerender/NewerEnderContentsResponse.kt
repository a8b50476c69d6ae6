package jp.miveza.hamiand1.tver.core.network.data.tverapi.newerender

import kotlinx.serialization.Serializable

/**
 * ニュー・エンダーコンテンツ一覧取得のレスポンス
 */
@Serializable
class NewerEnderContentsResponse(
    val contents: List<NewerEnderContent>
) : java.io.Serializable
