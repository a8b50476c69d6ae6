/*
 * Loads a user's favorites list and, when that list comes back empty, a recommendation list, and
 * publishes the results, the controller's visibility and any API error through LiveData. Each
 * loader launches a coroutine in viewModelScope and calls a presenter that returns a response with
 * hasError, error and entity. Every loader posts a failure to the one shared error stream and then
 * stops. Callers set the filter, sort mode and main-story flag before calling getMyList, which
 * reads them when it builds the request. Items that fail the platform check for the current time
 * are removed before they are posted.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import jp.co.renmeto.sdk.TVer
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
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.FilterType
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.SortMode
import jp.miveza.hamiand1.tver.util.extensions.checkNotAllowPlatformsSPLive

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyPageFavoriteViewModel : ViewModel() {
    private var _myPageFavoriteEpisodeDescription: MyPageFavoriteEpisodeDescription? = null
    /**
     * Stays 0 until updateCacheLastViewedTime runs, so calling saveCacheLastViewedTime before that
     * stores 0.
     */
    private var cacheLastViewedTime = 0L
    /**
     * Null means no filter: the request then sends a null log label, and an empty result is
     * handled as an unfiltered one.
     */
    private var filterType: FilterType? = null

    private val apiMyListDetailPresenter = ApiMyListDetailPresenter()
    private val apiEpisodeStatusCheckPresenter = ApiEpisodeStatusCheckPresenter()
    private val apiMyPageFavoriteRecommendPresenter = ApiRecommendMyPageFavoritePresenter()
    private val episodePresenter = ApiEpisodePresenter()

    /**
     * Starts from the stored setting; changeExcludeNotMainStory writes both this value and
     * storage, so the two stay equal.
     */
    private val _excludeNotMainStory =
        MutableLiveData(SettingLocalStorageManager.getInstance().getFavoriteIsExcludedNotMainStory())

    // 並び替え
    private var sortMode: SortMode = SortMode.OPEN_AT
    val excludeNotMainStory: LiveData<Boolean>
        get() = _excludeNotMainStory

    fun getFilterType() = filterType
    fun getSortMode() = sortMode

    fun setFilterType(filterType: FilterType?) {
        this.filterType = filterType
    }
    fun setSortMode(sortMode: SortMode) {
        this.sortMode = sortMode
    }

    val myPageFavoriteEpisodeDescription: MyPageFavoriteEpisodeDescription?
        get() = _myPageFavoriteEpisodeDescription

    // LiveData
    private val _myList = MutableLiveData<Pair<List<ApiMyListDetailResponseEntity.FavoriteContent>, FilterType?>>()
    private val _isVisibleController = MutableLiveData<Boolean>()
    private val _recommendList =
        MutableLiveData<List<ApiMyPageRecommendResponseEntity.ApiMyPageRecommendData>>()
    private val _error = MutableLiveData<ApiServiceError>()
    val myList: LiveData<Pair<List<ApiMyListDetailResponseEntity.FavoriteContent>, FilterType?>>
        get() = _myList
    val isVisibleController: LiveData<Boolean>
        get() = _isVisibleController
    val recommendList: LiveData<List<ApiMyPageRecommendResponseEntity.ApiMyPageRecommendData>>
        get() = _recommendList
    val error: LiveData<ApiServiceError> get() = _error

    /**
     * Sets the listeners of the list, recommendation and status-check presenters to null;
     * episodePresenter is left as it is.
     */
    override fun onCleared() {
        super.onCleared()
        apiMyListDetailPresenter.listener = null
        apiMyPageFavoriteRecommendPresenter.setListener(null)
        apiEpisodeStatusCheckPresenter.setListener(null)
    }

    fun getMyList() {
        viewModelScope.launch {
            val lastViewTime = SettingLocalStorageManager.getInstance().getMyPageFavoriteLastViewedTime().toInt()
            // The filter is read before the suspending call, so the posted pair names the filter
            // the request used even if setFilterType runs while it waits.
            val requestFilterType = filterType
            val response = apiMyListDetailPresenter.myListDetail(
                lastViewTime,
                excludeNotMainStory.value ?: false,
                getSortMode().key,
                requestFilterType?.logLabel
            )

            // On error, nothing but the error is posted, so myList and recommendList keep their
            // previous values.
            if (response.hasError) {
                _error.postValue(response.error!!)
                return@launch
            }

            // If there is no error but the entity is null, nothing is posted.
            response.entity?.let { entity ->
                if (entity.contents.isEmpty()) {
                    // データがない場合はおすすめを表示する。
                    if (filterType == null) {
                        // フィルタリングしていない場合はメインコントローラー非表示
                        if (excludeNotMainStory.value == false) {
                            // The controller is hidden only when no filter is set and the flag is
                            // false. For example, an empty SERIES result leaves the controller's
                            // visibility unchanged but still loads recommendations.
                            _isVisibleController.postValue(false)
                        }
                    }
                    // Runs in its own coroutine; myList is not posted on this path, so observers
                    // still hold the last non-empty list.
                    getRecommend()
                } else {
                    // Filtering uses one timestamp, so every item is judged against the same
                    // moment.
                    val converted = entity.contents.toMutableList().dropMyListDetailAllowPlatforms(TVer.getCurrentTime())
                    // The list is paired with the filter used for the request, so observers can
                    // tell which filter it belongs to.
                    _myList.postValue(Pair(converted, requestFilterType))
                    _isVisibleController.postValue(true)
                }
            }
        }
    }

    private fun getRecommend() {
        viewModelScope.launch {
            val response = apiMyPageFavoriteRecommendPresenter.recommendMyPage()

            if (response.hasError) {
                _error.postValue(response.error!!)
                return@launch
            }

            response.entity?.let { entity ->
                val converted = entity.contents.toMutableList().dropRecommendAllowPlatforms(TVer.getCurrentTime())
                _recommendList.postValue(converted)
            }
        }
    }

    /**
     * A null value counts as false. The value is set with setValue rather than postValue, so this
     * must be called on the main thread.
     */
    fun changeExcludeNotMainStory() {
        val current = _excludeNotMainStory.value ?: false
        _excludeNotMainStory.value = !current
        SettingLocalStorageManager.getInstance()
            .putFavoriteIsExcludedNotMainStory(
                !current
            )
    }

    /**
     * Reads storage directly instead of the LiveData; after changeExcludeNotMainStory both give
     * the same value.
     */
    fun getCurrentExcludedMainStory(): Boolean {
        return SettingLocalStorageManager.getInstance().getFavoriteIsExcludedNotMainStory()
    }

    /**
     * On success the callback receives the type, content id and version on the main thread. It is
     * not called on error or when the entity is null.
     */
    fun checkLiveStatus(
        episodeID: String,
        type: String,
        callback: (String, String, Int) -> Unit
    ) {
        viewModelScope.launch {
            val response =
                apiEpisodeStatusCheckPresenter.checkStatus(episodeID, type)
            if (response.hasError) {
                _error.postValue(response.error!!)
                return@launch
            }

            response.entity?.let {
                withContext(Dispatchers.Main) {
                    callback(it.type, it.content.id, it.content.version)
                }
            }
        }
    }

    fun setEpisodeDescription(
        myPageFavoriteEpisodeDescription: MyPageFavoriteEpisodeDescription
    ) {
        _myPageFavoriteEpisodeDescription = myPageFavoriteEpisodeDescription
    }

    /**
     * Turns a selected position into an (index, label) pair: -1 gives (0, "all"), 0 to 2 give (1
     * to 3, SERIES, TALENT or SPECIAL label), and any other value gives (-1, "").
     */
    fun getFavoriteFilterTypeFromSelectedPosition(position: Int): Pair<Int, String> {
        return when (position) {
            -1 -> Pair(0, "all")
            0 -> Pair(1, FilterType.SERIES.logLabel)
            1 -> Pair(2, FilterType.TALENT.logLabel)
            2 -> Pair(3, FilterType.SPECIAL.logLabel)
            else -> Pair(-1, "")
        }
    }

    /**
     * Only the in-memory value changes; saveCacheLastViewedTime must follow for it to be stored.
     */
    fun updateCacheLastViewedTime() {
        cacheLastViewedTime = TVer.getCurrentTime()
    }

    fun saveCacheLastViewedTime() {
        SettingLocalStorageManager.getInstance().saveMyPageFavoriteLastViewedTime(cacheLastViewedTime)
    }

    /**
     * Filters in place in three passes. First, nested episodes are removed wherever the nested
     * list is a MutableList, and other lists are left alone. Next, items whose own content fails
     * the check are removed. Last, items whose favorite content fails are removed, while items
     * with a null favorite are kept.
     */
    private fun MutableList<ApiMyListDetailResponseEntity.FavoriteContent>.dropMyListDetailAllowPlatforms(
        now: Long
    ): MutableList<ApiMyListDetailResponseEntity.FavoriteContent> = this.apply {
        this.forEach {
            (it.contents as? MutableList)?.removeAll { episodeData ->
                episodeData.content.checkNotAllowPlatformsSPLive(now)
            }
        }
        this.removeAll {
            it.content.checkNotAllowPlatformsSPLive(now)
        }
        this.removeAll {
            it.favorite?.content?.let { content ->
                content.checkNotAllowPlatformsSPLive(now)
            } ?: false
        }
    }

    /**
     * A single in-place pass that removes recommendations whose content fails the platform check
     * at now.
     */
    private fun MutableList<ApiMyPageRecommendResponseEntity.ApiMyPageRecommendData>.dropRecommendAllowPlatforms(
        now: Long
    ): MutableList<ApiMyPageRecommendResponseEntity.ApiMyPageRecommendData> = apply {
        removeAll {
            it.content.checkNotAllowPlatformsSPLive(now)
        }
    }

    /**
     * On success the callback receives isGood, isLater and goodCount on the main thread. Errors go
     * to the shared error stream and skip the callback.
     */
    fun episodeInfo(episodeID: String?, callback: (Boolean, Boolean, Long) -> Unit) {
        viewModelScope.launch {
            val response = episodePresenter.episode(episodeID)
            if (response.hasError) {
                _error.postValue(response.error!!)
                return@launch
            }

            response.entity?.let {
                withContext(Dispatchers.Main) {
                    callback(it.isGood, it.isLater, it.goodCount)
                }
            }
        }
    }

    /**
     * Kept only in memory: setEpisodeDescription stores it and the
     * myPageFavoriteEpisodeDescription property reads it.
     */
    data class MyPageFavoriteEpisodeDescription(
        val label: String,
        val custom: String
    )
}
