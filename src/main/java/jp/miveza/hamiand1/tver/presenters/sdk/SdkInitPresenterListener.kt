/*
 * Receives the profile from SDK initialization updates or deletions, or the initialization error.
 */
package jp.miveza.hamiand1.tver.presenters.sdk

import jp.co.renmeto.sdk.data.TVerSDKError
import jp.co.renmeto.sdk.data.TVerSDKProfile

interface SdkInitPresenterListener {
    fun onSdkInitResponse(tVerSDKProfile: TVerSDKProfile)
    fun onSdkInitError(tverSDKError: TVerSDKError)
}
