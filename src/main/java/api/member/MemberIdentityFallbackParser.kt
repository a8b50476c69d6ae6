/*
 * Builds a login result from the member_sid, member_id and member_ad_uuid strings.
 */
package api.member

import org.json.JSONObject

val MemberIdentityFallbackParser: (JSONObject) -> MemberApi.LoginResult = {
    MemberApi.LoginResult(it.getString("member_sid"), it.getString("member_id"), it.getString("member_ad_uuid"))
}
