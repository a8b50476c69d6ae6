/*
 * Builds one VOD content value for an episode by first reading API episode data from the
 * repository, then CDN episode data, and emitting both together. The steps run strictly in order:
 * the API result is mapped to a model, and API errors with certain codes become an expired
 * exception carrying version-0 CDN content. After that comes the CDN fetch, a viewing-window check
 * against the SDK clock, and filling in the streaks API key and ad template id. The flow either
 * emits once or throws.
 */
package jp.miveza.hamiand1.tver.domain.interactor

import java.util.concurrent.CancellationException
import javax.inject.Inject

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.data.mapper.toModel
import jp.miveza.hamiand1.tver.domain.model.ApiEpisodeResponseDataModel
import jp.miveza.hamiand1.tver.domain.model.CdnEpisodeContentDataModel
import jp.miveza.hamiand1.tver.domain.model.VodContentModel
import jp.miveza.hamiand1.tver.domain.repository.EpisodeRepository
import jp.miveza.hamiand1.tver.domain.usecase.GetAdTemplateIdUseCase
import jp.miveza.hamiand1.tver.domain.usecase.GetCdnEpisodeUseCase
import jp.miveza.hamiand1.tver.domain.usecase.GetStreaksApiKeyUseCase
import jp.miveza.hamiand1.tver.domain.usecase.GetVodContentUseCase
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.apis.CdnServiceError
import jp.miveza.hamiand1.tver.exception.CdnExpiredException
import jp.miveza.hamiand1.tver.exception.CdnServiceException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

import timber.log.Timber

class GetVodContentUseCaseImpl @Inject constructor(
    private val episodeRepository: EpisodeRepository,
    private val adTemplateIdUseCase: GetAdTemplateIdUseCase,
    private val getStreaksApiKeyUseCase: GetStreaksApiKeyUseCase,
    private val getCdnEpisodeUseCase: GetCdnEpisodeUseCase,
) : GetVodContentUseCase {
    override fun invoke(episodeId: String, version: Int): Flow<VodContentModel> = flow {

        // This is mutable because the expired path switches it to 0; otherwise the caller's
        // version is used for the CDN fetch below.
        var getVersion = version

        val apiEpisodeResult = episodeRepository.getApiEpisodeContentData(episodeId).first()
        // A successful result is mapped with toModel inside the wrapper, so a mapping failure
        // joins the same failure path, while a failed result keeps its original exception.
        val apiEpisode: ApiEpisodeResponseDataModel = (apiEpisodeResult.getOrNull()
            ?.let { entity -> runCatchingNonCancellation { entity.toModel() } }
            ?: Result.failure(checkNotNull(apiEpisodeResult.exceptionOrNull()) { "Unreachable state" }))
            .onFailure { error ->
                Timber.e(error)

                // Any other failure, including a mapping error, propagates unchanged.
                if (error !is ApiServiceError) throw error

                if (error.err?.code == 70001 || error.err?.code == 404) {
                    // Load version 0 from the CDN and report the content as expired
                    getVersion = 0
                    // If this fallback fetch fails, an expired exception without content is thrown
                    // instead.
                    val expiredContent = runCatchingNonCancellation {
                        getCdnEpisodeUseCase.invoke(episodeId, getVersion).first()
                    }.getOrElse { throw CdnExpiredException() }

                    throw CdnExpiredException(expiredContent)
                } else {
                    // Any other error code is rethrown as a new ApiServiceError carrying the same
                    // err.
                    throw ApiServiceError(error.err)
                }
            }
            .getOrThrow()


        // Content with a null isNHKContent fails the flow before any CDN call.
        if (apiEpisode.episode.content.isNHKContent == null) {
            Timber.d("isNHKContentがnullです")
            throw IllegalStateException("apiEpisode.episode.contentのisNHKContentがnullです")
        }

        val cdnEpisode: CdnEpisodeContentDataModel = runCatchingNonCancellation {
            getCdnEpisodeUseCase.invoke(episodeId, getVersion).first()
        }.getOrElse { error ->
            throw CdnServiceException(CdnServiceError(error))
        }

        val currentTime = TVer.getCurrentTime()

        // Both bounds are inclusive: with startAt 100 and endAt 200, times 100, 150 and 200 pass,
        // while 99 or 201 throws.
        if (cdnEpisode.viewStatus.startAt > currentTime
            || currentTime > cdnEpisode.viewStatus.endAt
        ) {
            throw CdnServiceException(CdnServiceError(Throwable("broadcastEnded")), true)
        }

        cdnEpisode.streaks?.let {
            val adTemplateId = adTemplateIdUseCase.invoke(it.projectID).first()
            val apiKey = getStreaksApiKeyUseCase.invoke(it.projectID).first()
            it.apiKey = apiKey
            // A null template id is stored as an empty string, and streaks is changed in place
            // before emit, so the emitted model sees the filled values.
            it.adTemplateId = adTemplateId ?: ""
        }

        emit(VodContentModel(cdnEpisode, apiEpisode))
    }
}

// Like runCatching, but lets coroutine cancellation propagate.
private inline fun <R> runCatchingNonCancellation(block: () -> R): Result<R> =
    try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
