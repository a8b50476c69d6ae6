/*
 * Bundles a nullable video list with its count and starting offset.
 */
package jp.miveza.hamiand1.tver.olympic.data.domain

data class OlympicVodListInfo(
    val videos: List<OlympicVod>?, // 動画の一覧
    val count: Int?,               // 件数
    val offset: Int?               // 取得開始位置
)
