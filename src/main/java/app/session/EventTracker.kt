/*
 * Sends analytics logs as HTTP GET requests from one background thread and reports each outcome on
 * the main thread. logEvent and logView wrap their arguments in EventLogParams, and the enqueue
 * methods hand the work to the single-thread executor. Each send waits for DeviceInfo and the
 * profile, merges buildCommonParams with the per-log fields from buildEventParams, encodes them
 * with buildQuery and requests them against ApiHost.url. trackView rewrites the Credentials fields
 * that later logs read, so the order of view and event calls changes what is sent.
 */
package app.session

import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.core.os.HandlerCompat
import api.member.ApiHost
import http.client.HttpClient
import java.net.HttpURLConnection
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.regex.Pattern
import jp.co.renmeto.sdk.data.EventLogParams
import org.json.JSONException
import org.json.JSONObject

object EventTracker {

    /**
     * Every callback is posted through this main-looper handler, so callers receive results on the
     * main thread even though the work runs on the executor.
     */
    private val mainHandler = HandlerCompat.createAsync(Looper.getMainLooper())
    /**
     * One worker thread runs the queued sends in submission order, so the sleeps inside one send
     * delay every send queued after it.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    fun logEvent(
        screenName: String? = null,
        action: String? = null,
        category: String? = null,
        label: String? = null,
        custom: String? = null
    ) {
        // Null arguments are kept as null here; buildEventParams drops them before anything is
        // sent.
        enqueueEvent(
            EventLogParams()
                .setScreenName(screenName)
                .setAction(action)
                .setCategory(category)
                .setLabel(label)
                .setCustom(custom)
        )
    }

    fun logView(
        screenName: String? = null,
        action: String? = null,
        category: String? = null,
        label: String? = null,
        custom: String? = null
    ) {
        trackView(
            EventLogParams()
                .setScreenName(screenName)
                .setAction(action)
                .setCategory(category)
                .setLabel(label)
                .setCustom(custom)
        )
    }

    internal fun enqueueEvent(params: EventLogParams, callback: ((Boolean) -> Unit)? = null) {
        // An event without its own screen name is attributed to the screen last recorded by
        // trackView.
        if (params.screenName == null)
            params.setScreenName(Credentials.userName)

        enqueueLog(
            logType = EventCategory.Event,
            params = buildEventParams("event", params),
            callback = callback
        )
    }

    internal fun trackView(params: EventLogParams, callback: ((Boolean) -> Unit)? = null) {
        val screenName = params.screenName
        // The old authToken, or failing that the old userName, moves into password, which
        // buildEventParams sends as "ref". userName then takes this view's screen name, so later
        // events default to it. These three assignments must run before buildEventParams, which
        // reads password.
        Credentials.password = Credentials.authToken ?: Credentials.userName
        Credentials.userName = screenName ?: ""
        Credentials.authToken = null

        enqueueLog(
            logType = EventCategory.View,
            params = buildEventParams("view", params),
            callback = callback
        )
    }

    private fun buildEventParams(type: String, params: EventLogParams): Map<String, String?> {
        val label = params.label

        val query = if (label != null) {
            // Only the label's query part is copied into "url". For a label "/page?a=1" and screen
            // "Home", the query is "a=1" and "url" becomes "Home?a=1"; a label without a query
            // leaves "url" as the bare screen name.
            Uri.parse(label).query
        } else {
            null
        }

        val queryParam = if (query != null) "?$query" else ""
        // The server time is multiplied by 1000 before being passed to Date, whose constructor
        // takes milliseconds.
        val serverTime = ServerClock.currentServerTime() * 1000
        // The timestamp is formatted in GMT whatever the device time zone is, so "s_at" does not
        // depend on where the device is.
        val formattedServerTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.JAPAN)
            .apply { timeZone = TimeZone.getTimeZone("gmt") }
            .format(Date(serverTime))
        // filterValues removes every null entry, so absent fields are omitted instead of being
        // sent as empty values.
        return mapOf(
            "ty" to type,
            "url" to "${params.screenName}$queryParam",
            "ea" to params.action,
            "ec" to params.category,
            "el" to params.label,
            "prv" to params.provider,
            "custom" to params.custom,
            "s_at" to formattedServerTime,
            "ref" to Credentials.password
        ).filterValues { it != null }
    }

    internal fun sendSyncIds(syncIDs: Map<String, String>, callback: ((Boolean) -> Unit)?) {
        try {
            DeviceInfo.awaitReady()

            // Wait until the profile has a platform UID (and a member ID when verified)
            for (attempt in 0 until 20) {
                val profile = ProfileStore.currentProfile
                if (profile.platformUid != null &&
                    (!profile.hasMemberSid() || profile.memberID != null)) break
                Thread.sleep(500)
            }

            (syncIDs["gaid"])?.let {
                // The gaid is stored on DeviceInfo so that buildCommonParams sends it as "aaid".
                DeviceInfo.advertisingId = it
            }

            // Without a platform UID the method returns without posting any callback.
            val platformUid = ProfileStore.currentProfile.platformUid ?: return

            val extras = JSONObject()
            // Sorting the keys keeps the JSON text stable for the same IDs, which the string
            // comparison with the stored log depends on.
            syncIDs.toSortedMap().forEach { (key, value) ->
                if (value != null) extras.put(key, value)
            }
            val newLog = extras.toString()

            val prefs = SessionManager2.applicationContext.getSharedPreferences(
                "tversdk_prefs", Context.MODE_PRIVATE
            )
            // A missing or empty preference, or a log with no entry for this UID, makes JSONObject
            // or getString throw JSONException, which yields null and counts as not yet synced.
            val existingLog = prefs.getString("sync_log", "")
                ?.let {
                    try {
                        JSONObject(it).getString(platformUid)
                    } catch (_: JSONException) {
                        null
                    }
                }

            // Skip sending when the same IDs were already synced for this user
            if (existingLog == newLog) return

            val params = EventLogParams()
                .setCustom(extras.toString())

            val query = buildQuery("sync", buildCommonParams(buildEventParams("sync", params)))

            var retries = 10
            // The pre-decrement allows at most nine 500 ms waits before the request is attempted.
            while (ApiHost.url == null && --retries > 0) {
                Thread.sleep(500)
            }

            // Only status 200 counts as success here, while the other sends accept any 2xx status.
            val success = HttpClient.execute(
                HttpClient.Request("GET", "${ApiHost.url}$query", null, null)
            ).statusCode == HttpURLConnection.HTTP_OK

            // The log is written only after a successful request, so a failed sync is sent again
            // on the next call with the same IDs. The stored object holds only the current UID and
            // replaces any earlier entry.
            if (success) {
                val log = JSONObject().apply { put(platformUid, extras.toString()) }
                prefs.edit()
                    .putString("sync_log", log.toString())
                    .apply()
            }

            mainHandler.post { onSyncResult(callback, success) }

        } catch (_: Exception) {
            mainHandler.post { onSyncFailed(callback) }
        }
    }

    private fun sendUserAttributes(
        gender: Int? = null,
        birthday: String? = null,
        postCode: String? = null,
        grossAudience: Int? = null,
        callback: ((Boolean) -> Unit)?
    ) {
        try {
            DeviceInfo.awaitReady()

            // Wait until the profile has a platform UID (and a member ID when verified)
            for (attempt in 0 until 20) {
                val profile = ProfileStore.currentProfile
                if (profile.platformUid != null &&
                    (!profile.hasMemberSid() || profile.memberID != null)) break
                Thread.sleep(500)
            }

            val platformUid = ProfileStore.currentProfile.platformUid ?: return

            val body = JSONObject()
            gender?.let { body.put("gender_code", it.toString()) }
            birthday?.let {
                val digits = Pattern.compile("\\D").matcher(it).replaceAll("")
                // Non-digits are stripped first; the first six digits are taken as year and month
                // and "01" is appended. Fewer than six digits makes substring throw, which the
                // catch turns into a failure callback.
                body.put("birth_yyyymm01", digits.substring(0, 6) + "01")
            }
            postCode?.let { body.put("post_code", it) }
            grossAudience?.let { body.put("gross_audience", it) }

            val newLog = body.toString()

            val prefs = SessionManager2.applicationContext.getSharedPreferences(
                "tversdk_prefs", Context.MODE_PRIVATE
            )
            val existingLog = prefs.getString("user_attribute_log", "")
                ?.let {
                    try {
                        JSONObject(it).getString(platformUid)
                    } catch (_: JSONException) {
                        null
                    }
                }

            // The attributes are only stored locally, keyed by platform UID
            if (existingLog != newLog) {
                val log = JSONObject().apply { put(platformUid, newLog) }
                prefs.edit()
                    .putString("user_attribute_log", log.toString())
                    .apply()
            }

            mainHandler.post { onUserAttributesSent(callback) }

        } catch (_: Exception) {
            mainHandler.post { onUserAttributesFailed(callback) }
        }
    }

    private fun sendBucket(bseeResult: Boolean, label: String, callback: ((Boolean) -> Unit)?) {
        try {
            DeviceInfo.awaitReady()

            // Wait until the profile has a platform UID (and a member ID when verified)
            for (attempt in 0 until 20) {
                val profile = ProfileStore.currentProfile
                if (profile.platformUid != null &&
                    (!profile.hasMemberSid() || profile.memberID != null)) break
                Thread.sleep(500)
            }

            // The flag only selects the action; the empty screen name makes "url" consist of the
            // label's query part alone, or be empty.
            val action = if (bseeResult) "bucket/new" else "bucket/old"
            val params = EventLogParams()
                .setScreenName("")
                .setLabel(label)
                .setAction(action)
                .setCategory("log")

            val query = buildQuery("event", buildCommonParams(buildEventParams("event", params)))

            var retries = 10
            while (ApiHost.url == null && --retries > 0) {
                Thread.sleep(500)
            }
            val success = HttpClient.execute(HttpClient.Request("GET", "${ApiHost.url}$query", null, null))
                .statusCode in 200..299

            mainHandler.post { if (success) onBucketSent(callback) else onBucketFailed(callback) }

        } catch (_: Exception) {
            mainHandler.post { onBucketFailed(callback) }
        }
    }

    /**
     * LinkedHashMap keeps insertion order, so the query lists device fields, then member and UID
     * fields, then the log fields; a log field with the same key replaces an earlier one.
     */
    private fun buildCommonParams(logInfo: Map<String, String?>): Map<String, String?> =
        LinkedHashMap<String, String?>().apply {

            putAll(mapOf(
                "pj" to "tver",
                "ai" to DeviceInfo.packageName,
                "av" to DeviceInfo.appVersion,
                "lg" to Locale.getDefault().language,
                "os" to "Android",
                "ov" to DeviceInfo.osVersion,
                "dc" to DeviceInfo.deviceType,
                "vp" to DeviceInfo.screenSize,
                "aaid" to DeviceInfo.advertisingId
            ))

            putAll(mapOf(
                "member_id" to ProfileStore.currentProfile.memberID,
                "platform_uid" to ProfileStore.currentProfile.platformUid
            ))

            putAll(logInfo)

        }


    /**
     * Null values are skipped and keys and values are URL-encoded. For example, ty=event, ea=null
     * and url="a b" produce "/v1/event?ty=event&url=a+b".
     */
    private fun buildQuery(type: String, params: Map<String, String?>): String {
        val query = StringBuilder()
        params.forEach { (key, value) ->
            if (value != null) {
                // The separator is added only once the builder already holds a pair, so the first
                // pair has no leading "&".
                if (query.isNotBlank()) query.append("&")
                query.append(URLEncoder.encode(key, "UTF-8"))
                query.append("=")
                query.append(URLEncoder.encode(value, "UTF-8"))
            }
        }
        return "/v1/$type?$query"
    }

    private fun enqueueLog(
        logType: EventCategory,
        params: Map<String, String?>,
        callback: ((Boolean) -> Unit)?
    ) {
        executor.execute {
            sendLog(logType, params, callback)
        }
    }

    internal fun enqueueSyncIds(syncIDs: Map<String, String>, callback: ((Boolean) -> Unit)?) {
        executor.execute {
            sendSyncIds(syncIDs, callback)
        }
    }

    private fun sendLog(
        logType: EventCategory,
        params: Map<String, String?>,
        callback: ((Boolean) -> Unit)?
    ) {
        try {
            DeviceInfo.awaitReady()

            // Wait until the profile has a platform UID (and a member ID when verified)
            for (attempt in 0 until 20) {
                val profile = ProfileStore.currentProfile
                if (profile.platformUid != null &&
                    (!profile.hasMemberSid() || profile.memberID != null)) break
                Thread.sleep(500)
            }

            // logType.value selects the path segment, such as the event or view endpoint.
            val query = buildQuery(logType.value, buildCommonParams(params))

            var retries = 10
            while (ApiHost.url == null && --retries > 0) {
                Thread.sleep(500)
            }
            val success = HttpClient.execute(
                HttpClient.Request("GET", "${ApiHost.url}$query", null, null)
            ).statusCode in 200..299

            // A non-2xx status and an exception both reach the caller as false.
            mainHandler.post { if (success) onLogSent(callback) else onLogFailed(callback) }

        } catch (_: Exception) {
            mainHandler.post { onLogFailed(callback) }
        }
    }

    internal fun enqueueUserAttributes(
        gender: Int? = null,
        birthday: String? = null,
        postCode: String? = null,
        grossAudience: Int? = null,
        callback: ((Boolean) -> Unit)?
    ) {
        executor.execute {
            sendUserAttributes(gender, birthday, postCode, grossAudience, callback)
        }
    }

    internal fun enqueueBucket(bseeResult: Boolean, label: String, callback: ((Boolean) -> Unit)?) {
        executor.execute {
            sendBucket(bseeResult, label, callback)
        }
    }


    private fun onLogSent(callback: ((Boolean) -> Unit)?) {
        callback?.invoke(true)
    }

    private fun onLogFailed(callback: ((Boolean) -> Unit)?) {
        callback?.invoke(false)
    }

    private fun onSyncResult(callback: ((Boolean) -> Unit)?, success: Boolean) {
        callback?.invoke(success)
    }

    private fun onSyncFailed(callback: ((Boolean) -> Unit)?) {
        callback?.invoke(false)
    }

    private fun onUserAttributesSent(callback: ((Boolean) -> Unit)?) {
        callback?.invoke(true)
    }

    private fun onUserAttributesFailed(callback: ((Boolean) -> Unit)?) {
        callback?.invoke(false)
    }

    private fun onBucketSent(callback: ((Boolean) -> Unit)?) {
        callback?.invoke(true)
    }

    private fun onBucketFailed(callback: ((Boolean) -> Unit)?) {
        callback?.invoke(false)
    }

}
