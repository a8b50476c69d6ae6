/*
 * Turns a JSON object into an AgreementRecord from six required string keys. getString throws
 * JSONException at the first absent key.
 */
package api.member

import api.member.PlatformUserApi.PlatformUserInfoResult as AgreementRecord
import org.json.JSONObject

internal object AgreementRecordParser : (JSONObject) -> AgreementRecord {
    override fun invoke(json: JSONObject): AgreementRecord {
        val platformUid = json.getString("platform_uid")
        val platformToken = json.getString("platform_token")
        val platformAdUuid = json.getString("platform_ad_uuid")
        // The three platform keys are read before browser_id, so one of them missing is reported
        // first. Arguments are positional and must follow the constructor's order.
        return AgreementRecord(
            json.getString("browser_id"),
            json.getString("device_type"),
            platformUid,
            platformToken,
            platformAdUuid,
            json.getString("agreement_version")
        )
    }
}
