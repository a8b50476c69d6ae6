/*
 * Serves a fixed config document whose adType element is never closed, runs the task's background
 * step on the test thread and expects null.
 */
package jp.co.zenneno.videoplayerlib.task

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoadExternalAppConfigXmlTaskTest {
    /** A config document whose tags do not match is a failed load, not an empty config. */
    @Test
    fun aConfigWithMismatchedTagsLoadsAsNull() {
        // Port 0 picks a free port, which the request URL reads back from the server's address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = "<root><config><adType>1</config></root>".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            // The anonymous subclass exposes the protected doInBackground, so the load runs
            // synchronously without starting the task.
            val task = object : LoadExternalAppConfigXmlTask() {
                fun load(url: String) = doInBackground(url)
            }
            assertNull(task.load("http://127.0.0.1:${server.address.port}/app-config.xml"))
        } finally {
            server.stop(0)
        }
    }
}
