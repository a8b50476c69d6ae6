/*
 * Adds a User-Agent header to every outgoing request, taken from the http.agent system property
 * or, when that is unset, built from the Android release, device model and build id.
 */
package network

import android.os.Build
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val userAgent = System.getProperty("http.agent")
            ?: "(Android ${Build.VERSION.RELEASE}; ${Build.MODEL} Build/${Build.ID})"

        val builder = chain.request().newBuilder()
            .addHeader("User-Agent", userAgent)
        val request = OkHttp3Instrumentation.build(builder)

        return chain.proceed(request)
    }
}
