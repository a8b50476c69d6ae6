/*
 * Contract for a suspending fetch that returns the THV configuration object.
 */
package jp.miveza.hamiand1.tver.player.thv.repository

import jp.miveza.hamiand1.tver.player.thv.api.THVConfigs

interface THVConfigRepository {
    suspend fun fetchTHVConfig(): THVConfigs
}
