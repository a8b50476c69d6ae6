/*
 * Builds a cold flow that, once collected, loads the next content for an episode, adds a small
 * thumbnail URL, maps it to the domain model and emits it once; failures from the repository or
 * the mapping are logged and rethrown.
 */
package jp.miveza.hamiand1.tver.domain.interactor

import java.util.concurrent.CancellationException

import jp.miveza.hamiand1.tver.data.mapper.toModel
import jp.miveza.hamiand1.tver.domain.model.VodNextContent
import jp.miveza.hamiand1.tver.domain.repository.EpisodeRepository
import jp.miveza.hamiand1.tver.domain.usecase.GetVodNextContentUseCase
import jp.renmeto.appsdk.TVerApp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

import timber.log.Timber

internal class GetVodNextContentUseCaseImpl(
    private val episodeRepository: EpisodeRepository,
) : GetVodNextContentUseCase {
    override fun invoke(episodeId: String): Flow<VodNextContent> = flow {
        // Only the first repository value is taken, so later emissions are ignored; the thumbnail
        // URL is null when the nested content is missing.
        val nextContent: VodNextContent =
            episodeRepository.getNextContent(episodeId)
                .first()
                .getOrElse {
                    Timber.e(it)
                    throw it
                }
                .let { content ->
                    val thumbnailUrl =
                        content.content?.content?.let { data ->
                            TVerApp.getEpisodeThumbnailURL(data.id, data.version, TVerApp.ThumbnailSize.SMALL)
                        }
                    try {
                        content.toModel(thumbnailUrl)
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown ahead of the general catch, so it is not logged
                        // as an error.
                        throw e
                    } catch (e: Exception) {
                        Timber.e(e)
                        throw e
                    }
                }
        emit(nextContent)
    }
}
