/*
 * Loads either the newer or the ender content list and publishes the outcome as one UI state for a
 * pager screen. fetchNewer and fetchEnder each launch a coroutine in viewModelScope that emits
 * Loading, then a Success tagged with the matching pager type, or an Error. Both write to the same
 * state flow, which is exposed as LiveData together with an SDK-initialization flag. The selected
 * genre comes from saved state and can be changed with changeTab.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.miveza.hamiand1.feature.home.repository.EnderContentsRepository
import jp.miveza.hamiand1.feature.home.repository.NewerContentsRepository
import jp.miveza.hamiand1.tver.core.auth.TVerInitializeManager
import jp.miveza.hamiand1.tver.core.network.api.TVerAppErrorException
import jp.miveza.hamiand1.tver.core.network.data.tverapi.newerender.NewerEnderContentsResponse
import jp.renmeto.appsdk.data.TVerAppError
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class V6HomeNewerEnderChartPagerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val newerRepository: NewerContentsRepository,
    private val enderRepository: EnderContentsRepository
) : ViewModel() {

    /**
     * The state starts as Init until a fetch runs. A StateFlow keeps only the latest value, so an
     * observer that attaches late sees the current state rather than every transition.
     */
    private val _uiState = MutableStateFlow<UiState>(UiState.Init)
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    /**
     * This is null when saved state has no "key_genre_type" entry. After that, only changeTab
     * replaces it.
     */
    var genreId: String? = savedStateHandle.get<String>("key_genre_type")
        private set

    val isInitSdk: LiveData<Boolean> = TVerInitializeManager.isInitSdkFlow.asLiveData()


    sealed interface UiState {
        data object Init : UiState

        data object Loading : UiState

        data class Success(
            val type: V6HomeNewerEnderChartPagerFragment.PagerType,
            val result: NewerEnderContentsResponse,
        ) : UiState

        data class Error(val error: TVerAppError?) : UiState
    }

    fun changeTab(genreId: String) {
        this.genreId = genreId
    }

    fun fetchNewer(): Job {
        return viewModelScope.launch {
            // Loading is emitted before the request, so the previous result is replaced straight
            // away. If both fetches overlap, whichever finishes last sets the state that is shown.
            _uiState.emit(UiState.Loading)
            try {
                val response = newerRepository.fetchNewerContents()
                _uiState.emit(
                    UiState.Success(
                        type = V6HomeNewerEnderChartPagerFragment.PagerType.NEWER,
                        result = response
                    )
                )
            } catch (e: TVerAppErrorException) {
                // Only TVerAppErrorException becomes Error, and its err may be null. Any other
                // exception is not caught here.
                _uiState.emit(UiState.Error(e.err))
            }
        }
    }

    fun fetchEnder(): Job {
        return viewModelScope.launch {
            _uiState.emit(UiState.Loading)
            try {
                val response = enderRepository.fetchEnderContents()
                _uiState.emit(
                    UiState.Success(
                        type = V6HomeNewerEnderChartPagerFragment.PagerType.ENDER,
                        result = response
                    )
                )
            } catch (e: TVerAppErrorException) {
                _uiState.emit(UiState.Error(e.err))
            }
        }
    }
}
