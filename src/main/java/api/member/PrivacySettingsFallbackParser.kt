/*
 * Builds privacy settings from five accept flags; optBoolean gives false for any absent or
 * non-boolean value, so no key is required.
 */
package api.member

import jp.co.renmeto.sdk.data.PrivacySettings
import org.json.JSONObject

val PrivacySettingsFallbackParser: (JSONObject) -> PrivacySettings = {
    PrivacySettings(
        it.optBoolean("accept_tvlog"),
        it.optBoolean("accept_personalized_ad"),
        it.optBoolean("accept_providing_3rd_content_partner"),
        it.optBoolean("accept_providing_3rd_research_partner"),
        it.optBoolean("accept_legal_representative_consent")
    )
}
