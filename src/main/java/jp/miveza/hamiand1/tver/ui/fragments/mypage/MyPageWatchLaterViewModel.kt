/*
 * Loads the user's watch-later list, drops entries that checkNotAllowPlatformsSPLive flags at the
 * current TVer time, and exposes the results as LiveData for a screen to observe. getWatchLater
 * drives the main path: a failure goes to error, a non-empty filtered list goes to watchLaterList
 * with the sort text shown, and an empty one hides the sort text and chains into getRecommend,
 * which filters recommendations the same way. episodeInfo fetches one episode's state and hands it
 * to a callback on the main thread. The two label holders are plain nullable fields set through
 * the setEpisodeDescription overloads, not LiveData.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageRecommendResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.WatchLater
import jp.miveza.hamiand1.tver.presenters.api.ApiEpisodePresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiMyPageWatchLaterPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiRecommendMyPageLaterPresenter
import jp.miveza.hamiand1.tver.presenters.api.episode
import jp.miveza.hamiand1.tver.presenters.api.recommendMyPageWatchLater
import jp.miveza.hamiand1.tver.presenters.api.watchLater
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.SortMode
import jp.miveza.hamiand1.tver.util.extensions.checkNotAllowPlatformsSPLive

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyPageWatchLaterViewModel : ViewModel() {
    private val apiMyPageWatchLaterPresenter = ApiMyPageWatchLaterPresenter()
    private val apiMyPageRecommendPresenter = ApiRecommendMyPageLaterPresenter()
    private val episodePresenter = ApiEpisodePresenter()

    /**
     * Read only when getWatchLater starts, so a change takes effect on the next call; its key is
     * sent with the watch-later request.
     */
    var sortMode: SortMode = SortMode.CREATED_AT

    private val _watchLaterList = MutableLiveData<List<WatchLater>>()
    val watchLaterList: LiveData<List<WatchLater>> get() = _watchLaterList

    private val _isVisibleSortOrderText = MutableLiveData<Boolean>()
    val isVisibleSortOrderText: LiveData<Boolean> get() = _isVisibleSortOrderText

    private val _recommendList =
        MutableLiveData<List<ApiMyPageRecommendResponseEntity.ApiMyPageRecommendData>>()
    val recommendList: LiveData<List<ApiMyPageRecommendResponseEntity.ApiMyPageRecommendData>> get() = _recommendList

    private val _error = MutableLiveData<ApiServiceError>()
    val error: LiveData<ApiServiceError> get() = _error

    private var _myPageWatchLaterEpisodeDescription: MyPageWatchLaterEpisodeDescription? = null
    val myPageWatchLaterEpisodeDescription: MyPageWatchLaterEpisodeDescription? get() = _myPageWatchLaterEpisodeDescription

    private var _episodeDescription: EpisodeDescription? = null
    val episodeDescription: EpisodeDescription? get() = _episodeDescription

    override fun onCleared() {
        super.onCleared()
        // Detaching the listeners here means the presenters no longer hold a listener once the
        // ViewModel is gone.
        apiMyPageWatchLaterPresenter.setListener(null)
        apiMyPageRecommendPresenter.setListener(null)
    }

    fun getWatchLater() {
        viewModelScope.launch {
            // Runs in viewModelScope, so this coroutine is cancelled when the ViewModel is
            // cleared.
            apiMyPageWatchLaterPresenter.watchLater(sortMode.key).let { response ->
                if (response.hasError) {
                    // postValue lets this run off the main thread; if several values are posted
                    // before the main thread runs, observers see only the latest. The !! relies on
                    // error being set whenever hasError is true.
                    _error.postValue(response.error!!)
                } else {
                    // A null entity without an error ends the coroutine with no LiveData update,
                    // so observers keep their previous values.
                    response.entity?.let { mEntity ->
                        val contents = dropWatchLaterAllowPlatforms(
                            mEntity.contents.toMutableList(), TVer.getCurrentTime()
                        )
                        // No watch-later entries: hide the sort text and show recommendations instead
                        if (contents.isEmpty()) {
                            _isVisibleSortOrderText.postValue(false)
                            // getRecommend launches its own coroutine, so this one finishes
                            // without waiting for recommendations.
                            getRecommend()
                        } else {
                            // Filtering runs before the empty check, so only a non-empty filtered
                            // list is posted with the sort text shown.
                            _watchLaterList.postValue(contents)
                            _isVisibleSortOrderText.postValue(true)
                        }
                    } ?: return@launch
                }
            }
        }
    }

    /**
     * Overload chosen by argument type; this one fills myPageWatchLaterEpisodeDescription, while
     * the other fills episodeDescription.
     */
    fun setEpisodeDescription(myPageWatchLaterEpisodeDescription: MyPageWatchLaterEpisodeDescription) {
        _myPageWatchLaterEpisodeDescription = myPageWatchLaterEpisodeDescription
    }

    private fun getRecommend() {
        viewModelScope.launch {
            apiMyPageRecommendPresenter.recommendMyPageWatchLater().let { response ->
                if (response.hasError) {
                    _error.postValue(response.error!!)
                } else {
                    response.entity?.let { mEntity ->
                        _recommendList.postValue(dropRecommendAllowPlatforms(
                            mEntity.contents.toMutableList(), TVer.getCurrentTime()
                        ))
                    } ?: return@launch
                }
            }
        }
    }

    /**
     * removeAll edits the given list in place and returns the same instance. Callers pass a copy
     * made with toMutableList, so the response entity's contents stay untouched. Example: three
     * items, one flagged by the check, leaves two.
     */
    private fun dropWatchLaterAllowPlatforms(
        list: MutableList<WatchLater>, currentTime: Long
    ): MutableList<WatchLater> {
        list.removeAll { item ->
            item.content.checkNotAllowPlatformsSPLive(
                currentTime
            )
        }
        return list
    }

    /**
     * Same in-place filter as dropWatchLaterAllowPlatforms, applied to recommendation items.
     */
    private fun dropRecommendAllowPlatforms(
        list: MutableList<ApiMyPageRecommendResponseEntity.ApiMyPageRecommendData>,
        currentTime: Long
    ): MutableList<ApiMyPageRecommendResponseEntity.ApiMyPageRecommendData> {
        list.removeAll { item ->
            item.content.checkNotAllowPlatformsSPLive(
                currentTime
            )
        }
        return list
    }

    fun setEpisodeDescription(episodeDescription: EpisodeDescription) {
        _episodeDescription = episodeDescription
    }

    /**
     * The callback receives isGood, isLater and goodCount in that order. On an error or a null
     * entity it is never called, so callers must not wait on it.
     */
    fun episodeInfo(episodeID: String?, callback: (Boolean, Boolean, Long) -> Unit) {
        viewModelScope.launch {
            episodePresenter.episode(episodeID).let { response ->
                if (response.hasError) {
                    _error.postValue(response.error!!)
                } else {
                    response.entity?.let { mEntity ->
                        withContext(Dispatchers.Main) {
                            callback(mEntity.isGood, mEntity.isLater, mEntity.goodCount)
                        }
                    } ?: return@launch
                }
            }
        }
    }

    data class EpisodeDescription(val label: String)

    data class MyPageWatchLaterEpisodeDescription(val label: String)
}
