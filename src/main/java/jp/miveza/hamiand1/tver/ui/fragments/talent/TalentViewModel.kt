/*
 * Drives a talent screen: fetch(talentId) collects results from a TalentFetchUseCase built on
 * three presenters, pairs each with a TalentModel from GetTalentUseCase, and publishes the outcome
 * as a UiState through uiState. The state starts as Loading and each emission replaces it, so
 * collectors see only the latest outcome. getShare reads whatever state is current, while
 * dropTalentLiveAllowPlatforms filters live contents apart from the flow.
 */
package jp.miveza.hamiand1.tver.ui.fragments.talent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.miveza.hamiand1.tver.core.domain.model.TalentModel
import jp.miveza.hamiand1.tver.core.network.api.TVerAppErrorException
import jp.miveza.hamiand1.tver.domain.usecase.GetTalentUseCase
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiTalentEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiTalentLiveResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiTalentResponseEntity
import jp.miveza.hamiand1.tver.presenters.api.ApiTalentEpisodePresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiTalentLivePresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiTalentPresenter
import jp.miveza.hamiand1.tver.ui.fragments.talent.TalentFetchUseCase.TalentFetchApiError
import jp.miveza.hamiand1.tver.ui.fragments.talent.TalentFetchUseCase.TalentFetchNotFoundRequired
import jp.miveza.hamiand1.tver.ui.fragments.talent.TalentFetchUseCase.TalentFetchSuccess
import jp.miveza.hamiand1.tver.util.extensions.checkNotAllowPlatformsSPLive
import jp.renmeto.appsdk.data.TVerAppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

class TalentViewModel @Inject constructor(
    private val getTalentUseCase: GetTalentUseCase
) : ViewModel() {

    private val talentPresenter = ApiTalentPresenter()
    private val talentEpisodePresenter = ApiTalentEpisodePresenter()
    private val talentLivePresenter = ApiTalentLivePresenter()

    /**
     * Built once per view model from the presenters above, so every fetch call reuses the same
     * presenter instances.
     */
    private val fetchUseCase = TalentFetchUseCase(
        talentPresenter = talentPresenter,
        talentEpisodePresenter = talentEpisodePresenter,
        talentLivePresenter = talentLivePresenter
    )

    sealed class UiState
    object Loading : UiState()
    /**
     * Fields are var, so a held Stable can be changed in place, but such changes never re-emit
     * uiState, since the StateFlow only emits when a new value is set.
     */
    data class Stable(
        var talentResponse: ApiTalentResponseEntity,
        var talentEpisodeResponse: ApiTalentEpisodeResponseEntity,
        var talentLiveResponse: ApiTalentLiveResponseEntity,
        var talentModel: TalentModel,
    ) : UiState()

    data class ApiError(val errors: List<ApiServiceError>) : UiState()
    object NotFoundRequiredData : UiState()
    data class TVerApiError(val error: TVerAppError?) : UiState()

    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(Loading)

    val uiState: Flow<UiState> get() = _uiState

    /**
     * Returns null while Loading or in any error state; a share body exists only in a Stable
     * state.
     */
    fun getShare(): TalentModel.SnsShareBodyModel? {
        val value = _uiState.value
        return if (value is Stable) {
            value.talentModel.snsShareBody
        } else {
            null
        }
    }

    fun dropTalentLiveAllowPlatforms(
        list: MutableList<ApiTalentLiveResponseEntity.ContentsEntity>,
        currentTime: Long
    ): List<ApiTalentLiveResponseEntity.ContentsEntity> {
        // Mutates the caller's list in place and returns that same instance, so the passed list is
        // filtered even if the result is ignored.
        list.removeAll {
            it.content.checkNotAllowPlatformsSPLive(currentTime)
        }
        return list
    }

    fun fetch(talentId: String) {
        viewModelScope.launch {
            fetchUseCase.invoke(talentId, 0).map {
                try {
                    // Runs once per emission, error results included; a TVerAppErrorException here
                    // turns any result, even a success, into TVerApiError, while other exceptions
                    // are not caught.
                    val talent = getTalentUseCase.invoke(talentId)
                    Timber.d("talentModel: $talent")

                    when (it) {
                        is TalentFetchApiError -> ApiError(it.errors)
                        is TalentFetchNotFoundRequired -> NotFoundRequiredData
                        is TalentFetchSuccess -> {
                            Stable(
                                talentResponse = it.talent,
                                talentEpisodeResponse = it.talentEpisode,
                                talentLiveResponse = it.talentLive,
                                talentModel = talent
                            )
                        }
                    }
                } catch (e: TVerAppErrorException) {
                    TVerApiError(e.err)
                }
            }.collect {
                // On a MutableStateFlow tryEmit always succeeds and replaces the value; an equal
                // value does not notify collectors again.
                _uiState.tryEmit(it)
            }
        }
    }
}
