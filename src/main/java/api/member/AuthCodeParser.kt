/*
 * Wraps the JSON "authcode" string in a signup authcode result.
 */
package api.member

import org.json.JSONObject

val AuthCodeParser: (JSONObject) -> MemberApi.SignupAuthcodeGenerateResult = {
    MemberApi.SignupAuthcodeGenerateResult(it.getString("authcode"))
}
