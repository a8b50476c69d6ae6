/*
 * Non-suspending call returning a Flow of VodNextContent for an episode ID.
 */
package jp.miveza.hamiand1.tver.domain.usecase

import jp.miveza.hamiand1.tver.domain.model.VodNextContent
import kotlinx.coroutines.flow.Flow

interface GetVodNextContentUseCase {
    operator fun invoke(episodeId: String): Flow<VodNextContent>
}
