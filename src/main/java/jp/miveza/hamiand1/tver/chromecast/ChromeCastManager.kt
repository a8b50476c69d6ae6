/*
 * Plays episodes on a Chromecast and handles what happens when the cast session ends. It registers
 * a session listener with the shared CastContext. It sends a load request whose custom JSON
 * carries player credentials, titles, the start position and audience-measurement fields.
 * initialize must run first, because only it attaches the listener that drives everything else.
 * loadRemoteMedia stores the episode ID in shared state. When a session starts or resumes, the
 * media callback is attached. When a session ends, the resume position is sent to
 * ApiResumeRegistrationPresenter, the single CastSessionListener is told the episode and position,
 * and the stored ID is cleared. Every Cast lookup goes through getCastContext, so if it fails each
 * public call quietly does nothing.
 */
package jp.miveza.hamiand1.tver.chromecast

import android.os.Bundle

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient

import jp.co.zenneno.videoplayerlib.BCVideoPlayerManager
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.domain.model.ApiEpisodeResponseDataModel
import jp.miveza.hamiand1.tver.domain.model.CdnEpisodeContentDataModel
import jp.miveza.hamiand1.tver.presenters.api.ApiResumeRegistrationPresenter

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

/**
 * ChromeCast機能の管理を行うManager
 */
object ChromeCastManager {

    /**
     * Only one implementation is held at a time, through setSessionListener. onCastSessionEnding
     * receives an empty ID when no episode was loaded, and 0 when the receiver's custom data has
     * no lastResumePosition.
     */
    interface CastSessionListener {

        /**
         * CastSessionの開始時に呼び出される
         */
        fun onCastSessionStarted()

        /**
         *  CastSessionの終了時に呼び出される
         *
         *  @param episodeId        続きから視聴を行うエピソードのID
         *  @param resumeTime     続きから再生の位置(秒)
         */
        fun onCastSessionEnding(episodeId: String, resumeTime: Int)
    }

    // 現在再生しているエピソードのID
    private var mEpisodeId: String? = null
    // コールバック
    private var mCastSessionListener: CastSessionListener? = null
    /**
     * initialize registers this once, and its callbacks run the resume and notification logic
     * below.
     */
    private val mSessionManagerListener = CastSessionManagerListener()
    /**
     * Kept as a field so the instance registered on start or resume is the same one unregistered
     * on suspend or ending; a fresh instance would not match the registered one.
     */
    private val mRemoteMediaClientCallback = RemoteMediaClientCallback()

    /**
     * CastContextのSessionManagerListenerを登録する
     */
    fun initialize() {
        // When getCastContext returns null, the listener is never added and no session event
        // reaches this object.
        getCastContext()?.sessionManager?.addSessionManagerListener(
            mSessionManagerListener, CastSession::class.java
        )
    }

    /**
     * CastContextを取得する
     *
     * @return CastContext
     */
    private fun getCastContext() = try {
        // Looked up again on every call. Anything thrown is logged and turned into null, so
        // callers chain with ?. instead of handling errors.
        CastContext.getSharedInstance(TVerApplication.getInstance())
    } catch (e: Throwable) {
        Timber.e(e)
        null
    }

    /**
     * CastSessionを取得する
     *
     * @return CastSession
     */
    private fun getCastSession() = getCastContext()?.sessionManager?.currentCastSession

    /**
     * 続きから再生の位置を保存する
     *
     * Cast終了時に呼び出される
     */
    private fun registerResumePosition() {
        var currentPosition: Long
        var resumePosition: Int

        // No episode was loaded through loadRemoteMedia, or its ID was already cleared, so there
        // is nothing to save the position against.
        val episodeId = mEpisodeId
        if (episodeId == null) {
            return
        }

        val remoteMediaClient = getCastContext()?.sessionManager?.currentCastSession?.remoteMediaClient
        if (remoteMediaClient == null) {
            Timber.w("remoteMediaClient is null. Resume could not be registered")
            return
        }
        // 再生中のプレイヤーが存在しなければ処理を終了する
        if (remoteMediaClient.mediaStatus == null) {
            return
        }
        // mediaInfoが存在しなければ処理を終了する
        if (remoteMediaClient.mediaInfo == null) {
            return
        }
        // 再生状態から再生位置(秒)を取得する
        currentPosition = remoteMediaClient.approximateStreamPosition / 1000
        // A lastResumePosition in the media's custom data takes priority. If customData is null
        // the !! throws, and if the key is missing getInt throws JSONException. Either way the
        // catch falls back to the live position, such as 125.
        resumePosition = try {
            remoteMediaClient.mediaInfo?.customData!!.getInt("lastResumePosition")
        } catch (e: Exception) {
            currentPosition.toInt()
        }
        // 続きから再生の位置を保存する
        ApiResumeRegistrationPresenter()
            .registerResume(episodeId, resumePosition)
    }

    /**
     * SessionManagerListenerから呼び出される
     *
     * mCastSessionListenerへ通知を行う
     */
    private fun onSessionStarted() {
        Timber.d("onSessionStarted")
        mCastSessionListener?.onCastSessionStarted()
    }

    /**
     * SessionManagerListenerから呼び出される
     *
     * mCastSessionListenerへ通知を行う
     */
    private fun onSessionEnding() {
        Timber.d("onSessionEnding")
        // Starts at 0 so the listener still gets a value when any link in the chain is null or the
        // key is absent. Only JSONException is caught here, unlike in registerResumePosition.
        var lastResumePosition = 0
        try {
            getCastContext()?.sessionManager?.currentCastSession?.remoteMediaClient?.mediaInfo?.customData?.getInt("lastResumePosition")
                ?.let { lastResumePosition = it }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // When no episode was loaded, listeners receive an empty ID.
        val episodeId = mEpisodeId ?: ""
        mCastSessionListener?.onCastSessionEnding(episodeId, lastResumePosition)
    }

    /**
     * Cast中か判定する
     *
     * @return Cast中の場合はtrue。それ以外はfalse
     */
    fun hasCastSessionStarted(): Boolean = getCastSession() != null

    /**
     * Sessionのリスナーを設定する
     *
     * @param castSessionListener new listener
     */
    fun setSessionListener(castSessionListener: CastSessionListener) {
        // Replaces any previous listener, so only the latest one receives events.
        mCastSessionListener = castSessionListener
    }

    /**
     * Sessionのリスナーを削除する
     */
    fun removeSessionListener() {
        // Clears the slot, whichever caller set it.
        mCastSessionListener = null
    }

    /**
     * ChromecastでVideoを再生する
     *
     * @param videoParams brightcove player sdkのパラメータ
     * @param apiEpisode  APIから取得したエピソード情報
     * @param cdnEpisode  CDNから取得したエピソード情報
     * @param playHeadTime          次回再生開始位置
     * @param castType      chromecast連携or collaborationのタイプ
     * @param isStreaks     StreaksPlayerでの再生の場合はtrue
     */
    fun loadRemoteMedia(
        videoParams: Bundle,
        apiEpisode: ApiEpisodeResponseDataModel,
        cdnEpisode: CdnEpisodeContentDataModel,
        playHeadTime: Long,
        castType: Int,
        isStreaks: Boolean = false
    ) {
        Timber.d("loadRemoteMedia")
        var videoContentId: String?
        val customDataJson: JSONObject

        // Stored before the load is attempted, so it is set even when there is no session and the
        // load is skipped. The session-ending path reads it and then clears it.
        mEpisodeId = cdnEpisode.id // storeEpisodeId
        if (isStreaks) {
            // カスタムデータを構築
            customDataJson = buildCustomDataForStreaks(videoParams, cdnEpisode, apiEpisode, playHeadTime, castType)
            // Streaks content is addressed by reference ID with a "ref:" prefix. Kotlin string
            // concatenation turns a missing streaks object into the text "ref:null".
            videoContentId = "ref:" + cdnEpisode.streaks?.videoRefID
            Timber.d("videoRefId=" + cdnEpisode.streaks?.videoRefID)
        } else {
            // カスタムデータを構築
            customDataJson = buildCustomData(videoParams, apiEpisode, playHeadTime, castType)
            val videoId = videoParams.getString("videoId")
            val videoRefId = videoParams.getString("videoRefId")
            // Prefers videoId and falls back to videoRefId. If both are absent, the content ID
            // becomes an empty string when buildMediaInfo is called.
            videoContentId = videoId ?: videoRefId
            Timber.d("videoId=$videoId　videoRefId=$videoRefId")
        }
        Timber.d("customData=$customDataJson")

        // With no current session remoteMediaClient is null, and the whole load is skipped without
        // an error.
        val remoteMediaClient = getCastSession()?.remoteMediaClient
        // The same JSON is attached to both the MediaInfo and the load request. setCurrentTime
        // takes milliseconds while playHeadTime is in seconds, so 90 becomes 90000.
        remoteMediaClient?.load(
            MediaLoadRequestData.Builder()
                .setMediaInfo(
                    buildMediaInfo(
                        videoContentId ?: "",
                        customDataJson
                    )
                )
                .setAutoplay(true)
                .setCustomData(customDataJson)
                .setCurrentTime(playHeadTime * 1000)
                .build()
        )
    }

    /**
     * StopCastを行う
     */
    fun stopCast() {
        // Stops playback on the receiver while the session stays open.
        getCastSession()?.remoteMediaClient?.stop()
    }

    /**
     * StopCastSessionを行う
     */
    fun stopCastSession() {
        // Ends the whole session; passing true also asks the receiver application to stop.
        getCastContext()?.sessionManager?.endCurrentSession(true)
    }

    /**
     * カスタムデータ部を構築する
     *
     * @param videoParams brightcove player sdkのパラメータ
     * @param apiEpisode  APIから取得したエピソード情報
     * @param playHeadTime          次回再生開始位置
     * @param castType      chromecast連携orcollaborationのタイプ
     * @return カスタムデータ
     */
    private fun buildCustomData(
        videoParams: Bundle,
        apiEpisode: ApiEpisodeResponseDataModel,
        playHeadTime: Long,
        castType: Int
    ): JSONObject {
        Timber.d("buildCustomData playHeadTime:$playHeadTime castType:$castType")
        // Bundle.getBoolean returns false when isLat is absent, which makes optout true. Below,
        // optout true is written as "0" and optout false (isLat true) as "1".
        val optout = !videoParams.getBoolean("isLat", false)
        val customDataJson = JSONObject()
        // A JSONException stops any further keys from being added, but the partly filled object is
        // still returned.
        try {
            /* カスタムデータ追加処理 */
            // accountId, policyKeyの値を取得しJSONObjectに設定する
            customDataJson.put("accountId", videoParams.getString("accountId") ?: "")
            customDataJson.put("policyKey", videoParams.getString("policyKey") ?: "")
            // タイトル, サブタイトルを取得しJSONObjectに設定する
            customDataJson.put("title", apiEpisode.episode.content.seriesTitle)
            customDataJson.put("subtitle", apiEpisode.episode.content.title)
            // videoIdを取得しJSONObjectに設定する
            customDataJson.put("videoId", videoParams.getString("videoId") ?: "")
            customDataJson.put("videoRefId", videoParams.getString("videoRefId") ?: "")
            // 動画の種別(VOD)をJSONObjectに設定する
            customDataJson.put("videoType", "vod")
            // チャンネルIDを取得しJSONObjectに設定する
            customDataJson.put("channelId", videoParams.getString("channelId") ?: "")
            customDataJson.put("playHeadTime", playHeadTime)
            customDataJson.put("castType", castType)
            // org.json's put removes the key when the value is null, so senderId is left out if
            // devicesId is missing from the bundle.
            customDataJson.put("senderId", videoParams.getString("devicesId"))
            customDataJson.put("optout", if (optout) "0" else "1")
            customDataJson.put("vrTagId2", "0003")
            customDataJson.put(
                "uuid",
                BCVideoPlayerManager.getVRUUID()
            )
            // Read while the payload is built; it is empty when no session is current.
            val sessionId = getCastSession()?.sessionId ?: ""
            customDataJson.put("sessionId", sessionId)
            customDataJson.put(
                "genderCode",
                videoParams.getString("genderCode") ?: ""
            )
            customDataJson.put(
                "birthYyyymm",
                videoParams.getString("birthYyyymm") ?: ""
            )
            customDataJson.put("postCode", videoParams.getString("postCode") ?: "")
            customDataJson.put("prefCode", videoParams.getString("prefCode") ?: "")
            customDataJson.put("cityCode", videoParams.getString("cityCode") ?: "")
            customDataJson.put("grossAudience", "1")
            customDataJson.put("interest", videoParams.getString("interest") ?: "")
            // getBoolean without a default gives false when the key is missing, and the same holds
            // for the other IsLat flags.
            customDataJson.put(
                "personalIsLat",
                videoParams.getBoolean("personalIsLat")
            )
            customDataJson.put("memberId", videoParams.getString("memberId") ?: "")
            // Built from the API episode's content ID, so an ID of x gives "/episode/x".
            customDataJson.put("href", "/episode/" + apiEpisode.episode.content.id)
            customDataJson.put(
                "platformUid",
                videoParams.getString("platformUid") ?: ""
            )
            customDataJson.put(
                "platformAdUid",
                videoParams.getString("platformAdUid") ?: ""
            )
            customDataJson.put(
                "expansion",
                videoParams.getString("expansion") ?: ""
            )
            customDataJson.put(
                "researchPartnerIsLat",
                videoParams.getBoolean("researchPartnerIsLat")
            )
            customDataJson.put(
                "contentPartnerIsLat",
                videoParams.getBoolean("contentPartnerIsLat")
            )
            // getOrNull returns null when the array has fewer than 19 entries, and the elvis turns
            // that into an empty string instead of an index error.
            customDataJson.put(
                "platform_vr_uid",
                videoParams.getStringArray("vrOptValues")
                    ?.getOrNull(18) ?: ""
            )
        } catch (e: JSONException) {
            Timber.e(e, "JSONException")
        }
        return customDataJson
    }
    /**
     * Streaks用のカスタムデータ部を構築する
     *
     * @param videoParams brightcove player sdkのパラメータ
     * @param cdnEpisode  CDNから取得したエピソード情報
     * @param apiEpisode  APIから取得したエピソード情報
     * @param playHeadTime          次回再生開始位置
     * @param castType      ChromeCast連携orcollaborationのタイプ
     * @return カスタムデータ
     */
    private fun buildCustomDataForStreaks(
        videoParams: Bundle,
        cdnEpisode: CdnEpisodeContentDataModel,
        apiEpisode: ApiEpisodeResponseDataModel,
        playHeadTime: Long,
        castType: Int
    ): JSONObject {
        Timber.d("buildCustomDataForStreaks playHeadTime:$playHeadTime castType:$castType")
        val optout = !videoParams.getBoolean("isLat", false)
        val customDataJson = JSONObject()
        try {
            // Credentials and IDs come from cdnEpisode.streaks rather than the bundle, and each
            // becomes an empty string when streaks is null.
            customDataJson.put("apikey", cdnEpisode.streaks?.apiKey ?: "")
            customDataJson.put("projectId", cdnEpisode.streaks?.projectID ?: "")
            customDataJson.put("host", "https://playback.api.streaks.jp")
            customDataJson.put("videoId", cdnEpisode.streaks?.mediaID ?: "")
            customDataJson.put("videoRefId", cdnEpisode.streaks?.videoRefID ?: "")
            customDataJson.put("title", apiEpisode.episode.content.seriesTitle)
            customDataJson.put("subtitle", apiEpisode.episode.content.title)
            customDataJson.put("videoType", "vod")
            // channelId is always empty in the Streaks payload.
            customDataJson.put("channelId", "")
            customDataJson.put("playHeadTime", playHeadTime)
            customDataJson.put("castType", castType)
            customDataJson.put("senderId", videoParams.getString("devicesId"))
            customDataJson.put("optout", if (optout) "0" else "1")
            customDataJson.put("vrTagId2", "0003")
            // Here uuid comes from the bundle, not from BCVideoPlayerManager as in
            // buildCustomData. A missing value drops the key.
            customDataJson.put("uuid", videoParams.getString("uuid"))
            customDataJson.put(
                "sessionId", getCastSession()?.sessionId ?: ""
            )
            customDataJson.put("genderCode", videoParams.getString("genderCode") ?: "")
            customDataJson.put("birthYyyymm", videoParams.getString("birthYyyymm") ?: "")
            customDataJson.put("postCode", videoParams.getString("postCode") ?: "")
            customDataJson.put("prefCode", videoParams.getString("prefCode") ?: "")
            customDataJson.put("cityCode", videoParams.getString("cityCode") ?: "")
            customDataJson.put("grossAudience", "1")
            customDataJson.put("interest", videoParams.getString("interest") ?: "")
            customDataJson.put("personalIsLat", videoParams.getBoolean("personalIsLat"))
            customDataJson.put("memberId", videoParams.getString("memberId") ?: "")
            customDataJson.put("href", "/episode/" + apiEpisode.episode.content.id)
            customDataJson.put("platformUid", videoParams.getString("platformUid") ?: "")
            customDataJson.put("platformAdUid", videoParams.getString("platformAdUid") ?: "")
            customDataJson.put("expansion", videoParams.getString("expansion") ?: "")
            customDataJson.put(
                "researchPartnerIsLat",
                videoParams.getBoolean("researchPartnerIsLat")
            )
            customDataJson.put(
                "contentPartnerIsLat",
                videoParams.getBoolean("contentPartnerIsLat")
            )
            customDataJson.put(
                "platform_vr_uid",
                videoParams.getStringArray("vrOptValues")?.getOrNull(18) ?: ""
            )
            // Only the Streaks payload carries enableCaption, and it is always false.
            customDataJson.put("enableCaption", false) // 字幕を含むかどうか
        } catch (e: JSONException) {
            Timber.e(e, "JSONException")
        }
        return customDataJson
    }

    /**
     * MediaInfoを構築する
     *
     * @param videoContentId    ContentId
     * @param customDataJson        カスタムデータ
     * @return MediaInfo
     */
    private fun buildMediaInfo(videoContentId: String, customDataJson: JSONObject): MediaInfo {
        // Marked as a buffered stream with the HLS MIME type. The custom data travels with the
        // media, so registerResumePosition and onSessionEnding can read lastResumePosition back
        // from mediaInfo.
        return MediaInfo.Builder(videoContentId)
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType("application/x-mpegurl")
            .setCustomData(customDataJson)
            .build()
    }

    /**
     * SessionManagerListenerの実装クラス
     */
    private class CastSessionManagerListener : SessionManagerListener<CastSession> {

        override fun onSessionStarting(castSession: CastSession) {
            Timber.d("onSessionStarting: castSession=$castSession")
        }

        override fun onSessionStarted(castSession: CastSession, s: String) {
            Timber.d("Cast onSessionStarted: $castSession")

            // The callback is registered before the listener is notified, so status logging covers
            // the whole session.
            getCastSession()?.remoteMediaClient
                ?.registerCallback(mRemoteMediaClientCallback)

            onSessionStarted()
        }

        override fun onSessionStartFailed(castSession: CastSession, i: Int) {
            Timber.d("onSessionStartFailed: castSession=$castSession $i")
        }

        override fun onSessionEnding(castSession: CastSession) {
            Timber.d("onSessionEnding castSession=$castSession")

            // Order matters. The position is saved while the media client and mEpisodeId are still
            // available. Then the callback is detached and the listener is told the same ID. Only
            // then is the ID cleared, so a later session does not report a stale episode.
            registerResumePosition()

            getCastSession()?.remoteMediaClient
                ?.unregisterCallback(mRemoteMediaClientCallback)

            onSessionEnding()

            mEpisodeId = null
        }

        override fun onSessionEnded(castSession: CastSession, i: Int) {
            Timber.d("onSessionEnded: castSession=$castSession $i")
        }

        override fun onSessionResuming(castSession: CastSession, s: String) {
            Timber.d("onSessionResuming castSession=$castSession $s")
        }

        override fun onSessionResumed(castSession: CastSession, b: Boolean) {
            Timber.d("onSessionResumed: castSession=$castSession $b")

            // Re-attached because suspension removed it. A resumed session does not send
            // onCastSessionStarted to the listener.
            getCastSession()?.remoteMediaClient
                ?.registerCallback(mRemoteMediaClientCallback)
        }

        override fun onSessionResumeFailed(castSession: CastSession, i: Int) {
            Timber.d("onSessionResumeFailed: castSession=$castSession $i")
        }

        override fun onSessionSuspended(castSession: CastSession, i: Int) {
            Timber.d("onSessionSuspended: castSession=$castSession $i")

            // Detached while suspended; onSessionResumed attaches it again.
            getCastSession()?.remoteMediaClient
                ?.unregisterCallback(mRemoteMediaClientCallback)
        }
    }

    /**
     * RemoteMediaClient.Callbackの実装
     */
    private class RemoteMediaClientCallback : RemoteMediaClient.Callback() {

        override fun onAdBreakStatusUpdated() {
            super.onAdBreakStatusUpdated()
            Timber.d("onAdBreakStatusUpdated")
        }

        override fun onSendingRemoteMediaRequest() {
            super.onSendingRemoteMediaRequest()
            Timber.d("onSendingRemoteMediaRequest")
        }

        override fun onStatusUpdated() {
            super.onStatusUpdated()
            // Only logs the player state and idle reason; no state changes.
            Timber.d(
                "onStatusUpdated " + getCastSession()?.remoteMediaClient?.playerState + " " + getCastSession()?.remoteMediaClient?.idleReason
            )
        }
    }
}
