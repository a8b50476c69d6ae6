/*
 * Reads the same three consent keys as PrivacySettingsParser, passing them by parameter name. Any
 * absent or non-boolean key becomes false rather than failing, so an empty object yields all
 * false.
 */
package api.member

import jp.co.renmeto.sdk.data.PrivacySettings
import org.json.JSONObject

internal object PrivacySettingsReader : (JSONObject) -> PrivacySettings {
    override fun invoke(json: JSONObject): PrivacySettings {
        return PrivacySettings(
            acceptPersonalizedAd = json.optBoolean("accept_personalized_ad"),
            acceptProviding3rdContentPartner = json.optBoolean("accept_providing_3rd_content_partner"),
            acceptProviding3rdResearchPartner = json.optBoolean("accept_providing_3rd_research_partner")
        )
    }
}
