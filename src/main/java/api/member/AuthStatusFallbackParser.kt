package api.member

import org.json.JSONObject

/**
 * Same as AuthStatusParser, so a missing status key throws JSONException.
 */
val AuthStatusFallbackParser: (JSONObject) -> ApiModels.AuthStatus = {
    ApiModels.AuthStatus(it.getString("status"))
}
