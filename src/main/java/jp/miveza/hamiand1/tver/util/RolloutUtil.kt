/*
 * Tracks the my-page feature flag from remote config and keeps a locally stored copy in sync,
 * sending a log event whenever the stored value changes. Construction starts a background
 * collector on remote config updates, which refreshes the cached flag and re-runs the check;
 * callers may also run the check directly. The companion builds the notices fragment without
 * needing an instance.
 */
package jp.miveza.hamiand1.tver.util

import androidx.fragment.app.Fragment
import javax.inject.Inject
import jp.miveza.hamiand1.tver.core.common.domain.remoteconfig.AppRemoteConfig
import jp.miveza.hamiand1.tver.core.common.domain.remoteconfig.data.RemoteConfigInteractor
import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.ui.fragments.home.HomeNotificationDetailFragment
import jp.miveza.hamiand1.tver.ui.fragments.home.HomeNotificationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RolloutUtil @Inject constructor(
    private val settingLocalStorageManager: CommonSettingLocalStorageManager
) {
    companion object {
        private const val KEY_MYPAGE = "/mypage"

        /**
         * The notices screen: the list when no id is given, otherwise the detail of notice [id].
         */
        fun createNewsFragment(id: Int? = null): Fragment =
            if (id == null) {
                HomeNotificationFragment.createInstance()
            } else {
                HomeNotificationDetailFragment.createInstance(id)
            }
    }

    /**
     * Cached at construction and overwritten on each remote config update. It is written on the
     * Default dispatcher but can also be read from the caller's thread.
     */
    private var myPageFlag = AppRemoteConfig.featureFlagMyPage

    init {
        // This scope is not tied to any lifecycle, so the collector keeps running for as long as
        // the update flow emits.
        CoroutineScope(Dispatchers.Default).launch {
            RemoteConfigInteractor.listenUpdate().collect {
                myPageFlag = AppRemoteConfig.featureFlagMyPage
                checkFeatureFlag()
            }
        }
    }

    /**
     * FeatureFlagを確認・保存する
     */
    fun checkFeatureFlag() {
        // Only a difference from the stored value triggers the event and the write, so repeated
        // checks with the same flag do nothing.
        if (myPageFlag != settingLocalStorageManager.getMyPageFeatureFlag()) {
            TVerLog.sendTVerTagFeatureFlagEvent(myPageFlag, KEY_MYPAGE)
            settingLocalStorageManager.putMyPageFeatureFlag(myPageFlag)
        }
    }

    private fun getDebugValue(key: String) = settingLocalStorageManager.getFirebaseRollout(key)

    /**
     * Reads remote config directly rather than the cached myPageFlag, so the result can differ
     * from the value last stored.
     */
    fun getMyPageFlag(): Boolean {
        return AppRemoteConfig.featureFlagMyPage
    }
}
