package app.session

import org.json.JSONObject

// WebViewからのコールバックのJSONレスポンス
internal data class WebViewResponse(
    val code: Int,
    val currentProfileID: String,
    val profiles: List<WebViewProfile>

) {
    companion object Parser {
        fun parse(root: JSONObject): WebViewResponse {

            // Falls back to -9222 when "code" is absent or not numeric.
            val code = root.optInt("code", -9222)
            // getString and getJSONArray throw JSONException on missing keys, so these fields are
            // required.
            val currentProfileID = root.getString("current_profile_id")
            val profiles: MutableList<WebViewProfile> = mutableListOf()
            val profilesArray = root.getJSONArray("profiles")
            // Profiles keep the array order, and an empty array gives an empty list.
            for (i in 0 until profilesArray.length()) {
                val profileJson = profilesArray.getJSONObject(i)
                profiles.add(
                    WebViewProfile(
                        id = profileJson.getString("id"),
                        platformUid = profileJson.getString("platform_uid"),
                        platformToken = profileJson.getString("platform_token"),
                        platformAdUUID = profileJson.getString("platform_ad_uuid"),
                        emailHash = profileJson.optString("email_hash"),
                        tverIDHash = profileJson.optString("tver_id_hash"),
                        profileBirthday = profileJson.optString("profile_birthday"),
                        profileZipCode = profileJson.optString("profile_zip_code"),
                        profilePrefCode = profileJson.optInt("profile_pref_code"),
                        profileGender = profileJson.optInt("profile_gender"),
                        profileType = profileJson.optInt("profile_type"),
                        memberSid = profileJson.optString("member_sid")
                    )
                )
            }
            return WebViewResponse(code, currentProfileID, profiles)

        }
    }

}
