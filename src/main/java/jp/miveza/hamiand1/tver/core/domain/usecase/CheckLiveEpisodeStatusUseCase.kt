/*
 * Suspending lookup of an episode's status by its ID; the result may be null.
 */
package jp.miveza.hamiand1.tver.core.domain.usecase

import jp.miveza.hamiand1.tver.core.domain.model.EpisodeStatusCheckModel

interface CheckLiveEpisodeStatusUseCase {
    suspend operator fun invoke(episodeID: String): EpisodeStatusCheckModel?
}
