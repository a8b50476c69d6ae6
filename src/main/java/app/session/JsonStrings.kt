/*
 * Returns json.getString(key), ignoring the other parameters, so a missing key throws
 * JSONException.
 */
package app.session

import org.json.JSONObject

internal object JsonStrings {
    fun getRequiredString(value: String, valueName: String, json: JSONObject, key: String, keyName: String) : String {
        return json.getString(key)
    }

}
