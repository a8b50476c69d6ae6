/*
 * Wraps one NewerEnder content entry with its type, and exposes the content's title and id as
 * genre values.
 */
package jp.miveza.hamiand1.tver.core.network.data.tverapi.newerender

import jp.miveza.hamiand1.tver.core.network.data.tverapi.contents.ContentResponse
import kotlinx.serialization.Serializable

/**
 * NewerEnder APIのコンテンツレスポンスのデータクラス
 */
@Serializable
data class NewerEnderContent(
    val type: String,
    val content: ContentResponse,
) : java.io.Serializable {
    /**
     * Getter with no backing field, so it is read from content each time and is not serialized.
     */
    val genreTitle: String? get() = content.title
    val genreId: String get() = content.id
}
