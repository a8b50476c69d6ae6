package api.member

import org.json.JSONObject

/**
 * The status key is required, and a missing value throws rather than yielding null.
 */
val AuthStatusParser: (JSONObject) -> ApiModels.AuthStatus = {
    ApiModels.AuthStatus(it.getString("status"))
}
