package jp.co.renmeto.sdk.data

/**
 * Earlier name of PrivacySettings.
 */
typealias TVerSDKPrivacySettings = PrivacySettings
