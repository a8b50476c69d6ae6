/*
 * Loads the user's favorites list and publishes it to the screen, using the stored filter type,
 * the sort mode, the persisted last-viewed time and the "exclude not main story" toggle as request
 * parameters. Content not allowed on this platform at the current time is removed before the list
 * is posted; an empty result triggers a recommendation fetch instead. Every request posts failures
 * to the one shared error LiveData. The class also unregisters series, talent and special
 * favorites, and looks up episode status and info for callers through callbacks. Call
 * loadFilterType before getMyList, or the request goes out with a null filter.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.rework

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.data.mapper.toModel
import jp.miveza.hamiand1.tver.domain.model.mypage.FavoriteItem
import jp.miveza.hamiand1.tver.domain.usecase.GetFavoriteFilterTypeUseCase
import jp.miveza.hamiand1.tver.domain.usecase.SaveFavoriteFilterTypeUseCase
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyListDetailResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageRecommendResponseEntity
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.presenters.api.ApiEpisodePresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiEpisodeStatusCheckPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiMyListDetailPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiRecommendMyPageFavoritePresenter
import jp.miveza.hamiand1.tver.presenters.api.checkStatus
import jp.miveza.hamiand1.tver.presenters.api.episode
import jp.miveza.hamiand1.tver.presenters.api.myListDetail
import jp.miveza.hamiand1.tver.presenters.api.recommendMyPage
import jp.miveza.hamiand1.tver.ui.fragments.mypage.rework.favoritesettings.ReworkMyPageFavoriteSettingModalFragmentViewModel
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework.ReworkFilterType
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework.ReworkSortMode
import jp.miveza.hamiand1.tver.util.extensions.checkNotAllowPlatformsSPLive

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

class ReworkMyPageFavoriteViewModel @Inject constructor(
    private val saveFavoriteFilterTypeUseCase: SaveFavoriteFilterTypeUseCase,
    private val getFavoriteFilterTypeUseCase: GetFavoriteFilterTypeUseCase
) : ViewModel() {

    /**
     * Set only by updateCacheLastViewedTime and written to storage only by
     * saveCacheLastViewedTime, so saving before any update stores 0.
     */
    private var cacheLastViewedTime: Long = 0

    /**
     * Read by getMyList as the request filter; null sends no filter value.
     */
    var currentFilterType: ReworkFilterType? = null
        private set

    /**
     * Suspends until the use case flow emits its first value, then caches that value so later
     * getMyList calls send it.
     */
    suspend fun loadFilterType(): ReworkFilterType? {
        currentFilterType = getFavoriteFilterTypeUseCase().first()
        return currentFilterType
    }

    /**
     * One unregister model per favorite kind, used respectively by unregisterSeries,
     * unregisterTalent and unregisterSpecial.
     */
    private val favoriteSeriesModel: ReworkMyPageFavoriteSettingModalFragmentViewModel.ReworkMyPageFavoriteSeriesModel =
        ReworkMyPageFavoriteSettingModalFragmentViewModel.ReworkMyPageFavoriteSeriesModel()
    private val favoriteTalentModel: ReworkMyPageFavoriteSettingModalFragmentViewModel.ReworkMyPageFavoriteTalentModel =
        ReworkMyPageFavoriteSettingModalFragmentViewModel.ReworkMyPageFavoriteTalentModel()
    private val favoriteSpecialModel: ReworkMyPageFavoriteSettingModalFragmentViewModel.ReworkMyPageFavoriteSpecialModel =
        ReworkMyPageFavoriteSettingModalFragmentViewModel.ReworkMyPageFavoriteSpecialModel()

    private val apiMyListDetailPresenter: ApiMyListDetailPresenter = ApiMyListDetailPresenter()
    private val apiEpisodeStatusCheckPresenter: ApiEpisodeStatusCheckPresenter =
        ApiEpisodeStatusCheckPresenter()
    private val apiMyPageFavoriteRecommendPresenter: ApiRecommendMyPageFavoritePresenter =
        ApiRecommendMyPageFavoritePresenter()
    private val episodePresenter: ApiEpisodePresenter = ApiEpisodePresenter()

    /**
     * Seeded from local storage at construction; changeExcludeNotMainStory writes both the
     * LiveData and storage so the two stay equal.
     */
    private val _excludeNotMainStory: MutableLiveData<Boolean> = MutableLiveData(
        SettingLocalStorageManager.getInstance().getFavoriteIsExcludedNotMainStory()
    )

    val excludeNotMainStory: LiveData<Boolean> = _excludeNotMainStory

    fun getMyList(shouldResetScrollPosition: Boolean = false) {
        viewModelScope.launch {
            // Set before the request so observers that react to myList read the flag belonging to
            // this load.
            this@ReworkMyPageFavoriteViewModel.shouldResetScrollPosition =
                shouldResetScrollPosition
            // Captured before the request suspends, so the posted pair names the filter actually
            // sent even if setFilterTypeAndStore changes currentFilterType meanwhile.
            val requestFilterType = currentFilterType
            val response = apiMyListDetailPresenter.myListDetail(
                lastViewedTime = SettingLocalStorageManager.getInstance().getMyPageFavoriteLastViewedTime().toInt(),
                isStandard = _excludeNotMainStory.value ?: false,
                sortKey = sortMode.key,
                filter = requestFilterType?.apiValue
            )

            // A response with hasError is assumed to carry a non-null error; a response without
            // error but with a null entity ends silently and posts nothing.
            if (response.hasError) {
                _error.postValue(response.error!!)
            } else {
                val entity = response.entity ?: return@launch
                // For an empty result only recommendations are fetched; myList is not posted, so
                // observers keep whatever list they last received.
                if (entity.contents.isEmpty()) {
                    getRecommend()
                } else {
                    // All entries are checked against one current time, then mapped to
                    // FavoriteItem only after filtering.
                    val items = dropMyListDetailAllowPlatforms(entity.contents.toMutableList(), TVer.getCurrentTime())
                        .map { it.toModel() }
                    // The list is paired with the filter type used for the request, so observers can
                    // tell which filter produced it.
                    _myList.postValue(Pair(items, requestFilterType))
                }
            }
        }
    }

    /**
     * Runs in its own coroutine and shares the error LiveData; the recommendations are filtered
     * with the same platform check before posting.
     */
    private fun getRecommend() {
        viewModelScope.launch {
            val response = apiMyPageFavoriteRecommendPresenter.recommendMyPage()

            if (response.hasError) {
                _error.postValue(response.error!!)
            } else {
                val entity = response.entity ?: return@launch
                dropRecommendAllowPlatforms(entity.contents.toMutableList(), TVer.getCurrentTime()).also {
                    _recommendList.postValue(it)
                }
            }
        }
    }

    /**
     * LiveData.value is set directly, so call this on the main thread; a null value counts as
     * false, so the first toggle stores true. The list is not reloaded here; getMyList reads the
     * new value on its next call.
     */
    fun changeExcludeNotMainStory() {
        val currentState = _excludeNotMainStory.value ?: false
        _excludeNotMainStory.value = !currentState
        SettingLocalStorageManager.getInstance().putFavoriteIsExcludedNotMainStory(!currentState)
    }

    /**
     * Reads storage rather than the LiveData; after a toggle the two agree because both are
     * written together.
     */
    fun getCurrentExcludedMainStory(): Boolean {
        return SettingLocalStorageManager.getInstance().getFavoriteIsExcludedNotMainStory()
    }

    /**
     * The callback runs on the main dispatcher with type, content id and version; on error or a
     * null entity it is never called.
     */
    fun checkLiveStatus(episodeID: String, type: String, callback: (String, String, Int) -> Unit) {
        viewModelScope.launch {
            val response = apiEpisodeStatusCheckPresenter.checkStatus(episodeID, type)
            if (response.hasError) {
                _error.postValue(response.error!!)
            } else {
                val entity = response.entity ?: return@launch
                withContext(Dispatchers.Main) {
                    callback(entity.type, entity.content.id, entity.content.version)
                }
            }
        }
    }

    /**
     * Maps a selected position to an index and log label, e.g. position 0 gives (1, SERIES label)
     * and -1 gives (0, ALL label); any position outside -1..2 gives (-1, "").
     */
    fun getFavoriteFilterTypeFromSelectedPosition(position: Int): Pair<Int, String> {
        return when (position) {
            -1 -> Pair(0, ReworkFilterType.ALL.logLabel)
            0 -> Pair(1, ReworkFilterType.SERIES.logLabel)
            1 -> Pair(2, ReworkFilterType.TALENT.logLabel)
            2 -> Pair(3, ReworkFilterType.SPECIAL.logLabel)
            else -> Pair(-1, "")
        }
    }

    /**
     * Starts true and changes only through setLoading.
     */
    private val _isLoading: MutableLiveData<Boolean> = MutableLiveData(true)
    var shouldResetScrollPosition = false
        private set
    /**
     * Its key goes into the next getMyList request; changing it alone does not reload.
     */
    var sortMode: ReworkSortMode = ReworkSortMode.OPEN_AT


    /**
     * Each emission pairs the mapped items with the filter used for that request.
     */
    private val _myList: MutableLiveData<Pair<List<FavoriteItem>, ReworkFilterType?>> =
        MutableLiveData()
    val myList: LiveData<Pair<List<FavoriteItem>, ReworkFilterType?>> = _myList

    val isLoading: LiveData<Boolean> = _isLoading

    private val _recommendList: MutableLiveData<MutableList<ApiMyPageRecommendResponseEntity.ApiMyPageRecommendData>> =
        MutableLiveData()
    val recommendList: LiveData<MutableList<ApiMyPageRecommendResponseEntity.ApiMyPageRecommendData>> =
        _recommendList

    /**
     * Posted only when an unregister response carries a false entity.
     */
    private val _completedUnregister = MutableLiveData<Unit>()
    val completedUnregister: LiveData<Unit> = _completedUnregister

    /**
     * Filled with postValue from coroutines, so errors posted in quick succession may reach
     * observers only as the latest one.
     */
    private val _error: MutableLiveData<ApiServiceError> = MutableLiveData()

    val error: LiveData<ApiServiceError> = _error

    /**
     * Detaches listeners from the list, recommend and status presenters when the ViewModel is
     * destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        with(apiMyListDetailPresenter) {
            listener = null
        }
        with(apiMyPageFavoriteRecommendPresenter) {
            setListener(null)
        }
        with(apiEpisodeStatusCheckPresenter) {
            setListener(null)
        }
    }

    // Removes entries whose content is not allowed on this platform at the given time.
    private fun dropMyListDetailAllowPlatforms(
        list: MutableList<ApiMyListDetailResponseEntity.FavoriteContent>,
        currentTime: Long
    ): MutableList<ApiMyListDetailResponseEntity.FavoriteContent> {
        // Nested contents are pruned in place only when the inner list is mutable at runtime;
        // otherwise they are left as they are.
        list.forEach { favoriteContent ->
            (favoriteContent.contents as? MutableList)?.removeAll {
                it.content.checkNotAllowPlatformsSPLive(
                    currentTime
                )
            }
        }
        // Top-level entries are dropped by their own content first, then by the favorite's
        // content.
        list.removeAll { it.content.checkNotAllowPlatformsSPLive(currentTime) }
        list.removeAll {
            // A missing favorite or content yields false, so such entries are kept.
            it.favorite?.content?.checkNotAllowPlatformsSPLive(
                currentTime
            ) ?: false
        }
        return list
    }

    /**
     * Mutates the list passed in and returns that same list.
     */
    private fun dropRecommendAllowPlatforms(
        list: MutableList<ApiMyPageRecommendResponseEntity.ApiMyPageRecommendData>,
        currentTime: Long
    ): MutableList<ApiMyPageRecommendResponseEntity.ApiMyPageRecommendData> {
        list.removeAll { it.content.checkNotAllowPlatformsSPLive(currentTime) }
        return list
    }

    fun saveCacheLastViewedTime() {
        // Persists the cached time, not the current time, so updateCacheLastViewedTime must run
        // first to store a real value.
        SettingLocalStorageManager.getInstance().saveMyPageFavoriteLastViewedTime(cacheLastViewedTime)
    }

    fun updateCacheLastViewedTime() {
        cacheLastViewedTime = TVer.getCurrentTime()
    }

    fun setLoading(loading: Boolean) {
        // Uses setValue, so this must run on the main thread.
        _isLoading.value = loading
    }

    /**
     * episodeID is passed through as given, null included; the callback runs on the main
     * dispatcher and is skipped on error or a null entity.
     */
    fun episodeInfo(episodeID: String?, callback: (Boolean, Boolean, Long) -> Unit) {
        viewModelScope.launch {
            val response = episodePresenter.episode(episodeID)
            if (response.hasError) {
                _error.postValue(response.error!!)
            } else {
                val entity = response.entity ?: return@launch
                withContext(Dispatchers.Main) {
                    callback(entity.isGood, entity.isLater, entity.goodCount)
                }
            }
        }
    }

    /**
     * A response whose entity is false posts completedUnregister; a true entity posts nothing, and
     * errors go to the error LiveData.
     */
    fun unregisterSeries(seriesID: String) {
        viewModelScope.launch {
            val response = favoriteSeriesModel.unregister(seriesID)
            if (response.hasError) {
                _error.postValue(response.error!!)
            } else {
                val entity = response.entity ?: return@launch
                if (entity.not()) {
                    _completedUnregister.postValue(Unit)
                }
            }
        }
    }

    /**
     * Same result handling as unregisterSeries, using the special model.
     */
    fun unregisterSpecial(specialMainID: String) {
        viewModelScope.launch {
            val response = favoriteSpecialModel.unregister(specialMainID)
            if (response.hasError) {
                _error.postValue(response.error!!)
            } else {
                val entity = response.entity ?: return@launch
                if (entity.not()) {
                    _completedUnregister.postValue(Unit)
                }
            }
        }
    }

    /**
     * Same result handling as unregisterSeries, using the talent model.
     */
    fun unregisterTalent(talentID: String) {
        viewModelScope.launch {
            val response = favoriteTalentModel.unregister(talentID)
            if (response.hasError) {
                _error.postValue(response.error!!)
            } else {
                val entity = response.entity ?: return@launch
                if (entity.not()) {
                    _completedUnregister.postValue(Unit)
                }
            }
        }
    }

    /**
     * Called from the main thread, viewModelScope runs immediately up to the first suspension, so
     * currentFilterType is set before this returns while the store finishes later. The list is not
     * reloaded here.
     */
    fun setFilterTypeAndStore(newType: ReworkFilterType) {
        viewModelScope.launch {
            currentFilterType = newType
            saveFavoriteFilterTypeUseCase(newType)
        }
    }

}
