/*
 * Builds the query parameters of one audience event from the config, the current profile and the
 * call's arguments, then sends them as a GET to the audience endpoint on a background executor.
 * The video type is the only mutable state: it starts as the element id, setVideoType replaces it,
 * and each send reads its value at that moment.
 */
package jp.co.renmeto.sdk

import api.member.ApiHost
import app.session.BackgroundExecutor
import app.session.EventCategory
import app.session.ProfileStore
import http.client.HttpClient
import jp.co.renmeto.sdk.data.TVerMovieLoggerConfig

/**
 * Sends the audience log of one video (play, pause, seek, stop and so on) to the analytics API.
 * Made by TVerTag.getMovieLogger; the video type starts as the given element id.
 */
class TVerMovieLogger(val config: TVerMovieLoggerConfig, elementId: String?) {
    private var type: String? = elementId

    val videoType: String?
        get() = type

    fun setVideoType(videoType: String?) {
        type = videoType
    }

    /**
     * Gives Java callers a three-argument overload that sends custom as null.
     */
    @JvmOverloads
    fun sendAudienceLog(action: String, viewPoint: String, speed: String, custom: String? = null) {
        val profile = ProfileStore.currentProfile
        val params = mapOf(
            "ty" to EventCategory.Audience.value,
            "url" to config.screenName,
            "ea" to action,
            "vp" to viewPoint,
            "sp" to speed,
            "custom" to custom,
            "vt" to type,
            "prv" to config.provider,
            "pj" to config.project,
            "rid" to config.referenceID,
            "eid" to config.episodeID,
            "vs" to config.videoSeconds,
            "share" to config.isShare,
            "member_id" to profile.memberID,
            "platform_uid" to profile.platformUid,
        )
        // With no API host set, the event is dropped silently after its params were built.
        val base = ApiHost.url ?: return
        BackgroundExecutor.getExecutor().execute {
            HttpClient.execute(HttpClient.Request("GET", "$base/v1/${EventCategory.Audience.value}", params, null))
        }
    }
}
