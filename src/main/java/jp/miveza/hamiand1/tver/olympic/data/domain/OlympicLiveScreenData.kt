/*
 * Groups a live detail, its list info, an optional sports description and the ad fields.
 */
package jp.miveza.hamiand1.tver.olympic.data.domain

data class OlympicLiveScreenData(
    val live: OlympicLiveDetail,
    val liveListInfo: OlympicLiveListInfo,
    val sportsDescription: OlympicLiveSportsDescription?,
    val adField: OlympicLiveAdFields,
)
