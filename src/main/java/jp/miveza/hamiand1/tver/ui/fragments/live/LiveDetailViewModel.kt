/*
 * Loads everything a live-episode detail screen needs and exposes it through LiveData. requestInit
 * starts the live-episode, talents and recommendation requests together. The live-episode response
 * replaces liveID and version and then asks for the CDN content, and the CDN series ID in turn
 * starts the series-episodes request or yields an empty season list. Each response is kept in a
 * nullable field, and checkInitResponse posts an InitResponse only once all five are present.
 * Later calls page more season episodes into those same lists and toggle the notification
 * reservation and series favorite, while event-bus subscriptions keep reserved and favorite state
 * in step with changes made elsewhere.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable

import java.util.ArrayList

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.utils.Event
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.apis.CdnServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeTalentsResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiLiveEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRecommendEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeasonEpisodesV2ResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeriesEpisodesResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.SeasonEpisodesEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnLiveEpisodeContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.viewmodel.SeasonEpisodes
import jp.miveza.hamiand1.tver.eventbus.event.ChangeAlarmRegistrationEvent
import jp.miveza.hamiand1.tver.eventbus.event.FavoriteSeriesRegistrationChangedEvent
import jp.miveza.hamiand1.tver.extension.postEvent
import jp.miveza.hamiand1.tver.extension.repost
import jp.miveza.hamiand1.tver.localNotification.LocalNotificationStatus
import jp.miveza.hamiand1.tver.localNotification.LocalNotificationUtil
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiLiveEpisodePresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiLiveEpisodePresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiLiveEpisodeTalentsPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiLiveEpisodeTalentsPresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiRecommendLiveEpisodePresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiRecommendLiveEpisodePresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiSeasonEpisodesV2Presenter
import jp.miveza.hamiand1.tver.presenters.api.ApiSeasonEpisodesV2PresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiSeriesEpisodesPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiSeriesEpisodesPresenterListener
import jp.miveza.hamiand1.tver.presenters.cdn.CdnLiveEpisodeContentDataPresenter
import jp.miveza.hamiand1.tver.presenters.cdn.CdnLiveEpisodeContentDataPresenterListener
import jp.miveza.hamiand1.tver.ui.fragments.series.SeriesViewModel
import jp.miveza.hamiand1.tver.util.extensions.checkNotAllowPlatformsSPLive

import timber.log.Timber

/**
 * The presenters report back through the six listener interfaces' response and error callbacks
 * below. The constructor's liveID and version are only starting values, since the live-episode
 * response overwrites both.
 */
class LiveDetailViewModel(liveID: String, version: Int) :
    ViewModel(),
    ApiLiveEpisodePresenterListener,
    ApiSeriesEpisodesPresenterListener,
    ApiSeasonEpisodesV2PresenterListener,
    ApiLiveEpisodeTalentsPresenterListener,
    CdnLiveEpisodeContentDataPresenterListener,
    ApiRecommendLiveEpisodePresenterListener {

    /**
     * Bundles the five responses once all have arrived. apiSeasonEpisodes holds the same list
     * objects that season paging later appends to, so the posted value changes in place.
     */
    class InitResponse(
        val apiLiveEpisode: ApiLiveEpisodeResponseEntity,
        val cdnLiveEpisode: CdnLiveEpisodeContentDataEntity,
        val apiSeasonEpisodes: List<SeasonEpisodes>,
        val apiTalents: ApiEpisodeTalentsResponseEntity,
        val apiRecommend: ApiRecommendEpisodeResponseEntity
    )

    /**
     * Each response field stays null until its callback stores it. checkInitResponse reads null as
     * not yet arrived, and onCleared sets them all back to null.
     */
    private var mApiLiveEpisodeResponse: ApiLiveEpisodeResponseEntity? = null
    private var mCdnLiveEpisodeResponse: CdnLiveEpisodeContentDataEntity? = null
    /**
     * Holds one entry per season with disallowed episodes already removed. It is set to an empty
     * list when the CDN response has no series ID, so initialization is not blocked.
     */
    private var mApiSeriesEpisodesResponse: List<SeasonEpisodes>? = null
    private var mApiLiveEpisodeTalentsResponse: ApiEpisodeTalentsResponseEntity? = null
    private var mApiRecommendLiveEpisodeResponse: ApiRecommendEpisodeResponseEntity? = null
    /**
     * Changed only through initializeAutoPlayFlag and disableAutoPlay; this class just stores it.
     */
    var shouldAutoPlay = false
        private set

    /**
     * Starts as the constructor argument and is overwritten with the episode id from the
     * live-episode response. The CDN request, the reservation calls and the alarm event filter all
     * read the current value.
     */
    private var _liveID: String = liveID
    val liveID: String
        get() = _liveID

    /**
     * Replaced together with _liveID. It is passed to the CDN request and, as a string, to the
     * notification calls.
     */
    private var _version: Int = version
    val version: Int
        get() = _version

    /**
     * Stays false until the live-episode response sets it, and is passed to both notification
     * calls.
     */
    private var _isSpecialLive = false
    val isSpecialLive: Boolean
        get() = _isSpecialLive

    val initResponse: LiveData<InitResponse>
        get() = _initResponse

    val apiError: LiveData<Event<ApiServiceError>>
        get() = _apiError

    val apiLiveEpisode: ApiLiveEpisodeResponseEntity?
        get() = mApiLiveEpisodeResponse

    val cdnLiveEpisode: CdnLiveEpisodeContentDataEntity?
        get() = mCdnLiveEpisodeResponse

    /**
     * Emits one event each time a page of season episodes is merged into the posted InitResponse.
     */
    val updateSeasonEpisodes: LiveData<Event<SeriesViewModel.UpdateSeasonEpisode>>
        get() = _updateSeasonEpisodes

    /**
     * Carries the season ID whose page request failed.
     */
    val failedToUpdateSeasonEpisodes: LiveData<Event<String>>
        get() = _failedToUpdateSeasonEpisodes

    /**
     * Holds the outcome of the last reservation toggle: Disable after a removal, otherwise
     * whatever setLocalNotification returned.
     */
    val alarmState: LiveData<LocalNotificationStatus>
        get() = _alarmState

    /**
     * プラットフォームが許可されているプラットフォームかのステータスを取得
     */
    val notAllowPlatform: LiveData<Boolean>
        get() = _notAllowPlatform

    /**
     * Tells whether a local notification exists for liveID. It is updated by the notification
     * queries and by ChangeAlarmRegistrationEvent.
     */
    val reserved: LiveData<Boolean>
        get() = _reserved

    /**
     * Seeded from the live-episode response and later changed by
     * FavoriteSeriesRegistrationChangedEvent.
     */
    val isFavorite: LiveData<Boolean>
        get() = _isFavorite

    /**
     * Seeded from the live-episode response and moved by one for each favorite change event that
     * flips isFavorite.
     */
    val favoriteCount: LiveData<Int>
        get() = _favoriteCount

    /**
     * Holds the two event-bus subscriptions made in init; onCleared clears them.
     */
    private val mDisposables = CompositeDisposable()

    private val _initResponse = MutableLiveData<InitResponse>()
    private val _apiError = MutableLiveData<Event<ApiServiceError>>()

    private val mApiLiveEpisodePresenter = ApiLiveEpisodePresenter()
    private val mCdnLiveEpisodePresenter = CdnLiveEpisodeContentDataPresenter()
    private val mApiLiveEpisodeTalentsPresenter = ApiLiveEpisodeTalentsPresenter()
    /**
     * Unlike the other presenters, these two receive this listener through their constructor
     * rather than through setListener.
     */
    private val mApiSeriesEpisodesPresenter = ApiSeriesEpisodesPresenter(this)
    private val mApiSeasonEpisodesPresenter = ApiSeasonEpisodesV2Presenter(this)
    private val _updateSeasonEpisodes = MutableLiveData<Event<SeriesViewModel.UpdateSeasonEpisode>>()
    private val _failedToUpdateSeasonEpisodes = MutableLiveData<Event<String>>()

    private val _alarmState = MutableLiveData<LocalNotificationStatus>()

    /**
     * プラットフォームが許可されているプラットフォームかのステータス
     */
    private val _notAllowPlatform = MutableLiveData<Boolean>()

    private val mApiRecommendLiveEpisodePresenter = ApiRecommendLiveEpisodePresenter()
    /**
     * Reports results through the lambdas passed with each call instead of through a listener.
     */
    private val mApiFavoriteRegistrationPresenter = ApiFavoriteSeriesRegistrationPresenter()

    private val _reserved = MutableLiveData<Boolean>()
    private val _isFavorite = MutableLiveData<Boolean>()
    private val _favoriteCount = MutableLiveData<Int>()

    init {
        // Each setListener(this) here is undone by setListener(null) in onCleared.
        mApiLiveEpisodePresenter.setListener(this)
        mCdnLiveEpisodePresenter.setListener(this)
        mApiLiveEpisodeTalentsPresenter.setListener(this)
        mApiRecommendLiveEpisodePresenter.setListener(this)

        // Inside init, liveID is the constructor parameter, so the alarm event filter below reads
        // the property. onApiLiveEpisodeResponse queries again after it replaces the property.
        LocalNotificationUtil.queryLocalNotificationIsExist(liveID) {
            _reserved.postValue(it)
        }

        mDisposables.addAll(
            EventBus.subscribe(ChangeAlarmRegistrationEvent::class.java) {
                // A post happens only for an event about the current liveID whose state differs
                // from the current reserved value, so repeated events do not post the same value
                // again.
                if (it.id == this@LiveDetailViewModel.liveID && it.isRegistered != reserved.value) {
                    _reserved.postValue(it.isRegistered)
                }
            },

            EventBus.subscribe(FavoriteSeriesRegistrationChangedEvent::class.java) {
                // Compares against the series ID from the CDN response. While that response is
                // missing, the comparison is made against null.
                if (it.seriesId != mCdnLiveEpisodeResponse?.seriesID) return@subscribe
                if (it.isFavorite != isFavorite.value) {
                    _isFavorite.postValue(it.isFavorite)
                    // If the count is still unknown, the new favorite flag is posted but the count
                    // is left alone. For example, with a count of 10 and an event turning favorite
                    // on while isFavorite is false, the count becomes 11.
                    val favoriteCount = favoriteCount.value ?: return@subscribe
                    val countAdjustment = if (it.isFavorite) 1 else -1
                    _favoriteCount.postValue(favoriteCount + countAdjustment)
                }
            }
        )
    }

    /**
     * The CDN and series requests are not started here; they follow from callbacks. As a result,
     * InitResponse is posted by whichever of the three request chains finishes last.
     */
    fun requestInit() {
        mApiLiveEpisodePresenter.getLiveEpisode(liveID)

        mApiLiveEpisodeTalentsPresenter.getLiveEpisodeTalents(liveID)
        mApiRecommendLiveEpisodePresenter.getRecommendLiveEpisode(liveID)
    }

    /**
     * 自動再生フラグを初期化
     */
    fun initializeAutoPlayFlag(isAutoPlayEnabled: Boolean) {
        shouldAutoPlay = isAutoPlayEnabled
    }

    /**
     * 自動再生フラグをfalseに
     */
    fun disableAutoPlay() {
        shouldAutoPlay = false
    }

    fun requestSeasonEpisodes(seasonID: String, lastEpisodeID: String) {
        // lastEpisodeID must equal the ID of the last episode already held for that season.
        // Otherwise onApiSeasonEpisodesV2Response merges nothing.
        mApiSeasonEpisodesPresenter.getSeasonEpisodes(seasonID, lastEpisodeID)
    }

    /**
     * 通知予約リスト登録 / 解除処理
     */
    fun requestChangeReservation(context: Context) {
        // Does nothing until both the live-episode and CDN responses are stored. Start and end
        // times prefer the live-episode onair times and fall back to the CDN view status, and a
        // missing channel ID is passed as an empty string. Only alarmState is posted here, not
        // reserved.
        val eventContent = mApiLiveEpisodeResponse?.episode?.content ?: return
        val cdnLiveEpisode = mCdnLiveEpisodeResponse ?: return
        val seriesTitle = eventContent.seriesTitle ?: ""
        LocalNotificationUtil.queryLocalNotificationIsExist(liveID) { isExit ->
            if (isExit) {
                Timber.d("removeLocalNotification id=${cdnLiveEpisode.id} version=${cdnLiveEpisode.version} seriesTitle=$seriesTitle")
                LocalNotificationUtil.removeLocalNotification(
                    context,
                    seriesTitle,
                    liveID,
                    version.toString(),
                    eventContent.onairStartAt ?: cdnLiveEpisode.viewStatus.startAt,
                    eventContent.onairEndAt ?: cdnLiveEpisode.viewStatus.endAt,
                    cdnLiveEpisode.broadcastChannelID ?: "",
                    isSpecialLive
                )
                _alarmState.postValue(LocalNotificationStatus.Disable)
            } else {
                Timber.d("setLocalNotification id=${cdnLiveEpisode.id} version=${cdnLiveEpisode.version} seriesTitle=$seriesTitle")
                val status = LocalNotificationUtil.setLocalNotification(
                    context,
                    seriesTitle,
                    liveID,
                    version.toString(),
                    eventContent.onairStartAt ?: cdnLiveEpisode.viewStatus.startAt,
                    eventContent.onairEndAt ?: cdnLiveEpisode.viewStatus.endAt,
                    cdnLiveEpisode.broadcastChannelID ?: "",
                    isSpecialLive
                )
                _alarmState.postValue(status)
            }
        }
    }

    /**
     * フォロー登録・ フォロ解除リスト登録
     * Callbackはtrueがフォローに登録、falseがフォロ解除
     */
    fun requestChangeFavoriteRegistration(onSuccess: (Boolean) -> Unit): Boolean {
        // Returns the favorite state as it was before the request, so true means an unregister was
        // sent. It returns true without any request while the series ID or the current state is
        // unknown. onSuccess receives the new state; this method does not set isFavorite itself.
        val seriesID = mCdnLiveEpisodeResponse?.seriesID ?: return true
        val isFavorite = isFavorite.value ?: return true

        if (isFavorite) {
            // フォロー解除処理
            mApiFavoriteRegistrationPresenter.unregisterFavoriteSeries(
                seriesID,
                { onSuccess(false) },
                { onApiFavoriteSeriesRegistrationError(it) }
            )
        } else {
            // フォロー登録処理
            mApiFavoriteRegistrationPresenter.registerFavoriteSeries(
                seriesID,
                { onSuccess(true) },
                { onApiFavoriteSeriesRegistrationError(it) }
            )
        }
        return isFavorite
    }

    override fun onCleared() {
        super.onCleared()
        // Detaching the listeners together with clearing the stored responses means a cleared
        // ViewModel stops receiving callbacks and holds no response data.
        mApiLiveEpisodePresenter.setListener(null)
        mCdnLiveEpisodePresenter.setListener(null)
        mApiLiveEpisodeTalentsPresenter.setListener(null)
        mApiRecommendLiveEpisodePresenter.setListener(null)
        mApiLiveEpisodeResponse = null
        mApiSeriesEpisodesResponse = null
        mApiLiveEpisodeTalentsResponse = null
        mApiRecommendLiveEpisodeResponse = null
        mCdnLiveEpisodeResponse = null
        mDisposables.clear()
    }

    override fun onApiLiveEpisodeResponse(response: ApiLiveEpisodeResponseEntity) {
        mApiLiveEpisodeResponse = response
        // The id and version are replaced first, so the notification query and the CDN request
        // below use the response's values rather than the constructor's. This method never calls
        // checkInitResponse; the CDN chain it starts ends in one.
        _liveID = response.episode.content.id
        _version = response.episode.content.version
        LocalNotificationUtil.queryLocalNotificationIsExist(liveID) {
            _reserved.postValue(it)
        }
        // エピソードが特別番組か
        _isSpecialLive = response.episode.content.isSpecialLive
        _isFavorite.postValue(response.isFavorite)
        _favoriteCount.postValue(response.favoriteCount)
        mCdnLiveEpisodePresenter.getLiveEpisodeContentData(liveID, version)
    }

    override fun onApiSeriesEpisodesResponse(response: ApiSeriesEpisodesResponseEntity) {
        val contents = mutableListOf<SeasonEpisodes>()
        // Pairs season i with contents[i] and removes, in place, every episode that fails the
        // platform check at the current SDK time. For example, a season holding 5 episodes with 2
        // disallowed becomes a SeasonEpisodes of 3, and hasNext is copied unchanged.
        response.seasons.indices.forEach { index ->
            val entity = response.contents[index]
            (entity.contents as MutableList).removeAll {
                it.content.checkNotAllowPlatformsSPLive(TVer.getCurrentTime())
            }
            // When the filtered list is a MutableList it is passed on as is, so later paging
            // appends to it directly; otherwise a copy is made.
            contents.add(
                SeasonEpisodes(
                    (response.seasons[index]).content,
                    (entity.contents as? MutableList<SeasonEpisodesEntity.Episode>) ?: ArrayList(entity.contents),
                    entity.hasNext
                )
            )
        }
        mApiSeriesEpisodesResponse = contents
        checkInitResponse()
    }

    override fun onApiSeasonEpisodesV2Response(
        seasonID: String,
        lastEpisodeID: String,
        response: ApiSeasonEpisodesV2ResponseEntity
    ) {
        // Does nothing until InitResponse has been posted. It searches only the season lists
        // already inside that InitResponse.
        initResponse.value?.apiSeasonEpisodes?.forEach {
            // A season matches only if its ID is seasonID and its last held episode is
            // lastEpisodeID. An empty season never matches.
            if (it.seasonID != seasonID || it.episodes.isEmpty() || it.episodes.last().content.id != lastEpisodeID) return@forEach
            // 忘れずに掲載不可条件で絞る
            response.contents.removeAll {
                it.content.checkNotAllowPlatformsSPLive(TVer.getCurrentTime())
            }
            (it.episodes as MutableList).addAll(response.contents)
            val oldHasNext = it.hasNext
            it.hasNext = response.hasNext
            // The event reports how many episodes were appended after filtering, plus the old and
            // new hasNext. For example, if a season holds 20 episodes and a page of 10 arrives
            // with 1 disallowed, 9 are appended and the event carries 9.
            _updateSeasonEpisodes.postEvent(SeriesViewModel.UpdateSeasonEpisode(it.seasonID, response.contents.size, oldHasNext, it.hasNext))
        }
    }

    override fun onApiEpisodeTalentsResponse(response: ApiEpisodeTalentsResponseEntity) {
        // 掲載可否プラットフォームチェック
        response.contents.removeAll {
            it.content.checkNotAllowPlatformsSPLive(TVer.getCurrentTime())
        }
        mApiLiveEpisodeTalentsResponse = response
        checkInitResponse()
    }

    override fun onApiRecommendLiveEpisodeResponse(response: ApiRecommendEpisodeResponseEntity) {
        // 掲載可否プラットフォームチェック
        (response.contents as MutableList).removeAll {
            it.content.checkNotAllowPlatformsSPLive(TVer.getCurrentTime())
        }
        mApiRecommendLiveEpisodeResponse = response
        checkInitResponse()
    }

    override fun onCdnEpisodeResponse(response: CdnLiveEpisodeContentDataEntity) {
        mCdnLiveEpisodeResponse = response
        // A series ID continues the chain with the series-episodes request. Without one, the
        // season list is set to empty so InitResponse can still complete.
        val seriesID = response.seriesID
        if (seriesID != null) {
            mApiSeriesEpisodesPresenter.getSeriesEpisodes(seriesID)
        } else {
            // seriesIDがない場合シーズンエピソード情報が取れないので仕方なく
            mApiSeriesEpisodesResponse = emptyList()
            checkInitResponse()
        }
    }

    /**
     * Because nothing is posted and the CDN field stays null, a CDN failure means
     * checkInitResponse never posts.
     */
    override fun onCdnEpisodeError(error: CdnServiceError) {
        // CDNのエラーは通知しない
    }

    override fun onApiLiveEpisodeError(error: ApiServiceError) {
        postApiServiceError(error)
    }

    override fun onApiSeriesEpisodesError(error: ApiServiceError) {
        postApiServiceError(error)
    }

    override fun onApiSeasonEpisodesV2Error(
        seasonID: String,
        lastEpisodeID: String,
        error: ApiServiceError
    ) {
        // Posts the general error and also the season ID, so the page can be handled per season.
        postApiServiceError(error)
        _failedToUpdateSeasonEpisodes.postEvent(seasonID)
    }

    override fun onApiEpisodeTalentsError(error: ApiServiceError) {
        postApiServiceError(error)
    }

    override fun onApiRecommendLiveEpisodeError(error: ApiServiceError) {
        postApiServiceError(error)
    }

    private fun onApiFavoriteSeriesRegistrationError(error: ApiServiceError) {
        postApiServiceError(error)
        // Re-emits the unchanged isFavorite value so observers receive the current state again
        // after a failed change.
        _isFavorite.repost()
    }

    fun checkDeniedPlatform(response: ApiLiveEpisodeResponseEntity, currentTime: Long) {
        // Evaluates the check at the caller-supplied time and posts the result to
        // notAllowPlatform.
        val notAllowPlatform = response.episode.content.checkNotAllowPlatformsSPLive(currentTime)
        _notAllowPlatform.postValue(notAllowPlatform)
    }

    /**
     * 掲載可否プラットフォームチェック
     */
    fun checkDVRAllowPlatformSPLive(response: ApiLiveEpisodeResponseEntity, currentTime: Long): Boolean {
        // Runs the same check used by the removeAll filters, where true means the content is
        // excluded, but returns the result instead of posting it.
        return response.episode.content.checkNotAllowPlatformsSPLive(currentTime)
    }

    private fun checkInitResponse() {
        // Leaves at the first missing response. Each later call with all five present posts a
        // fresh InitResponse.
        val apiLiveEpisode = mApiLiveEpisodeResponse ?: return
        val cdnLiveEpisode = mCdnLiveEpisodeResponse ?: return
        val apiSeasonEpisodes = mApiSeriesEpisodesResponse ?: return
        val apiTalents = mApiLiveEpisodeTalentsResponse ?: return
        val apiRecommend = mApiRecommendLiveEpisodeResponse ?: return

        _initResponse.postValue(
            InitResponse(
                apiLiveEpisode,
                cdnLiveEpisode,
                apiSeasonEpisodes,
                apiTalents,
                apiRecommend
            )
        )
    }

    private fun postApiServiceError(error: ApiServiceError) {
        // Wraps the error in a one-shot Event through postEvent.
        _apiError.postEvent(error)
    }
}
