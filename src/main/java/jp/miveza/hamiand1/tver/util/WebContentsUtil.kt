/*
 * Classifies URLs from a WebView or app links (callback scheme, deep link, dynamic link, Adjust
 * host, allowed domain), downloads a JSON config and builds the script that starts the web SDK.
 * downloadConfig fetches on the IO dispatcher with OkHttp and passes the body text to parseJSON,
 * which maps it to the requested class with Moshi. getDeepLinkFromDynamicLink turns Firebase task
 * callbacks into a suspend call. The only shared state is the fixed, read-only domain list.
 */
package jp.miveza.hamiand1.tver.util

import android.net.Uri
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import java.util.concurrent.TimeUnit
import jp.miveza.hamiand1.tver.core.common.domain.error.ConfigDataError
import jp.miveza.hamiand1.tver.core.common.domain.error.DownloadConfigError
import jp.miveza.hamiand1.tver.core.common.domain.error.DownloadConfigNotFound
import jp.miveza.hamiand1.tver.core.common.utils.WebContentsUtilInterface
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

object WebContentsUtil : WebContentsUtilInterface {
    private fun isWebViewCallbackUrl(url: Uri): Boolean = url.scheme == "tverappwvcallback"

    override fun isWebViewCloseUrl(url: Uri): Boolean =
        isWebViewCallbackUrl(url) && url.host == "close"

    override fun isLoginUrl(url: Uri): Boolean =
        isWebViewCallbackUrl(url) && url.host == "login"

    /**
     * Substring test on the whole URL, so a match inside a query string also counts.
     */
    override fun isDeeplink(url: Uri): Boolean =
        url.toString().contains("exampleapp://streaming.example")

    override fun isDynamicLink(url: Uri): Boolean {
        return url.toString().contains("page.link/")
    }

    override fun isAdjustLink(url: Uri): Boolean {
        return url.host == "5kun.adj.st"
    }

    /**
     * Failures map to three errors: non-2xx status or missing body gives DownloadConfigError, a
     * body that parses to null gives ConfigDataError with the raw text, and any IOException
     * (connect, timeout, read, or malformed JSON from Moshi) gives DownloadConfigNotFound.
     */
    override suspend fun <T> downloadConfig(
        type: Class<T>,
        url: String
    ): Result<T> =
        withContext(Dispatchers.IO) {
            try {
                // A new client per call, with connect, write and read each capped at 30 seconds.
                val client = OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build()
                val request =
                    Request.Builder()
                        .url(url)
                        .build()
                val call = client.newCall(request)
                val result = call.execute()

                if (result.isSuccessful) {
                    // The return@let leaves only the let block, so a null parse yields the
                    // ConfigDataError result instead of success.
                    return@withContext result.body?.let {
                        val content = it.string()
                        Result.success(parseJSON(type, content)
                            ?: return@let Result.failure(ConfigDataError(content)))
                    } ?: Result.failure(DownloadConfigError(result))
                } else {
                    // The body is never read here, so closing frees the connection.
                    result.close()
                    return@withContext Result.failure(DownloadConfigError(result))
                }
            } catch (e: IOException) {
                return@withContext Result.failure(DownloadConfigNotFound(e))
            }
        }

    override fun getJavaScriptSDKInitializeScript(
        spaceID: String,
        platformUid: String,
        platformToken: String,
        memberSid: String?
    ): String {
        val json = JSONObject()
        json.put("space_id", spaceID)
        json.put("platform_uid", platformUid)
        json.put("platform_token", platformToken)
        // JSONObject.put with null removes the key, so a null memberSid leaves member_sid out of
        // the script.
        json.put("member_sid", memberSid)
        return "window.TVer.Native.init($json)"
    }

    private val domainWhiteList = listOf("streaming.example")

    @Throws(IOException::class)
    private fun <T> parseJSON(type: Class<T>, jsonCode: String): T? {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        val adapter = moshi.adapter(type)
        return adapter.fromJson(jsonCode)
    }

    override fun getWebScreenName(url: String): String {
        val parseUri = Uri.parse(url)
        if (parseUri.host == "streaming.example") {
            parseUri.path?.let { if (it.isNotEmpty()) return it }
        }
        return url
    }

    override fun getWebContentsConfigUrl(): String {
        // The system property replaces only the base URL; the config path is always appended.
        return (System.getProperty("app.cdnEndpoint") ?: "https://s.streaming.example") + "/data/webview/config.json"
    }

    override fun isWhiteListDomain(url: String): Boolean {
        val parseUri = Uri.parse(url)
        for (domain in domainWhiteList) {
            val host = parseUri.host ?: continue
            // sub.streaming.example matches, but evilstreaming.example does not because a leading
            // dot is required.
            if (host.equals(domain, ignoreCase = true) ||
                host.endsWith(".$domain", ignoreCase = true)
            ) return true
        }
        return false
    }

    override suspend fun getDeepLinkFromDynamicLink(uri: Uri): Uri? =
        suspendCancellableCoroutine { continuation ->
            Firebase.dynamicLinks.getDynamicLink(uri).addOnSuccessListener { data ->
                continuation.resume(data?.link)
            }.addOnFailureListener {
                // A failure resumes with null, the same result as a link with no deep link.
                continuation.resume(null)
            }
        }
}
