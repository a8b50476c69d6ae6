/*
 * Error in the sealed hierarchy wrapping an error object from the imported SDK.
 */
package jp.miveza.hamiand1.tver.domainModel

import jp.co.renmeto.sdk.data.TVerSDKError

data class PrivacySettingsError(val sdkError: TVerSDKError) : Error()
