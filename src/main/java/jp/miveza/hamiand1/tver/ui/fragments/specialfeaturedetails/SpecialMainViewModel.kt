/*
 * Loads and holds the data for one special feature main page, identified by the constructor ID,
 * and exposes it to the UI as LiveData. sequence runs three loads one after another in a single
 * coroutine. First comes the main entity, followed by one detail request per feature. Then the CDN
 * share and official data, which needs the content ID and version stored by the first step. Last,
 * the latest news decides whether the notice badge is shown. Favorite toggling sets a plain flag,
 * while count and flag updates arrive separately through updatedFavorite.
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
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiNewsLatestResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSpecialContentsResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSpecialFeatureDetailResponseEntity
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
import jp.miveza.hamiand1.tver.presenters.cdn.CdnSpecialMainContentDataPresenter
import jp.miveza.hamiand1.tver.presenters.cdn.specialContentData
import jp.miveza.hamiand1.tver.util.extensions.checkNotAllowPlatformsSPLive
import jp.renmeto.appsdk.TVerApp

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.launch

/**
 * specialMainID is used both as the key for the main content request and as the target of favorite
 * registration.
 */
class SpecialMainViewModel(private val specialMainID:String) : ViewModel() {

    /**
     * 番組個別ページ/API 取得Presenter
     */
    private val apiSpecialContentsPresenter = ApiSpecialContentsPresenter()

    /**
     * Called once per entry in the main response's specialContents, one request after another.
     */
    private val apiSpecialFeatureDetailPresenter = ApiSpecialFeatureDetailPresenter()

    /**
     * Used only to decide whether the notice badge icon is shown.
     */
    private val apiNewsLatestPresenter = ApiNewsLatestPresenter()

    /**
     * 番組個別ページ/CDN 取得Presenter
     */
    private val cdnSpecialMainContentDataPresenter = CdnSpecialMainContentDataPresenter()

    /**
     * お気に入り登録 Presenter
     */
    private val favoritePresenter = ApiFavoriteSpecialRegistrationPresenter()

    /**
     * あとで見る登録 Presenter
     */
    private val laterRegistrationPresenter = ApiLaterRegistrationPresenter()

    /**
     * コルーチンのジョブ
     */
    private val job: CompletableJob = SupervisorJob()

    /**
     * Coroutines Context
     * job : CompletableJobインスタンス
     * Dispatchers.IO：ファイルの読み書きを処理させるスレッド。
     * Dispatchers.Default：CPU最大の負荷が掛かり続ける処理を行わせるスレッド。計算量が大きい計算をさせる。
     * Dispatchers.Main：UIに関する処理を行うスレッド
     * Dispatchers.Unconfined：すぐに（メインスレッドで）実行される。IOやDefaultスレッドでの処理が終わったら、すぐに結果を返す。
     */
    private val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job


    /**
     * バッジアイコンの表示フラグ
     */
    private val _hasBadgeNoticeIcon = MutableLiveData<Boolean>()
    /**
     * Posted only by getNewsLatest, and only when the news request returns an entity.
     */
    val hasBadgeNoticeIcon: LiveData<Boolean>
        get() = _hasBadgeNoticeIcon

    /**
     * シェアテキスト
     */
    private val _shareText = MutableLiveData<String>()
    val shareText: LiveData<String>
        get() = _shareText

    /**
     * シェアフラグ
     */
    private val _shareVisible = MutableLiveData<Boolean>()
    val shareVisible: LiveData<Boolean>
        get() = _shareVisible

    /**
     * 公式サイトURL
     */
    private val _officialSiteURL = MutableLiveData<String>()
    val officialSiteURL: LiveData<String>
        get() = _officialSiteURL

    /**
     * 公式サイトフラグ
     */
    private val _officialVisible = MutableLiveData<Boolean>()
    val officialVisible: LiveData<Boolean>
        get() = _officialVisible

    /**
     * 公式ツイッター
     */
    private val _twitterURL = MutableLiveData<String>()
    val twitterURL: LiveData<String>
        get() = _twitterURL

    /**
     * ツイッターフラグ
     */
    private val _twitterVisible = MutableLiveData<Boolean>()
    val twitterVisible: LiveData<Boolean>
        get() = _twitterVisible

    /**
     * タイトル
     */
    private val _title = MutableLiveData<String>()
    /**
     * A missing title is posted as an empty string rather than null.
     */
    val title: LiveData<String>
        get() = _title

    /**
     * サムネイル
     */
    private val _thumbnailUrlString = MutableLiveData<String>()
    /**
     * May receive null when the thumbnail URL cannot be built.
     */
    val thumbnailUrlString: LiveData<String>
        get() = _thumbnailUrlString

    /**
     * お気に入り数
     */
    private val _favoriteCount: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Starts at 0 so that updatedFavorite can unwrap the value before any load has finished.
     */
    val favoriteCount: LiveData<Int>
        get() = _favoriteCount

    /**
     * お気に入りフラグ
     */
    private val _isFavorite: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Starts as false, so toggleFavoriteSpecial is not blocked before the page data arrives.
     */
    val isFavorite: LiveData<Boolean>
        get() = _isFavorite

    /**
     * お気に入りボタン表示
     */
    private val _favoriteVisible = MutableLiveData<Boolean>()
    /**
     * Set to true only after a successful main content load.
     */
    val favoriteVisible: LiveData<Boolean>
        get() = _favoriteVisible

    /**
     * お気に入り登録中フラグ
     */
    private var _favoriteRegistering: Boolean = false
    /**
     * A plain field rather than LiveData, set from both the caller's thread and the coroutine.
     */
    val favoriteRegistering: Boolean
        get() = _favoriteRegistering

    /**
     * 特集コンテンツリスト
     */
    private val _specialContents = MutableLiveData<List<SpecialFeatureDataContainer>>()
    /**
     * Each container keeps the index its feature had in the main response, even after empty
     * features are removed.
     */
    val specialContents: LiveData<List<SpecialFeatureDataContainer>>
        get() = _specialContents

    /**
     * APIエラー
     */
    private val _apiError = MutableLiveData<ApiServiceError>()
    val apiError: LiveData<ApiServiceError>
        get() = _apiError

    /**
     * CDNエラー
     */
    private val _cdnError = MutableLiveData<CdnServiceError>()
    val cdnError: LiveData<CdnServiceError>
        get() = _cdnError

    /**
     * コンテンツID
     */
    private var _contentID: String = ""

    /**
     * コンテンツバージョン
     */
    private var _version: Int = 0

    /**
     * ロード
     */
    fun sequence()
    {
        // The steps run in order on Dispatchers.Default, and every result reaches the UI through
        // postValue.
        viewModelScope.launch(coroutineContext) {
            specialContents()
            // Reads the fields only after specialContents returns; if that step exited early, the
            // fields still hold their initial values.
            cdnSpecialMainContentsData(_contentID, _version)
            // Independent of the earlier steps; it still runs after either of them fails, because
            // failures only post an error and return.
            getNewsLatest()
        }
    }

    /**
     * ロード
     */
    private suspend fun specialContents()
    {
        val apiResponse: Response<ApiSpecialContentsResponseEntity> =
                apiSpecialContentsPresenter.specialContents(specialMainID)

        // An error is reported and stops the load. A response with neither error nor entity also
        // stops it, silently, without posting anything.
        if (apiResponse.hasError)
        {
            _apiError.postValue(apiResponse.error!!)
            return
        }

        if (!apiResponse.hasEntity)
        {
            return
        }

        val entity = apiResponse.entity

        // 取得成功

        val title = entity!!.specialMain.content.title
        _title.postValue(title ?: "")

        // The favorite button is revealed only once the count and flag below are available.
        _favoriteVisible.postValue(true)
        _favoriteCount.postValue(entity.specialMain.favoriteCount)
        _isFavorite.postValue(entity.specialMain.isFavorite)
        // The URL is derived from the content's id and version at the small thumbnail size.
        val thumbnailURLString: String? = TVerApp.getSpecialMainThumbnailURL(
                entity.specialMain.content.id,
                entity.specialMain.content.version,
                TVerApp.ThumbnailSize.SMALL
        )
        _thumbnailUrlString.postValue(thumbnailURLString)

        // Stored for the CDN request that sequence makes next.
        _contentID = entity.specialMain.content.id
        _version = entity.specialMain.content.version

        /**
         * 順番にコンテンツを取得していく。
         */
        val order = entity.specialMain.content.allowOrder?.firstOrNull()

        // Only the first allowed order is used, and it is null when the list is missing or empty.
        // Each feature's details are fetched sequentially. For example, three entries yield (0,
        // list0), (1, list1) and (2, list2).
        val contentPresentationEntities = entity.specialContents.mapIndexed { index , it ->
            index to specialFeatureContents(it.content.id , order)
        }

        // Each feature is paired with its fetched list, and that list is filtered against the
        // current time. A feature whose filtered list is empty is dropped, but the others keep
        // their original index. If entry 1 ends up empty, the containers carry indexes 0 and 2.
        val containers = entity.specialContents.zip(contentPresentationEntities) { a, b ->

            val contents = dropSpecialFeatureDetailLiveAllowPlatforms(
                    b.second.toMutableList() ,
                    TVer.getCurrentTime())

            if (contents.isEmpty()) null else SpecialFeatureDataContainer(
                    a ,
                    contents ,
                    b.first)
        }.filterNotNull()

        // Posted once, after every feature has been fetched and filtered.
        _specialContents.postValue(containers)
    }

    /**
     * 聚合単位の特集コンテンツ
     */
    private suspend fun specialFeatureContents(specialID: String , order: ApiContentEntity.AllowOrder?): List<ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity>
    {
        // The order key is passed as null when no allowed order exists.
        val apiResponse: Response<ApiSpecialFeatureDetailResponseEntity> =
                apiSpecialFeatureDetailPresenter.specialContentsDetail(specialID, order?.key)

        if (apiResponse.hasError)
        {
            // A failure drops only this feature, and the remaining features are still fetched.
            // Several failures may post errors in quick succession, and postValue then delivers
            // only the latest value.
            _apiError.postValue(apiResponse.error!!)
            return emptyList()
        }

        if (!apiResponse.hasEntity)
        {
            return emptyList()
        }

        val entity = apiResponse.entity

        return entity!!.contents.content.contents
    }

    /**
     * 最新お知らせ取得
     */
    private suspend fun getNewsLatest()
    {
        val apiResponse: Response<ApiNewsLatestResponseEntity> =
                apiNewsLatestPresenter.newsLatest()

        if (apiResponse.hasError)
        {
            _apiError.postValue(apiResponse.error!!)
            return
        }

        if (!apiResponse.hasEntity)
        {
            return
        }

        val entity = apiResponse.entity

        // 取得成功
        // バッジアイコンの表示判定
        val alreadyNotificationReadTime = SettingLocalStorageManager.getInstance().alreadyNotificationReadTime
        if (alreadyNotificationReadTime != 0L)
        {
            // A read time of 0 is treated as never read, so the badge is shown. Otherwise the
            // badge is hidden only when the read time is strictly later than the news update. With
            // a read time of 1000 and an update at 1000, the badge is shown.
            if (alreadyNotificationReadTime > entity!!.latestNews.updatedAt)
            {
                _hasBadgeNoticeIcon.postValue(false)
            }
            else
            {
                _hasBadgeNoticeIcon.postValue(true)
            }
        }
        else
        {
            _hasBadgeNoticeIcon.postValue(true)
        }
    }

    /**
     * 特集シリーズ/CDN取得
     */
    private suspend fun cdnSpecialMainContentsData(contentID: String , version: Int)
    {
        // Keyed by the content ID and version captured during specialContents.
        val cdnResponse: Response<CdnSpecialMainContentDataEntity> = cdnSpecialMainContentDataPresenter.specialContentData(contentID , version)

        if (cdnResponse.hasError)
        {
            _cdnError.postValue(cdnResponse.error!!)
            return
        }

        if (!cdnResponse.hasEntity)
        {
            return
        }

        val entity = cdnResponse.entity

        // share
        val url: String? = entity!!.share.url
        // The share text and the URL are joined by a newline into one string.
        val shareText = entity.share.text + "\n" + url
        _shareText.postValue(shareText)

        // official
        _officialSiteURL.postValue(entity.official.siteURL)

        // twitter
        _twitterURL.postValue(entity.official.twitterURL)
    }

    /**
     * 特集お気に入り登録
     */
    fun toggleFavoriteSpecial()
    {
        // The current flag is read on the caller's thread, and the request asks for the opposite
        // state. Nothing is sent while the value is null.
        val isFavorite = isFavorite.value
        if(isFavorite == null) return

        // Set before the coroutine starts, so callers can check it immediately after this call
        // returns.
        _favoriteRegistering = true
        viewModelScope.launch(coroutineContext) {
            // Success here changes neither isFavorite nor favoriteCount; those change only through
            // updatedFavorite.
            val response: Response<Unit> = favoritePresenter.setFavorite(specialMainID,!isFavorite)

            if( response.hasError )
            {
                _apiError.postValue(response.error!!)
                _favoriteRegistering = false
                return@launch
            }

            if( !response.hasEntity )
            {
                return@launch
            }

            _favoriteRegistering = false
        }
    }

    /**
     * あとで見る登録
     */
    suspend fun toggleLater(episodeID: String , isLater: Boolean): SpecialFeatureDetailsEpisodeLater
    {
        // Runs in the caller's coroutine and returns the resulting state instead of posting it.
        val apiResponse: Response<Boolean> = laterRegistrationPresenter.setLater(episodeID , isLater)

        if(apiResponse.hasError) {
            _apiError.postValue(apiResponse.error!!)
            // On error, the error is posted and the requested state is returned unchanged.
            return SpecialFeatureDetailsEpisodeLater(episodeID,isLater)
        }

        // The server's value is preferred, and the requested state is used when the response
        // carries no entity.
        return SpecialFeatureDetailsEpisodeLater(episodeID,apiResponse.entity ?: isLater)
    }

    /**
     * お気に入り数、お気に入りフラグを更新する
     */
    fun updatedFavorite(isFavorite: Boolean)
    {
        // The flag and the count are both posted asynchronously, so observers see them on the main
        // thread later.
        _isFavorite.postValue(isFavorite)

        var favoriteCount = _favoriteCount.value!!

        // The count moves by one in the direction of the new flag. For example, a count of 5
        // becomes 6 when true is passed and 4 when false is passed.
        if( isFavorite )
        {
            favoriteCount++
            _favoriteCount.postValue(favoriteCount)
        }
        else
        {
            favoriteCount--
            _favoriteCount.postValue(favoriteCount)
        }
    }

    /**
     * 対応プラットフォーム、掲載期間をチェック
     * 放送中以外を消す
     */
    private fun dropSpecialFeatureDetailLiveAllowPlatforms(list: MutableList<ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity>, currentTimeMillis: Long): MutableList<ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity> {
        // Removes, in place, every entry that checkNotAllowPlatformsSPLive flags for the given
        // time. The caller passes a fresh copy made by toMutableList, so the response entity's own
        // list is not changed.
        list.removeAll { checkNotAllowPlatformsSPLive(it.content , currentTimeMillis ) }

        return list
    }
}
