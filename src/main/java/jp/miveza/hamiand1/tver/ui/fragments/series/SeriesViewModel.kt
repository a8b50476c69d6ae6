/*
 * Loads the data for one series screen from five requests (series, talents, episodes,
 * recommendations and CDN content data), caches each result, and posts a single combined
 * SeriesInitResponse only after all five have arrived. The ViewModel is the listener for every
 * presenter: requestInit clears the caches and starts the requests, each response callback stores
 * its result and calls checkInitResponse, and every error callback posts to apiError. Further
 * calls page in more episodes for one season, compare the latest news time with the stored read
 * time, and toggle favorite registration while the favorite button is disabled. EventBus
 * subscriptions made in init keep the cached favorite, good and later state in step with changes
 * made elsewhere until onCleared disposes them.
 */
package jp.miveza.hamiand1.tver.ui.fragments.series

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.utils.Event
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.apis.CdnServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiNewsLatestResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRecommendSeriesResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeasonEpisodesV2ResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeriesEpisodesResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeriesTalentsResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeriesV2ResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSeriesContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.domainModel.viewmodel.SeasonEpisodes
import jp.miveza.hamiand1.tver.eventbus.event.FavoriteSeriesRegistrationChangedEvent
import jp.miveza.hamiand1.tver.eventbus.event.GoodRegistrationChangedEvent
import jp.miveza.hamiand1.tver.eventbus.event.LaterRegistrationChangedEvent
import jp.miveza.hamiand1.tver.extension.repost
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiNewsLatestPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiNewsLatestPresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiRecommendSeriesPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiRecommendSeriesPresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiSeasonEpisodesV2Presenter
import jp.miveza.hamiand1.tver.presenters.api.ApiSeasonEpisodesV2PresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiSeriesEpisodesPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiSeriesEpisodesPresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiSeriesTalentsPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiSeriesTalentsPresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiSeriesV2Presenter
import jp.miveza.hamiand1.tver.presenters.api.ApiSeriesV2PresenterListener
import jp.miveza.hamiand1.tver.presenters.cdn.CdnSeriesContentDataPresenter
import jp.miveza.hamiand1.tver.presenters.cdn.CdnSeriesContentDataPresenterListener
import jp.miveza.hamiand1.tver.util.extensions.checkNotAllowPlatformsSPLive

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SeriesViewModel : ViewModel(), ApiSeriesV2PresenterListener, ApiSeriesTalentsPresenterListener,
    ApiSeriesEpisodesPresenterListener, ApiSeasonEpisodesV2PresenterListener, ApiRecommendSeriesPresenterListener,
    ApiNewsLatestPresenterListener, CdnSeriesContentDataPresenterListener {

    /**
     * Bundles the five cached results so the screen receives them together in one post rather than
     * piece by piece.
     */
    class SeriesInitResponse(
        val apiSeries: ApiSeriesV2ResponseEntity,
        val apiSeriesTalents: ApiSeriesTalentsResponseEntity,
        val apiSeasonEpisodes: List<SeasonEpisodes>,
        val apiRecommends: ApiRecommendSeriesResponseEntity,
        val cdnSeries: CdnSeriesContentDataEntity
    )

    /**
     * Describes one appended page of a season: additions counts only the episodes kept after
     * filtering, and the two flags let the view tell whether the season's "has next" state changed
     * with this page.
     */
    class UpdateSeasonEpisode(
        val seasonID: String,
        val additions: Int,
        val oldHasNext: Boolean,
        val newHasNext: Boolean
    )

    /**
     * Set only after a complete init response is posted; initializeResponse does not reset it, so
     * it keeps the previous series ID until the next complete set arrives.
     */
    var currentSeriesId: String? = null
        private set
    private var mApiNewsLatestResponse: ApiNewsLatestResponseEntity? = null
    private var mApiRecommendSeriesResponse: ApiRecommendSeriesResponseEntity? = null
    /**
     * This list object is passed unchanged into SeriesInitResponse, so the in-place edits made by
     * the event handlers and by paging also show up in initResponse's data.
     */
    private var mApiSeriesEpisodesResponse: List<SeasonEpisodes>? = null
    private var mApiSeriesResponse: ApiSeriesV2ResponseEntity? = null
    private var mApiSeriesTalentsResponse: ApiSeriesTalentsResponseEntity? = null
    private var mCdnSeriesContentDataResponse: CdnSeriesContentDataEntity? = null

    private val _initResponse = MutableLiveData<SeriesInitResponse>()
    val initResponse: LiveData<SeriesInitResponse>
        get() = _initResponse

    private val _apiError = MutableLiveData<ApiServiceError>()
    val apiError: LiveData<ApiServiceError>
        get() = _apiError

    /**
     * False until the series response has arrived; while it is true, the favorite event handler,
     * the favorite toggle and the favorite fields of the series response are all skipped.
     */
    private val isNhkContent: Boolean
        get() = mApiSeriesResponse?.content?.content?.isNHKContent ?: false

    private val mApiSeriesPresenter = ApiSeriesV2Presenter(this)
    private val mApiSeriesTalentsPresenter = ApiSeriesTalentsPresenter()
    private val mApiSeriesEpisodesPresenter = ApiSeriesEpisodesPresenter(this)
    private val mApiSeasonEpisodesPresenter = ApiSeasonEpisodesV2Presenter(this)

    private val _updateSeasonEpisodes = MutableLiveData<Event<UpdateSeasonEpisode>>()
    val updateSeasonEpisodes: LiveData<Event<UpdateSeasonEpisode>>
        get() = _updateSeasonEpisodes

    private val _failedToUpdateSeasonEpisodes = MutableLiveData<Event<String>>()
    val failedToUpdateSeasonEpisodes: LiveData<Event<String>>
        get() = _failedToUpdateSeasonEpisodes

    private val mApiRecommendSeriesPresenter = ApiRecommendSeriesPresenter()
    private val mApiNewsLatestPresenter = ApiNewsLatestPresenter()
    private val _hasLatestNews = MutableLiveData<Boolean>()
    val hasLatestNews: LiveData<Boolean>
        get() = _hasLatestNews
    private val mCdnSeriesContentDataPresenter = CdnSeriesContentDataPresenter()
    private val mFavoriteSeriesRegistrationPresenter = ApiFavoriteSeriesRegistrationPresenter()

    private val _isFavorite = MutableLiveData<Boolean>()
    val isFavorite: LiveData<Boolean>
        get() = _isFavorite

    private val _favoriteCount = MutableLiveData<Int>()
    val favoriteCount: LiveData<Int>
        get() = _favoriteCount

    /**
     * Starts enabled, is set to false when a favorite request starts, and is set back to true by
     * that request's success or error callback; StateFlow assignments take effect immediately,
     * unlike the LiveData postValue calls.
     */
    private val _isEnabledFavoriteButton = MutableStateFlow(true)
    val isEnabledFavoriteButton: StateFlow<Boolean> = _isEnabledFavoriteButton.asStateFlow()

    /**
     * Holds the three EventBus subscriptions so that onCleared can dispose them together.
     */
    private val mDisposables = CompositeDisposable()

    /**
     * These four presenters are given the listener here, while the series, episodes and
     * season-episodes presenters receive it through their constructors.
     */
    init {
        mApiSeriesTalentsPresenter.setListener(this)
        mApiRecommendSeriesPresenter.setListener(this)
        mApiNewsLatestPresenter.setListener(this)
        mCdnSeriesContentDataPresenter.setListener(this)

        mDisposables.addAll(
            EventBus.subscribe(FavoriteSeriesRegistrationChangedEvent::class.java) {
                if (isNhkContent.not()) {
                    // Comparing the event with the current isFavorite value means a repeated event
                    // for the same state does not change the count twice; for example, a count of
                    // 5 with isFavorite false becomes 6 with isFavorite true after one "favorite"
                    // event.
                    if (it.seriesId == mApiSeriesResponse?.content?.content?.id && it.isFavorite != isFavorite.value) {
                        // If no count has been loaded yet, the event is ignored entirely, and
                        // isFavorite is not updated either.
                        var oldCount = favoriteCount.value ?: return@subscribe
                        _isFavorite.postValue(it.isFavorite)
                        if (it.isFavorite) {
                            oldCount++
                        } else {
                            oldCount--
                        }
                        _favoriteCount.postValue(oldCount)
                    }
                }
            },
            EventBus.subscribe(GoodRegistrationChangedEvent::class.java) {
                // Good changes are written into the cached entities in place and nothing is
                // posted, so views only see them when they read these objects again.
                mApiSeriesResponse?.feature?.let { feature ->
                    if (it.episodeId == feature.content.id && it.isGood != feature.isGood) {
                        feature.isGood = it.isGood
                        // A null goodCount stays null because the safe call skips the arithmetic;
                        // otherwise, for example, 10 becomes 11 on a good and 9 on a removal.
                        feature.goodCount = if (it.isGood) {
                            feature.goodCount?.plus(1)
                        } else {
                            feature.goodCount?.minus(1)
                        }
                    }
                }

                // Every season is scanned, so an episode that appears in more than one season is
                // updated in each of them.
                mApiSeriesEpisodesResponse?.forEach { season: SeasonEpisodes ->
                    for (episode in season.episodes) {
                        if (it.episodeId == episode.content.id && it.isGood != episode.isGood) {
                            episode.isGood = it.isGood
                            episode.goodCount = if (it.isGood) {
                                episode.goodCount?.plus(1)
                            } else {
                                episode.goodCount?.minus(1)
                            }
                        }
                    }
                }
            },
            EventBus.subscribe(LaterRegistrationChangedEvent::class.java) {
                // Only the isLater flag is mirrored here; no count is kept for it, and as with
                // good changes nothing is posted.
                mApiSeriesResponse?.feature?.let { feature ->
                    if (it.episodeId == feature.content.id && it.isLater != feature.isLater) {
                        feature.isLater = it.isLater
                    }
                }

                mApiSeriesEpisodesResponse?.forEach { season: SeasonEpisodes ->
                    for (episode in season.episodes) {
                        if (it.episodeId == episode.content.id && it.isLater != episode.isLater) {
                            episode.isLater = it.isLater
                        }
                    }
                }
            }
        )
    }

    /**
     * The five requests run independently and may answer in any order; version is passed only to
     * the CDN request, and news is not part of this set.
     */
    fun requestInit(seriesID: String, version: Int) {
        initializeResponse()
        mApiSeriesPresenter.getSeries(seriesID)
        mApiSeriesTalentsPresenter.getSeriesTalents(seriesID)
        mApiSeriesEpisodesPresenter.getSeriesEpisodes(seriesID)
        mApiRecommendSeriesPresenter.getRecommendSeries(seriesID)
        mCdnSeriesContentDataPresenter.getSeriesContentData(seriesID, version)
    }

    /**
     * Clears only the cached results; the LiveData fields keep their last values, so observers
     * still hold the previous series until new posts arrive.
     */
    private fun initializeResponse() {
        mApiSeriesResponse = null
        mApiSeriesEpisodesResponse = null
        mApiRecommendSeriesResponse = null
        mApiSeriesTalentsResponse = null
        mApiNewsLatestResponse = null
        mCdnSeriesContentDataResponse = null
    }

    /**
     * lastEpisodeID must be the ID of the last episode currently in that season, otherwise
     * onApiSeasonEpisodesV2Response drops the page.
     */
    fun requestSeasonEpisodes(seasonID: String, lastEpisodeID: String) {
        mApiSeasonEpisodesPresenter.getSeasonEpisodes(seasonID, lastEpisodeID)
    }

    fun requestNewsLatest() {
        mApiNewsLatestPresenter.callNewsLatest()
    }

    /**
     * Does nothing until a news response is cached, and it also runs automatically whenever such a
     * response arrives.
     */
    fun checkLatestNews() {
        val latestNewsUpdatedDate = mApiNewsLatestResponse?.latestNews?.updatedAt ?: return
        val alreadyNotificationReadTime =
            SettingLocalStorageManager.getInstance().getAlreadyNotificationReadTime()
        // A stored read time of 0 counts as never read; otherwise, with a read time of 1000, an
        // update at 1500 or exactly at 1000 gives true, and an update at 900 gives false.
        val hasLatestNews = alreadyNotificationReadTime == 0L || alreadyNotificationReadTime <= latestNewsUpdatedDate
        _hasLatestNews.postValue(hasLatestNews)
    }

    /**
     * @return 現在のお気に入り登録状態
     */
    fun requestUpdatingFavoriteRegistration(onSuccess: (isFavorite: Boolean) -> Unit): Boolean {
        // Returns true without sending any request, and the button stays enabled.
        if (isNhkContent) return true
        // If either the series ID or the current favorite state is not yet loaded, it returns
        // false and nothing is sent.
        val seriesId = mApiSeriesResponse?.content?.content?.id ?: return false
        val isFavorite = isFavorite.value ?: return false
        // Disabled before the request starts so that a second tap cannot start another request
        // before this one answers.
        _isEnabledFavoriteButton.value = false
        // When the series is already a favorite, it is unregistered and onSuccess receives false;
        // otherwise it is registered and onSuccess receives true. _isFavorite itself is not
        // changed by this method.
        if (isFavorite) {
            mFavoriteSeriesRegistrationPresenter.unregisterFavoriteSeries(
                seriesId,
                {
                    onSuccess(false)
                    _isEnabledFavoriteButton.value = true
                },
                this::onApiFavoriteSeriesRegistrationError
            )
        } else {
            mFavoriteSeriesRegistrationPresenter.registerFavoriteSeries(
                seriesId,
                {
                    onSuccess(true)
                    _isEnabledFavoriteButton.value = true
                },
                this::onApiFavoriteSeriesRegistrationError
            )
        }
        // Returns the state before the toggle; for example, a series that was a favorite returns
        // true even though it is being unregistered.
        return isFavorite
    }

    /**
     * Detaches the listeners set through setListener and drops every cache, so callbacks that
     * arrive late have nothing to combine.
     */
    override fun onCleared() {
        super.onCleared()
        mApiSeriesTalentsPresenter.setListener(null)
        mApiRecommendSeriesPresenter.setListener(null)
        mApiNewsLatestPresenter.setListener(null)
        mCdnSeriesContentDataPresenter.setListener(null)
        mFavoriteSeriesRegistrationPresenter.setListener(null)

        mApiSeriesResponse = null
        mApiSeriesEpisodesResponse = null
        mApiRecommendSeriesResponse = null
        mApiSeriesTalentsResponse = null
        mApiNewsLatestResponse = null
        mCdnSeriesContentDataResponse = null

        // CompositeDisposable.clear disposes every EventBus subscription added in init.
        mDisposables.clear()
    }

    /**
     * The series response is stored before isNhkContent is read, because that property reads from
     * it; favorite fields are posted only for non-Nhk content.
     */
    override fun onApiSeriesV2Response(response: ApiSeriesV2ResponseEntity) {
        mApiSeriesResponse = response
        if (isNhkContent.not()) {
            _isFavorite.postValue(response.content.isFavorite)
            _favoriteCount.postValue(response.content.favoriteCount)
        }
        checkInitResponse()
    }

    override fun onApiSeriesTalentsResponse(response: ApiSeriesTalentsResponseEntity) {
        mApiSeriesTalentsResponse = response
        checkInitResponse()
    }

    override fun onApiSeriesEpisodesResponse(response: ApiSeriesEpisodesResponseEntity) {
        // Season i is paired with contents[i], so response.contents must have at least as many
        // entries as response.seasons; for example, 3 seasons produce 3 SeasonEpisodes.
        mApiSeriesEpisodesResponse = List(response.seasons.size) { index ->
            val episodes = response.contents[index]
            // Episodes for which checkNotAllowPlatformsSPLive returns true at the current TVer
            // time are dropped, and the result is copied into a mutable list so that later pages
            // can be appended to it.
            val contents = episodes.contents.filterNot { it.content.checkNotAllowPlatformsSPLive(TVer.getCurrentTime()) }.toMutableList()
            SeasonEpisodes(
                season = response.seasons[index].content,
                episodes = contents,
                hasNext = episodes.hasNext
            )
        }
        checkInitResponse()
    }

    override fun onApiSeasonEpisodesV2Response(
        seasonID: String,
        lastEpisodeID: String,
        response: ApiSeasonEpisodesV2ResponseEntity
    ) {
        // A page that arrives before the init response has been posted is ignored.
        val oldResponse = initResponse.value ?: return
        for (season in oldResponse.apiSeasonEpisodes) {
            if (season.seasonID != seasonID) continue
            // Appends only when the season still ends at lastEpisodeID, so a repeated or outdated
            // answer cannot append the same page twice; for example, with episodes [a, b], only a
            // page requested after b is added.
            if (season.episodes.isNotEmpty() && season.episodes.last().content.id == lastEpisodeID) {
                // Filtering response.contents in place before counting makes additions the number
                // actually appended; for example, 5 returned episodes with 1 filtered give
                // additions = 4.
                response.contents.removeAll { it.content.checkNotAllowPlatformsSPLive(TVer.getCurrentTime()) }
                season.episodes.addAll(response.contents)
                val oldHasNext = season.hasNext
                season.hasNext = response.hasNext
                _updateSeasonEpisodes.postValue(
                    Event(UpdateSeasonEpisode(season.seasonID, response.contents.size, oldHasNext, season.hasNext))
                )
            }
        }
    }

    override fun onApiRecommendSeriesResponse(response: ApiRecommendSeriesResponseEntity) {
        // The recommendation response is filtered in place, so the cached object and the object
        // handed to the view hold only the entries that remain.
        response.contents.removeAll { it.content.checkNotAllowPlatformsSPLive(TVer.getCurrentTime()) }
        mApiRecommendSeriesResponse = response
        checkInitResponse()
    }

    override fun onApiNewsLatestResponse(response: ApiNewsLatestResponseEntity) {
        // News is kept apart from the init set and goes straight to checkLatestNews.
        mApiNewsLatestResponse = response
        checkLatestNews()
    }

    override fun onCdnSeriesResponse(response: CdnSeriesContentDataEntity) {
        mCdnSeriesContentDataResponse = response
        checkInitResponse()
    }

    override fun onApiSeriesV2Error(error: ApiServiceError) {
        postApiServiceError(error)
    }

    override fun onApiSeriesTalentsError(error: ApiServiceError) {
        postApiServiceError(error)
    }

    override fun onApiSeriesEpisodesError(error: ApiServiceError) {
        postApiServiceError(error)
    }

    override fun onApiSeasonEpisodesV2Error(seasonID: String, lastEpisodeID: String, error: ApiServiceError) {
        postApiServiceError(error)
        _failedToUpdateSeasonEpisodes.postValue(Event(seasonID))
    }

    override fun onApiRecommendSeriesError(error: ApiServiceError) {
        postApiServiceError(error)
    }

    override fun onApiNewsLatestError(error: ApiServiceError) {
        postApiServiceError(error)
    }

    /**
     * Because the CDN response stays null here, `checkInitResponse` never posts an init response
     * for this request, so the failure is posted as the common error.
     */
    override fun onCdnSeriesError(error: CdnServiceError) {
        postApiServiceError(ApiServiceError())
    }

    /**
     * Re-enables the button so the user can try again; the favorite state remains whatever it was
     * before the request.
     */
    private fun onApiFavoriteSeriesRegistrationError(error: ApiServiceError) {
        postApiServiceError(error)
        _isEnabledFavoriteButton.value = true
        _isFavorite.repost()
    }

    /**
     * Each response callback calls this, and it returns until all five caches are filled, so
     * whichever response arrives last triggers the single post.
     */
    private fun checkInitResponse() {
        val apiSeries = mApiSeriesResponse ?: return
        val apiSeriesTalents = mApiSeriesTalentsResponse ?: return
        val apiRecommends = mApiRecommendSeriesResponse ?: return
        val cdnSeries = mCdnSeriesContentDataResponse ?: return
        val apiSeasonEpisodes = mApiSeriesEpisodesResponse ?: return
        _initResponse.postValue(
            SeriesInitResponse(
                apiSeries,
                apiSeriesTalents,
                apiSeasonEpisodes,
                apiRecommends,
                cdnSeries
            )
        )
        // Updated only after a complete set has been posted, so it always names a series whose
        // init response has been sent.
        currentSeriesId = apiSeries.content.content.id
    }

    private fun postApiServiceError(error: ApiServiceError) {
        _apiError.postValue(error)
    }
}
