/*
 * Converts network entities decoded from JSON, where every value may be null, into domain objects
 * for live streams, game schedules, games, players and programs. Missing strings become "",
 * missing lists become empty lists, and numeric or string codes become domain types through each
 * type's fromValue. A NetworkOlympicLive is converted either to the short OlympicLive or to the
 * fuller OlympicLiveDetail. The detail form also converts its schedules, and a schedule converts
 * its own nested live back into a detail, so the two functions can call each other as deep as the
 * JSON nests. No state is shared between calls.
 */
package jp.miveza.hamiand1.tver.olympic.data.source.network.entity

import com.squareup.moshi.Json
import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicDVRType
import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicGameSchedule
import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicLive
import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicLiveDetail
import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicLiveGame
import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicLiveGameStatus
import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicLiveMedalType
import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicLiveProgramStatus
import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicLiveSourceType
import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicLiveVideoType
import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicPlayer
import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicProgram

data class NetworkOlympicLive(
    @Json(name = "live_id")
    val liveId: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "start_date")
    val startDate: String?,
    @Json(name = "end_date")
    val endDate: String?,
    @Json(name = "onair_start_date")
    val onAirStartDate: String?,
    @Json(name = "onair_end_date")
    val onAirEndDate: String?,
    @Json(name = "dvr_start_date")
    val dvrStartDate: String?,
    @Json(name = "dvr_end_date")
    val dvrEndDate: String?,
    @Json(name = "picture_l_url")
    val pictureLUrl: String?,
    @Json(name = "picture_m_url")
    val pictureMUrl: String?,
    @Json(name = "picture_s_url")
    val pictureSUrl: String?,
    @Json(name = "channel")
    val channel: String?,
    @Json(name = "status")
    val status: Int?,
    @Json(name = "dvr_status")
    val dvrStatus: Int?,
    @Json(name = "archived")
    val archived: Boolean?,
    @Json(name = "dvr_type")
    val dvrType: Int?,
    @Json(name = "video_id")
    val videoId: String?,
    @Json(name = "video_type")
    val videoType: Int?,
    @Json(name = "source_type")
    val sourceType: Int?,
    @Json(name = "game_item_code")
    val gameItemCode: String?,
    @Json(name = "game_item_name")
    val gameItemName: String?,
    @Json(name = "game_code")
    val gameCode: String?,
    @Json(name = "game_name")
    val gameName: String?,
    @Json(name = "gender_code")
    val genderCode: String?,
    @Json(name = "gender_name")
    val genderName: String?,
    @Json(name = "event_code")
    val eventCode: String?,
    @Json(name = "event_name")
    val eventName: String?,
    @Json(name = "game_unit_code")
    val gameUnitCode: String?,
    @Json(name = "phase_code")
    val phaseCode: String?,
    @Json(name = "phase_name")
    val phaseName: String?,
    @Json(name = "unit_code")
    val unitCode: String?,
    @Json(name = "unit_name")
    val unitName: String?,
    @Json(name = "phase_unit_name")
    val phaseUnitName: String?,
    @Json(name = "medal_type")
    val medalType: String?,
    @Json(name = "games")
    val games: List<NetworkOlympicGame>?,
    @Json(name = "games_schedule")
    val gameSchedules: List<NetworkOlympicGameSchedule>?,
    @Json(name = "players")
    val players: List<NetworkOlympicPlayer>?
)

/** OlympicLiveの変換 */
fun NetworkOlympicLive.toOlympicLive(): OlympicLive {
    // Builds the short form. It leaves out description, videoId, videoType, games and
    // gameSchedules, and fills game from this object's own flat fields through the
    // NetworkOlympicLive overload of toOlympicGame. For example, JSON with "title": null and no
    // "players" key gives title "" and an empty players list. dvrType and sourceType are passed to
    // fromValue even when null.
    return OlympicLive(
        liveId = liveId ?: "",
        title = title ?: "",
        startDate = startDate ?: "",
        endDate = endDate ?: "",
        onAirStartDate = onAirStartDate ?: "",
        onAirEndDate = onAirEndDate ?: "",
        dvrStartDate = dvrStartDate ?: "",
        dvrEndDate = dvrEndDate ?: "",
        pictureLUrl = pictureLUrl ?: "",
        pictureMUrl = pictureMUrl ?: "",
        pictureSUrl = pictureSUrl ?: "",
        channel = channel ?: "",
        dvrType = OlympicDVRType.fromValue(dvrType),
        sourceType = OlympicLiveSourceType.fromValue(sourceType),
        game = this.toOlympicGame(),
        players = players?.toOlympicPlayerList() ?: listOf()
    )
}
/** OlympicLiveの変換 */
fun List<NetworkOlympicLive>.toOlympicLives(): List<OlympicLive> = map { it.toOlympicLive() }

/** OlympicLiveDetailの変換 */
fun NetworkOlympicLive.toOlympicLiveDetail(): OlympicLiveDetail {
    // Builds the full form: everything toOlympicLive sets plus description, the video id and type,
    // the games list and the schedule list. Converting gameSchedules calls toOlympicGameSchedule,
    // which calls this function again for any schedule that carries a live. So a live with a
    // schedule holding another live yields a detail nested two levels deep.
    return OlympicLiveDetail(
        liveId = liveId ?: "",
        title = title ?: "",
        description = description ?: "",
        startDate = startDate ?: "",
        endDate = endDate ?: "",
        onAirStartDate = onAirStartDate ?: "",
        onAirEndDate = onAirEndDate ?: "",
        dvrStartDate = dvrStartDate ?: "",
        dvrEndDate = dvrEndDate ?: "",
        pictureLUrl = pictureLUrl ?: "",
        pictureMUrl = pictureMUrl ?: "",
        pictureSUrl = pictureSUrl ?: "",
        channel = channel ?: "",
        dvrType = OlympicDVRType.fromValue(dvrType),
        videoId = videoId ?: "",
        videoType = OlympicLiveVideoType.fromValue(videoType),
        sourceType = OlympicLiveSourceType.fromValue(sourceType),
        game = this.toOlympicGame(),
        games = games?.toOlympicGameList() ?: listOf(),
        players = players?.toOlympicPlayerList() ?: listOf(),
        gameSchedules = gameSchedules?.toOlympicGameScheduleList() ?: listOf()
    )
}

/** OlympicGameScheduleの変換 */
fun NetworkOlympicGameSchedule.toOlympicGameSchedule(): OlympicGameSchedule {
    // Unlike the list fields, live stays null when the JSON has no live, and the domain object
    // keeps that null. When a live is present, it is converted with the detail mapping, not the
    // short one. The schedule's start and end dates and its status come from the schedule itself,
    // not from the nested live.
    return OlympicGameSchedule(
        startDate = startDate ?: "",
        endDate = endDate ?: "",
        status = OlympicLiveGameStatus.fromValue(status),
        game = this.toOlympicGame(),
        players = players?.toOlympicPlayerList() ?: listOf(),
        programs = programs?.toOlympicProgramList() ?: listOf(),
        live = this.live?.toOlympicLiveDetail()
    )
}
/** OlympicGameScheduleの変換 */
fun List<NetworkOlympicGameSchedule>.toOlympicGameScheduleList(): List<OlympicGameSchedule> = map { it.toOlympicGameSchedule() }

/** OlympicLiveGameの変換 */
fun NetworkOlympicGame.toOlympicGame(): OlympicLiveGame = OlympicLiveGame(
    gameItemCode = gameItemCode ?: "",
    gameItemName = gameItemName ?: "",
    gameCode     = gameCode ?: "",
    gameName     = gameName ?: "",
    genderCode   = genderCode ?: "",
    genderName   = genderName ?: "",
    eventCode    = eventCode ?: "",
    eventName    = eventName ?: "",
    gameUnitCode = gameUnitCode ?: "",
    phaseCode    = phaseCode ?: "",
    phaseName    = phaseName ?: "",
    unitCode     = unitCode ?: "",
    unitName     = unitName ?: "",
    phaseUnitName = phaseUnitName ?: "",
    medalType     = OlympicLiveMedalType.fromValue(medalType)
)
/**
 * Reads the same fifteen game fields as the other two overloads, here from a schedule entry. A
 * field added to OlympicLiveGame has to be mapped in all three overloads, or one source will miss
 * it. Strings fall back to "", and medalType goes through OlympicLiveMedalType.fromValue.
 */
fun NetworkOlympicGameSchedule.toOlympicGame(): OlympicLiveGame = OlympicLiveGame(
    gameItemCode = gameItemCode ?: "",
    gameItemName = gameItemName ?: "",
    gameCode     = gameCode ?: "",
    gameName     = gameName ?: "",
    genderCode   = genderCode ?: "",
    genderName   = genderName ?: "",
    eventCode    = eventCode ?: "",
    eventName    = eventName ?: "",
    gameUnitCode = gameUnitCode ?: "",
    phaseCode    = phaseCode ?: "",
    phaseName    = phaseName ?: "",
    unitCode     = unitCode ?: "",
    unitName     = unitName ?: "",
    phaseUnitName = phaseUnitName ?: "",
    medalType     = OlympicLiveMedalType.fromValue(medalType)
)
/**
 * Overload for a live stream. It takes the game data from the flat fields of the live itself, not
 * from its games list, and both toOlympicLive and toOlympicLiveDetail use it to fill their single
 * game field.
 */
fun NetworkOlympicLive.toOlympicGame(): OlympicLiveGame = OlympicLiveGame(
    gameItemCode = gameItemCode ?: "",
    gameItemName = gameItemName ?: "",
    gameCode     = gameCode ?: "",
    gameName     = gameName ?: "",
    genderCode   = genderCode ?: "",
    genderName   = genderName ?: "",
    eventCode    = eventCode ?: "",
    eventName    = eventName ?: "",
    gameUnitCode = gameUnitCode ?: "",
    phaseCode    = phaseCode ?: "",
    phaseName    = phaseName ?: "",
    unitCode     = unitCode ?: "",
    unitName     = unitName ?: "",
    phaseUnitName = phaseUnitName ?: "",
    medalType     = OlympicLiveMedalType.fromValue(medalType)
)

/** OlympicLiveGameの変換 */
fun List<NetworkOlympicGame>.toOlympicGameList(): List<OlympicLiveGame> = map { it.toOlympicGame() }

/** OlympicPlayerの変換 */
fun NetworkOlympicPlayer.toOlympicPlayer(): OlympicPlayer = OlympicPlayer(
    playerCode   = playerCode,
    playerName   = playerName,
    pictureUrl   = pictureUrl,
    gameItemCode = gameItemCode,
    gameItemName = gameItemName
)
/**
 * Player conversion copies every field unchanged, with no "" defaults, so any null handling
 * depends on OlympicPlayer's own types. A null list is caught earlier by the callers' ?: listOf(),
 * so this function only ever runs on a list that exists.
 */
fun List<NetworkOlympicPlayer>.toOlympicPlayerList(): List<OlympicPlayer> = map { it.toOlympicPlayer() }

/** OlympicProgramの変換 */
fun NetworkOlympicProgram.toOlympicProgram(): OlympicProgram = OlympicProgram(
    contentsId     = contentsId ?: 0,
    channelId      = channelId ?: "",
    channelName    = channelName ?: "",
    broadcastType  = broadcastType ?: "",
    startDate      = startDate ?: "",
    endDate        = endDate ?: "",
    title          = title ?: "",
    titleS         = titleS ?: "",
    description    = description ?: "",
    status         = OlympicLiveProgramStatus.fromValue(status)
)
/**
 * Keeps the order of the input list. Inside toOlympicProgram, a missing contentsId becomes 0
 * rather than "", because it is the only numeric field, and status is mapped through
 * OlympicLiveProgramStatus.fromValue.
 */
fun List<NetworkOlympicProgram>.toOlympicProgramList(): List<OlympicProgram> = map { it.toOlympicProgram() }
