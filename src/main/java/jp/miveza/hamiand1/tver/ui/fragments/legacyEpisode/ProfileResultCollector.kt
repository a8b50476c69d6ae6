/*
 * Checks each login profile result against the login state captured when the collector was
 * created. A mismatch restarts the app, and a failure shows the fragment's common error.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import jp.miveza.hamiand1.tver.domain.model.LoginSdkProfileResult
import jp.miveza.hamiand1.tver.extension.rebootApp

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class ProfileResultCollector(
    private val isLogin: Boolean,
    private val fragment: LegacyStreaksEpisodeFragment
) : FlowCollector<LoginSdkProfileResult> {

    override suspend fun emit(value: LoginSdkProfileResult) {
        Timber.d("observeProfile $value")
        // Only a Success whose login state differs from isLogin acts. For example, isLogin true
        // with a logged-out profile reboots the activity, while equal states do nothing.
        when (value) {
            is LoginSdkProfileResult.Success ->
                if (isLogin != value.tVerSDKProfile.isLoggedIn()) {
                    Timber.d("isLogin:$isLogin result.tVerSDKProfile.isLoggedIn():${value.tVerSDKProfile.isLoggedIn()}")
                    // The mismatch is logged before the restart, so the compared values are
                    // recorded.
                    fragment.requireActivity().rebootApp()
                }
            is LoginSdkProfileResult.Error -> fragment.showCommonError(value.tverSDKError)
        }
    }
}
