/*
 * Fetches a talent's profile, episodes and live data as three single-value flows, one per
 * presenter, all given the same id and retry count. The flows are zipped pairwise, so the returned
 * flow emits once, after all three responses have arrived. The merged triple is then mapped to a
 * sealed result. Any error takes precedence, and success needs all three entities.
 */
package jp.miveza.hamiand1.tver.ui.fragments.talent

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiTalentEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiTalentLiveResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiTalentResponseEntity
import jp.miveza.hamiand1.tver.presenters.api.ApiTalentEpisodePresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiTalentLivePresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiTalentPresenter
import jp.miveza.hamiand1.tver.presenters.api.Response

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.zip

class TalentFetchUseCase(
  private val talentPresenter: ApiTalentPresenter,
  private val talentEpisodePresenter: ApiTalentEpisodePresenter,
  private val talentLivePresenter: ApiTalentLivePresenter
) {
  operator fun invoke(talentId: String, retryCount: Int): Flow<TalentFetchResult> {
    val talentFlow = talentFlow(talentId, retryCount)
    val talentEpisodeFlow = talentEpisodeFlow(talentId, retryCount)
    val talentLiveFlow = talentLiveFlow(talentId, retryCount)

    // The first zip fills the third slot with null as a placeholder, and the second zip replaces
    // it with the live response. Because each source emits exactly one value, exactly one
    // TalentFetchResult is emitted.
    return talentFlow
      .zip(
        talentEpisodeFlow
      ) { talentResponse,
          talentEpisodeResponse ->
        Triple(
          talentResponse,
          talentEpisodeResponse,
          null
        )
      }
      .zip(
        talentLiveFlow
      ) { twoResponse,
          talentLiveResponse ->
        Triple(
          twoResponse.first,
          twoResponse.second,
          talentLiveResponse
        )
      }.map { threeResponse ->
        val talentResponse = threeResponse.first
        val talentEpisodeResponse = threeResponse.second
        val talentLiveResponse = threeResponse.third

        // Errors are gathered from every response rather than stopping at the first. For example,
        // if episode and live both fail, the list holds two errors in talent, episode, live order.
        // The !! relies on hasError implying a non-null error.
        val errors = mutableListOf<ApiServiceError>()
        if (talentResponse.hasError) {
          errors.add(talentResponse.error!!)
        }
        if (talentEpisodeResponse.hasError) {
          errors.add(talentEpisodeResponse.error!!)
        }
        if (talentLiveResponse.hasError) {
          errors.add(talentLiveResponse.error!!)
        }

        if (errors.isNotEmpty()) {
          TalentFetchApiError(errors)
        } else {
          // With no errors, a single null entity yields TalentFetchNotFoundRequired rather than a
          // partial success.
          if (talentResponse.entity != null && talentEpisodeResponse.entity != null && talentLiveResponse.entity != null) {
            TalentFetchSuccess(
              talentResponse.entity!!,
              talentEpisodeResponse.entity!!,
              talentLiveResponse.entity!!
            )
          } else {
            TalentFetchNotFoundRequired
          }
        }
      }
  }

  /**
   * The presenter call runs only when the flow is collected, and again on each collection.
   */
  private fun talentFlow(talentId: String, retryCount: Int) = flow {
    val response = talentPresenter.talent(talentId, retryCount)
    emit(response)
  }

  private fun talentEpisodeFlow(talentId: String, retryCount: Int) = flow {
    val response = talentEpisodePresenter.talentEpisode(talentId, retryCount)
    emit(response)
  }

  private fun talentLiveFlow(talentId: String, retryCount: Int) = flow {
    val response = talentLivePresenter.talentLive(talentId, retryCount)
    emit(response)
  }

  /**
   * Callers handle three outcomes: all entities, missing data, or API errors.
   */
  sealed class TalentFetchResult
  data class TalentFetchSuccess(
    val talent: ApiTalentResponseEntity,
    val talentEpisode: ApiTalentEpisodeResponseEntity,
    val talentLive: ApiTalentLiveResponseEntity
  ) : TalentFetchResult()

  object TalentFetchNotFoundRequired : TalentFetchResult()
  data class TalentFetchApiError(val errors: List<ApiServiceError>) : TalentFetchResult()
}
