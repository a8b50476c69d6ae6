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
                        emailHash = if (profileJson.isNull("email_hash")) null else profileJson.optString("email_hash"),
                        tverIDHash = if (profileJson.isNull("tver_id_hash")) null else profileJson.optString("tver_id_hash"),
                        profileBirthday = if (profileJson.isNull("profile_birthday")) null else profileJson.optString("profile_birthday"),
                        profileZipCode = if (profileJson.isNull("profile_zip_code")) null else profileJson.optString("profile_zip_code"),
                        profilePrefCode = if (profileJson.isNull("profile_pref_code")) null else profileJson.optInt("profile_pref_code"),
                        profileGender = if (profileJson.isNull("profile_gender")) null else profileJson.optInt("profile_gender"),
                        profileType = if (profileJson.isNull("profile_type")) null else profileJson.optInt("profile_type"),
                        memberSid = if (profileJson.isNull("member_sid")) null else profileJson.optString("member_sid")
                    )
                )
            }
            return WebViewResponse(code, currentProfileID, profiles)

        }
    }

}
