/*
 * Domain error wrapping an SDK error value, so callers can throw or match it as Error.
 */
package jp.miveza.hamiand1.tver.core.common.domain.error

import jp.co.renmeto.sdk.data.TVerSDKError

data class PrivacySettingsError(val sdkError: TVerSDKError) : Error()
