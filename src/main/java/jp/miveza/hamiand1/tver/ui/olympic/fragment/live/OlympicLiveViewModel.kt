/*
 * Drives the Olympic live screen: fetch stores the game unit code and starts fetchInternal, which
 * marks the state as loading and collects results from the screen-data use case. Each successful
 * result is turned by mapViewState into one state holding the description, the Japanese players,
 * the unfinished game schedule, the other lives filtered by DVR rules and the player's
 * VideoPlayData. Failures and null values become an error state instead. Mapping the play data
 * also records liveID. Each remote-config update re-reads the live-end list and, when the last
 * entry for that liveID is marked ended, calls fetch again with the stored gameUnitCode.
 */
package jp.miveza.hamiand1.tver.ui.olympic.fragment.live

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Locale
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.core.common.domain.remoteconfig.AppRemoteConfig
import jp.miveza.hamiand1.tver.core.common.domain.remoteconfig.data.RemoteConfigInteractor
import jp.miveza.hamiand1.tver.olympic.core.domain.OlympicLiveEndDeserializer
import jp.miveza.hamiand1.tver.olympic.data.domain.FetchOlympicLiveScreenDataUseCase
import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicDVRType
import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicGameSchedule
import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicLive
import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicLiveDetail
import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicLiveGameStatus
import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicLiveScreenData
import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicLiveStatus
import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicPlayer
import jp.miveza.hamiand1.tver.ui.olympic.widget.OlympicGameDescriptionViewData
import jp.miveza.hamiand1.tver.ui.olympic.widget.OlympicJapanesePlayerViewData
import jp.miveza.hamiand1.tver.ui.olympic.widget.OlympicLiveScheduleViewData
import jp.miveza.hamiand1.tver.ui.olympic.widget.OlympicOtherLiveProgramViewData
import jp.miveza.hamiand1.tver.ui.olympic.widget.VideoPlayData
import jp.miveza.hamiand1.tver.util.DateUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * オリンピック生ライブ画面のViewModel
 */
class OlympicLiveViewModel(
    private val screenDataUseCase: FetchOlympicLiveScreenDataUseCase,
    private val remoteConfigInteractor: RemoteConfigInteractor,
) : ViewModel() {

    /**
     * Single source of UI state; every emission is a copy of the current value, so fields not
     * named in a copy keep their previous contents.
     */
    private val _viewState = MutableStateFlow(OlympicLiveViewState.initialize())
    val viewState = _viewState.asStateFlow()

    /**
     * Publicly readable but set only by fetch, and reused by checkLiveEnd when it triggers a
     * refetch.
     */
    var gameUnitCode: String? = null
        private set
    /**
     * Set as a side effect of mapPlayData, so it is null until the first successful load;
     * checkLiveEnd matches live-end entries against it.
     */
    var liveID: String? = null
        private set

    init {
        viewModelScope.launch {
            // Every remote-config update reruns checkLiveEnd for as long as the ViewModel scope
            // lives.
            remoteConfigInteractor.listenUpdate().collect {
                checkLiveEnd()
            }
        }
    }

    /**
     * A null code leaves the stored code and the state unchanged.
     */
    fun fetch(gameUnitCode: String?, streaksApiKey: String, streaksProjectId: String) {
        if (gameUnitCode == null) return
        // Stored before the loading check, so a call made while loading still updates the code
        // that a later checkLiveEnd refetch will use.
        this.gameUnitCode = gameUnitCode

        // Drops the call while a previous fetch is in flight, which avoids two collectors writing
        // the same state.
        if (viewState.value.isLoading) {
            return
        }

        // This entry point always requests the DURING live status.
        fetchInternal(
            gameUnitCode,
            OlympicLiveStatus.DURING,
            streaksApiKey,
            streaksProjectId
        )
    }

    private fun fetchInternal(
        gameUnitCode: String,
        liveStatus: OlympicLiveStatus,
        streaksApiKey: String,
        streaksProjectId: String
    ) = viewModelScope.launch {
        // Clears any earlier error and success flag before collection, so the UI shows only
        // loading until the first result arrives.
        _viewState.emit(
            viewState.value.copy(
                isLoading = true,
                isSuccess = false,
                error = null,
            )
        )

        // Each emitted Result produces exactly one state: error, null-data error or a fully mapped
        // state.
        screenDataUseCase.invoke(gameUnitCode, liveStatus, streaksApiKey, streaksProjectId).collect {
            // For a failure or a null success value, getThrowable returns a throwable, the error
            // state is emitted and return@collect skips only this emission, so later emissions are
            // still handled.
            val data = getThrowable(it)?.let { throwable ->
                _viewState.emit(
                    viewState.value.copy(
                        isLoading = false,
                        isSuccess = false,
                        error = throwable,
                    )
                )
                return@collect
            } ?: it.getOrNull()

            // Guards the value taken by getOrNull, reporting it as a NullPointerException error.
            if (data == null) {
                _viewState.emit(
                    viewState.value.copy(
                        isLoading = false,
                        isSuccess = false,
                        error = NullPointerException()
                    )
                )
                return@collect
            }

            _viewState.emit(mapViewState(data, streaksApiKey, streaksProjectId))
        }
    }

    private fun mapViewState(
        data: OlympicLiveScreenData,
        streaksApiKey: String,
        streaksProjectId: String
    ): OlympicLiveViewState {
        // One timestamp is shared by both on-air checks, so schedules and other lives are judged
        // against the same instant.
        val nowTime = TVer.getCurrentTime()
        // A missing sportsDescription yields empty strings for all three texts.
        val gameDescriptionViewData = data.sportsDescription.let {
            OlympicGameDescriptionViewData(
                highlightText = it?.highlight ?: "",
                descriptionText = it?.description ?: "",
                ruleText = it?.rule ?: "",
            )
        }
        val japanesePlayerViewData = mapJapanesePlayer(data.live.players)
        val gameScheduleViewData = mapGameSchedule(data.live.gameSchedules, nowTime)
        val otherLiveViewData = mapOlympicOtherLive(data.liveListInfo.lives, nowTime)
        val videoPlayData = mapPlayData(data.live, streaksApiKey, streaksProjectId)

        // Title, players, schedule, lives, ads and play data are all replaced together from one
        // OlympicLiveScreenData.
        return viewState.value.copy(
            isLoading = false,
            isSuccess = true,
            error = null,
            title = data.live.title,
            gameDescription = gameDescriptionViewData,
            japanesePlayer = japanesePlayerViewData,
            schedule = gameScheduleViewData,
            otherLive = otherLiveViewData,
            adFields = data.adField,
            playData = videoPlayData
        )
    }

    private fun mapJapanesePlayer(players: List<OlympicPlayer>): List<OlympicJapanesePlayerViewData> {
        return players.map {
            OlympicJapanesePlayerViewData(
                it.playerCode,
                it.playerName,
                it.pictureUrl
            )
        }
    }

    /**
     * Games whose status is FINISHED are dropped; for each remaining game the on-air window is
     * inclusive at both ends, e.g. start 10:00, end 12:00, now 12:00 gives isLive true.
     */
    private fun mapGameSchedule(
        gameSchedules: List<OlympicGameSchedule>,
        nowTime: Long
    ): List<OlympicLiveScheduleViewData> {
        return gameSchedules
            .filterNot { it.status == OlympicLiveGameStatus.FINISHED }
            .map {
                // The parsed values are used only for the isLive check; the displayed dates are
                // reformatted from the original strings.
                val start = DateUtil.stringToUnitTime(it.startDate, "yyyy-MM-dd HH:mm:ss")
                val end = DateUtil.stringToUnitTime(it.endDate, "yyyy-MM-dd HH:mm:ss")
                val isOnAir = start <= nowTime && nowTime <= end

                // gamePhase joins phase and unit names with a space, and channel falls back to the
                // text unknown when the game has no programs.
                OlympicLiveScheduleViewData(
                    id = it.game.gameUnitCode,
                    isLive = isOnAir,
                    medalType = it.game.medalType,
                    gameName = it.game.gameName,
                    gamePhase = "${it.game.phaseName} ${it.game.unitName}",
                    startDate = jp.co.zenneno.videoplayerlib.util.DateUtil.changeFormat(
                        it.startDate,
                        "yyyy-MM-dd HH:mm:ss",
                        "M月d日(EEE)HH:mm",
                        Locale.JAPAN
                    )!!,
                    endDate = jp.co.zenneno.videoplayerlib.util.DateUtil.changeFormat(
                        it.endDate,
                        "yyyy-MM-dd HH:mm:ss",
                        "HH:mm",
                        Locale.JAPAN
                    )!!,
                    channel = it.programs.firstOrNull()?.channelId ?: "unknown"
                )
            }
    }

    /**
     * A live is dropped only when it is off air, the current time lies inside its DVR window and
     * dvrType is DENY; a live on air is always kept.
     */
    private fun mapOlympicOtherLive(
        lives: List<OlympicLive>,
        nowTime: Long
    ): List<OlympicOtherLiveProgramViewData> {
        return lives
            .filter {
                val onAirStart =
                    DateUtil.stringToUnitTime(it.startDate, "yyyy-MM-dd HH:mm:ss")
                val onAirEnd =
                    DateUtil.stringToUnitTime(it.endDate, "yyyy-MM-dd HH:mm:ss")
                val isOnAir = onAirStart <= nowTime && nowTime <= onAirEnd
                // Example: off air at 13:00 with DVR window 12:00 to 14:00 and DENY gives
                // isDenyDvr true, so the live is filtered out; the same times with any other
                // dvrType keep it.
                val isDenyDvr = if (!isOnAir) {
                    val dvrStartDate =
                        DateUtil.stringToUnitTime(it.dvrStartDate, "yyyy-MM-dd HH:mm:ss")
                    val dvrEndDate =
                        DateUtil.stringToUnitTime(it.dvrEndDate, "yyyy-MM-dd HH:mm:ss")
                    val isDvrRange = dvrStartDate <= nowTime && nowTime <= dvrEndDate
                    isDvrRange && it.dvrType == OlympicDVRType.DENY
                } else {
                    false
                }

                !isDenyDvr
            }
            .map {
                // Displayed times come from onAirStartDate and onAirEndDate, while isLive uses
                // startDate and endDate; a failed reformat shows an empty string.
                val startDate = jp.co.zenneno.videoplayerlib.util.DateUtil.changeFormat(
                    it.onAirStartDate,
                    "yyyy-MM-dd HH:mm:ss",
                    "M月d日(EEE)HH:mm",
                    Locale.JAPAN
                ) ?: ""
                val endDate = jp.co.zenneno.videoplayerlib.util.DateUtil.changeFormat(
                    it.onAirEndDate,
                    "yyyy-MM-dd HH:mm:ss",
                    "HH:mm",
                    Locale.JAPAN
                ) ?: ""

                // Recomputed here because the filter lambda's values are not available in map.
                val onAirStart =
                    DateUtil.stringToUnitTime(it.startDate, "yyyy-MM-dd HH:mm:ss")
                val onAirEnd =
                    DateUtil.stringToUnitTime(it.endDate, "yyyy-MM-dd HH:mm:ss")
                val isOnAir = onAirStart <= nowTime && nowTime <= onAirEnd

                OlympicOtherLiveProgramViewData(
                    liveId = it.liveId,
                    gameUnitCode = it.game.gameUnitCode,
                    isLive = isOnAir,
                    title = it.title,
                    thumbnailUrl = it.pictureMUrl,
                    startDate = startDate,
                    endDate = endDate,
                )
            }
    }

    /**
     * Converts every date string to the parsed time value so the player can compare windows
     * numerically.
     */
    private fun mapPlayData(
        liveDetail: OlympicLiveDetail,
        streaksApiKey: String,
        streaksProjectId: String
    ): VideoPlayData {
        // Records the current live for checkLiveEnd; this runs on every successful mapping, so it
        // tracks the most recently loaded live.
        liveID = liveDetail.liveId
        val pictureLUrl = liveDetail.pictureLUrl
        val channel = liveDetail.channel
        val startDate = liveDetail.startDate
        val endDate = liveDetail.endDate
        val onAirStartDate = liveDetail.onAirStartDate
        val onAirEndDate = liveDetail.onAirEndDate
        val dvrStartDate = liveDetail.dvrStartDate
        val dvrEndDate = liveDetail.dvrEndDate
        val dvrType = liveDetail.dvrType
        val start = DateUtil.stringToUnitTime(startDate, "yyyy-MM-dd HH:mm:ss")
        val end = DateUtil.stringToUnitTime(endDate, "yyyy-MM-dd HH:mm:ss")
        val onAirStart = DateUtil.stringToUnitTime(onAirStartDate, "yyyy-MM-dd HH:mm:ss")
        val onAirEnd = DateUtil.stringToUnitTime(onAirEndDate, "yyyy-MM-dd HH:mm:ss")
        val dvrStart = DateUtil.stringToUnitTime(dvrStartDate, "yyyy-MM-dd HH:mm:ss")
        val dvrEnd = DateUtil.stringToUnitTime(dvrEndDate, "yyyy-MM-dd HH:mm:ss")
        // The same key is passed as both the live and DVR API key, and dvrDurationMs starts at 0.
        return VideoPlayData(
            id = liveDetail.liveId,
            projectID = streaksProjectId,
            liveApiKey = streaksApiKey,
            dvrApiKey = streaksApiKey,
            startDate = start,
            endDate = end,
            onAirStartDate = onAirStart,
            onAirEndDate = onAirEnd,
            dvrStartDate = dvrStart,
            dvrEndDate = dvrEnd,
            dvrType = dvrType,
            videoID = liveDetail.videoId,
            channel = channel,
            pictureUrl = pictureLUrl,
            dvrDurationMs = 0
        )
    }

    /**
     * Returns null only for a success holding a non-null value; a failure without an exception
     * becomes IllegalStateException, and a null success value becomes NullPointerException.
     */
    private fun getThrowable(result: Result<OlympicLiveScreenData>): Throwable? {
        if (result.isFailure) {
            return result.exceptionOrNull() ?: IllegalStateException()
        }

        result.getOrNull()
            ?: return NullPointerException()

        return null
    }

    private fun checkLiveEnd() {
        viewModelScope.launch {
            // The live-end list is parsed again from the remote-config JSON on every call rather
            // than cached.
            val endLives = OlympicLiveEndDeserializer().deserialize(AppRemoteConfig.gorinLiveEndJson)
            // When several entries share this liveID the last one decides; no matching entry means
            // nothing happens.
            val lastEndLive = endLives.lastOrNull { it.liveId == liveID } ?: return@launch
            // A refetch goes through fetch, so it is skipped when gameUnitCode is null or a load
            // is already running.
            if (lastEndLive.isEnd) {
                // 再取得する
                fetch(gameUnitCode, "YOUR_STREAKS_API_KEY", "YOUR_STREAKS_PROJECT_ID")
            }
        }
    }
}
