/*
 * Builds a ProfileRecord from eight required keys: strings, except gender_code and gross_audience
 * as Int and created_at as Long. A missing key throws JSONException.
 */
package api.member

import api.member.PlatformUserApi.PlatformUserQuestionnaireResult as ProfileRecord
import org.json.JSONObject

internal object ProfileRecordParser : (JSONObject) -> ProfileRecord {
    override fun invoke(json: JSONObject): ProfileRecord {
        // getInt also accepts numeric strings or doubles and truncates them, so "1.9" becomes 1.
        return ProfileRecord(
            json.getString("platform_uid"),
            json.getInt("gender_code"),
            json.getString("birth_year_month"),
            json.getString("post_code"),
            json.getString("pref_code"),
            json.getString("city_code"),
            json.getInt("gross_audience"),
            json.getLong("created_at")
        )
    }
}
