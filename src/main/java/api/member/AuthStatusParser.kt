/*
 * Wraps the JSON status string in a status-ok result object.
 */
package api.member

import org.json.JSONObject

val AuthStatusParser: (JSONObject) -> MemberApi.StatusOkResult = {
    MemberApi.StatusOkResult(it.getString("status"))
}
