/*
 * Reads eight member profile keys into a questionnaire result in constructor order; any missing or
 * non-convertible key makes the getter throw JSONException.
 */
package api.member

import org.json.JSONObject

val MemberProfileParser: (JSONObject) -> MemberApi.MemberQuestionnaireResult = {
    MemberApi.MemberQuestionnaireResult(
        it.getString("member_sid"),
        it.getInt("gender_code"),
        it.getString("birth_year_month"),
        it.getString("post_code"),
        it.getString("pref_code"),
        it.getString("city_code"),
        it.getInt("gross_audience"),
        it.getLong("created_at")
    )
}
