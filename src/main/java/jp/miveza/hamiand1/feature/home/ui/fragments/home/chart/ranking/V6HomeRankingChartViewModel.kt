/*
 * A view model that loads ranking details through the repository and exposes the progress as
 * observable state. Each fetch emits Loading, then either Success tagged with the ranking kind or
 * Error carrying the caught exception's error. Both fetch methods write to one state flow that
 * starts at Init, so the latest emission from either call is what observers see.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.miveza.hamiand1.feature.home.repository.RankingContentsRepository
import jp.miveza.hamiand1.tver.core.auth.TVerInitializeManager
import jp.miveza.hamiand1.tver.core.network.api.TVerAppErrorException
import jp.miveza.hamiand1.tver.core.network.data.tverapi.ranking.RankingDetailResponse
import jp.renmeto.appsdk.data.TVerAppError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class V6HomeRankingChartViewModel @Inject constructor(
    private val rankingContentsRepository: RankingContentsRepository
) : ViewModel() {
    /**
     * A plain interface rather than a sealed one, so a `when` over it needs an else branch.
     */
    interface UiState {
        data object Init : UiState
        data object Loading : UiState
        data class Success(
            val type: V6HomeRankingChartPagerFragment.RankingApiType,
            val result: RankingDetailResponse
        ) : UiState

        data class Error(val error: TVerAppError?) : UiState
    }

    /**
     * Starting at Init gives observers a value before any fetch runs.
     */
    private val _uiState = MutableStateFlow<UiState>(UiState.Init)
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    val isInitSdk: LiveData<Boolean> = TVerInitializeManager.isInitSdkFlow
        .asLiveData()

    fun fetchRankingDetail(
        id: String?
    ) = viewModelScope.launch {
        // Loading replaces any earlier Success or Error until this request finishes.
        _uiState.emit(UiState.Loading)
        try {
            val result = rankingContentsRepository.fetchRankingDetail(id)
            _uiState.emit(
                UiState.Success(
                    V6HomeRankingChartPagerFragment.RankingApiType.RANKING,
                    result
                )
            )
        } catch (e: TVerAppErrorException) {
            // Only this exception type is mapped to Error; any other exception escapes the
            // coroutine.
            _uiState.emit(UiState.Error(e.err))
        }
    }

    fun fetchEpisodeRankingDetail(id: String?) = viewModelScope.launch {
        _uiState.emit(UiState.Loading)
        try {
            val result = rankingContentsRepository.fetchEpisodeRankingDetail(id)
            // The EPISODE_RANKING tag lets observers tell which endpoint produced the shared
            // response type.
            _uiState.emit(
                UiState.Success(
                    V6HomeRankingChartPagerFragment.RankingApiType.EPISODE_RANKING,
                    result
                )
            )
        } catch (e: TVerAppErrorException) {
            _uiState.emit(UiState.Error(e.err))
        }
    }
}
