/*
 * Loads a detail response for either the newer or the ender list by id and publishes the progress
 * as one UI state stream. Both fetch methods write to the same state flow, emitting Loading and
 * then Success or Error, so observers see whichever call emits last. The flow starts at Init and
 * is exposed as LiveData, beside the SDK-initialization flag.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.miveza.hamiand1.feature.home.repository.EnderContentsRepository
import jp.miveza.hamiand1.feature.home.repository.NewerContentsRepository
import jp.miveza.hamiand1.tver.core.auth.TVerInitializeManager
import jp.miveza.hamiand1.tver.core.network.api.TVerAppErrorException
import jp.miveza.hamiand1.tver.core.network.data.tverapi.newerender.NewerEnderContentsDetailsResponse
import jp.renmeto.appsdk.data.TVerAppError
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class V6HomeNewerEnderChartViewModel @Inject constructor(
    private val newerRepository: NewerContentsRepository,
    private val enderRepository: EnderContentsRepository,
) : ViewModel() {

    sealed interface UiState {
        data object Init : UiState
        data object Loading : UiState
        data class Success(val result: NewerEnderContentsDetailsResponse) : UiState
        /**
         * Holds the exception's error, which may be null.
         */
        data class Error(val error: TVerAppError?) : UiState
    }

    private val _uiState = MutableStateFlow<UiState>(UiState.Init)
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    val isInitSdk: LiveData<Boolean> = TVerInitializeManager.isInitSdkFlow.asLiveData()

    fun fetchNewerDetail(id: String): Job = viewModelScope.launch {
        // A state flow drops a value equal to the current one, so a second call made while still
        // Loading emits nothing new here.
        _uiState.emit(UiState.Loading)
        try {
            val response = newerRepository.fetchNewerContentsDetail(id)
            _uiState.emit(UiState.Success(response))
        } catch (e: TVerAppErrorException) {
            _uiState.emit(UiState.Error(e.err))
        }
    }

    /**
     * Same flow as fetchNewerDetail but with the ender repository; the returned Job lets the
     * caller cancel or join the load.
     */
    fun fetchEnderDetail(id: String): Job = viewModelScope.launch {
        _uiState.emit(UiState.Loading)
        try {
            val response = enderRepository.fetchEnderContentsDetail(id)
            _uiState.emit(UiState.Success(response))
        } catch (e: TVerAppErrorException) {
            _uiState.emit(UiState.Error(e.err))
        }
    }

}
