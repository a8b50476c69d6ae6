/*
 * Maps each repository emission for a game unit to a Result of OlympicLiveDetail. Network failures
 * pass through with their original exception, and a successful response with no live data becomes
 * a failure.
 */
package jp.miveza.hamiand1.tver.olympic.data.domain

import jp.miveza.hamiand1.tver.olympic.data.OlympicLiveRepository
import jp.miveza.hamiand1.tver.olympic.data.OlympicOtherError
import jp.miveza.hamiand1.tver.olympic.data.source.network.entity.createNetworkResult
import jp.miveza.hamiand1.tver.olympic.data.source.network.entity.toOlympicLiveDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.Result

class FetchOlympicLiveDetailUseCase(
  val olympicLiveRepository: OlympicLiveRepository
) {

  /**
   * livesStatus is always null here, and each upstream emission yields exactly one Result.
   */
  suspend operator fun invoke(
    gameUnitCode: String
  ): Flow<Result<OlympicLiveDetail>> = olympicLiveRepository.fetchLiveScreenData(gameUnitCode = gameUnitCode, livesStatus = null).map { result ->
    val networkResult = result.createNetworkResult()
    when {
      // This is checked before the plain success branch, so the !! on live below cannot throw.
      networkResult.isSuccess && networkResult.getOrNull()?.live == null -> {
        Result.failure(OlympicOtherError("live is null"))
      }

      networkResult.isSuccess -> Result.success(
        networkResult.getOrNull()!!.live!!.toOlympicLiveDetail()
      )

      else -> {
        Result.failure(networkResult.exceptionOrNull()!!)
      }
    }
  }
}
