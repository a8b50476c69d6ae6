/*
 * Loads one tab's category home page, removes contents that fail the live-platform check, and
 * publishes the page both as LiveData and as events on a replaying flow. A visibility flag is
 * derived from the resume state and the top-visible state, and it is combined with a TVer tag
 * pulse into a Triple. The Triple tells observers the current page, whether the tab is visible and
 * whether it is a tag target. storeResumeEpisode records a tapped episode, and unregisterResume
 * later uses that record with the loaded page to rebuild or remove one component. So
 * unregisterResume does nothing until a page has been loaded.
 */
package jp.miveza.hamiand1.tver.ui.fragments.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiCategoryHomeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
import jp.miveza.hamiand1.tver.util.extensions.checkNotAllowPlatformsSPLive

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class SimpleTabViewModel(val tabId: String) : ViewModel() {

    /**
     * Read inside isTVerTagTarget, where it flips meaning with visibility; only outside code sets
     * it.
     */
    var calledRequest: Boolean = false
    private var isSwipeRefresh: Boolean = false
    var resumeComponentPosition: Int? = null
        private set
    var resumeComponentType: String? = null
        private set
    var resumeContentPosition: Int? = null
        private set
    var resumeContentEntity: ApiHomeComponentEntity.ContentsEntity? = null
    val categoryHomeEvent: SharedFlow<Event>
        get() = _categoryHomeEvent.asSharedFlow()
    /**
     * replay = 1 gives a late collector the latest event, and the unlimited extra buffer means
     * tryEmit never has to drop an emission.
     */
    private val _categoryHomeEvent = MutableSharedFlow<Event>(replay = 1, extraBufferCapacity = Channel.UNLIMITED)
    private val _categoryHomeResponse = MutableLiveData<ApiCategoryHomeResponseEntity>()
    private val _error = MutableLiveData<ApiServiceError>()
    val error :LiveData<ApiServiceError> = _error
    val sendTVerTagTarget: LiveData<Triple<ApiCategoryHomeResponseEntity?, Boolean, Boolean>>
        get() = _sendTVerTagTarget
    private val _sendTVerTagTarget =
        MediatorLiveData<Triple<ApiCategoryHomeResponseEntity?, Boolean, Boolean>>()
    private val isResumed = MutableLiveData(false)
    private val sendTVerTag = MutableLiveData<Boolean>()
    private val isTopVisible = MutableLiveData(true)
    /**
     * True only while both resumed and top-visible. Each source recomputes from its own new value
     * and the other's current value, and only a real change posts a sendTVerTag pulse. Example:
     * resumed=true and top=true gives true and a pulse, then onPause gives false and another
     * pulse.
     */
    private val isVisible = MediatorLiveData<Boolean>().apply {
        addSource(isResumed) { resumed ->
            val new = resumed && isTopVisible.value == true
            if (value != new) {
                value = new
                sendTVerTag.postValue(true)
            }
        }
        addSource(isTopVisible) { visible ->
            val new = visible && isResumed.value == true
            if (value != new) {
                value = new
                sendTVerTag.postValue(true)
            }
        }
    }
    /**
     * A true pulse counts as a target when visible and calledRequest is false, or when hidden and
     * calledRequest is true. A false pulse from onSendTVerTag always yields false.
     */
    private val isTVerTagTarget = MediatorLiveData<Boolean>().apply {
        addSource(sendTVerTag) {
            val new = if (isVisible.value == true) {
                it && !calledRequest
            } else {
                it && calledRequest
            }
            postValue(new)
        }
    }

    init {
        // Every source rebuilds the whole Triple from its own new value plus the others' latest
        // values. postValue may merge bursts of posts into the last one.
        _sendTVerTagTarget.apply {
            addSource(isVisible) { visible ->
                postValue(
                    Triple(
                        first = _categoryHomeResponse.value,
                        second = visible,
                        third = isTVerTagTarget.value == true
                    )
                )
            }
            addSource(isTVerTagTarget) { target ->
                postValue(
                    Triple(
                        first = _categoryHomeResponse.value,
                        second = isVisible.value == true,
                        third = target
                    )
                )
            }
            addSource(_categoryHomeResponse) { response ->
                // A swipe refresh always marks the reloaded page as a tag target
                val isTab = if (isSwipeRefresh) {
                    // The flag is reset here, so only the first response after onSwipeRefresh is
                    // forced to be a target.
                    isSwipeRefresh = false
                    true
                } else {
                    isTVerTagTarget.value == true
                }
                postValue(
                    Triple(
                        first = response,
                        second = isVisible.value == true,
                        third = isTab
                    )
                )
            }
        }
    }

    /**
     * Returns the same instance it was given, filtered in place.
     */
    private fun formattedContents(response: ApiCategoryHomeResponseEntity): ApiCategoryHomeResponseEntity {
        dropNotAllowPlatforms(response)
        return response
    }

    /**
     * Reads the current time once and removes, from each component's contents, every entry whose
     * content passes checkNotAllowPlatformsSPLive for that time. It returns the mutated input, not
     * a copy.
     */
    fun dropNotAllowPlatforms(response: ApiCategoryHomeResponseEntity): ApiCategoryHomeResponseEntity {
        val now = TVer.getCurrentTime()
        return response.apply {
            components.forEach { component ->
                (component.contents as MutableList<ApiHomeComponentEntity.ContentsEntity>).removeAll {
                    it.content.checkNotAllowPlatformsSPLive(
                        now
                    )
                }
            }
        }
    }

    /**
     * loadHome runs on Dispatchers.Default, hence postValue. The page feeds sendTVerTagTarget, and
     * UpdatePage tells the screen to redraw.
     */
    fun onApiCategoryHomeResponse(response: ApiCategoryHomeResponseEntity) {
        val entity = formattedContents(response)
        _categoryHomeResponse.postValue(entity)
        _categoryHomeEvent.tryEmit(Event.UpdatePage(entity))
    }

    fun changeTopVisible(isTopVisible: Boolean) {
        // Like onResume and onPause, this posts the change, so isVisible recomputes later on the
        // main thread rather than immediately.
        this.isTopVisible.postValue(isTopVisible)
    }

    fun onResume() {
        isResumed.postValue(true)
    }

    fun onPause() {
        isResumed.postValue(false)
    }

    fun onSwipeRefresh() {
        isSwipeRefresh = true
    }

    fun onSendTVerTag() {
        // Posting false turns the tag target off whatever the visibility, which marks the tag as
        // sent.
        sendTVerTag.postValue(false)
    }

    private val loadUseCase = CategoryHomeLoadUseCase()

    fun loadHome() {
        viewModelScope.launch(Dispatchers.Default) {
            // Handles every result the use case emits. error and entity are checked independently,
            // so a result with both posts the error and still applies the page.
            loadUseCase.invoke(tabId).collect { result ->
                result.error?.run {
                    _error.postValue(this)
                }
                result.entity?.run {
                    onApiCategoryHomeResponse(this)
                }
            }
        }
    }

    fun storeResumeEpisode(
        componentPosition: Int,
        componentType: String,
        contentPosition: Int,
        contentEntity: ApiHomeComponentEntity.ContentsEntity,
    ) {
        // These four values stay set until unregisterResume uses and clears them.
        resumeComponentPosition = componentPosition
        resumeComponentType = componentType
        resumeContentPosition = contentPosition
        resumeContentEntity = contentEntity
    }

    private val resumeUnregisterUseCase = CategoryHomeResumeUnregisterUseCase()

    fun unregisterResume(onError: (ApiServiceError) -> Unit) {
        viewModelScope.launch(Dispatchers.Default) {
            // Returns silently if no episode was stored or no page has loaded yet.
            val id = resumeContentEntity?.content?.id ?: return@launch
            val categoryHomeResponse = _categoryHomeResponse.value ?: return@launch
            val componentPosition = resumeComponentPosition ?: return@launch
            val componentType = resumeComponentType ?: return@launch
            val contentPosition = resumeContentPosition ?: return@launch
            resumeUnregisterUseCase.invoke(
                currentEntity = categoryHomeResponse,
                resumeComponentPosition = componentPosition,
                resumeComponentType = componentType,
                resumeContentPosition = contentPosition,
                resumeContentId = id,
            ) { result ->
                resumeComponentPosition = null
                // The stored episode is cleared before the error check, so a failed attempt cannot
                // be repeated with the same data.
                resumeComponentType = null
                resumeContentPosition = null
                resumeContentEntity = null
                result.error?.run {
                    onError(this)
                    return@invoke
                }
                // first is the rebuilt page. second is the replacement for the component at the
                // stored position, and null means that component is removed.
                result.entity?.run {
                    _categoryHomeResponse.postValue(first)
                    if (second != null) {
                        _categoryHomeEvent.tryEmit(
                            Event.ChangeComponent(
                                componentPosition = componentPosition,
                                component = second!!
                            )
                        )
                    } else {
                        _categoryHomeEvent.tryEmit(
                            Event.RemoveComponent(componentPosition = componentPosition)
                        )
                    }
                }
            }
        }
    }

    sealed class Event {
        /**
         * Replaces the whole page, while the two events below touch only the component at
         * componentPosition.
         */
        data class UpdatePage(
            val entity: ApiCategoryHomeResponseEntity
        ) : Event() {
            /**
             * True only when MAIN_VISUAL is the very first component. A later index, or -1 when
             * there is none, gives false.
             */
            fun isTopBillboard(): Boolean {
                return entity.components.indexOfFirst {
                    it.type == ApiHomeComponentEntity.ComponentType.MAIN_VISUAL.type
                } == 0
            }
        }

        data class ChangeComponent(
            val componentPosition: Int,
            val component: ApiHomeComponentEntity
        ) : Event()

        data class RemoveComponent(
            val componentPosition: Int
        ) : Event()
    }
}
