/*
 * Reads a ProfileRecord exactly like ProfileRecordParser, key for key and in the same positional
 * order.
 */
package api.member

import api.member.PlatformUserApi.PlatformUserQuestionnaireResult as ProfileRecord
import org.json.JSONObject

internal object ProfileRecordReader : (JSONObject) -> ProfileRecord {
    override fun invoke(json: JSONObject): ProfileRecord {
        // The first missing or non-numeric key aborts with JSONException before the constructor
        // runs.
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
