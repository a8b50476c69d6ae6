/*
 * Opens URL connections wrapped by New Relic and Firebase Performance instrumentation. For https
 * URLs it installs one shared f_2 socket factory, built once when the object is first used. If
 * building or installing it fails, the error is only logged and the connection keeps its default
 * factory.
 */
package com.braze.communication

import com.braze.support.BrazeLogger.Priority.E
import com.braze.support.BrazeLogger.brazelog
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import javax.net.ssl.HttpsURLConnection

internal object g {
    /**
     * This stays uninitialized if f_2() throws in init. Reading it inside a()'s try then throws,
     * and that exception is caught and logged there.
     */
    lateinit var socketFactory: f_2

    init {
        try {
            socketFactory = f_2()
        } catch (e: Exception) {
            brazelog(E, throwable = e) { "Exception initializing static TLS socket factory." }
        }
    }

    @Throws(IOException::class)
    fun a(url: URL): HttpURLConnection {
        val httpUrlConnection = FirebasePerfUrlConnection.instrument(
            URLConnectionInstrumentation.openConnection(url.openConnection())
        ) as URLConnection

        // https connections use the custom TLS socket factory
        if (url.protocol == "https") {
            try {
                // If the instrumented wrapper isn't an HttpsURLConnection, this cast fails and is
                // only logged.
                val httpsUrlConnection = httpUrlConnection as HttpsURLConnection
                httpsUrlConnection.sslSocketFactory = socketFactory
            } catch (e: Exception) {
                brazelog(E, throwable = e) { "Exception setting TLS socket factory on url connection." }
            }
        }
        // Throws ClassCastException for schemes whose connection isn't an HttpURLConnection, such
        // as file URLs.
        return httpUrlConnection as HttpURLConnection
    }
}
