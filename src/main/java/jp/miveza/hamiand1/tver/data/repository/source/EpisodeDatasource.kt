/*
 * Declares Flow-returning lookups for episode and live-episode content entities.
 */
package jp.miveza.hamiand1.tver.data.repository.source

import jp.miveza.hamiand1.tver.data.entity.CdnEpisodeContentDataEntity
import jp.miveza.hamiand1.tver.data.entity.CdnLiveEpisodeContentDataEntity

import kotlinx.coroutines.flow.Flow

interface EpisodeDatasource {
    fun getEpisodeContentData(episodeId: String?, version: Int): Flow<CdnEpisodeContentDataEntity>

    /**
     * Both the live identifier and the version are nullable here, whereas the regular episode
     * lookup requires a non-null version.
     */
    fun getLiveEpisodeContentData(liveEpisodeId: String?, version: Int?): Flow<CdnLiveEpisodeContentDataEntity>
}
