/*
 * Drives the special-chart screen. fetchSpecial loads special contents from the repository on
 * viewModelScope and publishes Loading, then Success or Error, into a MutableStateFlow that the
 * view reads as LiveData. The view model also exposes TVerInitializeManager's SDK-initialisation
 * flow as LiveData, separate from the fetch.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.special

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import jp.miveza.hamiand1.feature.home.repository.SpecialContentsRepository
import jp.miveza.hamiand1.tver.core.auth.TVerInitializeManager
import jp.miveza.hamiand1.tver.core.network.api.TVerAppErrorException
import jp.miveza.hamiand1.tver.core.network.data.tverapi.special.SpecialContentsResponse
import jp.renmeto.appsdk.data.TVerAppError

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class V6HomeSpecialChartViewModel @Inject constructor(
    private val specialContentsRepository: SpecialContentsRepository
) : ViewModel() {

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // UI ステート
    ////////////////////////////////////////////////////////////////////////////////////////////////
    sealed interface UiState {
        /**
         * Init is the starting state until fetchSpecial is first called.
         */
        data object Init : UiState
        data object Loading : UiState
        data class Success(
            val result: SpecialContentsResponse
        ) : UiState
        data class Error(
            val error: TVerAppError?
        ) : UiState
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // 状態
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private val _uiState = MutableStateFlow<UiState>(UiState.Init)
    /**
     * asLiveData collects only while the LiveData has an active observer. Because a StateFlow
     * keeps its latest value, a new observer gets the current state at once.
     */
    val uiState: LiveData<UiState> = _uiState.asLiveData()


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // SDK初期化完了監視
    ////////////////////////////////////////////////////////////////////////////////////////////////
    val isInitSdk: LiveData<Boolean> = TVerInitializeManager.isInitSdkFlow.asLiveData()


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // スペシャル一覧
    ////////////////////////////////////////////////////////////////////////////////////////////////
    fun fetchSpecial(): Job = viewModelScope.launch {
        // A StateFlow drops a value equal to its current one, and Loading is a data object. So if
        // fetchSpecial is called again while the state is already Loading, no new emission reaches
        // observers.
        _uiState.emit(UiState.Loading)

        try {
            // Suspends until the repository returns. Only TVerAppErrorException is turned into an
            // Error state below.
            val response = specialContentsRepository.fetchSpecialContents()

            _uiState.emit(
                UiState.Success(response)
            )
        }
        catch (e: TVerAppErrorException) {
            // The Error state carries the exception's err value.
            _uiState.emit(
                UiState.Error(e.err)
            )
        }
    }

}
