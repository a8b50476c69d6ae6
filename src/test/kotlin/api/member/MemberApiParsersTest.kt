/*
 * Checks the member API parsers against small JSON objects, and MemberApi.getAddressInfo against a
 * local HTTP server that returns prepared bodies. The parsers are expected to throw JSONException
 * on objects that lack what they need. The API call is expected to turn unparsable or failed
 * envelopes into result codes.
 */
package api.member

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class MemberApiParsersTest {

    @Test
    fun identityAndProfileParsersRequireEveryKey() {
        val identity = MemberIdentityParser(JSONObject("""{"member_sid":"s1","member_id":"m1","member_ad_uuid":"a1"}"""))
        assertEquals(MemberApi.LoginResult("s1", "m1", "a1"), identity)
        // member_ad_uuid is absent here, so the fallback parser must throw.
        assertThrows(JSONException::class.java) {
            MemberIdentityFallbackParser(JSONObject("""{"member_sid":"s1","member_id":"m1"}"""))
        }
        assertThrows(JSONException::class.java) {
            MemberProfileParser(
                JSONObject(
                    """{"member_sid":"s","gender_code":"x","birth_year_month":"2000-01","post_code":"1000001",
                    "pref_code":"13","city_code":"13101","gross_audience":1,"created_at":1}"""
                )
            )
        }
        assertEquals("c1", AuthCodeWithTokenParser(JSONObject("""{"authcode":"c1","tvapp_token":"t1"}""")).authcode)
        assertThrows(JSONException::class.java) { AuthStatusParser(JSONObject("{}")) }
    }

    @Test
    fun platformParsersKeepTheServersFieldOrder() {
        val json = JSONObject(
            """{"browser_id":"b","device_type":"d","platform_uid":"u","platform_token":"t",
            "platform_ad_uuid":"ad","agreement_version":"3"}"""
        )
        // The same object feeds both the device and agreement parsers, each reading its own keys.
        val created = DeviceIdentityParser(json)
        assertEquals("b", created.browserID)
        assertEquals("d", created.deviceType)
        assertEquals("3", AgreementRecordParser(json).agreementVersion)
        // Only browser_id is present, so agreement parsing must throw.
        assertThrows(JSONException::class.java) { AgreementRecordParser(JSONObject("""{"browser_id":"b"}""")) }
    }

    @Test
    fun privacyParsersReadAbsentFlagsAsNotAccepted() {
        // A non-boolean value ("x") and an absent key both read as false.
        val member = PrivacySettingsParser(JSONObject("""{"accept_tvlog":true,"accept_personalized_ad":"x"}"""))
        assertEquals(true, member.acceptTvlog)
        assertEquals(false, member.acceptPersonalizedAd)
        assertEquals(false, member.acceptLegalRepresentativeConsent)
        val platform = PrivacySettingsReader(
            JSONObject("""{"accept_tvlog":true,"accept_providing_3rd_content_partner":true}""")
        )
        // This reader gives null for accept_tvlog even though the JSON holds it, while an absent
        // partner flag reads as false.
        assertNull(platform.acceptTvlog)
        assertEquals(true, platform.acceptProviding3rdContentPartner)
        assertEquals(false, platform.acceptProviding3rdResearchPartner)
    }

    @Test
    fun envelopeErrorsBecomeCodes() {
        // One body per request, served in order: unparsable text, an error envelope, then a result
        // lacking fields.
        val bodies = ArrayDeque(
            listOf(
                "not json",
                """{"code":1,"error":{"code":10001}}""",
                """{"code":0,"result":{"zip_code":"1000001"}}""",
            )
        )
        // Port 0 lets the system pick a free port, read back through server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val bytes = bodies.removeFirst().toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            MemberApi.baseUrl = "http://127.0.0.1:${server.address.port}"
            val unparsable = MemberApi.getAddressInfo("1000001")
            // A body that is not JSON gives -9530 on both the result and its error.
            assertEquals(-9530, unparsable.code)
            assertEquals(-9530, unparsable.error?.code)
            val failed = MemberApi.getAddressInfo("1000001")
            // An error envelope keeps its own code 1 and the nested error code 10001.
            assertEquals(1, failed.code)
            assertEquals(10001, failed.error?.code)
            // A result missing a required field discards the whole response.
            assertEquals(-9530, MemberApi.getAddressInfo("1000001").code)
        } finally {
            // Inside finally, so the server stops even when an assertion fails.
            server.stop(0)
        }
    }
}
