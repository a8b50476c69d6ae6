/*
 * Loads ranking data from the repository and exposes the result as observable UI state for the
 * ranking chart pager. Each fetch call starts a coroutine in the view model scope that moves the
 * state from Loading to Success or Error.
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
import jp.miveza.hamiand1.tver.core.network.data.tverapi.ranking.RankingResponse
import jp.renmeto.appsdk.data.TVerAppError
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class V6HomeRankingChartPagerViewModel @Inject constructor(
    private val rankingContentsRepository: RankingContentsRepository,
) : ViewModel() {

    /**
     * Starts at Init until a fetch runs; the StateFlow keeps only its latest value, which the
     * LiveData passes to observers.
     */
    private val _uiState = MutableStateFlow<UiState>(UiState.Init)
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    /**
     * Mirrors the shared SDK initialization flag from TVerInitializeManager as LiveData.
     */
    val isInitSdk: LiveData<Boolean> = TVerInitializeManager.isInitSdkFlow.asLiveData()

    sealed interface UiState {
        data object Init : UiState
        data object Loading : UiState
        data class Success(val result: RankingResponse) : UiState
        data class Error(val error: TVerAppError?) : UiState
    }

    /**
     * Both fetch methods write to the same state, so if their coroutines overlap, whichever emits
     * last decides what is shown.
     */
    fun fetchRanking(): Job = viewModelScope.launch {
        _uiState.emit(UiState.Loading)
        try {
            val result = rankingContentsRepository.fetchRanking()
            _uiState.emit(UiState.Success(result))
        } catch (e: TVerAppErrorException) {
            // The error carried by the exception may be null, which Error allows.
            _uiState.emit(UiState.Error(e.err))
        }
    }

    fun fetchEpisodeRanking(): Job = viewModelScope.launch {
        _uiState.emit(UiState.Loading)
        try {
            val result = rankingContentsRepository.fetchEpisodeRanking()
            _uiState.emit(UiState.Success(result))
        } catch (e: TVerAppErrorException) {
            _uiState.emit(UiState.Error(e.err))
        }
    }

}
