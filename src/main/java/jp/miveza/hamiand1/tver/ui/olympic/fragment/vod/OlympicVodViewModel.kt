/*
 * Backs an Olympic on-demand video screen: it loads one video's detail plus four paged lists
 * (pickup, ranking, latest, same game), keeps each list with its own load-more flag, and publishes
 * them through LiveData. fetchVodInfo starts the flow; its results go through
 * onSuccessFetchVideoInfo, which fills lists via createVodList, marks the playing video via
 * updateSelectedCondition and emits the selected tab's list via postVodList. Paging and refresh
 * follow the same chain through fetchVodList and onSuccessFetchVodList. isLoading is set when a
 * request starts and cleared by postVodList or by an error result. Scroll state is kept per tab,
 * indexed by TabType ordinal.
 */
package jp.miveza.hamiand1.tver.ui.olympic.fragment.vod

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.miveza.hamiand1.tver.core.common.domain.remoteconfig.AppRemoteConfig
import jp.miveza.hamiand1.tver.core.common.domain.remoteconfig.data.RemoteConfigInteractor
import jp.miveza.hamiand1.tver.olympic.data.OlympicVodRepository
import jp.miveza.hamiand1.tver.olympic.data.api.NetworkOlympicModule
import jp.miveza.hamiand1.tver.olympic.data.domain.FetchOlympicVodListInfoUseCase
import jp.miveza.hamiand1.tver.olympic.data.domain.FetchOlympicVodScreenDataUseCase
import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicVod
import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicVodDetail
import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicVodListInfo
import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicVodScreenData
import jp.miveza.hamiand1.tver.olympic.data.source.network.NetworkOlympicDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OlympicVodViewModel(
    private val remoteConfigInteractor: RemoteConfigInteractor,
) : ViewModel() {

    /**
     * Read-only view of the video id; only fetchVodInfo sets it, and startVideo and
     * updateSelectedCondition read it.
     */
    val videoId: String?
        get() = _videoId

    private var _videoId: String? = null
    /**
     * Written by this class on every fetch start, emit and error, but never checked here;
     * loadMoreVodList does not consult it.
     */
    var isLoading = false
    /**
     * Starts from the remote config value read at construction and is overwritten on every config
     * update collected in init.
     */
    var adHiddenIntervalSecond = AppRemoteConfig.gorinPrerollInterval

    private val _videoDetailLiveData = MutableLiveData<OlympicVodDetail>()
    val videoDetailLiveData: LiveData<OlympicVodDetail> = _videoDetailLiveData

    /**
     * First is the scroll-to-top flag and second is the tab's backing ArrayList itself, not a
     * copy, so later appends change the list observers already hold.
     */
    private val _programListLiveData = MutableLiveData<Pair<Boolean, List<OlympicVod>>>()
    val programListLiveData: LiveData<Pair<Boolean, List<OlympicVod>>> = _programListLiveData

    private val _selectedTabLiveData: MutableLiveData<TabType> = MutableLiveData(TabType.PICKUP)
    val selectedTabTypeLiveData: LiveData<TabType> = _selectedTabLiveData

    private val _startVideoLiveData = MutableLiveData<String>()
    val startVideoLiveData: LiveData<String> = _startVideoLiveData

    private val _apiErrorLiveData = MutableLiveData<ErrorEvent>()
    val apiErrorLiveData = _apiErrorLiveData

    /**
     * Each canLoad flag turns false when the server answers with offset -1, when its list reaches
     * PROGRAM_LIST_MAX_SIZE, or when the screen data lacks that section; refreshVodList sets it
     * back to true.
     */
    private var canLoadPickup = true
    private val programListPickup = ArrayList<OlympicVod>()

    private var canLoadRanking = true
    private val programListRanking = ArrayList<OlympicVod>()

    private var canLoadLatest = true
    private val programListLatest = ArrayList<OlympicVod>()

    private var canLoadRelated = true
    private val programListRelated = ArrayList<OlympicVod>()

    /**
     * One (index, offset) pair per tab, addressed by TabType.ordinal, so it needs exactly as many
     * entries as TabType has (four).
     */
    val scrollPositionList = arrayListOf(
        Pair(0, 0),
        Pair(0, 0),
        Pair(0, 0),
        Pair(0, 0),
    )

    /**
     * Each use case gets its own repository and data source, built over the same three APIs from
     * NetworkOlympicModule.
     */
    private val fetchOlympicVodScreenDataUseCase =
        FetchOlympicVodScreenDataUseCase(
            OlympicVodRepository(
                NetworkOlympicDataSource(
                    NetworkOlympicModule.getOlympicApi(),
                    NetworkOlympicModule.getOlympicStaticJsonApi(),
                    NetworkOlympicModule.getOlympicStreaksApi(),
                )
            )
        )

    private val fetchOlympicVodListInfoUseCase =
        FetchOlympicVodListInfoUseCase(
            OlympicVodRepository(
                NetworkOlympicDataSource(
                    NetworkOlympicModule.getOlympicApi(),
                    NetworkOlympicModule.getOlympicStaticJsonApi(),
                    NetworkOlympicModule.getOlympicStreaksApi(),
                )
            )
        )

    /**
     * Collects for the ViewModel's lifetime; only the ad interval is refreshed, and the collected
     * value itself is ignored.
     */
    init {
        viewModelScope.launch {
            remoteConfigInteractor.listenUpdate().collect {
                adHiddenIntervalSecond = AppRemoteConfig.gorinPrerollInterval
            }
        }
    }

    /**
     * Reselecting the current tab does nothing; a new tab is emitted with scroll-to-top true from
     * whatever list is already cached, without fetching.
     */
    fun selectTab(tabType: TabType) {
        if (tabType != selectedTabTypeLiveData.value) {
            _selectedTabLiveData.postValue(tabType)
            postVodList(tabType, true)
        }
    }

    fun setScrollPosition(
        tabType: TabType,
        index: Int,
        offset: Int,
    ) {
        // ordinal maps the tab to its slot in scrollPositionList.
        scrollPositionList[tabType.ordinal] = Pair(index, offset)
    }

    /**
     * Keeps every tab's item index but zeroes the second value of each pair.
     */
    fun clearScrollPositionOffset() {
        TabType.values().indices.forEach {
            val currentValue = scrollPositionList[it]
            scrollPositionList[it] = currentValue.copy(second = 0)
        }
    }

    /**
     * Emits nothing until fetchVodInfo has set an id.
     */
    fun startVideo() {
        videoId?.let {
            _startVideoLiveData.postValue(it)
        }
    }

    /**
     * With isInit the use case is asked for 20 items per list to seed all tabs; otherwise for 1,
     * since only the video detail and game code are used and cached lists are kept.
     */
    fun fetchVodInfo(videoId: String, isInit: Boolean) {
        isLoading = true
        _videoId = videoId
        viewModelScope.launch(Dispatchers.Main) {
            fetchOlympicVodScreenDataUseCase.invoke(videoId, if (isInit) PROGRAM_ONCE_FETCH_LIMIT else 1)
                .collect { result ->
                    if (result.isSuccess) {
                        onSuccessFetchVideoInfo(result.getOrThrow(), isInit)
                    }
                    // A failed result stops loading and reports API_ERROR; the success branch
                    // above handles the other case.
                    if (result.exceptionOrNull() != null) {
                        isLoading = false
                        _apiErrorLiveData.postValue(ErrorEvent.API_ERROR)
                    }
                }
        }
    }

    /**
     * Empties the selected tab, reenables paging, resets its scroll to (0, 0) and refetches from
     * offset 0.
     */
    fun refreshVodList() {
        when (selectedTabTypeLiveData.value) {
            TabType.PICKUP -> {
                programListPickup.clear()
                canLoadPickup = true
            }

            TabType.RANKING -> {
                programListRanking.clear()
                canLoadRanking = true
            }

            TabType.LATEST -> {
                programListLatest.clear()
                canLoadLatest = true
            }

            TabType.RELATED_GAME -> {
                val gameCode = videoDetailLiveData.value?.game?.gameItemCode
                // Without a game code the related list cannot be fetched, so the current list is
                // reemitted and nothing is cleared or fetched.
                if (gameCode.isNullOrEmpty()) {
                    postVodList(TabType.RELATED_GAME, false)
                    return
                }
                programListRelated.clear()
                canLoadRelated = true
            }

            null -> {
            }
        }
        // A null selection falls back to PICKUP here and in the fetch below, though nothing was
        // cleared for it.
        scrollPositionList[(selectedTabTypeLiveData.value ?: TabType.PICKUP).ordinal] = Pair(0, 0)
        fetchVodList(selectedTabTypeLiveData.value ?: TabType.PICKUP)
    }

    /**
     * Offset for the next page comes from the current list size inside fetchVodList.
     */
    fun loadMoreVodList() {
        if (!canLoadMoreVodList()) return
        val tabType = selectedTabTypeLiveData.value ?: return
        isLoading = true
        fetchVodList(tabType)
    }

    fun canLoadMoreVodList(): Boolean {
        return when (selectedTabTypeLiveData.value) {
            TabType.PICKUP -> {
                canLoadPickup
            }

            TabType.RANKING -> {
                canLoadRanking
            }

            TabType.LATEST -> {
                canLoadLatest
            }

            TabType.RELATED_GAME -> {
                canLoadRelated
            }

            null -> {
                false
            }
        }
    }

    /**
     * RELATED_GAME uses the LATEST fetch type narrowed by the current video's game code; other
     * tabs pass no code. Offset is the list's current size, e.g. with 40 pickups loaded it asks
     * for offset 40, limit 20.
     */
    private fun fetchVodList(tabType: TabType) {
        viewModelScope.launch(Dispatchers.Main) {
            val fetchType = when (tabType) {
                TabType.PICKUP -> OlympicVodRepository.VodFetchType.ALL_PICKUPS
                TabType.RANKING -> OlympicVodRepository.VodFetchType.RANKING
                TabType.LATEST -> OlympicVodRepository.VodFetchType.LATEST
                TabType.RELATED_GAME -> OlympicVodRepository.VodFetchType.LATEST
            }
            val gameCode = if (tabType == TabType.RELATED_GAME) {
                videoDetailLiveData.value?.game?.gameItemCode
            } else {
                null
            }
            val offset = when (tabType) {
                TabType.PICKUP -> programListPickup.size
                TabType.RANKING -> programListRanking.size
                TabType.LATEST -> programListLatest.size
                TabType.RELATED_GAME -> programListRelated.size
            }
            fetchOlympicVodListInfoUseCase.invoke(
                type = fetchType,
                gameItemCode = gameCode,
                offset = offset,
                limit = PROGRAM_ONCE_FETCH_LIMIT,
            ).collect { result ->
                if (result.isSuccess) {
                    onSuccessFetchVodList(tabType, result.getOrThrow())
                }
                if (result.exceptionOrNull() != null) {
                    isLoading = false
                    _apiErrorLiveData.postValue(ErrorEvent.API_ERROR)
                }
            }
        }
    }

    /**
     * The game code is read before the new detail is posted so it still belongs to the previous
     * video. A null video reports API_VIDEO_NULL but the lists are still processed.
     */
    internal fun onSuccessFetchVideoInfo(olympicVodScreenData: OlympicVodScreenData, isInit: Boolean) {
        val currentGameCode = videoDetailLiveData.value?.game?.gameItemCode
        val newGameCode = olympicVodScreenData.video?.game?.gameItemCode
        val isSameGame = currentGameCode == newGameCode
        olympicVodScreenData.video?.let {
            _videoDetailLiveData.postValue(it)
        } ?: run {
            _apiErrorLiveData.postValue(ErrorEvent.API_VIDEO_NULL)
        }
        // First load: every present section seeds its list and an absent one disables paging for
        // that tab.
        if (isInit) {
            olympicVodScreenData.allPickups?.let {
                createVodList(TabType.PICKUP, it)
            } ?: run {
                canLoadPickup = false
            }
            olympicVodScreenData.ranking?.let {
                createVodList(TabType.RANKING, it)
            } ?: run {
                canLoadRanking = false
            }
            olympicVodScreenData.latest?.let {
                createVodList(TabType.LATEST, it)
            } ?: run {
                canLoadLatest = false
            }
            olympicVodScreenData.relatedGame?.let {
                createVodList(TabType.RELATED_GAME, it)
            } ?: run {
                canLoadRelated = false
            }
            updateSelectedCondition()
            selectedTabTypeLiveData.value?.let { postVodList(it, false) }
        } else if (isSameGame) {
            updateSelectedCondition()
            selectedTabTypeLiveData.value?.let { postVodList(it, false) }
        } else {
            // New game: related videos are dropped and reloaded from offset 0 with scroll reset,
            // or paging is disabled when the new video has no game code.
            programListRelated.clear()
            val nextGameCode = olympicVodScreenData.video?.game?.gameItemCode
            if (!nextGameCode.isNullOrEmpty()) {
                canLoadRelated = true
                scrollPositionList[TabType.RELATED_GAME.ordinal] = Pair(0, 0)
                fetchVodList(TabType.RELATED_GAME)
            } else {
                canLoadRelated = false
                updateSelectedCondition()
                selectedTabTypeLiveData.value?.let { postVodList(it, false) }
            }
        }
    }

    /**
     * Stores the page for the fetched tab but emits the currently selected tab, which differs if
     * the user switched tabs while the request ran.
     */
    internal fun onSuccessFetchVodList(tabType: TabType, olympicVideoListInfo: OlympicVodListInfo) {
        createVodList(tabType, olympicVideoListInfo)
        updateSelectedCondition()
        selectedTabTypeLiveData.value?.let { postVodList(it, false) }
    }

    /**
     * offset -1 marks the last page, yet its videos are still appended. The size cap stops paging:
     * three pages of 20 reach 60 and set the flag false.
     */
    private fun createVodList(tabType: TabType, olympicVideoListInfo: OlympicVodListInfo) {
        when (tabType) {
            TabType.PICKUP -> {
                if (olympicVideoListInfo.offset == -1) {
                    canLoadPickup = false
                }
                olympicVideoListInfo.videos?.let {
                    programListPickup.addAll(it)
                    if (programListPickup.size >= PROGRAM_LIST_MAX_SIZE) {
                        canLoadPickup = false
                    }
                }
            }

            TabType.RANKING -> {
                if (olympicVideoListInfo.offset == -1) {
                    canLoadRanking = false
                }
                olympicVideoListInfo.videos?.let {
                    programListRanking.addAll(it)
                    if (programListRanking.size >= PROGRAM_LIST_MAX_SIZE) {
                        canLoadRanking = false
                    }
                }
            }

            TabType.LATEST -> {
                if (olympicVideoListInfo.offset == -1) {
                    canLoadLatest = false
                }
                olympicVideoListInfo.videos?.let {
                    programListLatest.addAll(it)
                    if (programListLatest.size >= PROGRAM_LIST_MAX_SIZE) {
                        canLoadLatest = false
                    }
                }
            }

            TabType.RELATED_GAME -> {
                if (olympicVideoListInfo.offset == -1) {
                    canLoadRelated = false
                }
                olympicVideoListInfo.videos?.let {
                    programListRelated.addAll(it)
                    if (programListRelated.size >= PROGRAM_LIST_MAX_SIZE) {
                        canLoadRelated = false
                    }
                }
            }
        }
    }

    /**
     * Clears only the first flagged item, so each list is expected to hold at most one; then flags
     * the first item matching videoId, if any.
     */
    private fun updateSelectedCondition() {
        programListPickup.firstOrNull { it.isCurrentVideo }?.isCurrentVideo = false
        programListPickup.firstOrNull { it.videoId == videoId }?.isCurrentVideo = true

        programListRanking.firstOrNull { it.isCurrentVideo }?.isCurrentVideo = false
        programListRanking.firstOrNull { it.videoId == videoId }?.isCurrentVideo = true

        programListLatest.firstOrNull { it.isCurrentVideo }?.isCurrentVideo = false
        programListLatest.firstOrNull { it.videoId == videoId }?.isCurrentVideo = true

        programListRelated.firstOrNull { it.isCurrentVideo }?.isCurrentVideo = false
        programListRelated.firstOrNull { it.videoId == videoId }?.isCurrentVideo = true
    }

    /**
     * Emitting a list is what ends a successful load, so isLoading is cleared here.
     */
    private fun postVodList(tabType: TabType, isScrollTop: Boolean) {
        when (tabType) {
            TabType.PICKUP -> {
                _programListLiveData.postValue(Pair(isScrollTop, programListPickup))
            }

            TabType.RANKING -> {
                _programListLiveData.postValue(Pair(isScrollTop, programListRanking))
            }

            TabType.LATEST -> {
                _programListLiveData.postValue(Pair(isScrollTop, programListLatest))
            }

            TabType.RELATED_GAME -> {
                _programListLiveData.postValue(Pair(isScrollTop, programListRelated))
            }
        }
        isLoading = false
    }

    /**
     * API_VIDEO_NULL means the screen data had no video; API_ERROR means a use case returned a
     * failure.
     */
    enum class ErrorEvent {
        API_VIDEO_NULL,
        API_ERROR,
    }

    /**
     * Declaration order fixes ordinal, which indexes scrollPositionList.
     */
    enum class TabType(val tabId: String) {
        PICKUP("pickup"),
        RANKING("ranking"),
        LATEST("newer"),
        RELATED_GAME("related_game"),
    }

    companion object {
        /**
         * Maximum items kept per tab before paging stops.
         */
        private const val PROGRAM_LIST_MAX_SIZE = 60
        /**
         * Page size for list requests and for the initial screen fetch.
         */
        private const val PROGRAM_ONCE_FETCH_LIMIT = 20
    }
}
