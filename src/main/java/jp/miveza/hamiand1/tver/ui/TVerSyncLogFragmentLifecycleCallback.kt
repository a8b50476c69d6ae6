/*
 * Checks on each fragment resume, but only after the boot flow has finished. It loads the opt-in
 * state from the SDK service and compares its ad-tracking flag and gaid with the locally stored
 * values. If either differs, it saves the new values and sends a sync log. A companion flag shared
 * by all instances gates the check, and isLoading stops a second check from starting while one is
 * in progress.
 */
package jp.miveza.hamiand1.tver.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import javax.inject.Inject

import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager
import jp.miveza.hamiand1.tver.domain.usecase.SendSyncLogUseCase
import jp.melrovio.streaksplayer.beaconlib.data.source.optin.service.OptInAndroidService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TVerSyncLogFragmentLifecycleCallback @Inject constructor(
    private val coroutineScope: CoroutineScope,
    private val optInAndroidService: OptInAndroidService,
    private val commonSettingLocalStorageManager: CommonSettingLocalStorageManager,
    private val sendSyncLogUseCase: SendSyncLogUseCase,
) : FragmentManager.FragmentLifecycleCallbacks() {

    companion object {
        private var bootFlowFinished: Boolean = false
        fun getBootFlowFinished(): Boolean = bootFlowFinished
        fun changeBootFlowFinished(bootFlowFinished: Boolean) {
            this.bootFlowFinished = bootFlowFinished
        }
    }

    init {
        // Every new instance overwrites the shared flag with the stored value.
        bootFlowFinished = commonSettingLocalStorageManager.getFinishedFlow()
    }

    private var isLoading: Boolean = false

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        super.onFragmentResumed(fm, f)
        if (!bootFlowFinished) return
        // isLoading is cleared when load returns null or when the check completes.
        if (isLoading) return
        isLoading = true
        coroutineScope.launch {
            val state = optInAndroidService.load() ?: run {
                isLoading = false
                return@launch
            }
            val sdkGaid = state.gaid
            val localGaid = commonSettingLocalStorageManager.getGaid()

            val sdkIsEnabledTracking = commonSettingLocalStorageManager.getIsEnabledTracking()
            val adTrackEnabled = !state.optOut
            // A stored value of null always requires a log. A stored true with optOut false does
            // not.
            val adtLogRequiredByADTrackFlag = !(sdkIsEnabledTracking != null && sdkIsEnabledTracking == adTrackEnabled)

            val adtLogRequiredByGaid = sdkGaid != localGaid

            if (adtLogRequiredByADTrackFlag || adtLogRequiredByGaid) {
                commonSettingLocalStorageManager.saveIsEnabledTracking(adTrackEnabled)
                commonSettingLocalStorageManager.saveGaid(sdkGaid)
                sendSyncLogUseCase()
            }

            isLoading = false
        }
    }
}
