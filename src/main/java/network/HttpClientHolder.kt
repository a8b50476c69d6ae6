package network

import okhttp3.OkHttpClient

/**
 * One OkHttp client for the SDK's settings and salt downloads, made on first use.
 */
object HttpClientHolder {
    private var client: OkHttpClient? = null

    @Synchronized
    fun client(): OkHttpClient =
        client ?: OkHttpClient.Builder()
            .addInterceptor(UserAgentInterceptor())
            .build()
            .also { client = it }
}
