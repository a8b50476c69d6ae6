/*
 * Runs the SDK's profile storage and privacy-settings calls against an in-memory Room database and
 * a local HTTP server that answers the platform-user and member endpoints. setUp points the
 * repository singleton, the session context and all three API base URLs at these fakes, so every
 * test starts from an empty profile list. The server's update handler records each posted form
 * field and keeps the accept_ flags, which its info handler then returns, so a read after an
 * update sees what was sent. The callbacks arrive through the main looper, and awaitMain pumps it
 * until they have run.
 */
package jp.co.renmeto.sdk

import android.os.Looper
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import api.member.PlatformUserApi
import app.session.Profile
import app.session.ProfileRepository
import app.session.ProfileStore
import app.session.SessionManager2
import com.sun.net.httpserver.HttpServer
import config.ApiEndpoint
import java.net.InetSocketAddress
import java.net.URLDecoder
import jp.co.renmeto.sdk.callback.GetPrivacySettingsCallback
import jp.co.renmeto.sdk.callback.UpdatePrivacySettingsCallback
import jp.co.renmeto.sdk.core.database.SDKDatabase
import jp.co.renmeto.sdk.data.PrivacySettings
import jp.co.renmeto.sdk.data.TVerSDKError
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TVerSdkStorageTest {
    private lateinit var db: SDKDatabase
    private lateinit var server: HttpServer
    /**
     * Holds the accept_ flags from the last update as booleans; both the update and the
     * platform-user info handlers return it as their result.
     */
    private val stored = JSONObject()
    /**
     * Every form field of the update request, URL-decoded and keyed by name; a repeated key keeps
     * its last value.
     */
    private val posted = mutableMapOf<String, String>()

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // allowMainThreadQueries stops Room from rejecting queries made on the Robolectric test
        // thread.
        db = Room.inMemoryDatabaseBuilder(context, SDKDatabase::class.java).allowMainThreadQueries().build()
        // Installs a repository over this test's database, so Profile.save and the SDK read and
        // write it.
        ProfileRepository.setInstance(ProfileRepository(db))
        // Empties the shared profile store, so profiles from an earlier test do not carry over.
        ProfileStore.replaceAll("", mutableListOf())
        SessionManager2.applicationContext = context
        // Port 0 lets the system pick a free port, which is read back when the base URL is built.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = when (exchange.requestURI.path) {
                "/data/string/s.json" -> """{"s":"salt"}"""
                "/v2/api/platform_users/settings/privacy/common/update" -> {
                    // Splits the body into name=value pairs; the accept_ values are stored
                    // undecoded, so "true" becomes true and anything else becomes false.
                    exchange.requestBody.bufferedReader().readText().split("&").forEach {
                        val (key, value) = it.split("=")
                        posted[key] = URLDecoder.decode(value, "UTF-8")
                        if (key.startsWith("accept_")) stored.put(key, value.toBoolean())
                    }
                    // Echoes the stored flags back as the update's result.
                    JSONObject().put("code", 0).put("result", stored).toString()
                }
                "/v2/api/platform_users/settings/privacy/common/info" ->
                    JSONObject().put("code", 0).put("result", stored).toString()
                // The member's session has expired.
                "/v2/api/members/settings/privacy/common/info" -> """{"code":1,"error":{"code":10001}}"""
                else -> """{"code":1,"error":{"code":404}}"""
            }.toByteArray()
            // Every path answers HTTP 200, so failures reach the SDK only through code 1 and the
            // inner error code in the body.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val base = "http://127.0.0.1:${server.address.port}"
        // All three API clients are pointed at the local server, so no request leaves the machine.
        ApiEndpoint.instance.setBaseUrl(base)
        PlatformUserApi.baseUrl = base
        api.member.MemberApi.baseUrl = base
    }

    @After
    fun tearDown() {
        // A delay of 0 closes the server at once, before the database it served is closed.
        server.stop(0)
        db.close()
    }

    @Test
    fun profileIsKeptInTheDatabaseAndReadBack() {
        // The current profile is changed in place and then written through Profile.save.
        val profile = ProfileStore.currentProfile
        profile.platformUid = "uid-1"
        profile.platformToken = "token-1"
        profile.profileName = "ひとり目"
        Profile.save(profile)

        // Emptying the store and loading through a fresh repository over the same database means
        // the values checked below can come only from what the database kept.
        ProfileStore.replaceAll("", mutableListOf())
        ProfileRepository(db).load()

        val read = TVer.getCurrentProfile()
        assertEquals(profile.id, read.id)
        assertEquals("uid-1", read.platformUid)
        assertEquals("ひとり目", read.profileName)
        // Only platform credentials were set, and the read-back profile reports that it is not
        // logged in.
        assertEquals(false, read.isLoggedIn())
    }

    @Test
    fun privacySettingsAreSentStoredAndReadAgain() {
        val profile = ProfileStore.currentProfile
        profile.platformUid = "uid-2"
        profile.platformToken = "token-2"

        var updated = false
        // Sends two flags true and one false; the handler stores them and records the raw form
        // fields.
        TVer.updatePrivacySettings(
            PrivacySettings(acceptPersonalizedAd = true, acceptProviding3rdContentPartner = false, acceptProviding3rdResearchPartner = true),
            object : UpdatePrivacySettingsCallback {
                override fun onSuccess() { updated = true }
                override fun onError(error: TVerSDKError) = throw AssertionError(error.toString())
            },
        )
        awaitMain { updated }
        assertEquals("uid-2", posted["platform_uid"])
        // The value has been URL-decoded by the handler, so it is compared as the string "true".
        assertEquals("true", posted["accept_personalized_ad"])

        var read: PrivacySettings? = null
        TVer.getPrivacySettings(object : GetPrivacySettingsCallback {
            override fun onSuccess(privacySettings: PrivacySettings?) { read = privacySettings }
            override fun onError(error: TVerSDKError) = throw AssertionError(error.toString())
        })
        awaitMain { read != null }
        // A platform user never has tvlog consent.
        assertEquals(PrivacySettings(false, true, false, true, false), read)
        // The fetched settings are also kept on the current profile, not only handed to the
        // callback.
        assertEquals(read, ProfileStore.currentProfile.privacySettings)
    }

    @Test
    fun anExpiredSessionReachesTheCallbackWithTheServersCodeAndLogsTheProfileOut() {
        // Setting a member sid sends the privacy read to the members endpoint, which answers with
        // error code 10001.
        val profile = ProfileStore.currentProfile
        profile.platformUid = "uid-3"
        profile.memberSid = "sid-3"
        profile.userName = "member"

        var error: TVerSDKError? = null
        TVer.getPrivacySettings(object : GetPrivacySettingsCallback {
            override fun onSuccess(privacySettings: PrivacySettings?) = throw AssertionError("no settings expected")
            override fun onError(e: TVerSDKError) { error = e }
        })
        awaitMain { error != null }
        // The callback gets the server's inner error code, not the outer code 1, and reports it as
        // a member_api error.
        assertEquals(10001, error!!.code)
        assertEquals("member_api", error!!.type)
        // After the failure the member's user name is cleared, while the platform uid stays, so
        // the profile is kept as a platform user.
        assertEquals(false, TVer.isLoggedIn())
        assertEquals(null, ProfileStore.currentProfile.userName)
        assertEquals("uid-3", ProfileStore.currentProfile.platformUid)
    }

    /**
     * Polls for up to 10 seconds. Each pass sleeps 20 ms so the server thread can answer, then
     * idles the main looper so any posted callbacks run. Once the deadline passes, the assertion
     * fails with "timed out".
     */
    private fun awaitMain(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < until)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
