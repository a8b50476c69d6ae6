/*
 * Looks up the API key for the given project, then asks the media repository to load playback
 * media with that key and the ad settings. The repository's flow is returned unchanged.
 */
package jp.miveza.hamiand1.tver.domain.interactor

import javax.inject.Inject

import jp.miveza.hamiand1.tver.domain.repository.StreaksMediaRepository
import jp.miveza.hamiand1.tver.domain.usecase.GetMediaUseCase
import jp.miveza.hamiand1.tver.domain.usecase.GetStreaksApiKeyUseCase
import jp.melrovio.streaksplayer.model.STRMedia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class GetMediaUseCaseImpl @Inject constructor(
    private val streaksMediaRepository: StreaksMediaRepository,
    private val getStreaksApiKeyUseCase: GetStreaksApiKeyUseCase
) : GetMediaUseCase {

    override suspend fun invoke(
        videoRefId: String,
        projectId: String,
        adTemplateId: String,
        adFields: Map<String, String>,
    ): Flow<STRMedia> {
        // Only the first key emitted is used: first() suspends until a value arrives and throws if
        // the flow completes empty.
        val streaksApiKey = getStreaksApiKeyUseCase(projectId).first()
        // The playback endpoint is fixed here rather than supplied by callers.
        return streaksMediaRepository.loadMedia(
            videoRefId,
            projectId,
            streaksApiKey,
            "https://playback.api.streaks.jp",
            adTemplateId,
            adFields
        )
    }
}
