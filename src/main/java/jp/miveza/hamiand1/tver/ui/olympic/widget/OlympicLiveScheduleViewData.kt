/*
 * Immutable model for one schedule row; the channel is limited to the companion's string codes,
 * and the medal flag comes from medalType.
 */
package jp.miveza.hamiand1.tver.ui.olympic.widget

import androidx.annotation.StringDef
import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicLiveMedalType

data class OlympicLiveScheduleViewData(
    val id: String,
    val isLive: Boolean,
    val medalType: OlympicLiveMedalType,
    val gameName: String,
    val gamePhase: String,
    val startDate: String,
    val endDate: String,
    @OlympicChannelType val channel: String
) {
    /**
     * True for every medal type except OTHER and fixed at construction; it sits outside the
     * constructor, so equals ignores it.
     */
    val hasMedal = medalType != OlympicLiveMedalType.OTHER

    companion object {
        const val CX = "cx"
        const val EX = "ex"
        const val NTV = "ntv"
        const val TBS = "tbs"
        const val TX = "tx"
        const val UNKNOWN = "unknown"

        /**
         * SOURCE retention means only lint checks these channel strings; at runtime any string is
         * accepted.
         */
        @Retention(AnnotationRetention.SOURCE)
        @StringDef(CX, EX, NTV, TBS, TX, UNKNOWN)
        annotation class OlympicChannelType
    }
}
