/*
 * Defines the contract between player screens and a playback engine. State-changing operations are
 * suspend functions, so they must be called from a coroutine. Position, duration and status
 * queries are plain functions that return a value at once. Player notifications travel the other
 * way as STRPlayerListenerEvent values published on playbackEvent, a SharedFlow that several
 * collectors can observe at the same time. Content playback, ads, track and subtitle selection,
 * seeking and beacon setup are all driven through this single object.
 */
package jp.callevex.tverplayer.scenes.ui

import android.os.Bundle

import com.google.android.exoplayer2.StreaksPlaybackException

import jp.melrovio.streaksplayer.enums.LifecycleEvent
import jp.melrovio.streaksplayer.imaad.STRAdLoadException
import jp.melrovio.streaksplayer.model.STRAd
import jp.melrovio.streaksplayer.model.STRSwitchableTrackGroup
import jp.melrovio.streaksplayer.model.STRTrackGroupArray
import jp.melrovio.streaksplayer.player.AdParams
import jp.melrovio.streaksplayer.player.STRAdDisplayContainer
import jp.callevex.tverplayer.modules.model.PlayerTypeDefs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/**
 * プレイヤー操作のインターフェース
 */
interface TPPlayerProxy {
    /**
     * プレイヤーイベントの発行元
     */
    val playbackEvent: SharedFlow<STRPlayerListenerEvent>

    /**
     * Unlike the other properties this is a Flow, so consumers collect it to follow changes over
     * time instead of reading one value; null is a valid emission and must be handled.
     */
    val vrUuid: Flow<String?>

    /**
     * サムネイル用WebVTTのURL
     */
    val thumbnailWebVttUrl: String?

    /**
     * 番組のタイトルを格納
     */
    val videoTitle: String?

    val strAdDisplayContainer : STRAdDisplayContainer?

    /**
     * mediaTypeが格納されます
     */
    fun getMediaType(): PlayerTypeDefs.MediaType

    /**
     * Playerに渡す広告パラメータをセットします。
     */
    suspend fun setAdParams(adParams: AdParams?)

    /**
     * 動画の準備をします。
     */
    suspend fun prepareToPlay(param: TPPlaybackParam)

    /**
     * 動画の再生を始めます。
     */
    suspend fun play()

    /**
     * 動画の再生を一時停止します
     */
    suspend fun pause()

    /**
     * 動画の再生を終了します。
     */
    suspend fun release()

    /**
     * ExoPlayerの再生速度をセットします。
     */
    suspend fun setRate(rate: Float)

    /**
     * 音量を設定します。
     */
    suspend fun setVolume(volume: Float)

    /**
     * 動画の再生速度を設定します。
     */
    suspend fun setPlaybackRate(type: PlayerTypeDefs.TPPlaybackRate)

    /**
     * 動画の再生速度を取得します。
     */
    val playbackRate: PlayerTypeDefs.TPPlaybackRate

    /**
     * 動画のクオリティを設定します。
     */
    suspend fun setQualityType(type: PlayerTypeDefs.TPPlaybackQualityType)

    /**
     * 動画のクオリティを取得します。
     */
    val qualityType: PlayerTypeDefs.TPPlaybackQualityType

    /**
     * 動画の現在の再生位置を取得します。
     */
    fun position(): Long

    /**
     * durationを取得します。
     */
    fun duration(): Long

   /**
     * 現在の再生位置をUTCで取得します
     */
    fun currentPositionAsUTC(): Long

    /**
     * シーク可能な範囲の終端を取得します
     */
    fun seekableEnd(): Long

    /**
     * Returns a Long read separately from position(); together with isPlayingAd() a caller can
     * tell which of the two positions applies at the moment.
     */
    fun adCurrentPosition(): Long

    /**
     * 動画時間の経過をアップデートします
     */
    suspend fun updateVideoProgress()

    /**
     * 動画の再生中か否かのステータスを取得します。
     */
    fun isPlaying(): Boolean

    /**
     * 動画の広告再生中か否かのステータスを取得します。
     */
    fun isPlayingAd(): Boolean

    /**
     * 広告再生中か否かのステータスを更新します。
     */
    suspend fun updatePlayingAd(isPlayingAd: Boolean)

    /**
     * シークアクション　終了
     */
    suspend fun seekStop(mSec: Long)


    /**
     * 動画の再生位置をデフォルト位置に設定します。
     */
    suspend fun seekToDefaultPosition()

    /**
     * 指定したミリ秒数分の早送りを実行します。
     */
    suspend fun fastForward(incrementMSec: Long)

    /**
     * 指定したミリ秒数分の早戻しを実行します
     */
    suspend fun rewind(decrementMSec: Long)

    /**
     * シークアクション　開始
     */
    suspend fun seekStart(mSec: Long)
    /**
     * seekToを実行
     */
    suspend fun seekTo(mSec: Long)
    /**
     * seek中の位置の変化を通知します。
     */
    suspend fun seekValueChange(mSec: Long)


    /**
     * 広告の再生を終了します。
     */
    suspend fun finishAd()

    /**
     * 切り替え可能なトラックの情報を取得します。
     */
    fun switchableTracks(): Array<STRSwitchableTrackGroup>?


    /**
     * 表示する動画のサイズの下限を設定します。
     */
    suspend fun setMinVideoSize(width: Int, height: Int)

    /**
     * 表示する動画のサイズの上限を設定します。
     */
    suspend fun setMaxVideoSize(width: Int, height: Int)


    /**
     * 動画の表示をクリアします。
     */
    suspend fun clearVideo()

    /**
     * トラック選択のアップデート
     */
    suspend fun updateTrackSelection(switchableTracks: Array<STRSwitchableTrackGroup>)

    /**
     * 画面上の字幕の表示/非表示の設定
     */
    suspend fun setVisibleSubtitle(isVisible: Boolean)

    /**
     * 字幕を可能にするかの設定
     */
    suspend fun setEnableSubtitle(enable: Boolean)

    /**
     * 字幕の言語リストを取得
     */
    fun getAvailableLanguageCodeList(): List<String>

    /**
     * 字幕の言語コントロール
     */
    suspend fun setSubtitle(languageCode: String)

    /**
     * 現在の字幕の言語コードを取得
     */
    fun getCurrentSubtitleLanguageCode(): String?

    /**
     * 引数を取得
     */
    fun getArgs(): Bundle?

    /**
     * プレイヤーから通知されるイベント
     */
    sealed class STRPlayerListenerEvent {
        // The state arrives as a bare Int, so collectors compare it against the player library's
        // playback state constants rather than an enum declared here.
        data class OnPlaybackStateChanged(val state: Int): STRPlayerListenerEvent()
        data class OnCSAILoadingChanged(val isLoading: Boolean, val type: Int): STRPlayerListenerEvent()
        // The exception is nullable, so a collector must handle an error event that carries no
        // exception object.
        data class OnPlayerError(val e: StreaksPlaybackException?): STRPlayerListenerEvent()
        data class OnReceiveLifecycleEvent(val event: LifecycleEvent?): STRPlayerListenerEvent()
        // Both fields are passed through as the player reports them; reason is an Int code, not an
        // enum.
        data class OnPlayWhenReadyChanged(val playWhenReady: Boolean, val reason: Int): STRPlayerListenerEvent()
        // The ad is nullable, so collectors must allow for an ad event with no ad object attached.
        data class OnAdEvent(val ad: STRAd?): STRPlayerListenerEvent()
        // Carries a non-null load exception, unlike OnAdPlayerError, which carries a playback
        // exception; collectors can use the two types to tell ad loading failures from ad playback
        // failures.
        data class OnAdError(val error: STRAdLoadException): STRPlayerListenerEvent()
        // The two indices locate the current ad: adGroupIndex picks the group and adIndexInAdGroup
        // the ad inside it, while isAd tells whether ad mode is on.
        data class OnAdModeChanged(val isAd: Boolean, val adGroupIndex: Int, val adIndexInAdGroup: Int): STRPlayerListenerEvent()
        data class OnAdPlayerError(val error: StreaksPlaybackException): STRPlayerListenerEvent()
        // A data object has exactly one instance and no payload, so collectors match it by type or
        // equality.
        data object OnRenderedFirstFrame: STRPlayerListenerEvent()
        data class OnTracksChanged(val trackGroupArray: STRTrackGroupArray?): STRPlayerListenerEvent()
        // As a data class property the array is compared by reference, so two events built from
        // separate arrays with equal contents are not equal; the array itself may be null.
        data class NotifyLiveAdStatus(val adArray:Array<LongArray>?): STRPlayerListenerEvent()
        // Reports the new video dimensions together with the rotation not yet applied and the
        // pixel aspect ratio, all as delivered by the player.
        data class OnVideoSizeChanged(val width: Int, val height: Int, val unappliedRotationDegrees: Int, val pixelWidthHeightRatio: Float) : STRPlayerListenerEvent()
        // The reason is an Int code from the player, so collectors interpret it against the player
        // library's discontinuity constants.
        data class OnPositionDiscontinuity(val reason: Int): STRPlayerListenerEvent()
    }

    /**
     * ビーコンのセットアップ
     */
    suspend fun setBeaconHandler(accountId: String)
}
