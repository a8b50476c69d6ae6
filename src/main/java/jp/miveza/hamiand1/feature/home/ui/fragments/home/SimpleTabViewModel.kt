/*
 * Loads one home tab's category page through a use case, drops contents not allowed on this
 * platform, and publishes the result twice: as a replayed `UpdatePage` event for the UI and as an
 * internal LiveData snapshot. The UI records which content it opened with `storeResumeEpisode`.
 * `unregisterResume` then combines that stored position with the snapshot, calls the unregister
 * use case, and emits a `ChangeComponent` or `RemoveComponent` event for the affected component.
 * `unregisterResume` does nothing until a response has been loaded and a resume position has been
 * stored.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.util.concurrent.CancellationException

import javax.inject.Inject

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.feature.home.extention.checkNotAllowPlatformsSPLive
import jp.miveza.hamiand1.feature.home.presenters.api.V6HomeApiServiceError
import jp.miveza.hamiand1.feature.home.usecase.CategoryHomeLoadUseCase
import jp.miveza.hamiand1.tver.core.domain.model.EpisodeStatusCheckModel
import jp.miveza.hamiand1.tver.core.domain.usecase.CheckLiveEpisodeStatusUseCase
import jp.miveza.hamiand1.tver.core.network.api.TVerAppErrorException
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.CategoryHomeResponse
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent
import jp.renmeto.appsdk.data.TVerAppError

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import timber.log.Timber

class SimpleTabViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val checkLiveEpisodeStatusUseCase: CheckLiveEpisodeStatusUseCase,
    private val categoryHomeLoadUseCase: CategoryHomeLoadUseCase,
    private val resumeUnregisterUseCase: CategoryHomeResumeUnregisterUseCase,
) : ViewModel() {
    /**
     * With replay = 1, a collector that subscribes late still receives the latest event. The
     * unlimited extra buffer means `tryEmit` never has to suspend, so it does not drop events.
     */
    private val _categoryHomeEvent = MutableSharedFlow<Event>(
        replay = 1,
        extraBufferCapacity = Channel.UNLIMITED,
    )
    val categoryHomeEvent: SharedFlow<Event> = _categoryHomeEvent.asSharedFlow()

    /**
     * This is the snapshot that `unregisterResume` reads. It is written with `postValue`, so the
     * new value only appears after the main thread processes the post.
     */
    private val _categoryHomeResponse = MutableLiveData<CategoryHomeResponse?>()

    private val _error = MutableLiveData<TVerAppError?>()
    val error: LiveData<TVerAppError?> = _error

    private val isTopVisible = MutableLiveData(true)

    /**
     * タブのID
     */
    val tabId: String = savedStateHandle.get<String>("key_tab_id") ?: ""

    /**
     * フォーマット API Contents
     */
    private fun formattedContents(response: CategoryHomeResponse): CategoryHomeResponse {
        // The filter mutates each component's contents in place, so the returned response is the
        // same object that was passed in.
        dropNotAllowPlatforms(response)
        return response
    }

    /**
     * OS チェック
     */
    fun dropNotAllowPlatforms(response: CategoryHomeResponse): CategoryHomeResponse {
        // The time is read once, so every content is judged against the same instant.
        val currentTime = TVer.getCurrentTime()
        response.components.forEach { component ->
            component.contents = component.contents.filterNot {
                it.content.checkNotAllowPlatformsSPLive(currentTime)
            }
        }
        return response
    }

    fun onApiCategoryHomeResponse(response: CategoryHomeResponse) {
        val newEntity = formattedContents(response)
        _categoryHomeResponse.postValue(newEntity)
        _categoryHomeEvent.tryEmit(Event.UpdatePage(newEntity))
    }

    fun changeTopVisible(isTopVisible: Boolean) {
        this.isTopVisible.postValue(isTopVisible)
    }

    private var isSwipeRefresh = false
    fun onSwipeRefresh() {
        isSwipeRefresh = true
    }

    fun loadHome(
        tabId: String,
        onSuccess: (entity: CategoryHomeResponse) -> Unit,
        onFailure: (TVerAppErrorException) -> Unit,
    ) {
        // The use case returns a flow, so `onSuccess` runs once for each response it emits, not
        // just once.
        viewModelScope.launch {
            try {
                categoryHomeLoadUseCase.invoke(tabId).collect {
                    onSuccess.invoke(it)
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so that clearing `viewModelScope` still stops this
                // coroutine instead of being treated as a load error.
                if (e is CancellationException) {
                    throw e
                }
                if (e is TVerAppErrorException) {
                    onFailure.invoke(e)
                } else {
                    // Any other exception is only logged; `onFailure` is not called for it.
                    Timber.e(e)
                }
            }
        }
    }

    fun loadHome() {
        // Each response goes through filtering and is published as an event, and API errors are
        // exposed through `error`.
        loadHome(tabId, ::onApiCategoryHomeResponse) {
            _error.postValue(it.err)
        }
    }

    fun checkLiveEpisodeStatus(
        episodeId: String,
        callback: (episodeStatusCheckedResult: EpisodeStatusCheckModel?) -> Unit
    ) {
        // The callback receives the use case's result, which may be null.
        viewModelScope.launch {
            callback(
                checkLiveEpisodeStatusUseCase.invoke(episodeId)
            )
        }
    }

    sealed class Event {
        data class UpdatePage(val entity: CategoryHomeResponse) : Event() {
            /**
             * Top に Billboardが有るか
             */
            fun isTopBillboard(): Boolean {
                // Returns true only when the first MAIN_VISUAL component is at index 0. For
                // example, types [MAIN_VISUAL, X] give true, [X, MAIN_VISUAL] give false because
                // count is 1 at the match, and a list with no MAIN_VISUAL gives false.
                var count = 0
                entity.components.forEach {
                    if (it.type == HomeComponent.ComponentType.MAIN_VISUAL) {
                        return count == 0
                    }
                    count += 1
                }
                return false
            }
        }

        data class ChangeComponent(val componentPosition: Int, val component: HomeComponent) :
            Event()

        data class RemoveComponent(val componentPosition: Int) : Event()
    }

    /**
     * These four values are written together by `storeResumeEpisode`. Only `resumeContentEntity`
     * can also be set from outside.
     */
    var resumeComponentPosition: Int? = null
        private set
    var resumeComponentType: String? = null
        private set
    var resumeContentPosition: Int? = null
        private set
    var resumeContentEntity: HomeComponent.Contents? = null

    fun storeResumeEpisode(
        componentPosition: Int,
        componentType: String,
        contentPosition: Int,
        contentEntity: HomeComponent.Contents,
    ) {
        this.resumeComponentPosition = componentPosition
        this.resumeComponentType = componentType
        this.resumeContentPosition = contentPosition
        this.resumeContentEntity = contentEntity
    }

    /**
     * レジュームを解除する
     */
    fun unregisterResume(onError: (error: V6HomeApiServiceError) -> Unit) {
        viewModelScope.launch {
            // If any stored value or the snapshot is missing, the coroutine ends silently without
            // calling `onError`.
            val contentId = resumeContentEntity?.content?.id ?: return@launch
            val homeResponse = _categoryHomeResponse.value ?: return@launch
            val componentPosition = resumeComponentPosition ?: return@launch
            val componentType = resumeComponentType ?: return@launch
            val contentPosition = resumeContentPosition ?: return@launch
            resumeUnregisterUseCase.invoke(homeResponse, componentPosition, componentType, contentPosition, contentId) { result ->
                resumeComponentPosition = null
                resumeComponentType = null
                resumeContentPosition = null
                resumeContentEntity = null
                result.error?.let {
                    onError.invoke(it)
                    return@invoke
                }
                // The pair holds the updated response and the replacement component. A null
                // component means the component at `componentPosition` no longer exists, so a
                // removal event is sent instead of a change.
                result.entity?.let { (entity, component) ->
                    _categoryHomeResponse.postValue(entity)
                    if (component != null) {
                        _categoryHomeEvent.tryEmit(
                            Event.ChangeComponent(componentPosition, component)
                        )
                    } else {
                        _categoryHomeEvent.tryEmit(
                            Event.RemoveComponent(componentPosition)
                        )
                    }
                }
            }
        }
    }
}
