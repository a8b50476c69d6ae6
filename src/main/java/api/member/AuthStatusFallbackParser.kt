/*
 * Wraps the JSON status string in a status-ok result; a missing key throws.
 */
package api.member

import org.json.JSONObject

val AuthStatusFallbackParser: (JSONObject) -> MemberApi.StatusOkResult = {
    MemberApi.StatusOkResult(it.getString("status"))
}
