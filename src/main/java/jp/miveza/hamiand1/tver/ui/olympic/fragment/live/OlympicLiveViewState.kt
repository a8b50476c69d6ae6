/*
 * Immutable snapshot of the live Olympic screen's state, holding fetch flags, an optional error,
 * an optional title, the game description, player, schedule and other-live lists, ad fields and
 * optional play data. The derived isFailure and isEnable flags are computed from these values when
 * an instance is built, so a copy with new content recomputes them. initialize() supplies the
 * state before the first fetch.
 */
package jp.miveza.hamiand1.tver.ui.olympic.fragment.live

import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicLiveAdFields
import jp.miveza.hamiand1.tver.ui.olympic.widget.OlympicGameDescriptionViewData
import jp.miveza.hamiand1.tver.ui.olympic.widget.OlympicJapanesePlayerViewData
import jp.miveza.hamiand1.tver.ui.olympic.widget.OlympicLiveScheduleViewData
import jp.miveza.hamiand1.tver.ui.olympic.widget.OlympicOtherLiveProgramViewData
import jp.miveza.hamiand1.tver.ui.olympic.widget.VideoPlayData

data class OlympicLiveViewState(
    val isFirstFetch: Boolean,
    val isLoading: Boolean,
    val isSuccess: Boolean,
    val error: Throwable?,
    val title: String?,
    val gameDescription: OlympicGameDescriptionViewData,
    val japanesePlayer: List<OlympicJapanesePlayerViewData>,
    val schedule: List<OlympicLiveScheduleViewData>,
    val otherLive: List<OlympicOtherLiveProgramViewData>,
    val adFields: OlympicLiveAdFields,
    val playData: VideoPlayData?
) {
    /**
     * These are declared in the class body, so they are left out of equals, hashCode, toString and
     * copy parameters.
     */
    val isFailure: Boolean = error != null
    val isEnableTitle: Boolean = title != null
    val isEnableGameDescription = gameDescription.isAnyExist
    val isEnableJapanesePlayer = japanesePlayer.isNotEmpty()
    val isEnableSchedule = schedule.isNotEmpty()
    val isEnableOtherLive = otherLive.isNotEmpty()

    companion object {

        // Before any data: isFirstFetch true, not loading or successful, no error, and every
        // content field empty, default or null.
        fun initialize(): OlympicLiveViewState = OlympicLiveViewState(
            isFirstFetch = true,
            isLoading = false,
            isSuccess = false,
            error = null,
            title = null,
            gameDescription = OlympicGameDescriptionViewData.empty(),
            japanesePlayer = emptyList(),
            schedule = emptyList(),
            otherLive = emptyList(),
            adFields = OlympicLiveAdFields(),
            playData = null,
        )
    }
}
