/*
 * Loads and exposes the data for one special feature detail screen, given a main special ID, a
 * detail ID and a count status. sequence() runs three steps in order inside one coroutine. First
 * comes the special contents request, which stores the main ID, version, sort order and list. Next
 * comes the CDN main data for the share and official links, which needs the ID and version that
 * the first step stored. Last comes the latest news request for the notice badge. Work runs on
 * Dispatchers.Default under a private SupervisorJob, so results reach the UI through postValue on
 * LiveData, and sort(), toggleFavoriteSpecial() and toggleLater() reuse state set by the first
 * load.
 */
package jp.miveza.hamiand1.tver.ui.fragments.specialfeaturedetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.apis.CdnServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity.AllowOrder
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiNewsLatestResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSpecialContentsResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSpecialFeatureDetailResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSpecialContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSpecialMainContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSpecialRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiNewsLatestPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiSpecialContentsPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiSpecialFeatureDetailPresenter
import jp.miveza.hamiand1.tver.presenters.api.Response
import jp.miveza.hamiand1.tver.presenters.api.setFavorite
import jp.miveza.hamiand1.tver.presenters.api.setLater
import jp.miveza.hamiand1.tver.presenters.api.newsLatest
import jp.miveza.hamiand1.tver.presenters.api.specialContents
import jp.miveza.hamiand1.tver.presenters.api.specialContentsDetail
import jp.miveza.hamiand1.tver.presenters.cdn.CdnSpecialContentDataPresenter
import jp.miveza.hamiand1.tver.presenters.cdn.CdnSpecialMainContentDataPresenter
import jp.miveza.hamiand1.tver.presenters.cdn.specialContentData
import jp.miveza.hamiand1.tver.util.extensions.checkNotAllowPlatformsSPLive
import jp.renmeto.appsdk.TVerApp
import jp.renmeto.appsdk.TVerApp.ThumbnailSize

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Constructor values: specialMainID is sent to the contents and favorite requests, detailID picks
 * one entry of the special contents list, and specialContentCountStatus chooses the layout branch
 * (2, 1, or any other value).
 */
class SpecialFeatureDetailViewModel(
    private val specialMainID: String,
    private val detailID: String,
    private val specialContentCountStatus: Int
) : ViewModel() {


    /**
     *  -----------------------------------------------------------------------------
     *
     *  MARK: - Members
     *
     *  -----------------------------------------------------------------------------
     */

    private var _favoriteRegistering = false
    /**
     * Position of the entry matching detailID in the special contents list. It is set during the
     * first load and attached to every list posted, including the lists posted after sort().
     */
    private var _parentIndex = 0
    /**
     * Version of the main content taken from the contents response; it is passed with
     * _specialMainID to the CDN main data request.
     */
    private var _specialMainVersion: Int = 0

    /**
     * Main content entity from the last successful contents response; it stays null until that
     * response arrives, or if the request fails.
     */
    var content: ApiContentEntity? = null
        private set

    /**
     * Setting the order also posts its name to sortTitle, or an empty title when the order is
     * null. Using postValue lets the setter run on the background dispatcher.
     */
    var currentSortOrder: AllowOrder? = null
        private set(value) = run {
            field = value
            _sortTitle.postValue(value?.name ?: "")
        }


    /**
     *  -----------------------------------------------------------------------------
     *
     *  MARK: - Privates
     *
     *  -----------------------------------------------------------------------------
     */

    private val apiSpecialContentsPresenter = ApiSpecialContentsPresenter()
    private val apiSpecialFeatureDetailPresenter = ApiSpecialFeatureDetailPresenter()
    private val apiNewsLatestPresenter = ApiNewsLatestPresenter()
    private val cdnSpecialMainContentDataPresenter = CdnSpecialMainContentDataPresenter()
    private val cdnSpecialContentDataPresenter = CdnSpecialContentDataPresenter()
    private val favoritePresenter = ApiFavoriteSpecialRegistrationPresenter()
    private val laterRegistrationPresenter = ApiLaterRegistrationPresenter()
    /**
     * Parent of every coroutine this model launches. A Job in the launch context replaces the
     * scope's own parent, so onCleared must cancel it by hand. Because it is a SupervisorJob, one
     * failed child does not cancel the others.
     */
    private val job = SupervisorJob()

    private val _hasBadgeNoticeIcon = MutableLiveData<Boolean>()
    private val _shareText = MutableLiveData<String>()
    private val _shareVisible = MutableLiveData<Boolean>()
    private val _officialSiteURL = MutableLiveData<String>()
    private val _officialVisible = MutableLiveData<Boolean>()
    private val _twitterURL = MutableLiveData<String>()
    private val _twitterVisible = MutableLiveData<Boolean>()
    private val _specialMainTitle = MutableLiveData<String>()
    private val _title = MutableLiveData<String>()
    private val _thumbnailUrlString = MutableLiveData<String>()
    private val _contentMatchAd = MutableLiveData<String>()
    private val _favoriteCount = MutableLiveData(0)
    private val _isFavorite = MutableLiveData(false)
    private val _favoriteVisible = MutableLiveData<Boolean>()
    /**
     * Carries the episode list together with _parentIndex so the observer knows which entry the
     * list belongs to.
     */
    private val _specialContents = MutableLiveData<SpecialContentsWithParentIndex>()
    private val _sortTitle = MutableLiveData<String>()
    private val _description = MutableLiveData<String>()
    private val _copyright = MutableLiveData<String>()
    private val _apiError = MutableLiveData<ApiServiceError>()
    private val _cdnError = MutableLiveData<CdnServiceError>()

    /**
     * Filled from the contents response, not from the constructor; sequence() reads it for the CDN
     * request after specialContents() returns.
     */
    private var _specialMainID: String = ""
    /**
     * ID of the entry matching detailID. sort() reloads the list for this ID, so it relies on the
     * first load having found the detail entry.
     */
    private var _specialContentID: String = ""

    /**
     * Default dispatcher plus the private job. Because it is a getter, each launch builds the same
     * combination anew.
     */
    private val coroutineContext get() = Dispatchers.Default + job


    /**
     *  -----------------------------------------------------------------------------
     *
     *  MARK: - Accessors
     *
     *  -----------------------------------------------------------------------------
     */

    val hasBadgeNoticeIcon: LiveData<Boolean> get() = _hasBadgeNoticeIcon
    val shareText: LiveData<String> get() = _shareText
    val shareVisible: LiveData<Boolean> get() = _shareVisible
    val officialSiteURL: LiveData<String> get() = _officialSiteURL
    val officialVisible: LiveData<Boolean> get() = _officialVisible
    val twitterURL: LiveData<String> get() = _twitterURL
    val twitterVisible: LiveData<Boolean> get() = _twitterVisible
    val specialMainTitle: LiveData<String> get() = _specialMainTitle
    val title: LiveData<String> get() = _title
    val thumbnailUrlString: LiveData<String> get() = _thumbnailUrlString
    val contentMatchAd: LiveData<String> get() = _contentMatchAd
    val favoriteCount: LiveData<Int> get() = _favoriteCount
    val isFavorite: LiveData<Boolean> get() = _isFavorite
    val favoriteVisible: LiveData<Boolean> get() = _favoriteVisible
    val favoriteRegistering: Boolean get() = _favoriteRegistering
    val specialContents: LiveData<SpecialContentsWithParentIndex> get() = _specialContents
    val sortTitle: LiveData<String> get() = _sortTitle
    val description: LiveData<String> get() = _description
    val copyright: LiveData<String> get() = _copyright
    val apiError: LiveData<ApiServiceError> get() = _apiError
    val cdnError: LiveData<CdnServiceError> get() = _cdnError


    /**
     *  -----------------------------------------------------------------------------
     *
     *  MARK: - Public Functions
     *
     *  -----------------------------------------------------------------------------
     */

    /**
     *  特集のコンテンツを取得します。
     */
    fun sequence() {
        // The three calls are sequential suspend calls. The CDN main data request uses
        // _specialMainID and _specialMainVersion, which only the first call sets, so reordering
        // would send the initial values. A failure in one step posts an error and returns, and the
        // next step still runs.
        viewModelScope.launch(coroutineContext) {
            specialContents()
            cdnSpecialMainContentsData(
                _specialMainID,
                _specialMainVersion
            )
            getNewsLatest()
        }
    }

    override fun onCleared() {
        // Cancels the coroutines launched with coroutineContext; viewModelScope cancellation alone
        // would not reach them, because their parent is job.
        job.cancel()
        super.onCleared()
    }

    /**
     *  お気に入りを切り替えます。
     */
    fun toggleFavoriteSpecial(){
        // Does nothing until the first load has posted a favorite state. The request sends the
        // opposite of the current state, but this method does not change isFavorite or
        // favoriteCount itself; updatedFavorite() does that.
        val currentFavorite = isFavorite.value ?: return
        // The flag is reset on every exit path of the coroutine: error, no entity, or success.
        _favoriteRegistering = true
        viewModelScope.launch(coroutineContext) {
            val favoriteResponse = favoritePresenter.setFavorite(specialMainID, !currentFavorite)
            if (favoriteResponse.hasError) {
                _apiError.postValue(favoriteResponse.error as ApiServiceError)
                _favoriteRegistering = false
                return@launch
            }
            if (!favoriteResponse.hasEntity) {
                _favoriteRegistering = false
                return@launch
            }
            _favoriteRegistering = false
        }
    }

    /**
     * Suspends until the later registration request finishes, then returns the episode's resulting
     * state. On error it posts the error and returns the requested state unchanged. On success it
     * uses the response entity when that is a Boolean, and otherwise the requested state.
     */
    suspend fun toggleLater(episodeID: String, isLater: Boolean): SpecialFeatureDetailsEpisodeLater {

        val laterResponse = laterRegistrationPresenter.setLater(
            episodeID, isLater
        )
        if (laterResponse.hasError) {
            _apiError.postValue(laterResponse.error as ApiServiceError)
            return SpecialFeatureDetailsEpisodeLater(episodeID, isLater)
        }
        return SpecialFeatureDetailsEpisodeLater(episodeID, laterResponse.entity as Boolean? ?: isLater)
    }

    /**
     * お気に入り状態を変更します。
     */
    fun updatedFavorite(isFavorite: Boolean) {
        // Example: with a count of 5, passing true posts 6 and passing false posts 4. The count is
        // read from the current value, which starts at 0 and must be non-null.
        _isFavorite.postValue(isFavorite)
        var count: Int = _favoriteCount.value!!
        if (isFavorite) {
            _favoriteCount.postValue(++count)
        } else {
            _favoriteCount.postValue(--count)
        }
    }


    /**
     *  並び替えを実行します。
     */
    fun sort(newOrder: AllowOrder) {

        // Assigning first posts the new sort title before the list reload finishes.
        currentSortOrder = newOrder

        viewModelScope.launch(coroutineContext) {
            // Reloads only the detail entry's list, not the other entries of the special; the
            // result keeps the parent index from the first load.
            val tuple = specialFeatureContents(_specialContentID, newOrder)
            _specialContents.postValue(
                SpecialContentsWithParentIndex(tuple, _parentIndex)
            )
        }
    }


    /**
     *  -----------------------------------------------------------------------------
     *
     *  MARK: - Private Functions
     *
     *  -----------------------------------------------------------------------------
     */

    /**
     * SPECIALコンテンツ情報を取得し、ユーザーのお気に入り状態を取得します。
     *
     */
    private suspend fun specialContents() {

        // Uses the constructor ID; the main ID stored below comes from the response instead.
        val specialContentsResponse = apiSpecialContentsPresenter.specialContents(specialMainID)

        if (specialContentsResponse.hasError) {
            _apiError.postValue((specialContentsResponse.error as ApiServiceError))
            return
        }
        if (!specialContentsResponse.hasEntity) {
            return
        }
        val specialContentsEntity = specialContentsResponse.entity as ApiSpecialContentsResponseEntity

        // お気に入り関連
        _favoriteVisible.postValue(true)
        _favoriteCount.postValue(specialContentsEntity.specialMain.favoriteCount)
        _isFavorite.postValue(specialContentsEntity.specialMain.isFavorite)

        // SPECIAL_MAIN_ID を保存
        _specialMainID = specialContentsEntity.specialMain.content.id
        _specialMainVersion = specialContentsEntity.specialMain.content.version

        // Entity を利用可能にする
        content = specialContentsEntity.specialMain.content

        // SPECIAL_CONTENT_ID を取得
        val specialContents = specialContentsEntity.specialContents.firstOrNull {
            it.content.id == detailID
        } ?: return

        // Cannot be -1 here, because firstOrNull has just found a matching entry.
        _parentIndex = specialContentsEntity.specialContents.indexOfFirst {
            it.content.id == detailID
        }


        _specialContentID = specialContents.content.id

        // ステージ毎のレンダリング
        specialFeatureContentsWithCountContent(specialContentCountStatus, specialContentsEntity)
    }

    /**
     * Chooses which title, thumbnail and list to show from status. With 2, the main title goes to
     * specialMainTitle and the entry's own title and thumbnail are used. With 1, the main title
     * and main thumbnail stand in for the entry. Any other value decides between those two looks
     * by counting which entries have episodes. Each branch sets the default sort to the first
     * allowed order, loads the list, then loads the CDN data for the entry along with the list
     * size.
     */
    private suspend fun specialFeatureContentsWithCountContent(
        status: Int, specialContentsEntity: ApiSpecialContentsResponseEntity
    ) {
        val specialContent: ApiSpecialContentsResponseEntity.SpecialContentsEntity.ContentEntity

        when (status) {
            2 -> {

                val specialMainContentTitle =
                    specialContentsEntity.specialMain.content.title ?: ""
                _specialMainTitle.postValue(specialMainContentTitle)

                val content = specialContentsEntity.specialContents.firstOrNull {
                    it.content.id == detailID
                }?.content ?: return
                specialContent = content
                _title.postValue(specialContent.title)

                // サムネイルURL
                val thumbUrlString = TVerApp.getSpecialThumbnailURL(specialContent.id,specialContent.version,ThumbnailSize.SMALL)
                _thumbnailUrlString.postValue(thumbUrlString)

                // 並び替え
                val specialMainContent = specialContentsEntity.specialMain.content


                // The first allowed order becomes the default sort. A null allowOrder leaves the
                // order null, so the detail request carries no order key. An empty allowOrder
                // list does the same.
                currentSortOrder = specialMainContent.allowOrder?.firstOrNull()
                val tuple = specialFeatureContents(
                    specialContent.id, currentSortOrder
                )

                _specialContents.postValue(
                    SpecialContentsWithParentIndex(tuple, _parentIndex)
                )

                // The list size passed here decides later whether the content match ad is posted.
                cdnSpecialContentData(
                    specialContent.id,
                    specialContent.version,tuple!!.count())
            }
            1 -> {

                val content = specialContentsEntity.specialContents.firstOrNull {
                    it.content.id == detailID
                }?.content ?: return
                specialContent = content

                val specialMainContentTitle =
                    specialContentsEntity.specialMain.content.title ?: ""
                // Branch 1 shows the main title in the title slot instead of the entry title, and
                // specialMainTitle is not posted.
                _title.postValue(specialMainContentTitle)

                // サムネイルURL
                val specialContentID = specialContentsEntity.specialMain.content.id
                val specialContentVersion = specialContentsEntity.specialMain.content.version
                // Uses the main content's ID and version, so the thumbnail is the main special's
                // rather than the entry's.
                val thumbUrlString = TVerApp.getSpecialMainThumbnailURL(specialContentID,specialContentVersion,ThumbnailSize.SMALL)
                _thumbnailUrlString.postValue(thumbUrlString)

                // 並び替え
                val specialMainContent = specialContentsEntity.specialMain.content


                currentSortOrder = specialMainContent.allowOrder?.firstOrNull()
                val tuple = specialFeatureContents(
                    specialContent.id, currentSortOrder
                )

                _specialContents.postValue(
                    SpecialContentsWithParentIndex(tuple, _parentIndex)
                )

                cdnSpecialContentData(
                    specialContent.id,
                    specialContent.version,tuple!!.count())
            }
            else -> {

                val specialMainContent = specialContentsEntity.specialMain.content

                // Set before any request so that every list below uses the same order.
                currentSortOrder = specialMainContent.allowOrder?.firstOrNull()

                val specialContent = specialContentsEntity.specialContents.firstOrNull {
                    it.content.id == detailID
                }?.content ?: return

                val firstContentID = specialContent.id

                // 1件目
                val firstContents = specialFeatureContents(firstContentID, currentSortOrder)

                _specialContents.postValue(
                    SpecialContentsWithParentIndex(firstContents, _parentIndex)
                )

                // 1件目以外の全件
                val filteredSpecial = specialContentsEntity.specialContents.filterNot { it.content.id == detailID }
                val contentIDs = filteredSpecial.map { it.content.id }

                // One detail request per other entry, run one after another. These lists are used
                // only for counting and are never posted.
                val contentsList = contentIDs.map { contentID ->
                    val contents = specialFeatureContents(contentID, currentSortOrder)
                    contents
                }


                // 2件目以降の件数
                val laterContents = contentsList.filter {
                    it.isNotEmpty()}.count()

                // 1件目 + 2件目以降の件数
                val sum = laterContents + if (firstContents.isNotEmpty()) 1 else 0

                val countCondition = when {
                    sum == 1 -> CountCondition.ONE
                    else -> CountCondition.BOTH
                }


                // ONE shows the main special's title and thumbnail; BOTH shows the main title
                // above the entry's own title and thumbnail.
                when(countCondition){
                    CountCondition.ONE->{
                        _title.postValue(specialMainContent.title ?: "")
                        // サムネイルURL
                        val specialContentID = specialContentsEntity.specialMain.content.id
                        val specialContentVersion = specialContentsEntity.specialMain.content.version
                        val thumbUrlString = TVerApp.getSpecialMainThumbnailURL(specialContentID,specialContentVersion,ThumbnailSize.SMALL)
                        _thumbnailUrlString.postValue(thumbUrlString)
                    }
                    CountCondition.BOTH -> {
                        val specialMainContentTitle =
                            specialContentsEntity.specialMain.content.title ?: ""
                        _specialMainTitle.postValue(specialMainContentTitle)

                        _title.postValue(specialContent.title)

                        // サムネイルURL
                        val specialContentID = specialContent.id
                        val specialContentVersion = specialContent.version
                        val thumbUrlString = TVerApp.getSpecialThumbnailURL(specialContentID,specialContentVersion,
                            ThumbnailSize.SMALL)
                        _thumbnailUrlString.postValue(thumbUrlString)
                    }
                }

                // The same list is posted a second time after the titles, so observers receive the
                // same list twice.
                _specialContents.postValue(
                    SpecialContentsWithParentIndex(firstContents, _parentIndex)
                )

                // Passes the detail entry's episode count, not sum.
                cdnSpecialContentData(
                    specialContent.id,
                    specialContent.version,firstContents.count())
            }
        }
    }

    /**
     * コンテンツ情報を取得します。
     *
     * @param specialID 取得するコンテンツIDを指定します。
     *
     */
    private suspend fun specialFeatureContents(specialID: String, order: AllowOrder?):List<SecondContentsEntity> {
        // order?.key is null when no order is set, so no sort key is sent.
        val specialFeatureDetailResponse =
            apiSpecialFeatureDetailPresenter.specialContentsDetail(specialID, order?.key)
        if (specialFeatureDetailResponse.hasError) {
            _apiError.postValue((specialFeatureDetailResponse.error as ApiServiceError))
            // Errors and missing entities both yield an empty list, which callers count as no
            // episodes.
            return listOf()
        }
        if (!specialFeatureDetailResponse.hasEntity) {
            return listOf()
        }
        val specialContentDetailsEntity =
            specialFeatureDetailResponse.entity as ApiSpecialFeatureDetailResponseEntity
        // Filters the episodes against the current time from the SDK before returning them.
        return dropSpecialFeatureDetailLiveAllowPlatforms(
            specialContentDetailsEntity.contents.content.contents,
            TVer.getCurrentTime()
        )
    }

    private suspend fun getNewsLatest() {

        val newsLatestResponse = apiNewsLatestPresenter.newsLatest()
        if (newsLatestResponse.hasError) {
            _apiError.postValue((newsLatestResponse.error as ApiServiceError))
            return
        }
        if (!newsLatestResponse.hasEntity) {
            return
        }

        val response = newsLatestResponse.entity as ApiNewsLatestResponseEntity

        // The badge is hidden only when a read time is saved (non-zero) and is strictly later than
        // the latest news update. Example: a read time of 100 with an update at 100 shows the
        // badge; a read time of 101 hides it.
        val readTime = SettingLocalStorageManager.getInstance().alreadyNotificationReadTime
        if (readTime != 0L && readTime > response.latestNews.updatedAt) {
            _hasBadgeNoticeIcon.postValue(false)
        } else {
            _hasBadgeNoticeIcon.postValue(true)
        }
    }

    /**
     * Posts the share text, official site URL and Twitter URL from the CDN main data; errors go to
     * cdnError, not apiError.
     */
    private suspend fun cdnSpecialMainContentsData(contentID: String, version: Int) {

        val dataResponse = cdnSpecialMainContentDataPresenter.specialContentData(contentID, version)

        if (dataResponse.hasError) {
            _cdnError.postValue((dataResponse.error as CdnServiceError))
            return
        }
        if (!dataResponse.hasEntity) {
            return
        }
        val dataEntity = dataResponse.entity as CdnSpecialMainContentDataEntity

        // Share
        val shareURL = dataEntity.share.url
        val shareText = dataEntity.share.text

        // Text & URL
        val text = shareText + "\n" + shareURL

        _shareText.postValue(text)

        // Official
        val siteURL = dataEntity.official.siteURL
        _officialSiteURL.postValue(siteURL)

        // Twitter
        val twitterURL = dataEntity.official.twitterURL
        _twitterURL.postValue(twitterURL)
    }

    private suspend fun cdnSpecialContentData(contentID: String, version: Int, contentSize:Int) {

        val dataResponse = cdnSpecialContentDataPresenter.specialContentData(contentID, version)

        if (dataResponse.hasError) {
            _cdnError.postValue((dataResponse.error as CdnServiceError))
            return
        }
        if (!dataResponse.hasEntity) {
            return
        }
        val dataEntity = dataResponse.entity as CdnSpecialContentDataEntity


        // Description
        val description = dataEntity.description
        _description.postValue(description)

        // Copyright
        val copyright = dataEntity.copyright
        _copyright.postValue(copyright)

        // The ad text is posted only when the list has at most one episode and the text is
        // non-empty. With 2 or more episodes, contentMatchAd keeps its previous value.
        if (contentSize <= 1 && dataEntity.contentMatchAD.length > 0) {
            val contentMatchAd = dataEntity.contentMatchAD
            _contentMatchAd.postValue(contentMatchAd)
        }
    }

    /**
     * Removes, in place, every episode for which checkNotAllowPlatformsSPLive returns true at
     * currtime. It returns the same list object, so the response entity's list is changed too.
     */
    private fun dropSpecialFeatureDetailLiveAllowPlatforms(
        original: MutableList<SecondContentsEntity>,
        currtime: Long
    ): List<SecondContentsEntity> {

        original.removeAll {
            it.content.checkNotAllowPlatformsSPLive(currtime)
        }

        return original
    }


}
