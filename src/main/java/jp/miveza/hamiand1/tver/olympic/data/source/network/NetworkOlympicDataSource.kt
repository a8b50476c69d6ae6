/*
 * Wraps three Retrofit service interfaces so that each request is returned as a cold Flow emitting
 * exactly one Result. The methods turn enums into their string forms and forward every argument to
 * the matching API call. Nothing is fetched until the returned flow is collected, and each new
 * collection sends the request again. A thrown exception becomes Result.failure, while an HTTP
 * error status still arrives as a success holding the Retrofit Response, so callers must check
 * both.
 */
package jp.miveza.hamiand1.tver.olympic.data.source.network

import jp.miveza.hamiand1.tver.olympic.data.OlympicVodRepository
import jp.miveza.hamiand1.tver.olympic.data.api.OlympicApi
import jp.miveza.hamiand1.tver.olympic.data.api.OlympicStaticJsonApi
import jp.miveza.hamiand1.tver.olympic.data.api.OlympicStreaksApi
import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicLiveStatus
import jp.miveza.hamiand1.tver.olympic.data.source.network.entity.NetworkOlympicResponseWrapper
import jp.miveza.hamiand1.tver.olympic.data.source.network.entity.NetworkOlympicSportsDescription
import jp.miveza.hamiand1.tver.olympic.data.source.network.entity.NetworkStreaksPlaybackResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import timber.log.Timber

/**
 * ioDispatcher defaults to Dispatchers.IO and can be replaced through the constructor, for example
 * with a test dispatcher.
 */
class NetworkOlympicDataSource(
    private val olympicApi: OlympicApi,
    private val olympicStaticJsonApi: OlympicStaticJsonApi,
    private val olympicStreaksApi: OlympicStreaksApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    suspend fun fetchScreenData(
        uid: String,
        videoId: String? = null,
        limit: Int? = null,
        gameUnitCode: String? = null,
        livesStatus: OlympicLiveStatus? = null
    ) : Flow<Result<Response<NetworkOlympicResponseWrapper>>>{
        return withContext(ioDispatcher) {
            Timber.d("fetchScreenData uid:$uid videoId:$videoId limit:$limit")
            flow {
                emit(
                    runCatching {
                        olympicApi.fetchScreenData(
                            uid = uid,
                            videoId = videoId,
                            livesStatus = livesStatus?.value,
                            limit = limit,
                            gameUnitCode = gameUnitCode
                        )
                    }
                )
            }
        }
    }

    suspend fun fetchVideos(
        type: OlympicVodRepository.VodFetchType,
        gameItemCode: String?,
        category: String?,
        text: String?,
        tag: String?,
        videoId: String?,
        limit: Int?,
        offset: Int?,
        order: OlympicVodRepository.OrderType?
    ) : Flow<Result<Response<NetworkOlympicResponseWrapper>>>{
        return withContext(ioDispatcher) {
            flow {
                emit(
                    runCatching {
                        olympicApi.fetchVideos(
                            type = type.path,
                            gameItemCode = gameItemCode,
                            category = category,
                            text = text,
                            tag = tag,
                            videoId = videoId,
                            limit = limit,
                            offset = offset,
                            order = order?.value
                        )
                    }
                )
            }
        }
    }


    suspend fun fetchSportsDescriptionJson() : Flow<Result<Response<NetworkOlympicSportsDescription>>>{
        return withContext(ioDispatcher) {
            flow {
                emit(
                    runCatching {
                        // Sports descriptions come from the separate static JSON service, and the
                        // call takes no parameters.
                        olympicStaticJsonApi.fetchSportsDescriptionJson ()
                    }
                )
            }
        }
    }

   suspend fun fetchStreaksPlayback(
       apiKey: String,
       projectId: String,
       mediaRefId: String,
  ) : Flow<Result<Response<NetworkStreaksPlaybackResponse>>>{
       // The check is case-sensitive and runs before any flow is built: "ref:123" passes, but
       // "123" or "REF:123" throws IllegalStateException straight to the caller instead of
       // becoming a Result.failure.
       if( !mediaRefId.startsWith("ref:")){
           throw IllegalStateException("need prefix 'ref:'  mediaRefId: $mediaRefId")
       }

       return withContext(ioDispatcher) {
            flow {
                emit(
                    runCatching {
                        olympicStreaksApi.fetchPlaybackData(
                             apiKey = apiKey,
                             projectId = projectId,
                             refId = mediaRefId
                        )
                    }
                )
            }
        }
    }
}
