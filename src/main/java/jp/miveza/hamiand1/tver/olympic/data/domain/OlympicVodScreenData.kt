/*
 * Groups one video's detail with four nullable video lists: pickups, ranking, latest and related
 * game.
 */
package jp.miveza.hamiand1.tver.olympic.data.domain

data class OlympicVodScreenData(
    val video: OlympicVodDetail?,

    val allPickups: OlympicVodListInfo?, // ピックアップ
    val ranking: OlympicVodListInfo?,
    val latest: OlympicVodListInfo?,
    val relatedGame: OlympicVodListInfo?,
)
