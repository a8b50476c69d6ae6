/*
 * Parses the JSON payload of the web view callback into a code, a current profile ID and a list of
 * WebViewProfile entries. Fields read with getString or getJSONArray are required and throw
 * JSONException when missing. LoginCallbackHandler reports that exception as its parse error. The
 * remaining profile fields go through JsonUtil string and integer readers.
 */
package app.session

import jp.co.renrevia.integralcore.utils.JsonUtil
import org.json.JSONObject

// WebViewからのコールバックのJSONレスポンス
internal data class WebViewResponse(
    val code: Int,
    val currentProfileID: String,
    val profiles: List<WebViewProfile>

) {
    companion object Parser {
        fun parse(root: JSONObject): WebViewResponse {

            // When "code" is absent or not convertible to an int, the fixed default -9222 is used
            // instead.
            val code = root.optInt("code", -9222)
            val currentProfileID = root.getString("current_profile_id")
            val profiles: MutableList<WebViewProfile> = mutableListOf()
            val profilesArray = root.getJSONArray("profiles")
            // Profiles keep the array's order. An element that is not a JSON object makes
            // getJSONObject throw, and the whole parse fails.
            for (i in 0 until profilesArray.length()) {
                val profileJson = profilesArray.getJSONObject(i)
                profiles.add(
                    WebViewProfile(
                        id = profileJson.getString("id"),
                        platformUid = profileJson.getString("platform_uid"),
                        platformToken = profileJson.getString("platform_token"),
                        platformAdUUID = profileJson.getString("platform_ad_uuid"),
                        emailHash = JsonUtil.readJsonNodeAsString(profileJson, "email_hash"),
                        tverIDHash = JsonUtil.readJsonNodeAsString(profileJson, "tver_id_hash"),
                        profileBirthday = JsonUtil.readJsonNodeAsString(profileJson, "profile_birthday"),
                        profileZipCode = JsonUtil.readJsonNodeAsString(profileJson, "profile_zip_code"),
                        profilePrefCode = JsonUtil.readJsonNodeAsInteger(profileJson, "profile_pref_code"),
                        profileGender = JsonUtil.readJsonNodeAsInteger(profileJson, "profile_gender"),
                        profileType = JsonUtil.readJsonNodeAsInteger(profileJson, "profile_type"),
                        memberSid = JsonUtil.readJsonNodeAsString(profileJson, "member_sid")
                    )
                )
            }
            // The mutable list built above is returned typed as a read-only List.
            return WebViewResponse(code, currentProfileID, profiles)

        }
    }

}
