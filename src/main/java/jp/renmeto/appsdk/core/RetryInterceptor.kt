/*
 * Re-sends a request while the server answers 503, up to four retries (five calls in all), waiting
 * 1, 1, 3 and then 5 seconds, ten seconds at most.
 */
package jp.renmeto.appsdk.core

import okhttp3.Interceptor
import okhttp3.Response

class RetryInterceptor : Interceptor {
    companion object {
        private const val MAX_RETRY_COUNT = 4
        private const val RETRY_HTTP_STATUS_CODE = 503
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)

        var tryCount = 0
        while (response.code == RETRY_HTTP_STATUS_CODE && tryCount < MAX_RETRY_COUNT) {
            tryCount++
            response.close()
            Thread.sleep(when (tryCount) {
                1, 2 -> 1000
                3 -> 3000
                else -> 5000
            })
            response = chain.proceed(request)
        }
        return response
    }
}
