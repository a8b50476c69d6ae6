/*
 * Builds a login result from the member_sid, member_id and member_ad_uuid strings, in that order.
 */
package api.member

import org.json.JSONObject

val MemberIdentityParser: (JSONObject) -> MemberApi.LoginResult = {
    val memberSid = it.getString("member_sid")
    MemberApi.LoginResult(memberSid, it.getString("member_id"), it.getString("member_ad_uuid"))
}
