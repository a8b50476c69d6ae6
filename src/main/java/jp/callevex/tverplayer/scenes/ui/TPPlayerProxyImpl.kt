/*
 * Acts as a go-between for the player: command methods never touch the player but emit
 * TPPlayerRequest values into a replaying shared flow, which a collector of request must apply.
 * Query methods read the STRPlayBackController given to setController and fall back to fixed
 * defaults when it is null. Playback events go the other way: the owner pushes them through
 * sendPlaybackEvent, and subscribers of playbackEvent receive them. The controller and quality
 * helper come in through setters and can be replaced or cleared at any time, so each read is
 * null-checked. prepareToPlay also keeps the media so the thumbnail WebVTT URL can be derived
 * later.
 */
package jp.callevex.tverplayer.scenes.ui

import android.os.Bundle
import jp.melrovio.streaksplayer.model.STRMedia
import jp.melrovio.streaksplayer.model.STRSwitchableTrackGroup
import jp.melrovio.streaksplayer.model.STRTrackGroupArray
import jp.melrovio.streaksplayer.player.AdParams
import jp.melrovio.streaksplayer.player.STRAdDisplayContainer
import jp.melrovio.streaksplayer.player.STRPlayBackController
import jp.melrovio.streaksplayer.subtitle.TextSubtitleController
import jp.callevex.tverplayer.modules.model.PlayerTypeDefs.MediaType
import jp.callevex.tverplayer.modules.model.PlayerTypeDefs.TPPlaybackQualityType
import jp.callevex.tverplayer.modules.model.PlayerTypeDefs.TPPlaybackRate
import jp.callevex.tverplayer.scenes.func.VideoPlayerFuncQuality
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class TPPlayerProxyImpl : TPPlayerProxy {
    /**
     * Returned as-is by getArgs.
     */
    var arguments: Bundle? = null
    /**
     * Set only by prepareToPlay and read only by thumbnailWebVttUrl, so that URL stays null until
     * the first prepareToPlay.
     */
    private var currentMedia: STRMedia? = null
    private var playerController: STRPlayBackController? = null
    /**
     * Passing null makes every query below return its default, for example 0 for duration and
     * position, false for isPlaying and true for isPlayingAd.
     */
    fun setController(controller: STRPlayBackController?) {
        playerController = controller
    }

    /**
     * 保存しているアドパラメータ
     */
    var savedAdParams: AdParams? = null

    /**
     * Source of qualityType; while null, qualityType reports Auto.
     */
    private var videoPlayerFuncQuality: VideoPlayerFuncQuality? = null
    fun setVideoPlayerFuncQuality(videoPlayerFuncQuality: VideoPlayerFuncQuality?) {
        this.videoPlayerFuncQuality = videoPlayerFuncQuality
    }

    private var subtitleController: TextSubtitleController? = null
    fun setSubtitleController(subtitleController: TextSubtitleController?) {
        this.subtitleController = subtitleController
    }

    /**
     * Exposed through vrUuid; as a StateFlow it starts at null, keeps only the latest value and
     * does not re-emit a value equal to the current one.
     */
    private val vrUuidState = MutableStateFlow<String?>(null)
    fun setVrUuid(vrUuid: String?) {
        this.vrUuidState.value = vrUuid
    }

    /**
     * Every command this proxy accepts, as one value per call, so the collector can handle them in
     * emit order with a single when over the sealed type.
     */
    sealed class TPPlayerRequest {
        data class PrepareToPlay(
            val param: TPPlaybackParam
        ) : TPPlayerRequest()
        data object Release : TPPlayerRequest()
        data object ClearVideo : TPPlayerRequest()
        data object Play : TPPlayerRequest()
        data object Pause : TPPlayerRequest()
        data class SeekTo(val mSec: Long) : TPPlayerRequest()
        data class SeekStart(val mSec: Long) : TPPlayerRequest()
        data class SeekValueChange(val mSec: Long) : TPPlayerRequest()
        data class SeekStop(val mSec: Long) : TPPlayerRequest()
        data class SetVolume(val volume: Float) : TPPlayerRequest()
        data class SetPlaybackRate(val type: TPPlaybackRate) : TPPlayerRequest()
        data object SeekToDefaultPosition : TPPlayerRequest()
        data object FinishAd : TPPlayerRequest()
        data class SetAdParams(val adParams: AdParams?) : TPPlayerRequest()
        data class SetBeaconHandler(val accountId: String) : TPPlayerRequest()
        data class SetRate(val rate: Float) : TPPlayerRequest()
        data class UpdatePlayingAd(val isPlayingAd: Boolean) : TPPlayerRequest()
        data class FastForward(val incrementMSec: Long) : TPPlayerRequest()

        data class Rewind(val ecrementMSec: Long) : TPPlayerRequest()
        data class UpdateTrackSelection(val switchableTracks: List<STRSwitchableTrackGroup>) : TPPlayerRequest()
        data class SetMaxVideoSize(val width: Int, val height: Int) : TPPlayerRequest()
        data class SetMinVideoSize(val width: Int, val height: Int) : TPPlayerRequest()

        data object UpdateVideoProgress : TPPlayerRequest()

        data class SetQualityType(val type: TPPlaybackQualityType): TPPlayerRequest()

        data class SetVisibleSubtitle(val isVisible: Boolean): TPPlayerRequest()

        data class SetEnableSubtitle(val isEnable: Boolean): TPPlayerRequest()

        data class SetSubtitle(val languageCode: String): TPPlayerRequest()
    }

    /**
     * With replay = 10, a collector that subscribes late still gets the last ten requests, so
     * commands sent before the player side starts collecting are not lost, but an eleventh and
     * later drop the oldest from the cache. With no extra buffer, emit suspends while a subscriber
     * lags behind a full buffer; with no subscribers it never suspends.
     */
    private val _request = MutableSharedFlow<TPPlayerRequest>(replay = 10)
    val request: SharedFlow<TPPlayerRequest> = _request.asSharedFlow()

    /**
     * No replay, so events emitted while nobody collects are dropped; with subscribers, up to 20
     * events buffer before emit suspends.
     */
    private val _playbackEvent = MutableSharedFlow<TPPlayerProxy.STRPlayerListenerEvent>(extraBufferCapacity = 20)
    override val playbackEvent: SharedFlow<TPPlayerProxy.STRPlayerListenerEvent> = _playbackEvent.asSharedFlow()

    suspend fun sendPlaybackEvent(event: TPPlayerProxy.STRPlayerListenerEvent) {
        _playbackEvent.emit(event)
    }

    override fun getArgs(): Bundle? = arguments

    /**
     * The media is stored before emitting, so thumbnailWebVttUrl reflects it even while emit is
     * suspended.
     */
    override suspend fun prepareToPlay(param: TPPlaybackParam) {
        currentMedia = param.media
        _request.emit(TPPlayerRequest.PrepareToPlay(param))
    }

    // Source of the first "thumbnails" track that has a non-blank src
    private fun getWebVttUrl(media: STRMedia?): String? {
        // Null media, null tracks or no match all give null; for example, a blank-src thumbnails
        // track followed by one with a URL yields the second URL.
        return media?.tracks?.tracks
            ?.firstOrNull { it.kind == "thumbnails" && !it.src.isNullOrBlank() }
            ?.src
    }

    override suspend fun release() {
        _request.emit(TPPlayerRequest.Release)
    }

    override suspend fun clearVideo() {
        _request.emit(TPPlayerRequest.ClearVideo)
    }

    override suspend fun play() {
        _request.emit(TPPlayerRequest.Play)
    }

    override suspend fun pause() {
        _request.emit(TPPlayerRequest.Pause)
    }

    override val vrUuid: Flow<String?> get() {
        return vrUuidState
    }

    override val strAdDisplayContainer: STRAdDisplayContainer? get() {
        return playerController?.currentDisplayContainer
    }

    override fun duration(): Long {
        return playerController?.msDuration ?: 0L
    }

    override fun position(): Long {
        return playerController?.currentMsPosition ?: 0L
    }

    override fun isPlaying(): Boolean {
        return playerController?.isPlaying ?: false
    }

    override suspend fun fastForward(incrementMSec: Long) {
        _request.emit(TPPlayerRequest.FastForward(incrementMSec))
    }

    override suspend fun rewind(decrementMSec: Long) {
        _request.emit(TPPlayerRequest.Rewind(decrementMSec))
    }

    override suspend fun setPlaybackRate(type: TPPlaybackRate) {
        _request.emit(TPPlayerRequest.SetPlaybackRate(type))
    }

    override val playbackRate: TPPlaybackRate get() {
        // A null controller yields Type10 without calling lookup.
        val rate = playerController?.rate ?: return TPPlaybackRate.Type10
        return TPPlaybackRate.lookup(rate)
    }

    override suspend fun seekTo(mSec: Long) {
        _request.emit(TPPlayerRequest.SeekTo(mSec))
    }

    override suspend fun seekStart(mSec: Long) {
        _request.emit(TPPlayerRequest.SeekStart(mSec))
    }

    override suspend fun seekValueChange(mSec: Long) {
        _request.emit(TPPlayerRequest.SeekValueChange(mSec))
    }

    override suspend fun seekStop(mSec: Long) {
        _request.emit(TPPlayerRequest.SeekStop(mSec))
    }

    override suspend fun setSubtitle(languageCode: String) {
        _request.emit(TPPlayerRequest.SetSubtitle(languageCode))
    }

    /**
     * Results follow the order of switchableTracks and groups, and duplicates are kept: two text
     * tracks in the same language add that code twice. A null controller gives an empty list.
     */
    override fun getAvailableLanguageCodeList(): List<String> {
        val availableLanguageCodes = mutableListOf<String>()

        playerController?.switchableTracks
            // RendererTypeがTextの物を抽出 (3: text)
            ?.filter { it.rendererType == 3 }
            // 言語コードを全部抜き出してListに追加
            ?.forEach {
                // Groups with no formats, or whose first format has a null language, add nothing
                // because getLanguageCode returns null.
                it.trackGroupArray.trackGroups.forEach { group ->
                    getLanguageCode(group)?.let { code ->
                        availableLanguageCodes.add(code)
                    }
                }
            }

        return availableLanguageCodes
    }

    override fun getCurrentSubtitleLanguageCode(): String? {
        // The return inside this inline forEach leaves the whole function, so the first selected
        // text group wins; if none is selected, null is returned.
        playerController?.currentTrackGroupArray?.trackGroups?.forEach {
            // 3: text track type
            if(it.type == 3 && it.isSelected()) {
                return getLanguageCode(it)
            }
        }

        return null
    }

    private fun getLanguageCode(textTrack: STRTrackGroupArray.Group): String? {
        val trackGroup = textTrack.trackGroup
        // Only the first format's language is used, on the assumption that every format in a group
        // shares one language.
        return if (trackGroup.length > 0) {
            trackGroup.getFormat(0).language
        } else {
            null
        }
    }

    override suspend fun setQualityType(type: TPPlaybackQualityType) {
        _request.emit(TPPlayerRequest.SetQualityType(type))
    }

    /**
     * Read from the quality helper rather than the player, so it reflects whatever that helper
     * reports, not the last SetQualityType request.
     */
    override val qualityType: TPPlaybackQualityType get() = videoPlayerFuncQuality?.getVideoQuality()  ?: TPPlaybackQualityType.Auto

    /**
     * Fixed at VOD whatever media was prepared.
     */
    override fun getMediaType() = MediaType.VOD

    override val thumbnailWebVttUrl: String? get() {
        return getWebVttUrl(currentMedia)
    }

    override suspend fun seekToDefaultPosition() {
        _request.emit(TPPlayerRequest.SeekToDefaultPosition)
    }

    override fun seekableEnd(): Long {
        return playerController?.seekableEnd ?: 0L
    }

    override suspend fun finishAd() {
        _request.emit(TPPlayerRequest.FinishAd)
    }

    override fun isPlayingAd(): Boolean {
        // Unlike the other queries, a missing controller reports true here.
        return playerController?.isPlayingAd ?: true
    }

    override fun currentPositionAsUTC(): Long {
        return playerController?.currentPositionAsUTC ?: 0L
    }

    override fun adCurrentPosition(): Long {
        return playerController?.adCurrentPosition ?: 0L
    }

    override fun switchableTracks(): Array<STRSwitchableTrackGroup>? {
        return playerController?.switchableTracks
    }

    override suspend fun updateTrackSelection(switchableTracks: Array<STRSwitchableTrackGroup>) {
        // The array is copied into a list, so later changes to the caller's array do not change
        // the queued request, and the data class compares by content.
        _request.emit(TPPlayerRequest.UpdateTrackSelection(switchableTracks.toList()))
    }

    override suspend fun setMaxVideoSize(width: Int, height: Int) {
        _request.emit(TPPlayerRequest.SetMaxVideoSize(width, height))
    }

    override suspend fun setMinVideoSize(width: Int, height: Int) {
        _request.emit(TPPlayerRequest.SetMinVideoSize(width, height))
    }

    override suspend fun setRate(rate: Float) {
        _request.emit(TPPlayerRequest.SetRate(rate))
    }

    override suspend fun setVolume(volume: Float) {
        _request.emit(TPPlayerRequest.SetVolume(volume))
    }

    override suspend fun setAdParams(adParams: AdParams?) {
        // The request is emitted first; savedAdParams changes only after emit returns, so readers
        // may still see the old value while emit is suspended.
        _request.emit(TPPlayerRequest.SetAdParams(adParams))
        savedAdParams = adParams
    }

    override val videoTitle: String? get() {
        return null
    }

    override suspend fun setBeaconHandler(accountId: String) {
        _request.emit(TPPlayerRequest.SetBeaconHandler(accountId))
    }

    override suspend fun updateVideoProgress() {
        _request.emit(TPPlayerRequest.UpdateVideoProgress)
    }

    override suspend fun updatePlayingAd(isPlayingAd: Boolean) {
        _request.emit(TPPlayerRequest.UpdatePlayingAd(isPlayingAd))
    }

    override suspend fun setVisibleSubtitle(isVisible: Boolean) {
        _request.emit(TPPlayerRequest.SetVisibleSubtitle(isVisible))
    }

    override suspend fun setEnableSubtitle(enable: Boolean) {
        _request.emit(TPPlayerRequest.SetEnableSubtitle(enable))
    }
}
