/*
 * Builds the data for an Olympic live screen by combining the repository's live-data flow with a
 * sports-description flow, and fetches streaks ad fields for each live emission. Sports
 * descriptions come from the network only when more than 24 hours have passed since the stored
 * fetch time. A successful network fetch is saved locally; otherwise the stored copy is used. Each
 * combined emission becomes a Result: a failed live response passes its exception through, and
 * missing live fields give OlympicOtherError. A failed ad or description lookup falls back to
 * default ad fields or a null description instead of failing.
 */
package jp.miveza.hamiand1.tver.olympic.data.domain

import jp.miveza.hamiand1.tver.olympic.data.OlympicLiveRepository
import jp.miveza.hamiand1.tver.olympic.data.OlympicNetworkError
import jp.miveza.hamiand1.tver.olympic.data.OlympicOtherError
import jp.miveza.hamiand1.tver.olympic.data.source.local.entity.toExternal
import jp.miveza.hamiand1.tver.olympic.data.source.network.entity.NetworkOlympicContent
import jp.miveza.hamiand1.tver.olympic.data.source.network.entity.NetworkOlympicLive
import jp.miveza.hamiand1.tver.olympic.data.source.network.entity.NetworkOlympicSportsDescription
import jp.miveza.hamiand1.tver.olympic.data.source.network.entity.createNetworkResult
import jp.miveza.hamiand1.tver.olympic.data.source.network.entity.toOlympicLiveAdFields
import jp.miveza.hamiand1.tver.olympic.data.source.network.entity.toOlympicLiveDetail
import jp.miveza.hamiand1.tver.olympic.data.source.network.entity.toOlympicLives
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.singleOrNull
import retrofit2.Response

class FetchOlympicLiveScreenDataUseCase(private val olympicLiveRepository: OlympicLiveRepository) {

    /**
     * Both source flows are created here, before combine runs, so the staleness check in
     * fetchSportsDescriptionJson happens once per call and not once per emission.
     */
    suspend operator fun invoke(
        gameUnitCode: String,
        livesStatus: OlympicLiveStatus,
        streaksApiKey: String,
        streaksProjectId: String
    ): Flow<Result<OlympicLiveScreenData>> {

        val liveDataFlow = olympicLiveRepository.fetchLiveScreenData(gameUnitCode, livesStatus)
        val sportsDescriptionFlow = fetchSportsDescriptionJson()

        // combine emits only after both flows have emitted at least once, and then again whenever
        // either one emits, so the streaks fetch can repeat for each new pair.
        return liveDataFlow.combine(sportsDescriptionFlow) { liveData, sportsDescription ->
            val body = liveData.createNetworkResult()
            if (body.isFailure) {
                // exceptionOrNull is non-null here because isFailure was just checked.
                return@combine Result.failure(body.exceptionOrNull()!!)
            }
            val content = body.getOrNull()
            if (isExistLiveContent(content)) {
                // The non-null assertions rely on isExistLiveContent having checked all four
                // fields.
                val (live, lives, count, liveOffset) = Tuple(
                    content?.live!!, content.lives!!, content.livesCount!!, content.livesOffset!!
                )

                val gameItemCode = live.gameItemCode
                val streaksResult =
                    fetchStreaksPlayBackData(streaksApiKey, streaksProjectId, "ref:${live.videoId}")
                // Any streaks failure becomes default ad fields, so ads never make the screen
                // fail.
                val adFields = streaksResult.getOrNull() ?: OlympicLiveAdFields()
                // The result is null when descriptions failed or no entry has this gameItemCode;
                // with duplicates, the first match wins.
                val description =
                    sportsDescription.getOrNull()?.firstOrNull { it.gameItemCode == gameItemCode }

                return@combine Result.success(
                    convertToOlympicLiveScreenData(
                        live, lives, count, liveOffset, description, adFields
                    )
                )
            }
            // Reached when content is null or any of live, lives, livesCount or livesOffset is
            // null.
            return@combine Result.failure(OlympicOtherError("live or lives is null"))
        }
    }

    private fun isExistLiveContent(content: NetworkOlympicContent?): Boolean {
        return (content?.live != null && content.lives != null && content.livesCount != null && content.livesOffset != null)
    }

    private fun convertToOlympicLiveScreenData(
        live: NetworkOlympicLive,
        lives: List<NetworkOlympicLive>,
        livesCount: Int,
        livesOffset: Int,
        sportsDescription: OlympicLiveSportsDescription?,
        adFields: OlympicLiveAdFields
    ): OlympicLiveScreenData {

        return OlympicLiveScreenData(
            live.toOlympicLiveDetail(),
            OlympicLiveListInfo(
                lives.toOlympicLives(), count = livesCount, offset = livesOffset
            ),
            sportsDescription,
            adFields
        )
    }

    /**
     * Checks run in order: thrown exception, then non-2xx HTTP status, then missing body or
     * discipline. Only if all pass is the discipline map parsed.
     */
    private fun Result<Response<NetworkOlympicSportsDescription>>.createNetworkResult():
            Result<List<OlympicLiveSportsDescription>> {
        val success = this.getOrNull()
        val body = success?.body()
        return if (this.isFailure)
            Result.failure(OlympicOtherError(message = this.exceptionOrNull()?.message ?: ""))
        else if (success != null && success.isSuccessful.not())
            Result.failure(OlympicNetworkError(code = success.code()))
        else if (body == null || body.discipline == null)
            Result.failure(OlympicOtherError("response body or discipline is null"))
        else {
            val sportsDescription = parseStaticJson(body.discipline)
            Result.success(sportsDescription)
        }
    }

    /**
     * Each key of the discipline map becomes a gameItemCode, and missing fields become empty
     * strings. For example, key "X" holding only "rule" gives an entry with that rule and four
     * empty strings.
     */
    private fun parseStaticJson(discipline: Map<String, Any>?): List<OlympicLiveSportsDescription> {
        return mutableListOf<OlympicLiveSportsDescription>().apply {
            discipline?.forEach { itemMap ->
                val disciplineMap =
                    (itemMap.value as Map<String, String>)
                val disciplineNameJp = disciplineMap["discipline_name"]
                val disciplineNameEn = disciplineMap["discipline_name_en"]
                val description = disciplineMap["description"]
                val highlight = disciplineMap["highlight"]
                val rule = disciplineMap["rule"]
                val desc = OlympicLiveSportsDescription(
                    gameItemCode = itemMap.key,
                    disciplineNameJp ?: "",
                    disciplineNameEn ?: "",
                    description ?: "",
                    highlight ?: "",
                    rule ?: ""

                )
                add(desc)
            }
        }
    }

    private suspend fun fetchSportsDescriptionJson(): Flow<Result<List<OlympicLiveSportsDescription>>> {
        val currentTime = System.currentTimeMillis()
        val sportsDescriptionLatestFetchedTime =
            olympicLiveRepository.getSportsDescriptionLatestFetchedTime()
        val elapsedTime = currentTime - sportsDescriptionLatestFetchedTime
        // The comparison is strict: exactly 86,400,000 ms since the last fetch still reads local
        // data, while 25 hours (90,000,000 ms) goes to the network.
        return if (elapsedTime > SPORTS_DESCRIPTION_REFRESH_INTERVAL_MS) {
            olympicLiveRepository.fetchSportsDescriptionFromNetwork().map {
                val result = it.createNetworkResult()
                return@map if (result.isSuccess) {
                    val data = result.getOrNull()!!
                    // Only successful results are persisted, so a bad response never overwrites
                    // the stored descriptions.
                    olympicLiveRepository.saveSportsDescriptionToLocal(data.toLocal())
                    result
                } else {
                    // On a network failure, the first local emission takes its place, either the
                    // cached list or a "never fetched" failure.
                    fetchSportsDescriptionFromLocal().first()
                }
            }
        } else {
            fetchSportsDescriptionFromLocal()
        }

    }

    private suspend fun fetchSportsDescriptionFromLocal(): Flow<Result<List<OlympicLiveSportsDescription>>> {
        return olympicLiveRepository.fetchSportsDescriptionFromLocal().map {
            // An empty local list counts as never fetched.
            return@map if (it.isNotEmpty()) Result.success(it.toExternal())
            else Result.failure(OlympicOtherError("sports descriptions have never been fetch"))
        }
    }

    private suspend fun fetchStreaksPlayBackData(
        streaksApiKey: String, streaksProjectId: String, streaksMediaRefId: String
    ): Result<OlympicLiveAdFields> {
        val streaksFlow = olympicLiveRepository.fetchStreaksPlaybackData(
            streaksApiKey, streaksProjectId, streaksMediaRefId
        ).map {
            return@map if (it.isSuccess) {
                // A successful response with a null body or null adFields becomes a failure.
                val body = it.getOrNull()?.body()?.adFields
                body?.let { Result.success(it.toOlympicLiveAdFields()) }
                    ?: Result.failure(OlympicOtherError("response body is null"))
            } else Result.failure(OlympicOtherError("adFields have never been fetch"))
        }
        // singleOrNull yields null for an empty flow or for more than one emission, and either
        // case falls back to successful default ad fields.
        return streaksFlow.singleOrNull() ?: Result.success(OlympicLiveAdFields())
    }

    companion object {
        // 更新は1日に1回
        private const val SPORTS_DESCRIPTION_REFRESH_INTERVAL_MS = 86400000L
    }

    /**
     * Holds the four checked values only so that they can be destructured together.
     */
    private data class Tuple(
        val live: NetworkOlympicLive,
        val lives: List<NetworkOlympicLive>,
        val count: Int,
        val liveOffset: Int
    )
}
