/*
 * Wraps the TVer SDK and the app's API presenters behind the TVerApiDatasource interface, turning
 * their callback-based calls into suspend functions. Each request builds a callback around a
 * cancellable continuation and hands it to a presenter listener or straight to a TVerApp call, so
 * the coroutine stays suspended until that callback resumes it. Episode, resume and next-content
 * requests are also wrapped in single-emission flows moved onto Dispatchers.IO, while the other
 * calls suspend the caller directly. The two inline helpers at the bottom turn a raw
 * TVerAppResponse into a typed Result, with Moshi or with kotlinx.serialization.
 */
package jp.miveza.hamiand1.tver.data.datasource.remote

import android.content.Context

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.util.concurrent.CancellationException

import javax.inject.Inject

import jp.co.renmeto.sdk.data.TVerSDKError
import jp.co.renmeto.sdk.data.TVerSDKQuestionnaire
import jp.miveza.hamiand1.tver.data.entity.EpisodeInfoEntity
import jp.miveza.hamiand1.tver.data.repository.source.TVerApiDatasource
import jp.miveza.hamiand1.tver.domain.model.ApiContentAndType
import jp.miveza.hamiand1.tver.domain.model.BirthYearMonth
import jp.miveza.hamiand1.tver.domain.model.Gender
import jp.miveza.hamiand1.tver.domain.model.GrossAudience
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiNextContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRecommendEpisodeResponseEntity
import jp.miveza.hamiand1.tver.presenters.api.ApiEpisodePresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiNextContentPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiResumeRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.Response
import jp.renmeto.appsdk.TVerApp
import jp.renmeto.appsdk.core.api.response.TVerAppResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

import timber.log.Timber

/**
 * The three presenters are injected once and kept, so every request of a given kind goes through
 * the same presenter object.
 */
class TVerApiDatasourceImpl @Inject constructor(
    private val context: Context,
    internal val apiEpisodePresenter: ApiEpisodePresenter,
    internal val apiNextContentPresenter: ApiNextContentPresenter,
    internal val apiResumeRegistrationPresenter: ApiResumeRegistrationPresenter,
) : TVerApiDatasource {

    override suspend fun getEpisode(
        episodeId: String
    ): Flow<Result<ApiEpisodeResponseEntity>> {
        return flow {
            // The listener is set before the request is sent, so a reply that arrives quickly
            // already finds a callback tied to this continuation; the flow then emits this one
            // Result and completes.
            val response: Result<ApiEpisodeResponseEntity> = suspendCancellableCoroutine { continuation ->
                apiEpisodePresenter.setListener(EpisodeResultCallback(continuation, this@TVerApiDatasourceImpl))
                apiEpisodePresenter.getEpisode(episodeId)
                // The cancel handler is registered only after the request has gone out, and it is
                // passed as is rather than built per call, so it holds no per-request state such
                // as the episode id.
                continuation.invokeOnCancellation(GetEpisodeCancelHandler)
            }
            emit(response)
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun registerResume(
        episodeId: String,
        duration: Int
    ): Flow<Result<Boolean>> {
        return flow {
            // Follows the same order as getEpisode with the resume presenter: listener first, then
            // registerResume with the episode and duration, then the cancel handler; the Boolean
            // result is emitted once.
            val result: Result<Boolean> = suspendCancellableCoroutine { continuation ->
                apiResumeRegistrationPresenter.setListener(TVerApiDatasourceImplRegisterResumeListener(continuation, this@TVerApiDatasourceImpl))
                apiResumeRegistrationPresenter.registerResume(episodeId, duration)
                continuation.invokeOnCancellation(TVerApiDatasourceImplRegisterResumeCancelHandler)
            }
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * This and the favorite, good and later calls below go to the SDK directly, with no flow and
     * no flowOn, so the SDK call is started on the caller's dispatcher, and no cancel handler is
     * registered for them.
     */
    override suspend fun registerFavoriteSeries(seriesId: String): Response<Boolean, ApiServiceError> =
        suspendCancellableCoroutine { continuation ->
            TVerApp.callFavoriteSeriesRegister(
                seriesId, TVerApiDatasourceImplRegisterFavoriteSeriesCallback(continuation, seriesId)
            )
        }

    override suspend fun unregisterFavoriteSeries(seriesId: String): Response<Boolean, ApiServiceError> =
        suspendCancellableCoroutine { continuation ->
            TVerApp.callFavoriteSeriesUnregister(
                seriesId,
                UnregisterFavoriteSeriesCallback(continuation, seriesId)
            )
        }

    override suspend fun goodRegisterEpisode(episodeId: String): Response<Boolean, ApiServiceError> =
        suspendCancellableCoroutine { continuation ->
            TVerApp.callGoodRegister(
                episodeId,
                TVerApiDatasourceImplGoodRegisterEpisodeCallback(continuation, episodeId)
            )
        }

    override suspend fun goodUnregisterEpisode(episodeId: String): Response<Boolean, ApiServiceError> =
        suspendCancellableCoroutine { continuation ->
            TVerApp.callGoodUnregister(
                episodeId,
                TVerApiDatasourceImplGoodUnregisterEpisodeCallback(continuation, episodeId)
            )
        }

    override suspend fun laterRegister(episodeId: String): Response<Boolean, ApiServiceError> =
        suspendCancellableCoroutine { continuation ->
            Timber.d("callLaterRegister id: $episodeId")
            TVerApp.callLaterRegister(
                episodeId,
                TVerApiDatasourceImplLaterRegisterCallback(continuation, episodeId)
            )
        }

    override suspend fun laterUnRegister(episodeId: String): Response<Boolean, ApiServiceError> =
        suspendCancellableCoroutine { continuation ->
            Timber.d("callLaterUnregister id: $episodeId")
            TVerApp.callLaterUnregister(
                episodeId,
                TVerApiDatasourceImplLaterUnRegisterCallback(continuation, episodeId)
            )
        }

    /**
     * Unlike the register calls above, the callback here is given this datasource instead of the
     * episode id.
     */
    override suspend fun getRecommendEpisode(episodeId: String): Response<ApiRecommendEpisodeResponseEntity, ApiServiceError> =
        suspendCancellableCoroutine { continuation ->
            TVerApp.callRecommendEpisode(
                episodeId, TVerApiDatasourceImplGetRecommendEpisodeCallback(continuation, this@TVerApiDatasourceImpl)
            )
        }

    override suspend fun getEpisodeInfo(episodeId: String): Response<EpisodeInfoEntity, ApiServiceError> {
        return suspendCancellableCoroutine { continuation ->
            TVerApp.getEpisode(
                episodeId,
                EpisodeInfoCallback(continuation, this@TVerApiDatasourceImpl)
            )
        }
    }


    /** 次に再生するコンテンツを取得 */
    override suspend fun getNextContent(episodeId: String): Flow<Result<ApiNextContentEntity>> {
        // Mirrors getEpisode, except that the listener is assigned as a property of the
        // next-content presenter instead of through setListener.
        return flow {
            val response: Result<ApiNextContentEntity> = suspendCancellableCoroutine { continuation ->
                apiNextContentPresenter.listener = NextContentResultCallback(continuation, this@TVerApiDatasourceImpl)
                apiNextContentPresenter.getNextContent(episodeId)
                continuation.invokeOnCancellation(GetNextContentCancelHandler)
            }
            emit(response)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The content type argument is always the LIVE type's value, whatever episode id is passed in.
     */
    override suspend fun callEpisodeStatusCheck(episodeId: String): Result<ApiContentAndType> =
        suspendCancellableCoroutine { continuation ->
            TVerApp.callEpisodeStatusCheck(
                episodeId, ApiContentEntity.Type.LIVE.type,
                EpisodeStatusCheckCallback(continuation)
            )
        }

    override suspend fun fetchQuestionnaire(): Flow<Response<TVerSDKQuestionnaire?, TVerSDKError>> {
        // Because of flowOn, the body of this flow runs on Dispatchers.IO, and any value the
        // collector receives comes from that body.
        return flow { fetchQuestionnaire() }.flowOn(Dispatchers.IO)
    }

    override suspend fun setQuestionnaire(
        gender: Gender,
        birthYearMonth: BirthYearMonth,
        postCode: String,
        grossAudience: GrossAudience,
    ): Flow<Response<TVerSDKQuestionnaire?, TVerSDKError>> {
        // The arguments are passed in a different order from this method's parameters: birth
        // year-month and post code come before gender.
        return flow(
            block = { emitQuestionnaire(birthYearMonth, postCode, gender, grossAudience) }
        ).flowOn(Dispatchers.IO)
    }

    override suspend fun createUserEpisodeHistory(
        episodeId: String,
        duration: Int,
        isActivePlayback: Boolean
    ): Response<Unit, ApiServiceError> {
        // Besides the episode, duration and playback flag, the SDK call also takes the context;
        // the Unit success type means the result carries only success or an ApiServiceError.
        return suspendCancellableCoroutine { continuation ->
            TVerApp.callUserCreateEpisodeHistory(
                episodeId, duration, isActivePlayback,
                UserEpisodeHistoryCallback(continuation),
                context
            )
        }
    }

    @Suppress("ThrowsCount")
    inline fun <reified T : Any> parseResponse(
        response: TVerAppResponse?
    ): Result<T> {
        // A null response or null result falls back to "{}", so parsing still runs; for a type
        // with required properties that ends as a failure instead of a null pointer error.
        val responseString = response?.result ?: "{}"
        // Logs the whole response, which prints "null" when there is none.
        Timber.d(response.toString())
        return try {
            // A new Moshi instance with the Kotlin reflection adapter is built on every call, and
            // the reified T lets T::class.java choose the adapter.
            val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
            val json: T? = moshi.adapter(T::class.java).fromJson(responseString)
            // fromJson returns null when the body is the JSON literal null; checkNotNull turns
            // that into an IllegalStateException, which the catch below reports as a failure.
            Result.success(checkNotNull(json))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    inline fun <reified T> parseResponseForSerialization(
        response: TVerAppResponse?
    ): Result<T> {
        // Uses the same "{}" fallback, but here T may be nullable, so a decoded null is returned
        // as a success without any null check.
        val responseString = response?.result ?: "{}"
        Timber.d(response.toString())
        return try {
            // serializer() finds T's serializer through reification at the call site; a type with
            // no serializer throws inside the try, so it comes back as a failure.
            val json = Json.decodeFromString<T>(
                Json.serializersModule.serializer(), responseString
            )
            Result.success(json)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
