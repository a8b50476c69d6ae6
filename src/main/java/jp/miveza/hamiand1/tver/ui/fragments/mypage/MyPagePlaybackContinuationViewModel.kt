/*
 * Loads the user's resume list, drops entries whose content fails the SP live platform check at
 * the current TVer time, and publishes the list, an empty-message flag and any error through
 * LiveData. Deleting takes two steps: the screen first records the entry with storeResumeEpisode,
 * then unregisterResume passes that entry's content id to the unregister use case. The use case's
 * callback clears the stored entry and republishes the list it returns. All updates use postValue,
 * so they can come from background dispatchers.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.MyPageResume
import jp.miveza.hamiand1.tver.presenters.api.ApiEpisodePresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiMyPageResumePresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiResumeRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.resume
import jp.miveza.hamiand1.tver.util.extensions.checkNotAllowPlatformsSPLive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyPagePlaybackContinuationViewModel : ViewModel() {
    data class MyPagePlaybackEpisodeDescription(
        val label : String
    )
    private val presenter = ApiMyPageResumePresenter()
    private val episodePresenter = ApiEpisodePresenter()
    private val resumePresenter = ApiResumeRegistrationPresenter()
    /**
     * The use case receives both the registration presenter and the same resume presenter that
     * resume() reads from.
     */
    private val removeResumeUseCase = MyPagePlaybackContinuationResumeUnregisterUseCase(
        resumePresenter,
        presenter,
    )

    private var _myPagePlaybackEpisodeDescription : MyPagePlaybackEpisodeDescription? = null

    val myPagePlaybackEpisodeDescription : MyPagePlaybackEpisodeDescription?
        get() = _myPagePlaybackEpisodeDescription
    private val _resumeList = MutableLiveData<List<MyPageResume>>()
    val resumeList: LiveData<List<MyPageResume>>
        get() = _resumeList
    private val _error = MutableLiveData<ApiServiceError>()
    val error: LiveData<ApiServiceError>
        get() = _error
    private val _isVisibleEmptyMessage = MutableLiveData<Boolean>()
    val isVisibleEmptyMessage: LiveData<Boolean>
        get() = _isVisibleEmptyMessage

    // レジューム削除のために直前の状態を一時的に保存する
    var resumeContentPosition: Int? = null
        private set
    var resumeContent: MyPageResume? = null
        private set

    override fun onCleared() {
        super.onCleared()
        // Detaches this ViewModel from the presenter's listener once the ViewModel is destroyed.
        presenter.listener = null
    }

    // レジューム取得
    fun resume() {
        viewModelScope.launch {
            val response = presenter.resume()
            if (response.hasError) {
                // Relies on hasError meaning error is non-null; otherwise this throws.
                _error.postValue(response.error!!)
                return@launch
            }

            // A success without an entity leaves the current list and empty flag unchanged.
            val resume = response.entity ?: return@launch

            // toMutableList copies the contents, so removeAll below never alters the response's
            // own list.
            val allowPlatformList = dropResumeAllowPlatforms(
                resume.contents.toMutableList(),
                TVer.getCurrentTime()
            )
            _resumeList.postValue(allowPlatformList)
            _isVisibleEmptyMessage.postValue(allowPlatformList.isEmpty())
        }
    }
    // SP配信が許可されていない場合に、レジュームから除外する
    private fun dropResumeAllowPlatforms(
        list: MutableList<MyPageResume>,
        timeStamp: Long
    ): List<MyPageResume> {
        // Filters in place and returns the same list, e.g. 5 entries with 2 failing the check
        // yield 3 and an empty flag of false.
        list.removeAll { it.content.checkNotAllowPlatformsSPLive(timeStamp) }
        return list
    }

    // 削除のために直前のデータを一時的に保存する
    fun storeResumeEpisode(contentPosition: Int, content: MyPageResume) {
        resumeContentPosition = contentPosition
        resumeContent = content
    }

    // レジュームの削除
    fun unregisterResume() {
        viewModelScope.launch(Dispatchers.Default) {
            // With no stored entry, nothing is sent and no LiveData changes.
            val content = resumeContent ?: return@launch
            removeResumeUseCase(content.content.id) { useCaseResult ->
                resumeContentPosition = null
                resumeContent = null

                useCaseResult.entity?.let { list ->
                    _resumeList.postValue(list)
                    _isVisibleEmptyMessage.postValue(list.isEmpty())
                }

                // Entity and error are checked separately, so one result can post both a list and
                // an error.
                useCaseResult.error?.let { err ->
                    _error.postValue(err)
                }
            }
        }
    }
}
