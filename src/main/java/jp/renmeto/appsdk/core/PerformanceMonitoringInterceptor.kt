/*
 * Times each OkHttp call with a Firebase Performance HTTP metric, recording request size, status
 * code, content type and response size; when no metric can be made, the call still runs
 * unmeasured.
 */
package jp.renmeto.appsdk.core

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.HttpMetric
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class PerformanceMonitoringInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        // Catching Throwable keeps requests working when Firebase Performance is absent; every
        // later metric call is then skipped through ?..
        val httpMetric: HttpMetric? = try {
            FirebasePerformance.getInstance().newHttpMetric(request.url.toString(), request.method)
        } catch (firebasePerformanceNotFound: Throwable) {
            null
        }

        val bodySize = request.body?.contentLength() ?: 0
        httpMetric?.setRequestPayloadSize(bodySize)
        httpMetric?.start()

        val response: Response = chain.proceed(request)

        try {
            httpMetric?.apply {
                setHttpResponseCode(response.code)
                response.body?.let {
                    setResponseContentType(it.contentType()?.toString() ?: "")
                    val contentLength = it.contentLength()
                    if (contentLength >= 0) {
                        setResponsePayloadSize(contentLength)
                    } else {
                        // An unknown length is -1, so the whole body is buffered to measure it;
                        // the bytes stay in the buffer for the caller to read.
                        val source = it.source()
                        source.request(Long.MAX_VALUE)
                        setResponsePayloadSize(source.buffer.size)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            httpMetric?.stop()
        }
        return response
    }
}
