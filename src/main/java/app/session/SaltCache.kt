/*
 * Keeps a downloaded salt string and its download time in memory and in private SharedPreferences.
 * downloadSalt fetches and stores it, loadSalt restores both values, and isSaltExpired tells
 * callers when to fetch again.
 */
package app.session

import android.content.Context
import network.HttpClientHolder
import okhttp3.Request
import org.json.JSONObject

object SaltCache {
    var salt: String? = null
    var saltDownloadTime: Long = 0L

    // Throws EmptyBodyException, EmptySaltException or HttpErrorException
    fun downloadSalt(cdnEndpoint: String, appContext: Context): String {
        val request = Request.Builder()
            .url("${cdnEndpoint}/data/string/s.json")
            .build()
        val response = HttpClientHolder.client().newCall(request).execute()
        if (!response.isSuccessful) {
            val error = HttpErrorException(request, response)
            response.close()
            throw error
        }
        val body = response.body?.string() ?: throw EmptyBodyException(request, response)
        val saltValue = JSONObject(body).optString("s")
        // optString gives an empty string when "s" is absent, so a missing key and an empty value
        // both throw here.
        if (saltValue.isNullOrEmpty()) throw EmptySaltException(request, response)
        saltDownloadTime = System.currentTimeMillis()
        salt = saltValue
        appContext.getSharedPreferences("tversdk_prefs", Context.MODE_PRIVATE)
            .edit()
            .putString("salt", saltValue)
            .putLong("salt_download_time", saltDownloadTime)
            .apply()
        return saltValue
    }

    fun loadSalt(appContext: Context) {
        val prefs = appContext.getSharedPreferences("tversdk_prefs", Context.MODE_PRIVATE)
        salt = prefs.getString("salt", null)
        // With nothing stored, salt is null and the time is 0, which counts as expired.
        saltDownloadTime = prefs.getLong("salt_download_time", 0L)
    }

    /**
     * Expires after strictly more than 86,400,000 ms (24 hours). A salt downloaded at T is valid
     * at T+86,400,000 and expired at T+86,400,001.
     */
    val isSaltExpired: Boolean
        get() = salt.isNullOrEmpty() || (System.currentTimeMillis() - saltDownloadTime) > 86_400_000L
}
