/*
 * Starts a remote config update listener on construction and reports the Streaks player feature
 * flag as a constant true.
 */
package jp.miveza.hamiand1.tver.data.datasource.remote

import javax.inject.Inject

import jp.miveza.hamiand1.tver.core.common.domain.remoteconfig.data.RemoteConfigInteractor
import jp.miveza.hamiand1.tver.data.repository.source.RemoteConfigDataSource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RemoteConfigDataSourceImpl @Inject constructor(defaultScope: CoroutineScope) : RemoteConfigDataSource {
    init {
        // Runs in the injected scope, so collection lasts until that scope is cancelled.
        defaultScope.launch {
            // Keeps listening for remote config updates; the values themselves are not used here
            RemoteConfigInteractor.listenUpdate().collect {
            }
        }
    }

    override fun getFeatureFlagStreaksPlayer(): Boolean = true
}
