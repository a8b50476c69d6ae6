/*
 * Builds a DeviceIdentity from five required string keys in the JSON object. A missing key throws
 * JSONException, so no partial record is ever returned.
 */
package api.member

import api.member.PlatformUserApi.PlatformUserCreateResult as DeviceIdentity
import org.json.JSONObject

internal object DeviceIdentityParser : (JSONObject) -> DeviceIdentity {
    override fun invoke(json: JSONObject): DeviceIdentity {
        val deviceType = json.getString("device_type")
        val browserId = json.getString("browser_id")
        // Arguments are positional: browser_id goes first even though device_type was read first.
        return DeviceIdentity(
            browserId,
            deviceType,
            json.getString("platform_uid"),
            json.getString("platform_token"),
            json.getString("platform_ad_uuid")
        )
    }
}
