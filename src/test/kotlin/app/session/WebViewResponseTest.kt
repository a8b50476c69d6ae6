/*
 * Parses a web-view response whose only profile carries just its id and the three platform keys,
 * and checks that the optional email hash, gender and member sid fields come back null rather than
 * empty.
 */
package app.session

import org.json.JSONObject
import org.junit.Assert.assertNull
import org.junit.Test

class WebViewResponseTest {

    @Test
    fun absentOptionalProfileKeysStayNull() {
        val profile = WebViewResponse.parse(
            JSONObject(
                """{"code":0,"current_profile_id":"p1","profiles":[{"id":"p1","platform_uid":"u",
                "platform_token":"t","platform_ad_uuid":"a"}]}"""
            )
        ).profiles.single()
        assertNull(profile.emailHash)
        assertNull(profile.profileGender)
        assertNull(profile.memberSid)
    }
}
