/*
 * Declares suspend server calls for episodes, watch history, next and recommended content,
 * favorite series, good and later registrations, and a questionnaire. Results come in three
 * wrappers: Kotlin Result, sometimes inside a Flow; Response paired with ApiServiceError; and, for
 * the questionnaire, a Flow of Response paired with TVerSDKError. Callers must handle each style
 * separately.
 */
package jp.miveza.hamiand1.tver.data.repository.source

import jp.co.renmeto.sdk.data.TVerSDKError
import jp.co.renmeto.sdk.data.TVerSDKQuestionnaire
import jp.miveza.hamiand1.tver.data.entity.EpisodeInfoEntity
import jp.miveza.hamiand1.tver.domain.model.ApiContentAndType
import jp.miveza.hamiand1.tver.domain.model.BirthYearMonth
import jp.miveza.hamiand1.tver.domain.model.Gender
import jp.miveza.hamiand1.tver.domain.model.GrossAudience
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiNextContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRecommendEpisodeResponseEntity
import jp.miveza.hamiand1.tver.presenters.api.Response

import kotlinx.coroutines.flow.Flow

interface TVerApiDatasource {
    /**
     * This method both suspends and returns a Flow of Result, so callers must call it from a
     * coroutine and then collect the Flow.
     */
    suspend fun getEpisode(episodeId: String): Flow<Result<ApiEpisodeResponseEntity>>

    /**
     * Unlike getEpisode, this returns a single Result directly, with no Flow.
     */
    suspend fun callEpisodeStatusCheck(episodeId: String): Result<ApiContentAndType>

    suspend fun getEpisodeInfo(episodeId: String): Response<EpisodeInfoEntity, ApiServiceError>

    /**
     * Sends the duration and an active-playback flag; the Unit success type means callers learn
     * only success or an ApiServiceError.
     */
    suspend fun createUserEpisodeHistory(
        episodeId: String,
        duration: Int,
        isActivePlayback: Boolean,
    ): Response<Unit, ApiServiceError>

    suspend fun getNextContent(episodeId: String): Flow<Result<ApiNextContentEntity>>

    suspend fun getRecommendEpisode(episodeId: String): Response<ApiRecommendEpisodeResponseEntity, ApiServiceError>

    suspend fun registerFavoriteSeries(seriesId: String): Response<Boolean, ApiServiceError>

    suspend fun unregisterFavoriteSeries(seriesId: String): Response<Boolean, ApiServiceError>

    /**
     * Like getEpisode, this wraps its Boolean in a Result inside a Flow, unlike the other register
     * calls, which return Response.
     */
    suspend fun registerResume(episodeId: String, duration: Int): Flow<Result<Boolean>>

    suspend fun goodRegisterEpisode(episodeId: String): Response<Boolean, ApiServiceError>

    suspend fun goodUnregisterEpisode(episodeId: String): Response<Boolean, ApiServiceError>

    suspend fun laterRegister(episodeId: String): Response<Boolean, ApiServiceError>

    suspend fun laterUnRegister(episodeId: String): Response<Boolean, ApiServiceError>

    /**
     * The success value may be null because its type is a nullable TVerSDKQuestionnaire.
     */
    suspend fun setQuestionnaire(
        gender: Gender,
        birthYearMonth: BirthYearMonth,
        postCode: String,
        grossAudience: GrossAudience,
    ): Flow<Response<TVerSDKQuestionnaire?, TVerSDKError>>

    suspend fun fetchQuestionnaire(): Flow<Response<TVerSDKQuestionnaire?, TVerSDKError>>
}
