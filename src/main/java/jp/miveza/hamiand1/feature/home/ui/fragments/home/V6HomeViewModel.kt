/*
 * Holds the home screen's state. It loads the home response through HomeLoadUseCase, drops
 * contents that checkNotAllowPlatformsSPLive flags at the current time, and publishes the result
 * both as LiveData and as UpdatePage events on a replaying shared flow. A posted
 * CategoryHomeDeepLink reaches handlingDeeplinkEvent only after appliedHome has been called, and
 * it is paired there with the latest home response. Resume unregistering uses the positions and
 * entity stored by storeResumeEpisode, then emits ChangeComponent or RemoveComponent for that
 * component. Most other members just forward to repositories, local storage or use cases.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import javax.inject.Inject
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.feature.home.extention.checkNotAllowPlatformsSPLive
import jp.miveza.hamiand1.feature.home.presenters.api.V6HomeApiServiceError
import jp.miveza.hamiand1.feature.home.usecase.GetSeriesUseCase
import jp.miveza.hamiand1.feature.home.usecase.HomeLoadUseCase
import jp.miveza.hamiand1.tver.core.auth.TVerInitializeManager
import jp.miveza.hamiand1.tver.core.common.database.DataRepositoryInterface
import jp.miveza.hamiand1.tver.core.common.eventbus.event.ChangeTabEvent
import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager
import jp.miveza.hamiand1.tver.core.common.ui.shared.TabContainerRepository
import jp.miveza.hamiand1.tver.core.common.utils.WebContentsUtilInterface
import jp.miveza.hamiand1.tver.core.domain.model.EpisodeStatusCheckModel
import jp.miveza.hamiand1.tver.core.domain.usecase.CheckLiveEpisodeStatusUseCase
import jp.miveza.hamiand1.tver.core.domain.usecase.PendingPushNotification
import jp.miveza.hamiand1.tver.core.domain.usecase.UpdateAcceptPersonalizedAdSettingUseCase
import jp.miveza.hamiand1.tver.core.network.api.TVerAppErrorException
import jp.miveza.hamiand1.tver.core.network.braze.TVerBraze
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.BrazeComponent
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.CategoryTab
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeResponse
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.SeriesV2Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

/**
 * Dependencies arrive through constructor injection. The SavedStateHandle is used only to back
 * currentTabId.
 */
class V6HomeViewModel @Inject constructor(
    savedState: SavedStateHandle,
    private val pendingPushNotificationUseCase: PendingPushNotification,
    private val dataRepository: DataRepositoryInterface,
    private val tabContainerRepository: TabContainerRepository,
    private val webContentsUtil: WebContentsUtilInterface,
    private val updateAcceptPersonalizedAdSettingUseCase: UpdateAcceptPersonalizedAdSettingUseCase,
    private val commonSettingLocalStorageManager: CommonSettingLocalStorageManager,
    private val checkLiveEpisodeStatusUseCase: CheckLiveEpisodeStatusUseCase,
    private val loadUseCase: HomeLoadUseCase,
    private val getSeriesUseCase: GetSeriesUseCase,
    private val resumeUnregisterUseCase: HomeResumeUnregisterUseCase,
) : ViewModel() {

    /**
     * Set by cacheDeeplink, cleared by removeDeeplink and read through deeplink. Nothing else in
     * this class reads it.
     */
    private var cachedDeeplinkParams: Pair<Int, CategoryHomeDeepLink>? = null
    var isTopVisibleFragmentStack: Boolean = true
    /**
     * Starts as null, so observers get no visibility value until setIsTopVisible has run once.
     */
    private val _isTopVisibleLiveData = MutableLiveData<Boolean?>(null)
    val isTopVisibleLiveData: LiveData<Boolean?> = _isTopVisibleLiveData
    var isInitHome = false

    /**
     * Read once when the view model is built, so it does not follow later tab changes in the
     * repository.
     */
    val currentTab = tabContainerRepository.getCurrentTab().value as ChangeTabEvent.Tab?
    private val _homeEvent = MutableSharedFlow<Event>(replay = 1, extraBufferCapacity = Channel.UNLIMITED)
    val homeEvent: SharedFlow<Event> get() = _homeEvent.asSharedFlow()

    private val _homeResponse = MutableLiveData<HomeResponse>()
    val homeResponse: LiveData<HomeResponse> = _homeResponse

    private val _error = MutableLiveData<TVerAppErrorException>()
    val error: LiveData<TVerAppErrorException> = _error

    /**
     * Backed by SavedStateHandle under KEY_CURRENT_TAB_ID, so the value written by changeTab
     * survives process recreation.
     */
    private val _currentTabId = savedState.getLiveData<String?>(KEY_CURRENT_TAB_ID, null)
    val currentTabId: LiveData<String?> get() = _currentTabId

    private val _handlingTargetUrl = MutableLiveData<CategoryHomeDeepLink?>(null)
    private val handlingTargetUrl: LiveData<CategoryHomeDeepLink?> get() = _handlingTargetUrl
    /**
     * Gate for deep links: it carries the pending link only while appliedHome is true, and null
     * otherwise.
     */
    private val handlingDeeplink = MediatorLiveData<CategoryHomeDeepLink?>()

// add observe appliedHomeのdeeplinkイベントに渡す
    val handlingDeeplinkEvent = MediatorLiveData<Pair<CategoryHomeDeepLink?, HomeResponse?>>()

    /**
     * Defaults to true until setIsUserSelected is called.
     */
    private var _isUserSelected = true
    val isUserSelected: Boolean get() = _isUserSelected
    private val _isUserInputEnablePager = MutableStateFlow(true)
    val isUserInputEnablePager: StateFlow<Boolean> = _isUserInputEnablePager

    val isInitSdk = TVerInitializeManager.isInitSdkFlow.asLiveData()
    val deeplink get() = cachedDeeplinkParams
    private val _brazeComponentList = MutableStateFlow(emptyList<BrazeComponent>())
    val brazeComponentList = _brazeComponentList.asStateFlow()
    /**
     * Only ever set to true, by appliedHome(), so once the home is applied the deep-link gate
     * stays open.
     */
    private val appliedHome = MutableLiveData<Boolean>()

    /**
     * The four resume fields are filled together by storeResumeEpisode and cleared together in
     * unregisterResume's result callback.
     */
    var resumeComponentPosition: Int? = null
        private set
    var resumeComponentType: String? = null
        private set
    var resumeContentPosition: Int? = null
        private set
    var resumeContentEntity: HomeComponent.Contents? = null
        private set

    init {
        // A new target URL is forwarded only if the home is already applied. Otherwise null is
        // posted and the URL is kept in handlingTargetUrl.
        handlingDeeplink.addSource(handlingTargetUrl) {
            handlingDeeplink.postValue(if (appliedHome.value == true) it else null)
        }

        // When the home becomes applied, the held URL is re-read and forwarded. So a link posted
        // before appliedHome() is delivered afterwards rather than lost.
        handlingDeeplink.addSource(appliedHome) {
            handlingDeeplink.postValue(if (it == true) handlingTargetUrl.value else null)
        }

        // Each source replaces only its own half of the pair. A new response keeps the current
        // link, and the first response gives (null, response).
        handlingDeeplinkEvent.addSource(homeResponse) {
            val oldPair = handlingDeeplinkEvent.value
            handlingDeeplinkEvent.value = oldPair?.first to it
        }

        handlingDeeplinkEvent.addSource(handlingDeeplink) {
            val oldPair = handlingDeeplinkEvent.value
            handlingDeeplinkEvent.value = it to oldPair?.second
        }
    }

    sealed class Event {
        data class UpdatePage(val entity: HomeResponse) : Event() {
            /**
             * True only when the first component is MAIN_VISUAL. indexOfFirst gives -1 when there
             * is none, so a main visual at index 2, or none at all, gives false.
             */
            val isTopBillboard: Boolean
                get() {
                    val position = entity.components.indexOfFirst {
                        it.type == HomeComponent.ComponentType.MAIN_VISUAL
                    }
                    return position == 0
                }
        }

        data class ChangeComponent(val componentPosition: Int, val component: HomeComponent) : Event()
        data class RemoveComponent(val componentPosition: Int) : Event()
    }

    fun setIsTopVisible(
        isTopVisibleFragmentStack: Boolean = this.isTopVisibleFragmentStack,
        isDisplayingInAppMessage: Boolean = TVerBraze.isDisplayingInAppMessage()
    ) {
        // For example, a top-of-stack fragment with an in-app message showing yields false. Both
        // defaults are evaluated anew on each call.
        _isTopVisibleLiveData.value = isTopVisibleFragmentStack && !isDisplayingInAppMessage
    }

    fun updateBrazeComponentList(brazeComponentList: List<BrazeComponent>) {
        _brazeComponentList.value = brazeComponentList
    }

    private fun HomeResponse.formattedContents(): HomeResponse = dropNotAllowPlatforms(this)

    /**
     * Mutates the given response in place by reassigning each component's contents, then returns
     * the same instance. One timestamp is taken, so every content is judged against the same
     * moment. A component whose contents are all removed stays, with an empty list.
     */
    fun dropNotAllowPlatforms(response: HomeResponse): HomeResponse = response.apply {
        val now = TVer.getCurrentTime()
        components.forEach {
            // remove not-allow-platforms content
            it.contents = it.contents.filterNot { content ->
                content.content.checkNotAllowPlatformsSPLive(now)
            }
        }
    }

    /**
     * postValue is dispatched later on the main thread, while tryEmit is immediate. A collector
     * can therefore see UpdatePage before homeResponse changes.
     */
    fun onApiHomeResponse(response: HomeResponse) {
        response.formattedContents().also {
            _homeResponse.postValue(it)
            _homeEvent.tryEmit(Event.UpdatePage(it))
        }
    }

    /**
     * Posts a link object even when all three arguments are null.
     */
    fun handleDeeplink(targetUrl: String?, query: String?, entryPoint: String?) {
        _handlingTargetUrl.postValue(CategoryHomeDeepLink(targetUrl, query, entryPoint))
    }

    /**
     * Success goes through onApiHomeResponse, so the response is filtered and published both as
     * LiveData and as an event.
     */
    fun loadHome() = loadHome(this::onApiHomeResponse, _error::postValue)

    var currentHomeCategoryTabs: List<CategoryTab>? = null
        private set

    fun updateCategoryTabs(newCategoryTabs: List<CategoryTab>) {
        currentHomeCategoryTabs = newCategoryTabs
    }

    fun changeTab(tabId: String?) {
        _currentTabId.value = tabId
    }

    fun setIsUserSelected(isUserSelected: Boolean) {
        _isUserSelected = isUserSelected
    }

    /**
     * Returns the launched Job. The StateFlow skips the emit when the value is unchanged.
     */
    fun setIsUserInputEnablePager(isUserInputEnable: Boolean) = viewModelScope.launch {
        _isUserInputEnablePager.emit(isUserInputEnable)
    }

    fun setIsInitHome(isInitHome: Boolean) {
        this.isInitHome = isInitHome
    }

    /**
     * Each emission of the use case's flow is passed to onSuccess, so emissions received before a
     * failure have already been delivered.
     */
    fun loadHome(
        onSuccess: (HomeResponse) -> Unit,
        onFailure: (TVerAppErrorException) -> Unit
    ) {
        viewModelScope.launch {
            try {
                loadUseCase().collect { onSuccess(it) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Only TVerAppErrorException reaches _error and onFailure. Any other exception is
                // just logged, and no callback runs.
                if (e is TVerAppErrorException) {
                    _error.postValue(e)
                    onFailure(e)
                    return@launch
                }
                Timber.e(e)
            }
        }
    }

    fun storeResumeEpisode(
        componentPosition: Int,
        componentType: String,
        contentPosition: Int,
        contentEntity: HomeComponent.Contents
    ) {
        resumeComponentPosition = componentPosition
        resumeComponentType = componentType
        resumeContentPosition = contentPosition
        resumeContentEntity = contentEntity
    }

    /**
     * Returns silently if any stored resume value or the current home response is missing. In that
     * case nothing is cleared and onError is not called.
     */
    fun unregisterResume(onError: (V6HomeApiServiceError) -> Unit) {
        viewModelScope.launch {
            val contentEntity = resumeContentEntity?.content ?: return@launch
            val contentId = contentEntity.id ?: return@launch
            val response = _homeResponse.value ?: return@launch
            val componentPosition = resumeComponentPosition ?: return@launch
            val componentType = resumeComponentType ?: return@launch
            val contentPosition = resumeContentPosition ?: return@launch

            // The callback clears the stored resume values before checking the result. After an
            // error or a success, another call does nothing until storeResumeEpisode runs again.
            resumeUnregisterUseCase(
                response,
                componentPosition,
                componentType,
                contentPosition,
                contentId,
                onResult = { result ->
                    resumeComponentPosition = null
                    resumeComponentType = null
                    resumeContentPosition = null
                    resumeContentEntity = null

                    result.error?.let {
                        onError(it)
                        return@resumeUnregisterUseCase
                    }

                    result.entity?.let { (response, component) ->
                        _homeResponse.postValue(response)
                        component?.let {
                            _homeEvent.tryEmit(
                                Event.ChangeComponent(
                                    componentPosition,
                                    it
                                )
                            )
                        } ?: run {
                            _homeEvent.tryEmit(Event.RemoveComponent(componentPosition))
                        }
                    }
                }
            )
        }
    }

    fun pendingPushNotification() = pendingPushNotificationUseCase.execute()

    /**
     * Reads and writes go straight to the repository; no copy is kept here.
     */
    var isBootSeqCompleted: Boolean
        get() = dataRepository.isBootSeqCompleted
        set(value) {
            dataRepository.isBootSeqCompleted = value
        }

    fun setMainTabLayoutVisible(isVisible: Boolean) {
        dataRepository.setMainTabLayoutVisible(isVisible)
    }

    val shouldShowCast get() = dataRepository.shouldShowCast

    fun shouldShowCastTimer() {
        dataRepository.shouldShowCastTimer()
    }

    fun initTabs() {
        tabContainerRepository.initTabs()
    }

    fun isWhiteListDomain(url: String): Boolean =
        webContentsUtil.isWhiteListDomain(url)

    fun updateAcceptPersonalizedAdSetting() {
        // Runs on Dispatchers.Default, so the use case runs off the main thread.
        viewModelScope.launch(Dispatchers.Default) {
            updateAcceptPersonalizedAdSettingUseCase()
        }
    }

    fun getAlreadyNotificationReadTime() =
        commonSettingLocalStorageManager.getAlreadyNotificationReadTime()

    fun checkLiveEpisodeStatus(
        episodeId: String,
        callback: (EpisodeStatusCheckModel?) -> Unit
    ) {
        // The callback runs on viewModelScope's main dispatcher. It is skipped if the scope is
        // cancelled first.
        viewModelScope.launch {
            val result = checkLiveEpisodeStatusUseCase(episodeId)
            callback(result)
        }
    }

    fun getSeries(
        seriesID: String,
        onSuccess: (SeriesV2Response) -> Unit,
        onFailure: () -> Unit
    ) {
        viewModelScope.launch {
            try {
                // Every emission goes to onSuccess, and any later non-cancellation failure calls
                // onFailure without the exception. Both callbacks can therefore run for one call.
                getSeriesUseCase(seriesID).collect { onSuccess(it) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                onFailure()
            }
        }
    }

    fun shouldShowPopUp(id: Int): Boolean {
        // True for any id other than the stored previous popup id.
        return commonSettingLocalStorageManager.getPreviousPopupId() != id
    }

    var shouldShowOverlayAfterIAM: Boolean = false
        private set

    /**
     * Public read-write alias for shouldShowOverlayAfterIAM, whose own setter is private.
     */
    var shouldShowOverlay: Boolean
        get() = shouldShowOverlayAfterIAM
        set(shouldShow) {
            this.shouldShowOverlayAfterIAM = shouldShow
        }

    fun cacheDeeplink(target: Pair<Int, CategoryHomeDeepLink>) {
        cachedDeeplinkParams = target
    }

    fun removeDeeplink() {
        cachedDeeplinkParams = null
    }

    fun appliedHome() {
        appliedHome.postValue(true)
    }

    /**
     * Whether a live is on now; null until it is known.
     */
    private val _isLive = MutableStateFlow<Boolean?>(null)
    val isLive: StateFlow<Boolean?> = _isLive.asStateFlow()

    /**
     * Whether the home shows its live button. processLiveButton sets it from isLive.
     */
    private val _button = MutableStateFlow(false)
    val button: StateFlow<Boolean> = _button.asStateFlow()

    /**
     * Copies isLive once: null or false gives false. Later isLive changes are not reflected until
     * this is called again.
     */
    fun processLiveButton() {
        _button.value = _isLive.value == true
    }

    /**
     * True once the home has been refreshed and the tabs have to be built again; the fragment
     * sets it back to false after rebuilding them.
     */
    private val _isRefreshedHome = MutableStateFlow(false)
    val isRefreshedHome: StateFlow<Boolean> = _isRefreshedHome.asStateFlow()

    fun setRefreshedHome(isRefreshed: Boolean) {
        _isRefreshedHome.value = isRefreshed
    }

    companion object {
        /**
         * Key under which SavedStateHandle stores the current tab id.
         */
        private const val KEY_CURRENT_TAB_ID = "current_tab_id"
    }
}
