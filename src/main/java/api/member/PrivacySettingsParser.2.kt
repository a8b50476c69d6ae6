/*
 * Maps three consent keys into PrivacySettings. optBoolean gives false for a missing key or a
 * value that is neither a boolean nor a "true"/"false" string, so this never throws.
 */
package api.member

import jp.co.renmeto.sdk.data.PrivacySettings
import org.json.JSONObject

internal object PrivacySettingsParser : (JSONObject) -> PrivacySettings {
    override fun invoke(json: JSONObject): PrivacySettings {
        return PrivacySettings(
            acceptPersonalizedAd = json.optBoolean("accept_personalized_ad"),
            acceptTpAd = json.optBoolean("accept_providing_3rd_content_partner"),
            acceptTpResearch = json.optBoolean("accept_providing_3rd_research_partner"),
        )
    }
}
