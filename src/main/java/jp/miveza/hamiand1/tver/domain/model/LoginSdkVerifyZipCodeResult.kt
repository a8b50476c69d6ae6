/*
 * Holds a zip code check outcome: either an SDK error or whether the code was valid.
 */
package jp.miveza.hamiand1.tver.domain.model

import jp.co.renmeto.sdk.data.TVerSDKError

sealed class LoginSdkVerifyZipCodeResult {
    data class Error(val tverSDKError: TVerSDKError) : LoginSdkVerifyZipCodeResult()

    data class Success(val valid: Boolean) : LoginSdkVerifyZipCodeResult()
}
