/*
 * Display data for one other live Olympic program, with its start and end dates kept as strings.
 */
package jp.miveza.hamiand1.tver.ui.olympic.widget

data class OlympicOtherLiveProgramViewData(
    val liveId: String,
    val gameUnitCode: String,
    val isLive: Boolean,
    val title: String,
    val thumbnailUrl: String,
    val startDate: String,
    val endDate: String,
)
