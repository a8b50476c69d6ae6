/*
 * Loads the home screen response, removes contents that fail a platform check at the current TVer
 * time, and publishes the result both as LiveData and as an UpdatePage event. Resume state and top
 * visibility are combined into one visibility flag, and every change of that flag raises a
 * tag-send request. With calledRequest, that request decides the (response, visible, send) triple
 * in sendTVerTagTarget. A resume episode stored with storeResumeEpisode is later used by
 * unregisterResume, which patches the response and emits a change or remove event.
 */
package jp.miveza.hamiand1.tver.ui.fragments.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.core.common.utils.Event as LiveEvent
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.CategoryTabEntity
import jp.miveza.hamiand1.tver.util.extensions.checkNotAllowPlatformsSPLive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class HomeViewModel(savedState: SavedStateHandle) : ViewModel() {

    companion object {
        /**
         * Key in the SavedStateHandle, so the selected tab id survives recreation of the
         * ViewModel.
         */
        private const val KEY_CURRENT_TAB_ID = "current_tab_id"
    }

    val homeEvent: SharedFlow<Event> get() = _homeEvent.asSharedFlow()
    /**
     * With replay 1, a collector that subscribes late still gets the last event, and the unlimited
     * extra buffer means tryEmit from a background coroutine never has to drop an event.
     */
    private val _homeEvent: MutableSharedFlow<Event> = MutableSharedFlow(replay = 1, extraBufferCapacity = Channel.UNLIMITED)

    val homeResponse: LiveData<ApiHomeResponseEntity?> get() = _homeResponse
    private val _homeResponse = MutableLiveData<ApiHomeResponseEntity?>()

    val error: LiveData<ApiServiceError?> get()= _error
    private val _error = MutableLiveData<ApiServiceError?>()

    /**
     * Loading state of loadHome as (is loading, started by a swipe refresh), delivered once.
     */
    val isLoadingLiveData: LiveData<LiveEvent<Pair<Boolean, Boolean>>> get() = _isLoadingLiveData
    private val _isLoadingLiveData = MutableLiveData<LiveEvent<Pair<Boolean, Boolean>>>()

    private val _isTopVisibleLiveData = MutableLiveData<Boolean?>(null)
    val isTopVisibleLiveData: LiveData<Boolean?> get() = _isTopVisibleLiveData

    val currentTabId: LiveData<String?> get() = _currentTabId
    /**
     * Backed by saved state, so changeTab writes straight into the SavedStateHandle.
     */
    private val _currentTabId: MutableLiveData<String?> = savedState.getLiveData(KEY_CURRENT_TAB_ID, null)

    /**
     * Replaced as a whole by updateCategoryTabs and stays null until that is first called.
     */
    var currentHomeCategoryTabs: List<CategoryTabEntity>? = null
        private set

    private val _handlingTargetUrl = MutableLiveData<String?>(null)
    /**
     * Read only as a source of handlingDeeplink.
     */
    private val handlingTargetUrl: LiveData<String?> get() = _handlingTargetUrl

    /**
     * ディープリンクの対象URLとホームのレスポンスの組。
     */
    val handlingDeeplink = MediatorLiveData<Pair<String?, ApiHomeResponseEntity?>>()

    private var _isUserSelected: Boolean = true
    val isUserSelected: Boolean
        get() = _isUserSelected

    private val _isUserInputEnablePager = MutableStateFlow<Boolean>(true)
    val isUserInputEnablePager: StateFlow<Boolean> get() = _isUserInputEnablePager

    var isInitHome = false
        private set
    /**
     * Set by onSwipeRefresh and cleared by the homeResponse source in init, so exactly the next
     * delivered response is forced to be a tag target.
     */
    private var isSwipeRefresh = false

    private val _sendTVerTagTarget = MediatorLiveData<Triple<ApiHomeResponseEntity?, Boolean?, Boolean?>>()
    val sendTVerTagTarget: LiveData<Triple<ApiHomeResponseEntity?, Boolean?, Boolean?>> get() =
        _sendTVerTagTarget

    /**
     * Posted true and false by onResume and onPause.
     */
    private val isResumed = MutableLiveData<Boolean>(false)
    /**
     * True only while the screen is resumed and the top is visible.
     */
    private val isVisible = MediatorLiveData<Boolean>()
    private val isTVerTagTarget = MediatorLiveData<Boolean>()
    /**
     * Request flag: posted true whenever visibility changes and posted false by onSendTVerTag.
     */
    private val sendTVerTag = MutableLiveData<Boolean>()
    /**
     * When the screen is visible, a request counts as a target only while this is false; when it
     * is hidden, only while this is true.
     */
    var calledRequest = false

    fun setIsTopVisible(isTopVisible: Boolean) {
        _isTopVisibleLiveData.value = isTopVisible
    }

    private fun formattedContents(response: ApiHomeResponseEntity): ApiHomeResponseEntity {
        return dropNotAllowPlatforms(response)
    }

    /**
     * Mutates the given response in place and returns that same object. The time is read once, so
     * every component is judged against the same instant.
     */
    fun dropNotAllowPlatforms(response: ApiHomeResponseEntity): ApiHomeResponseEntity {
        val tverCurrentTimeMillis = TVer.getCurrentTime()
        response.components.forEach { component ->
            (component.contents as MutableList<ApiHomeComponentEntity.ContentsEntity>).removeAll { contentsEntity ->
                contentsEntity.content.checkNotAllowPlatformsSPLive(
                    tverCurrentTimeMillis
                )
            }
        }
        return response
    }

    /**
     * Uses postValue because loadHome calls this from Dispatchers.Default.
     */
    fun onApiHomeResponse(response: ApiHomeResponseEntity) {
        val formattedResponse = formattedContents(response)
        _homeResponse.postValue(formattedResponse)
        _homeEvent.tryEmit(Event.UpdatePage(formattedResponse))
    }

    fun handleDeeplink(targetUrl: String?) {
        // Posted rather than set, so handlingDeeplink picks up the new URL only when the main
        // thread delivers it.
        _handlingTargetUrl.postValue(targetUrl)
    }

    fun updateCategoryTabs(newCategoryTabs: List<CategoryTabEntity>) {
        currentHomeCategoryTabs = newCategoryTabs
    }

    /**
     *
     * @param tabId Home画面のタブID
     */
    fun changeTab(tabId: String?) {
        // setValue must run on the main thread, and the value is stored in saved state under
        // KEY_CURRENT_TAB_ID.
        _currentTabId.value = tabId
    }

    fun setIsUserSelected(isUserSelected: Boolean) {
        _isUserSelected = isUserSelected
    }

    fun setIsUserInputEnablePager(isUserInputEnable: Boolean): Job = viewModelScope.launch {
        // A StateFlow conflates equal values, so emitting the current value again does not notify
        // collectors.
        _isUserInputEnablePager.emit(isUserInputEnable)
    }

    fun setIsInitHome(isInitHome: Boolean) {
        this.isInitHome = isInitHome
    }

    fun onSwipeRefresh() {
        isSwipeRefresh = true
    }

    fun onSendTVerTag() {
        // Posting false makes isTVerTagTarget recompute to false, which then reaches
        // sendTVerTagTarget with a false send flag.
        sendTVerTag.postValue(false)
    }

    fun onResume() {
        isResumed.postValue(true)
    }

    fun onPause() {
        isResumed.postValue(false)
    }

    /**
     * Home画面を読み込む。
     */
    fun loadHome() {
        // Runs off the main thread, which is why every LiveData update in this path uses
        // postValue.
        viewModelScope.launch(Dispatchers.Default) {
            // Captured once, so the start and end loading events carry the same flag even after
            // the homeResponse source has cleared isSwipeRefresh.
            val startedBySwipe = isSwipeRefresh
            _isLoadingLiveData.postValue(LiveEvent(true to startedBySwipe))
            // The flow may deliver several responses, and a single response can carry both an
            // error and an entity; both are handled.
            loadUseCase().collect { response ->
                // エラーを通知する。
                response.error?.let {
                    _error.postValue(it)
                }
                response.entity?.let {
                    onApiHomeResponse(it)
                }
            }
            // Posted only after the flow completes normally.
            _isLoadingLiveData.postValue(LiveEvent(false to startedBySwipe))
        }
    }

    private val resumeUnregisterUseCase = HomeResumeUnregisterUseCase()
    var resumeComponentPosition: Int? = null
        private set
    var resumeComponentType: String? = null
        private set
    var resumeContentPosition: Int? = null
        private set
    var resumeContentEntity: ApiHomeComponentEntity.ContentsEntity? = null
        private set


    /**
     * Must be called before unregisterResume, which ends without doing anything while any of these
     * fields is null.
     */
    fun storeResumeEpisode(
        componentPosition: Int,
        componentType: String,
        contentPosition: Int,
        contentEntity: ApiHomeComponentEntity.ContentsEntity
    ) {
        resumeComponentPosition = componentPosition
        resumeComponentType = componentType
        resumeContentPosition = contentPosition
        resumeContentEntity = contentEntity
    }

    fun unregisterResume(onError: (error: ApiServiceError) -> Unit) {
        viewModelScope.launch(Dispatchers.Default) {
            // If any required value is missing, the coroutine ends quietly and onError is not
            // called.
            val id = resumeContentEntity?.content?.id ?: return@launch
            val value = _homeResponse.value ?: return@launch
            val componentPosition = resumeComponentPosition ?: return@launch
            val componentType = resumeComponentType ?: return@launch
            val contentPosition = resumeContentPosition ?: return@launch
            resumeUnregisterUseCase(
                value,
                componentPosition,
                componentType,
                contentPosition,
                id
            ) onResult@{ newResponseValue ->
                resumeComponentPosition = null
                resumeComponentType = null
                resumeContentPosition = null
                resumeContentEntity = null

                newResponseValue.error?.let {
                    onError(it)
                    return@onResult
                }
                // first is the updated response, and second is the replacement component or null
                // when the component should be removed.
                newResponseValue.entity?.let {
                    // Uses the position captured before the fields were cleared.
                    val targetComponentPosition = componentPosition
                    val newResponse = it.first
                    val updateComponent = it.second
                    _homeResponse.postValue(newResponse)
                    if (updateComponent != null) {
                        _homeEvent.tryEmit(
                            Event.ChangeComponent(
                                targetComponentPosition,
                                updateComponent
                            )
                        )
                    } else {
                        _homeEvent.tryEmit(
                            Event.RemoveComponent(targetComponentPosition)
                        )
                    }
                }
            }
        }
    }

    private val loadUseCase = HomeLoadUseCase()

    init {
        handlingDeeplink.addSource(homeResponse) {
            handlingDeeplink.value = handlingDeeplink.value?.first to it
        }
        handlingDeeplink.addSource(handlingTargetUrl) {
            handlingDeeplink.value = it to handlingDeeplink.value?.second
        }
        // Both sources compute resumed AND top visible. For example, if onResume arrives while the
        // top visibility is still null, the result is false; because isVisible starts with no
        // value, that still counts as a change and posts a request.
        isVisible.addSource(isResumed) {
            val newIsVisible = it
                    && isTopVisibleLiveData.value == true
            if (isVisible.value != newIsVisible) {
                isVisible.value = newIsVisible
                // 表示状態が変化したらタグ送信を要求する
                sendTVerTag.postValue(true)
            }
        }
        isVisible.addSource(isTopVisibleLiveData) {
            val newIsVisible = it == true
                    && isResumed.value == true
            if (isVisible.value != newIsVisible) {
                isVisible.value = newIsVisible
                // 表示状態が変化したらタグ送信を要求する
                sendTVerTag.postValue(true)
            }
        }
        // Visible with calledRequest false gives it; hidden with calledRequest true gives it;
        // every other case gives false.
        isTVerTagTarget.addSource(sendTVerTag) {
            // Posted, so sendTVerTagTarget receives the value one main-thread turn later.
            isTVerTagTarget.postValue(
                if (isVisible.value == true) {
                    it && !calledRequest
                } else {
                    it && calledRequest
                }
            )
        }
        // Republishes the current response whenever visibility changes, together with the last
        // known target flag.
        _sendTVerTagTarget.addSource(isVisible) { newIsVisible ->
            _sendTVerTagTarget.postValue(
                Triple(
                    homeResponse.value,
                    newIsVisible,
                    isTVerTagTarget.value == true
                )
            )
        }
        _sendTVerTagTarget.addSource(isTVerTagTarget) { newIsTVerTagTarget ->
            _sendTVerTagTarget.postValue(
                Triple(
                    homeResponse.value,
                    isVisible.value == true,
                    newIsTVerTagTarget
                )
            )
        }
        // A response that arrives after a swipe refresh is always sent, whatever the visibility
        // state is.
        _sendTVerTagTarget.addSource(homeResponse) {
            // スワイプ更新後のレスポンスは常に送信対象とする。
            if (isSwipeRefresh) {
                isSwipeRefresh = false
                _sendTVerTagTarget.postValue(
                    Triple(
                        it,
                        isVisible.value == true,
                        true
                    )
                )
                return@addSource
            }
            // Otherwise the send flag simply mirrors the current value of isTVerTagTarget.
            val isTagTarget = isTVerTagTarget.value == true
            if (isTagTarget) {
                // Tagを送信する
                _sendTVerTagTarget.postValue(
                    Triple(
                        it,
                        isVisible.value == true,
                        true
                    )
                )
            } else {
                _sendTVerTagTarget.postValue(
                    Triple(
                        it,
                        isVisible.value == true,
                        false
                    )
                )
            }
        }
    }

    sealed class Event {
        data class UpdatePage(val entity: ApiHomeResponseEntity) : Event() {
            /**
             * indexOfFirst returns -1 when there is no MAIN_VISUAL component, so an empty list or
             * one without a main visual gives false.
             */
            fun isTopBillboard(): Boolean {
                // 最初のメインビジュアルが先頭のコンポーネントか
                return entity.components.indexOfFirst {
                    it.type == ApiHomeComponentEntity.ComponentType.MAIN_VISUAL.type
                } == 0
            }
        }

        /**
         * The position is the one given to storeResumeEpisode.
         */
        data class RemoveComponent(val componentPosition: Int): Event()

        data class ChangeComponent(val componentPosition: Int, val component: ApiHomeComponentEntity): Event()
    }
}
