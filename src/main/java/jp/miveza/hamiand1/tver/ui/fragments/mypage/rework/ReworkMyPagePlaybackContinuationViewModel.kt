/*
 * Loads the user's watch-resume list through ApiMyPageResumePresenter, drops entries that
 * checkNotAllowPlatformsSPLive flags at the current time, maps the rest to MyPageResumeItem and
 * publishes them, an empty-list flag and any error as LiveData. Removing an entry takes two calls
 * in order: storeResumeEpisode remembers the tapped item and its position, then unregisterResume
 * sends that item's content id to the unregister use case. The use case's callback republishes the
 * list it returns and clears the stored selection.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.rework

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.data.mapper.toModel
import jp.miveza.hamiand1.tver.domain.model.mypage.MyPageResumeItem
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.MyPageResume
import jp.miveza.hamiand1.tver.presenters.api.ApiMyPageResumePresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiResumeRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.resume
import jp.miveza.hamiand1.tver.util.extensions.checkNotAllowPlatformsSPLive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 視聴レジューム画面VM
 */
class ReworkMyPagePlaybackContinuationViewModel : ViewModel() {

    /**
     * Written only by storeResumeEpisode and reset to null in the unregister callback, so a caller
     * can tell whether a selection is still pending.
     */
    var resumeContentPosition: Int? = null
        private set
    var resumeItem: MyPageResumeItem? = null
        private set

    /**
     * 視聴レジューム
     */
    private val presenter: ApiMyPageResumePresenter = ApiMyPageResumePresenter()

    /**
     * 視聴レジューム
     */
    private val resumePresenter: ApiResumeRegistrationPresenter = ApiResumeRegistrationPresenter()

    /**
     * 視聴レジューム削除ユースケース
     */
    private val removeResumeUseCase =
        MyPagePlaybackContinuationResumeUnregisterUseCase(resumePresenter, presenter)

    /**
     * Every write uses postValue, so these can be updated from the Default dispatcher that
     * unregisterResume runs on.
     */
    private val _resumeList: MutableLiveData<List<MyPageResumeItem>> = MutableLiveData()
    private val _error: MutableLiveData<ApiServiceError> = MutableLiveData()
    private val _isVisibleEmptyMessage: MutableLiveData<Boolean> = MutableLiveData()

    val resumeList: LiveData<List<MyPageResumeItem>> get() = _resumeList

    val error: LiveData<ApiServiceError> get() = _error

    fun isVisibleEmptyMessage(): LiveData<Boolean> = _isVisibleEmptyMessage

    override fun onCleared() {
        super.onCleared()
        // 視聴レジューム
        presenter.listener = null
    }

    /**
     * 視聴レジューム取得
     */
    fun resume() {
        viewModelScope.launch {
            val result = presenter.resume()
            // On error the current list and empty flag are left as they were; the `!!` relies on
            // hasError implying a non-null error.
            if (result.hasError) {
                _error.postValue(result.error!!)
                return@launch
            }

            // A response with neither an error nor an entity posts nothing.
            val entity = result.entity ?: return@launch

            // The contents are copied to a mutable list because the filter removes entries in
            // place; the current time is passed because the platform check depends on it.
            dropResumeAllowPlatforms(entity.contents.toMutableList(), TVer.getCurrentTime())
                .let { myPageResumeList: MutableList<MyPageResume> ->
                    _resumeList.postValue(myPageResumeList.map { myPageResume: MyPageResume ->
                        myPageResume.toModel()
                    })
                    // The flag comes from the filtered list, so if all 3 of 3 fetched entries are
                    // filtered out, an empty list and true are posted.
                    _isVisibleEmptyMessage.postValue(myPageResumeList.isEmpty())
                }
        }
    }

    /**
     * 対象プラットフォーム外のコンテンツはフィルターする
     *
     * @param contents リスト
     * @return 対象プラットフォームのリスト
     */
    private fun dropResumeAllowPlatforms(
        contents: MutableList<MyPageResume>,
        now: Long
    ): MutableList<MyPageResume> {
        // apply hands back the same list instance after the in-place removal.
        return contents.apply {
            // 対象プラットフォーム以外のコンテンツは配信されていないこととみなす
            removeAll { it.content.checkNotAllowPlatformsSPLive(now) }
        }
    }

    /**
     * コンテンツ保持
     */
    fun storeResumeEpisode(contentPosition: Int, content: MyPageResumeItem) {
        resumeContentPosition = contentPosition
        resumeItem = content
    }

    /**
     * 視聴登録解除
     */
    fun unregisterResume() {
        // This runs off the main thread, which is why the results are posted rather than set.
        viewModelScope.launch(Dispatchers.Default) {
            // If nothing is stored, for example because storeResumeEpisode was never called or a
            // previous callback already cleared it, no request is sent.
            val episode: MyPageResumeItem = resumeItem ?: return@launch
            removeResumeUseCase.invoke(episode.content.id) { result ->
                resumeContentPosition = null
                resumeItem = null
                // The entity and the error are handled independently; if both are present, both
                // the list and the error are posted.
                result.entity?.let {
                    _resumeList.postValue(it.map { myPageResume: MyPageResume ->
                        myPageResume.toModel()
                    })
                    _isVisibleEmptyMessage.postValue(it.isEmpty())
                }
                result.error?.let { error ->
                    _error.postValue(error)
                }
            }
        }
    }
}
