/*
 * Holds the schedule and stream references for one video. Callers test a time in milliseconds
 * against its live window or its DVR window, and build reference IDs from videoID.
 */
package jp.miveza.hamiand1.tver.ui.olympic.widget

import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicDVRType

data class VideoPlayData(
        val id: String,
        val projectID: String,
        val videoID: String,
        val liveApiKey: String,
        val startDate: Long,
        val endDate: Long,
        val onAirStartDate: Long,
        val onAirEndDate: Long,
        val dvrStartDate: Long,
        val dvrEndDate: Long,
        val dvrType: OlympicDVRType,
        val dvrApiKey: String,
        val channel: String,
        val pictureUrl: String,
        val dvrDurationMs: Long) {

    val liveID: String
        get() = "ref:$videoID"

    /**
     * For videoID "abc" this gives "ref:abc_dvr", while liveID gives "ref:abc".
     */
    val dvrID: String
        get() = "ref:${videoID}_dvr"

    fun isLiveOnAir(currentTimeMs: Long): Boolean {
        return startDate <= currentTimeMs && currentTimeMs <= endDate
    }

    fun isDvrOnAir(currentTimeMs: Long): Boolean {
        // A DENY type turns DVR off even inside the window. Both window bounds are inclusive.
        if (dvrType == OlympicDVRType.DENY) {
            return false
        }

        return dvrStartDate <= currentTimeMs && currentTimeMs <= dvrEndDate
    }
}
