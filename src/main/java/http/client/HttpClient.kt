package http.client

import android.util.Log

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation

import java.io.BufferedInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder
import java.net.UnknownHostException
import java.util.Locale

/**
* A class used for making HTTP requests.  It doesn't hold any HTTP connection state
* between requests.
*
*
* With loggingEnabled set, logs the response code and URL of each request via
* [Log.d], and a curl-format command line for POST requests with parameters.
*/
object HttpClient {
    /**
     * Gets or sets loggingEnabled for all requests
     */
    @JvmField
    var loggingEnabled: Boolean = false

    /**
     * Logs [msg] prefixed with the class, method and line of the caller.
     */
    fun log(msg: String) {
        if (loggingEnabled) {
            // Index 3 is taken to be the caller of log, past the frames for the stack walk itself
            // and for log; this depends on the frame layout of the runtime.
            val enclosingStack = Thread.currentThread().stackTrace[3]
            Log.d(
                "TVerSDK_Http",
                java.lang.String.format(
                    "[%s::%s#%d] %s",
                    enclosingStack.className,
                    enclosingStack.methodName,
                    enclosingStack.lineNumber,
                    msg
                )
            )
        }
    }

    /**
     * A class representing an HTTP response
     */
    data class Response(
        /**
         * The HTTP response code for the request, or 0 if the request failed
         */
        val statusCode: Int,

        /**
         * The HTTP status message, or the exception message if the request failed
         */
        val statusMessage: String,

        /**
         * The response content encoding
         */
        val contentEncoding: String?,

        /**
         * The response HTTP headers
         */
        val headers: Map<String, String?>,

        /**
         * The byte representation of the HTTP response body
         */
        val body: ByteArray,

        /**
         * The corresponding [Request] for this Response
         */
        val req: Request,
        val throwable: Throwable?
    )

    /**
     * A class representing a request
     */
    data class Request(
        /**
         * An HTTP method; GET and POST parameters are handled specially
         */
        val method: String,
        /**
         * A URL String
         */
        val url: String,
        /**
         * A possibly null Map containing key/value parameters
         * to append to the url or to send in the body, depending on
         * [method]
         */
        val params: Map<String, Any?>?,
        /**
         * A possibly null Map containing key/value headers
         * to pass along in the HTTP request.
         */
        val headers: Map<String, String>?
    )

    /**
     * Make an HTTP request based on the details of supplied
     * [Request] record
     *
     * For GET requests, URL encoded query parameters will be appended
     * to the supplied [Request]'s URL.  For POST requests,
     * url encoded parameters will be delivered in the request body.
     *
     * Regardless of method, supplied headers will be added as request headers.
     *
     * @param req an [Request] record
     * @return an [Response] instance holding the HTTP response details
     */
    fun execute(req: Request): Response {
        val method = req.method
        val reqUrl = req.url
        val params = req.params
        val headers = req.headers
        val bGET = method.uppercase(Locale.ROOT) == "GET"
        val bPOST = method.uppercase(Locale.ROOT) == "POST"
        var conn: HttpURLConnection? = null
        try {

            // Only a GET with a non-empty map gets a query string. A POST sends params in the
            // body, and any other method does not send them.
            val url = if (!bGET || params == null || params.isEmpty()) {
                URL(reqUrl)
            } else {
                // Entries with null values are dropped, and keys and values are form-encoded, so
                // {a=1, b=null, c="x y"} gives "?a=1&c=x+y". If every value is null, the URL ends
                // in a bare "?".
                URL("$reqUrl?${params.entries.fold(StringBuilder()) { accum, entry ->
                    entry.value?.let {
                        if (!accum.isBlank()) {
                            accum.append("&")
                        }
                        accum.append(URLEncoder.encode(entry.key, "UTF-8"))
                            .append("=").append(
                                URLEncoder.encode(
                                    "$it", "UTF-8"
                                )
                            )
                    }
                    accum
                }}")
            }

            // The connection is wrapped for both monitoring libraries before use. The cast assumes
            // an http or https URL.
            conn = FirebasePerfUrlConnection.instrument(
                URLConnectionInstrumentation.openConnection(url.openConnection())
            ) as HttpURLConnection

            conn.readTimeout = 30000
            conn.doInput = true
            conn.doOutput = (params != null && bPOST)
            conn.useCaches = false
            // Redirects are not followed, so a 3xx status and its headers reach the caller as they
            // are.
            conn.instanceFollowRedirects = false
            conn.connectTimeout = 30000
            // The method and headers must be set before outputStream or responseCode opens the
            // connection.
            conn.requestMethod = method
            headers?.forEach { (k, v) ->
                conn.setRequestProperty(k, v)
            }

            // The body is the same encoding as the GET query, with null values dropped. It is all
            // ASCII, so writeBytes, which keeps only the low byte of each char, loses nothing.
            if (params != null && bPOST) {
                val paramsData = params.entries.fold(StringBuilder()) { acc, e ->
                    e.value?.let {
                        if (!acc.isBlank()) {
                            acc.append("&")
                        }
                        acc.append(
                            URLEncoder.encode(e.key, "UTF-8")
                        )
                            .append("=").append(
                                URLEncoder.encode(
                                    "$it", "UTF-8"
                                )
                            )
                    }
                    acc
                }.toString()

                // Closing the stream ends the body before the response is read.
                DataOutputStream(conn.outputStream).use { os ->
                    os.writeBytes(paramsData)
                    os.flush()
                }
            }

            val responseCode = conn.responseCode
            val statusMessage = conn.responseMessage
            val contentEncoding: String? = conn.contentEncoding

            // The status line comes under a null key and is skipped. Repeated headers are joined
            // with ";", for example two Set-Cookie values become "a=1;b=2".
            val headerMap = mutableMapOf<String, String>().apply {
                conn.headerFields.forEach { (k, v) ->
                    k?.let {
                        put(k, v.joinToString(";"))
                    }
                }
            }

            if (loggingEnabled) {
                log("[$responseCode] $url")
                if (params != null && bPOST) {
                    log("curl -X POST $url --data \"${
                        params.entries.fold(StringBuilder()) { acc, e ->
                            e.value?.let {
                                if (!acc.isBlank()) {
                                    acc.append("&")
                                }
                                acc.append(
                                    URLEncoder.encode(e.key, "UTF-8")
                                )
                                    .append("=").append(
                                        URLEncoder.encode(
                                            "$it", "UTF-8"
                                        )
                                    )
                            }
                            acc
                        }
                    }\" "
                    )
                }
            }


            // For error statuses inputStream throws IOException, and the body is read from
            // errorStream instead.
            val inputStream =
                try {
                    BufferedInputStream(conn.inputStream)
                } catch (e: IOException) {
                    conn.errorStream?.let { BufferedInputStream(it) }
                }

            val body = inputStream?.use { it.readBytes() } ?: ByteArray(0)

            return Response(
                responseCode,
                statusMessage,
                contentEncoding,
                headerMap,
                body,
                req,
                null
            )

        } catch (e: MalformedURLException) {
            // A status of 0 marks a failed request, with the exception message as statusMessage,
            // an empty body and no throwable.
            return Response(
                -0,
                e.localizedMessage ?: "",
                "",
                mapOf(),
                ByteArray(0),
                req,
                null
            )
        } catch (e: UnknownHostException) {
            return Response(
                -0,
                e.localizedMessage ?: "",
                "",
                mapOf(),
                ByteArray(0),
                req,
                null
            )
        } catch (e: IOException) {
            // MalformedURLException and UnknownHostException are subclasses of IOException. They
            // must stay caught above this branch, or this branch would take them.
            conn?.disconnect()
            return Response(
                -0,
                e.localizedMessage ?: "",
                "",
                mapOf(),
                ByteArray(0),
                req,
                null
            )
        }
    }
}
