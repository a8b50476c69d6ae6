/*
 * Immutable set of five privacy consent flags, read and passed back by the personalized-ad use
 * case.
 */
package jp.miveza.hamiand1.tver.core.domain.model

data class PrivacySettingsModel(
    val acceptTvlog: Boolean,
    val acceptPersonalizedAd: Boolean,
    val acceptProviding3rdContentPartner: Boolean,
    val acceptProviding3rdResearchPartner: Boolean,
    val acceptLegalRepresentativeConsent: Boolean
)
