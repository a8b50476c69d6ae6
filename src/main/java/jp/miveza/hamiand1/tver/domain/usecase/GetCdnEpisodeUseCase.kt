/*
 * Non-suspending call returning a Flow of CdnEpisodeContentDataModel for an episode ID and an Int
 * version.
 */
package jp.miveza.hamiand1.tver.domain.usecase

import jp.miveza.hamiand1.tver.domain.model.CdnEpisodeContentDataModel
import kotlinx.coroutines.flow.Flow

interface GetCdnEpisodeUseCase {

    operator fun invoke(episodeId: String, version: Int): Flow<CdnEpisodeContentDataModel>
}
