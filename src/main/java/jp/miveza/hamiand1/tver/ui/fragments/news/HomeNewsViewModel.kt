/*
 * Backs a news list screen and a news detail screen with two state flows, both starting in
 * Loading. fetchNews and fetchNewsDetail reset their flow to Loading, wait until the application
 * reports its SDK initialized, then ask a presenter to load. The presenters report back through
 * the listener callbacks this class implements, and those callbacks emit success or failure states
 * from viewModelScope. Each list item's read flag compares its openAt with the time stored by
 * saveReadTime. Scroll position and analytics tags are handled separately and do not touch either
 * flow.
 */
package jp.miveza.hamiand1.tver.ui.fragments.news

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domain.model.news.NewsList
import jp.miveza.hamiand1.tver.domain.model.news.NewsListItem
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiNewsDetailResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiNewsResponseEntity
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.presenters.api.ApiNewsDetailPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiNewsDetailPresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiNewsPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiNewsPresenterListener
import jp.miveza.hamiand1.tver.ui.compose.news.NewsDetailUiState
import jp.miveza.hamiand1.tver.ui.compose.news.NewsListUiState

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class HomeNewsViewModel: ViewModel(), ApiNewsPresenterListener, ApiNewsDetailPresenterListener {
    companion object {
        private const val screenName = "/info/notification"
    }

    /**
     * Last saved scroll position of the list; only saveListPosition writes these, and they last as
     * long as the ViewModel does.
     */
    var index: Int = 0
        private set
    var offset: Int = 0
        private set

    /**
     * Registers this ViewModel as the listener at construction, so list results arrive in
     * onApiNewsResponse or onApiNewsError rather than being returned by getNewsContainer.
     */
    private val mApiNewsPresenter = ApiNewsPresenter().apply {
        this.setListener(this@HomeNewsViewModel)
    }

    private val mApiNewsDetailPresenter = ApiNewsDetailPresenter().apply {
        this.setListener(this@HomeNewsViewModel)
    }

    private val _newsListState = MutableStateFlow<NewsListUiState>(NewsListUiState.Loading)
    /** View側はこのフィールドを監視する */
    val newsListState: StateFlow<NewsListUiState> = _newsListState

    private val _newsDetailState = MutableStateFlow<NewsDetailUiState>(NewsDetailUiState.Loading)
    val newsDetailState: StateFlow<NewsDetailUiState> = _newsDetailState

    fun fetchNews() {
        viewModelScope.launch {
            _newsListState.emit(NewsListUiState.Loading) // 状態を「読み込み中」に更新
            waitingSdkInitialized()
            mApiNewsPresenter.getNewsContainer()
        }
    }

    fun fetchNewsDetail(id: Int) {
        viewModelScope.launch {
            _newsDetailState.emit(NewsDetailUiState.Loading)
            waitingSdkInitialized()
            mApiNewsDetailPresenter.getNewsDetailContainer(id)
        }
    }

    /**
     * Stores the current time in milliseconds; later list responses mark every item whose openAt
     * is at or before this value as read.
     */
    fun saveReadTime() {
        SettingLocalStorageManager.getInstance().putAlreadyNotificationReadTime(System.currentTimeMillis())
    }

    fun saveListPosition(index: Int, offset: Int) {
        this@HomeNewsViewModel.index = index
        this@HomeNewsViewModel.offset = offset
    }

    fun sendViewListTVerTag() {
        TVerLog.sendTVerTagView(screenName)
    }

    /**
     * Appends the id to the list path, so id 12 gives "/info/notification/12".
     */
    fun sendViewDetailTVerTag(id: Int) {
        TVerLog.sendTVerTagView("$screenName/$id")
    }

    /**
     * Suspends with delay instead of blocking the thread; if initialization never completes, the
     * loop runs until viewModelScope is cancelled.
     */
    private suspend fun waitingSdkInitialized(durationMillis: Long = 100L) {
        while (TVerApplication.isInitSdk().not()) {
            delay(durationMillis)
        }
    }

    override fun onApiNewsResponse(response: ApiNewsResponseEntity) {
        viewModelScope.launch {
            // An empty news array becomes Success.None rather than HasResponse with an empty list.
            if (response.news.isEmpty()) {
                _newsListState.emit(NewsListUiState.Success.None)
            } else {
                // Keeps at most the first 30 items, so 45 items yield 30; with a stored read time
                // of 1000, an item with openAt 1000 is read and one with openAt 1001 is not.
                val newsList = response.news.take(30).map { news ->
                    NewsListItem(
                        id = news.id,
                        title = news.title,
                        label = news.label,
                        updatedAt = news.updatedAt,
                        openAt = news.openAt,
                        isRead = SettingLocalStorageManager.getInstance().getAlreadyNotificationReadTime() >= news.openAt
                    )
                }
                _newsListState.emit(
                    NewsListUiState.Success.HasResponse(
                        NewsList(newsList)
                    )
                )
            }
        }
    }

    override fun onApiNewsError(error: ApiServiceError) {
        viewModelScope.launch {
            _newsListState.emit(NewsListUiState.FAILED(error))
        }
    }

    /**
     * The detail response is passed into Success unchanged, with no empty-content case like the
     * list has.
     */
    override fun onApiNewsDetailResponse(response: ApiNewsDetailResponseEntity) {
        viewModelScope.launch {
            _newsDetailState.emit(
                NewsDetailUiState.Success(response)
            )
        }
    }

    override fun onApiNewsDetailError(error: ApiServiceError) {
        viewModelScope.launch {
            _newsDetailState.emit(NewsDetailUiState.Failed(error))
        }
    }
}
