/*
 * Holds the outcome of an SDK profile request as either the returned profile or the SDK error.
 */
package jp.miveza.hamiand1.tver.domain.model

import jp.co.renmeto.sdk.data.TVerSDKError
import jp.co.renmeto.sdk.data.TVerSDKProfile

sealed class LoginSdkProfileResult {
    data class Success(
        val tVerSDKProfile: TVerSDKProfile,
    ) : LoginSdkProfileResult()

    data class Error(
        val tverSDKError: TVerSDKError,
    ) : LoginSdkProfileResult()
}
