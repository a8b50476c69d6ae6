/*
 * Holds consent flags, each a nullable Boolean, so null (not given) stays distinct from an
 * explicit false.
 */
package jp.co.renmeto.sdk.data

data class PrivacySettings(
    var acceptTvlog: Boolean? = null,
    var acceptPersonalizedAd: Boolean? = null,
    var acceptProviding3rdContentPartner: Boolean? = null,
    var acceptProviding3rdResearchPartner: Boolean? = null,
    var acceptLegalRepresentativeConsent: Boolean? = null
)
