/*
 * Reads the authcode and tvapp_token strings into a TV app authcode result.
 */
package api.member

import org.json.JSONObject

val AuthCodeWithTokenParser: (JSONObject) -> MemberApi.RequestTVAppAuthCodeResult = {
    MemberApi.RequestTVAppAuthCodeResult(it.getString("authcode"), it.getString("tvapp_token"))
}
