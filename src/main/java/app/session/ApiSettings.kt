/*
 * Loads the member, platform and analytics API endpoints and the ACL domain list from a settings
 * JSON under the given CDN base, and caches the result in the companion so later fetch calls reuse
 * it. The first fetch runs a blocking OkHttp call through the shared client. A non-success status
 * or a missing body raises HttpErrorException, and a missing JSON key throws from JSONObject.
 */
package app.session

import network.HttpClientHolder
import okhttp3.Request
import org.json.JSONObject

internal class ApiSettings(
    val memberAPIEndpoint: String,
    val platformAPIEndpoint: String,
    val analyticsAPIEndpoint: String,
    val aclDomains: MutableList<String>
) {

    companion object Fetcher {
        private var instance: ApiSettings? = null
        /**
         * After the first success, cdnEndpoint is ignored, so a call with a different endpoint
         * still returns the first cached settings.
         */
        fun fetch(cdnEndpoint: String): ApiSettings {
            var instance = this.instance
            if (instance == null) {
                val request = Request.Builder().url("$cdnEndpoint${API_REQUEST_PATH}").build()
                instance = HttpClientHolder.client().newCall(request).execute().use {
                    if (!it.isSuccessful) {
                        throw HttpErrorException(request, it)
                    }
                    val data = JSONObject(it.body?.string() ?: throw HttpErrorException(request, it))
                    data.toString()
                    ApiSettings(
                        memberAPIEndpoint = data.getString("member_api_endpoint"),
                        platformAPIEndpoint = data.getString("platform_api_endpoint"),
                        analyticsAPIEndpoint = data.getString("analytics_api_endpoint"),
                        aclDomains = data.getJSONArray("acl_domains").run {
                            // Entries that come back as empty strings are dropped, so aclDomains
                            // never holds a blank domain.
                            val size = length()
                            (0..size).mapNotNull { optString(it).takeIf(String::isNotEmpty) }
                                .toMutableList()
                        }
                    )
                }
            }
            this.instance = instance
            return instance
        }

    }

}

/**
 * Appended to cdnEndpoint with no separator added, so a base ending in "/" gives a double slash
 * before setting.json.
 */
private const val API_REQUEST_PATH = "/setting.json"
