/*
 * Loads the user's watch-later list for the my page screen and publishes it through LiveData,
 * falling back to recommendations when nothing is left. getWatchLater sends the current sortMode
 * key to the presenter and drops entries that fail the platform check for the current time. If
 * entries remain, they are mapped to models and posted. Otherwise getRecommend runs a second
 * request, applies the same filter and posts to recommendList. Failures from either request go to
 * the single error stream.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.rework

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.data.mapper.toModel
import jp.miveza.hamiand1.tver.domain.model.mypage.WatchLaterItem
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageRecommendResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.WatchLater
import jp.miveza.hamiand1.tver.presenters.api.ApiMyPageWatchLaterPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiRecommendMyPageLaterPresenter
import jp.miveza.hamiand1.tver.presenters.api.recommendMyPageWatchLater
import jp.miveza.hamiand1.tver.presenters.api.watchLater
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework.ReworkSortMode
import jp.miveza.hamiand1.tver.util.extensions.checkNotAllowPlatformsSPLive

import kotlinx.coroutines.launch

class ReworkMyPageWatchLaterViewModel : ViewModel() {
    private val apiMyPageWatchLaterPresenter = ApiMyPageWatchLaterPresenter()

    private val apiMyPageRecommendPresenter = ApiRecommendMyPageLaterPresenter()

    /**
     * The key is read each time getWatchLater runs, so set the mode before calling it.
     */
    var sortMode = ReworkSortMode.CREATED_AT

    private val _watchLaterList = MutableLiveData<List<WatchLaterItem>>()
    private val _recommendList =
        MutableLiveData<List<ApiMyPageRecommendResponseEntity.ApiMyPageRecommendData>>()
    /**
     * Both requests post here, so observers cannot tell which one failed.
     */
    private val _error = MutableLiveData<ApiServiceError>()

    val watchLaterList: LiveData<List<WatchLaterItem>>
        get() = _watchLaterList

    val recommendList: LiveData<List<ApiMyPageRecommendResponseEntity.ApiMyPageRecommendData>>
        get() = _recommendList

    val error: LiveData<ApiServiceError>
        get() = _error

    override fun onCleared() {
        super.onCleared()
        apiMyPageWatchLaterPresenter.setListener(null)
        apiMyPageRecommendPresenter.setListener(null)
    }

    fun getWatchLater() {
        viewModelScope.launch {
            val response = apiMyPageWatchLaterPresenter.watchLater(sortMode.key)
            if (response.hasError) {
                // This assumes error is non-null whenever hasError is true.
                _error.postValue(response.error!!)
                return@launch
            }
            // A null entity with no error posts nothing, so every LiveData keeps its old value.
            val result = response.entity ?: return@launch
            val contents = result.contents.toMutableList().dropWatchLaterAllowPlatforms(
                TVer.getCurrentTime()
            )
            if (contents.isEmpty()) {
                // Recommendations load when no item is left after filtering, as when the server
                // list is empty.
                getRecommend()
            } else {
                // When the filtered list is empty, this is skipped, so watchLaterList still holds
                // its last non-empty value while recommendations load.
                _watchLaterList.postValue(contents.map { it.toModel() })
            }
        }
    }

    private fun getRecommend() {
        viewModelScope.launch {
            val response = apiMyPageRecommendPresenter.recommendMyPageWatchLater()
            if (response.hasError) {
                _error.postValue(response.error!!)
                return@launch
            }
            val result = response.entity ?: return@launch
            _recommendList.postValue(
                result.contents.toMutableList().dropRecommendAllowPlatforms(TVer.getCurrentTime())
            )
        }
    }

    /**
     * toMutableList at the call site makes a new list, so removing in place leaves the response
     * entity's contents unchanged.
     */
    private fun MutableList<WatchLater>.dropWatchLaterAllowPlatforms(currentTime: Long) =
        this.apply {
            // Items for which the check returns true are removed, and every item is judged against
            // the same currentTime.
            removeAll { it.content.checkNotAllowPlatformsSPLive(currentTime) }
        }

    private fun MutableList<ApiMyPageRecommendResponseEntity.ApiMyPageRecommendData>.dropRecommendAllowPlatforms(
        currentTime: Long
    ) =
        this.apply {
            removeAll { it.content.checkNotAllowPlatformsSPLive(currentTime) }
        }
}
