package jp.miveza.hamiand1.tver.core.network.data.tverapi.home

import jp.miveza.hamiand1.tver.core.network.data.tverapi.contents.ContentResponse
import kotlinx.serialization.Serializable

/**
 * Feature may be null, but with no default its key must still appear in the JSON unless the Json
 * instance sets explicitNulls to false.
 */
@Serializable
data class SeriesV2Response(
    val content: SeriesResponse,
    val feature: Feature?,
) {
    /**
     * フィーチャー情報
     * @property type 種別
     * @property content コンテンツ情報
     * @property resume レジューム（前回視聴位置）情報
     * @property isGood いいね したかどうか
     * @property isLater あとで見る したかどうか
     * @property goodCount いいね 数
     */
    @Serializable
    data class Feature(
        val type: String,
        val content: ContentResponse,
        val resume: Resume,
        var isGood: Boolean?,
        var isLater: Boolean?,
        var goodCount: Int?,
    )
}
