/*
 * Delegates the config fetch to the injected API.
 */
package jp.miveza.hamiand1.tver.player.thv.repository

import javax.inject.Inject
import jp.miveza.hamiand1.tver.player.thv.api.THVApi
import jp.miveza.hamiand1.tver.player.thv.api.THVConfigs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class THVConfigRepositoryImpl @Inject constructor(
    private val api: THVApi
) : THVConfigRepository {
    /**
     * Switching to the IO dispatcher lets main-thread callers suspend rather than block, and API
     * exceptions propagate unchanged.
     */
    override suspend fun fetchTHVConfig(): THVConfigs = withContext(Dispatchers.IO) {
        api.getTHVConfig()
    }
}
