package jp.miveza.hamiand1.tver.domain.interactor

import javax.inject.Inject

import jp.miveza.hamiand1.tver.core.domain.model.EpisodeStatusCheckModel
import jp.miveza.hamiand1.tver.core.domain.model.EpisodeStatusCheckModel.ContentTypeModel
import jp.miveza.hamiand1.tver.core.domain.usecase.CheckLiveEpisodeStatusUseCase
import jp.miveza.hamiand1.tver.domain.repository.EpisodeRepository

/**
 * Interactor class that checks the status of a live episode.
 */
class CheckLiveEpisodeStatusUseCaseImpl @Inject constructor(
    private val episodeRepository: EpisodeRepository,
) : CheckLiveEpisodeStatusUseCase {
    /**
     * Checks the current status of a live episode by its ID.
     *
     * @param episodeID The unique identifier of the episode.
     * @return A [EpisodeStatusCheckModel] containing the status of the episode, or null if the request failed.
     */
    override suspend fun invoke(episodeID: String): EpisodeStatusCheckModel? {
        // A failed request is turned into null here, so callers cannot tell a failure apart from a
        // missing result.
        val episodeModel = episodeRepository.callEpisodeStatusCheck(episodeID).getOrNull()
        return episodeModel?.let {
            // The result is built only on success: the raw type goes through
            // ContentTypeModel.getType, and the id and version come from the content.
            EpisodeStatusCheckModel(
                type = ContentTypeModel.getType(it.type),
                episodeId = it.content.id,
                version = it.content.version,
            )
        }
    }
}
