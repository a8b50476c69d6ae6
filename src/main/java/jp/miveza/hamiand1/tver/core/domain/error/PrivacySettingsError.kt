/*
 * Wraps an SDK error object as an error in the sealed domain hierarchy.
 */
package jp.miveza.hamiand1.tver.core.domain.error

import jp.co.renmeto.sdk.data.TVerSDKError

data class PrivacySettingsError(
    val sdkError: TVerSDKError
): Error()
