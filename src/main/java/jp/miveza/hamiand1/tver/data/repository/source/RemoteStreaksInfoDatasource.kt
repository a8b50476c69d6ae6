/*
 * Supplies streaks info as a Flow of the same string-keyed map that the local source returns.
 */
package jp.miveza.hamiand1.tver.data.repository.source

import jp.miveza.hamiand1.tver.data.entity.StreaksInfoEntity

import kotlinx.coroutines.flow.Flow

interface RemoteStreaksInfoDatasource {
    fun getStreaksInfo(): Flow<Map<String, StreaksInfoEntity>>
}
