/*
 * Holds the data for one episode screen: it gathers the episode record, its talents,
 * recommendations, genres, series seasons and CDN content data from separate presenters and a use
 * case, and publishes them together once all have arrived. fetchInitializationData starts the
 * chain, and the episode response triggers every other request. Each result handler stores its
 * piece and calls checkInitResponse, which posts a single EpisodeInitResponse when nothing is
 * missing. Good, later and favorite state live in LiveData that is toggled through the
 * registration presenters and kept in sync by EventBus events, which also patch the cached season
 * episode lists. Failures surface through apiError, cdnEpisodeError and cdnExpiredError, and a
 * separate DNS check emits matching domains through targetDomain.
 */
package jp.miveza.hamiand1.tver.ui.fragments.episode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import io.reactivex.disposables.CompositeDisposable

import java.net.InetAddress
import java.net.UnknownHostException

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.utils.Event
import jp.miveza.hamiand1.tver.domain.model.CdnEpisodeContentDataModel
import jp.miveza.hamiand1.tver.domain.usecase.GetCdnEpisodeUseCase
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.apis.CdnServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.Domain
import jp.miveza.hamiand1.tver.domainModel.entities.IPAddress
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeGenresResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeTalentsResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRecommendEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeasonEpisodesV2ResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeriesEpisodesResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnEpisodeContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.SVodData
import jp.miveza.hamiand1.tver.domainModel.viewmodel.SeasonEpisodes
import jp.miveza.hamiand1.tver.eventbus.event.FavoriteSeriesRegistrationChangedEvent
import jp.miveza.hamiand1.tver.eventbus.event.GoodRegistrationChangedEvent
import jp.miveza.hamiand1.tver.eventbus.event.LaterRegistrationChangedEvent
import jp.miveza.hamiand1.tver.extension.repost
import jp.miveza.hamiand1.tver.presenters.api.ApiEpisodeGenresPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiEpisodePresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiEpisodePresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiEpisodeTalentsPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiEpisodeTalentsPresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiGoodRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiGoodRegistrationPresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiRecommendEpisodePresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiRecommendEpisodePresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiSeasonEpisodesV2Presenter
import jp.miveza.hamiand1.tver.presenters.api.ApiSeasonEpisodesV2PresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiSeriesEpisodesPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiSeriesEpisodesPresenterListener
import jp.miveza.hamiand1.tver.presenters.api.episodeGenres
import jp.miveza.hamiand1.tver.presenters.cdn.CdnEpisodeContentDataPresenter
import jp.miveza.hamiand1.tver.presenters.cdn.CdnEpisodeContentDataPresenterListener
import jp.miveza.hamiand1.tver.util.extensions.checkNotAllowPlatformsSPLive
import jp.renmeto.appsdk.TVerApp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Built through Factory with the caller's episode id and version. In init it registers itself as
 * listener on most presenters, and in onCleared it detaches them all so late callbacks do not
 * reach a cleared instance.
 */
class EpisodeViewModel @AssistedInject constructor(
    @Assisted episodeID: String,
    @Assisted version: Int,
    savedStateHandle: SavedStateHandle,
    private val getCdnEpisodeUseCase: GetCdnEpisodeUseCase
) : ViewModel(),
    ApiEpisodePresenterListener,
    ApiEpisodeTalentsPresenterListener,
    ApiSeriesEpisodesPresenterListener,
    ApiSeasonEpisodesV2PresenterListener,
    ApiRecommendEpisodePresenterListener,
    ApiGoodRegistrationPresenterListener,
    ApiLaterRegistrationPresenterListener {

    /**
     * Each of these cached pieces starts null and is filled by its own callback. checkInitResponse
     * waits until every one of them is non-null.
     */
    private var mApiEpisodeResponse: ApiEpisodeResponseEntity? = null
    private var mApiEpisodeTalentsResponse: ApiEpisodeTalentsResponseEntity? = null
    /**
     * Built from the series response. The same list objects end up inside EpisodeInitResponse, so
     * later edits here, such as event bus patches or appended pages, are visible through
     * initResponse too.
     */
    private var mApiSeriesEpisodesResponse: List<SeasonEpisodes>? = null
    private var mCdnEpisodeResponse: CdnEpisodeContentDataEntity? = null
    private var mApiRecommendEpisodeResponse: ApiRecommendEpisodeResponseEntity? = null
    private var mApiEpisodeGenres: ApiEpisodeGenresResponseEntity? = null

    /**
     * Starts with the requested id but is replaced by the id in the episode response. All later
     * requests then use the value the server returned.
     */
    private var _episodeID: String = episodeID
    val episodeID: String get() = _episodeID
    private var _version: Int = version
    val version: Int get() = _version
    private val _initResponse = MutableLiveData<EpisodeInitResponse>()
    val initResponse: LiveData<EpisodeInitResponse> get() = _initResponse

    private val _apiError = MutableLiveData<ApiServiceError>()
    val apiError: LiveData<ApiServiceError> get() = _apiError

    /**
     * The complete screen payload, posted once when the last of the six pieces arrives.
     */
    class EpisodeInitResponse(
        val apiEpisode: ApiEpisodeResponseEntity,
        val apiEpisodeTalents: ApiEpisodeTalentsResponseEntity,
        val seasonEpisodes: List<SeasonEpisodes>,
        val apiRecommends: ApiRecommendEpisodeResponseEntity,
        val apiGenres: ApiEpisodeGenresResponseEntity,
        val cdnEpisode: CdnEpisodeContentDataEntity
    )

    /**
     * BroadcastEnded carries data that did load but whose viewing window does not include the
     * current time; Error carries a load failure.
     */
    sealed class CdnEpisodeError {
        class Error(val error: CdnServiceError) : CdnEpisodeError()
        class BroadcastEnded(val response: CdnEpisodeContentDataEntity) : CdnEpisodeError()
    }

    private val _cdnEpisodeError = MutableLiveData<Event<CdnEpisodeError>>()
    val cdnEpisodeError: LiveData<Event<CdnEpisodeError>> get() = _cdnEpisodeError

    /**
     * Posted only on the path where the episode request failed with one of the codes handled in
     * onApiEpisodeError.
     */
    sealed class CdnExpiredError {
        class Expired(val error: CdnServiceError) : CdnExpiredError()
        class BroadcastEnded(val response: CdnEpisodeContentDataEntity) : CdnExpiredError()
    }

    private val _cdnExpiredError =
        MutableLiveData<Event<CdnExpiredError>>()
    val cdnExpiredError: LiveData<Event<CdnExpiredError>> get() = _cdnExpiredError

    /**
     * False until the episode response has been stored, since apiEpisode is null before then.
     */
    val isNhk: Boolean
        get() = apiEpisode?.episode?.content?.isNHKContent == true

    val apiEpisode: ApiEpisodeResponseEntity? get() = mApiEpisodeResponse

    val cdnEpisode: CdnEpisodeContentDataEntity? get() = mCdnEpisodeResponse

    private val mApiEpisodePresenter = ApiEpisodePresenter()
    private val mCdnEpisodePresenter = CdnEpisodeContentDataPresenter()
    private val mApiEpisodeTalentsPresenter = ApiEpisodeTalentsPresenter()
    /**
     * These two presenters take the listener in their constructor; the others get it through
     * setListener in init.
     */
    private val mApiSeriesEpisodesPresenter = ApiSeriesEpisodesPresenter(this)
    private val mApiSeasonEpisodesPresenter = ApiSeasonEpisodesV2Presenter(this)
    private val mApiRecommendEpisodePresenter = ApiRecommendEpisodePresenter()
    private val mGoodRegistrationPresenter = ApiGoodRegistrationPresenter()
    private val mLaterRegistrationPresenter = ApiLaterRegistrationPresenter()
    private val mFavoriteRegistrationPresenter = ApiFavoriteSeriesRegistrationPresenter()

    /**
     * Describes one appended page: additions is how many episodes were added, and the two flags
     * are the season's hasNext before and after the append.
     */
    class UpdateSeasonEpisode(
        val seasonID: String,
        val additions: Int,
        val oldHasNext: Boolean,
        val newHasNext: Boolean
    )

    private val _updateSeasonEpisodes = MutableLiveData<Event<UpdateSeasonEpisode>>()
    val updateSeasonEpisodes: LiveData<Event<UpdateSeasonEpisode>> get() = _updateSeasonEpisodes

    private val _failedToUpdateSeasonEpisodes = MutableLiveData<Event<String>>()
    val failedToUpdateSeasonEpisodes: LiveData<Event<String>> get() = _failedToUpdateSeasonEpisodes

    private val _isLater = MutableLiveData<Boolean>()
    val isLater: LiveData<Boolean> get() = _isLater
    private val _isFavorite = MutableLiveData<Boolean>()
    val isFavorite: LiveData<Boolean> get() = _isFavorite
    private val _favoriteCount = MutableLiveData<Int>()
    val favoriteCount: LiveData<Int> get() = _favoriteCount
    private val _isGood = MutableLiveData<Boolean>()
    val isGood: LiveData<Boolean> get() = _isGood
    private val _goodCount = MutableLiveData<Long>()
    val goodCount: LiveData<Long> get() = _goodCount

    private val mDisposable = CompositeDisposable()

    /**
     * Created with the default rendezvous capacity, so each send in checkDnsBlock suspends until a
     * collector of targetDomain takes the pair.
     */
    internal val _targetDomain = Channel<Pair<String, String>>()
    val targetDomain = _targetDomain.receiveAsFlow()

    init {
        mApiEpisodePresenter.setListener(this)
        mApiEpisodeTalentsPresenter.setListener(this)
        mApiRecommendEpisodePresenter.setListener(this)
        mGoodRegistrationPresenter.setListener(this)
        mLaterRegistrationPresenter.setListener(this)
        // Every subscription is kept in mDisposable so onCleared can drop them together.
        mDisposable.addAll(
            EventBus.subscribe(GoodRegistrationChangedEvent::class.java) { event ->
                if (event.episodeId == _episodeID && event.isGood != isGood.value) {
                    // Nothing changes while goodCount is unknown. For example, a count of 10 with
                    // isGood true becomes 11.
                    goodCount.value?.let { count ->
                        _isGood.value = event.isGood
                        _goodCount.value = if (event.isGood) count + 1 else count - 1
                    }
                }
                // Also runs for other episodes in the series list, updating the matching entry in
                // place. A null goodCount stays null.
                mApiSeriesEpisodesResponse?.forEach { seasonEpisodes ->
                    seasonEpisodes.episodes.forEach { episode ->
                        if (event.episodeId == episode.content.id && event.isGood != episode.isGood) {
                            episode.isGood = event.isGood
                            episode.goodCount = if (event.isGood) {
                                episode.goodCount?.plus(1)
                            } else {
                                episode.goodCount?.minus(1)
                            }
                        }
                    }
                }
            },
            EventBus.subscribe(FavoriteSeriesRegistrationChangedEvent::class.java) {
                // Ignores events for other series, and events that match the current state, so a
                // count is never moved twice for one change.
                if (it.seriesId != mApiEpisodeResponse?.series?.content?.id || it.isFavorite == isFavorite.value) {
                    return@subscribe
                }
                // Without a known count there is nothing to adjust, so the favorite flag is left
                // unchanged as well.
                val count = favoriteCount.value ?: return@subscribe
                _isFavorite.postValue(it.isFavorite)
                _favoriteCount.postValue(if (it.isFavorite) count + 1 else count - 1)
            },
            EventBus.subscribe(LaterRegistrationChangedEvent::class.java) { event ->
                if (event.episodeId == _episodeID) {
                    _isLater.postValue(event.isLater)
                }
                mApiSeriesEpisodesResponse?.forEach { seasonEpisodes ->
                    seasonEpisodes.episodes.forEach { episode ->
                        if (event.episodeId == episode.content.id) {
                            episode.isLater = event.isLater
                        }
                    }
                }
            }
        )
    }

    /**
     * Only the episode request starts here; onApiEpisodeResponse fires the rest.
     */
    fun fetchInitializationData() {
        mApiEpisodePresenter.getEpisode(episodeID)
    }

    /**
     * lastEpisodeID must equal the last episode currently held for that season, or the reply is
     * dropped in onApiSeasonEpisodesV2Response.
     */
    fun requestSeasonEpisodes(seasonID: String, lastEpisodeID: String) {
        mApiSeasonEpisodesPresenter.getSeasonEpisodes(seasonID, lastEpisodeID)
    }

    /**
     * Returns the state before the toggle, which tells the caller which way it went. It returns
     * false without any request when the series id or the current favorite state is unknown.
     */
    fun requestUpdatingFavoriteRegistration(onSuccess: () -> Unit): Boolean {
        val seriesID =
            mApiEpisodeResponse?.series?.content?.id ?: return false
        val isFavorite = isFavorite.value ?: return false
        if (isFavorite) {
            mFavoriteRegistrationPresenter.unregisterFavoriteSeries(
                seriesID,
                onSuccess,
                onError = ::onApiFavoriteSeriesRegistrationError
            )
        } else {
            mFavoriteRegistrationPresenter.registerFavoriteSeries(
                seriesID,
                onSuccess,
                onError = ::onApiFavoriteSeriesRegistrationError
            )
        }
        // The LiveData is not changed here. It moves when the matching event arrives, or is
        // reposted on error.
        return isFavorite
    }

    /**
     * Same contract as the favorite toggle, but success and failure go to per-call listeners
     * rather than to this view model's own callbacks.
     */
    fun requestUpdatingGoodRegistration(
        onSuccess: () -> Unit,
        onError: (ApiServiceError) -> Unit
    ): Boolean {
        // Returns false with no request while the good state has not been loaded.
        val isGood = isGood.value ?: return false
        if (isGood) {
            mGoodRegistrationPresenter.unregisterEpisode(
                episodeID,
                object : ApiGoodRegistrationPresenterListener {
                    override fun onApiGoodRegistered() {}
                    override fun onApiGoodUnregistered() {
                        onSuccess()
                    }

                    override fun onApiGoodRegistrationError(error: ApiServiceError) {
                        onError(error)
                    }
                }
            )
        } else {
            mGoodRegistrationPresenter.registerEpisode(
                episodeID,
                object : ApiGoodRegistrationPresenterListener {
                    override fun onApiGoodRegistered() {
                        onSuccess()
                    }

                    override fun onApiGoodUnregistered() {}

                    override fun onApiGoodRegistrationError(error: ApiServiceError) {
                        onError(error)
                    }
                }
            )
        }
        return isGood
    }

    /**
     * Returns the prior state, or false with no request when it is unknown. Results arrive through
     * this view model's listener callbacks.
     */
    fun requestUpdatingLaterRegistration(): Boolean {
        val isLater = isLater.value ?: return false
        if (isLater) {
            mLaterRegistrationPresenter.unregisterEpisode(episodeID)
        } else {
            mLaterRegistrationPresenter.registerEpisode(episodeID)
        }
        return isLater
    }

    override fun onCleared() {
        super.onCleared()
        mApiEpisodePresenter.setListener(null)
        mCdnEpisodePresenter.setListener(null)
        mApiEpisodeTalentsPresenter.setListener(null)
        mApiRecommendEpisodePresenter.setListener(null)
        mGoodRegistrationPresenter.setListener(null)
        mLaterRegistrationPresenter.setListener(null)
        // mCdnEpisodePresenter only gets a listener in onApiEpisodeError, and the use-case flow is
        // cancelled with viewModelScope.
        mFavoriteRegistrationPresenter.setListener(null)
        mDisposable.clear()
    }

    //API EPISODE
    override fun onApiEpisodeResponse(response: ApiEpisodeResponseEntity) {
        // Stored before the requests below, because getSeriesEpisodes reads it back and
        // checkInitResponse needs it.
        mApiEpisodeResponse = response
        // Updating id and version first means talents, recommendations, CDN data and genres are
        // all asked for the episode the server returned.
        _episodeID = response.episode.content.id
        _version = response.episode.content.version
        mApiEpisodeTalentsPresenter.getEpisodeTalents(episodeID)
        mApiRecommendEpisodePresenter.getRecommendEpisode(episodeID)
        // Turns the use-case flow into the same listener calls the presenter path uses. A thrown
        // error becomes a CdnServiceError, and each emitted model is converted to the entity type.
        viewModelScope.launch {
            val listener = CdnEpisodeListener()
            getCdnEpisodeUseCase(episodeID, version)
                .catch {
                    Timber.e(it)
                    listener.onCdnEpisodeError(CdnServiceError(it))
                }
                .collect {
                    listener.onCdnEpisodeResponse(convertCdnEpisodeContentDataEntity(it))
                }
        }
        mApiSeriesEpisodesPresenter.getSeriesEpisodes(mApiEpisodeResponse!!.series.content.id)
        // Genres are fetched in a coroutine. On error it posts apiError and returns before
        // checkInitResponse, so that path never completes the init response.
        viewModelScope.launch {
            val apiEpisodeGenresPresenter = ApiEpisodeGenresPresenter()
            val response = apiEpisodeGenresPresenter.episodeGenres(_episodeID)
            if (response.hasError) {
                _apiError.postValue(response.error!!)
                return@launch
            } else {
                mApiEpisodeGenres = response.entity
            }
            checkInitResponse()
        }

        // Counts and flags come straight from the episode response and seed the values the toggle
        // methods and event handlers read.
        _goodCount.postValue(response.goodCount)
        _favoriteCount.postValue(response.favoriteCount)
        _isGood.postValue(response.isGood)
        _isLater.postValue(response.isLater)
        _isFavorite.postValue(response.isFavorite)
    }

    //API EPISODE TALENTS
    override fun onApiEpisodeTalentsResponse(response: ApiEpisodeTalentsResponseEntity) {
        // Drops talent entries for which checkNotAllowPlatformsSPLive returns true at the current
        // time, before they are cached.
        response.contents.removeAll {
            it.content.checkNotAllowPlatformsSPLive(TVer.getCurrentTime())
        }
        mApiEpisodeTalentsResponse = response
        checkInitResponse()
    }

    override fun onApiSeriesEpisodesResponse(response: ApiSeriesEpisodesResponseEntity) {
        // Builds one SeasonEpisodes per season, pairing seasons and contents by index. It filters
        // each season's episodes the same way as the other lists and keeps its hasNext flag.
        val responseList = MutableList(response.seasons.size) {
            val season = response.contents[it]
            season.contents.removeAll {
                it.content.checkNotAllowPlatformsSPLive(TVer.getCurrentTime())
            }
            SeasonEpisodes(
                season = response.seasons[it].content,
                episodes = season.contents.toMutableList(),
                hasNext = season.hasNext
            )
        }
        mApiSeriesEpisodesResponse = responseList
        checkInitResponse()
    }

    override fun onApiSeasonEpisodesV2Response(
        seasonID: String,
        lastEpisodeID: String,
        response: ApiSeasonEpisodesV2ResponseEntity
    ) {
        // Pages can only be appended after the init response has been set.
        val value = initResponse.value ?: return
        for (seEpisodes in value.seasonEpisodes) {
            // Matches the season by id and checks that its current last episode is the one the
            // page was requested after. Otherwise a late or repeated reply would append episodes
            // twice.
            if (seEpisodes.seasonID != seasonID ||
                seEpisodes.episodes.isEmpty() ||
                seEpisodes.episodes.last().content.id != lastEpisodeID
            ) {
                continue
            }
            response.contents.removeAll {
                it.content.checkNotAllowPlatformsSPLive(TVer.getCurrentTime())
            }
            // Mutates the list shared with the cached series data, then reports the append. For
            // example, adding 5 episodes while hasNext goes from true to false posts additions 5,
            // oldHasNext true and newHasNext false.
            seEpisodes.episodes.addAll(response.contents)
            val currentNext = seEpisodes.hasNext
            seEpisodes.hasNext = response.hasNext
            _updateSeasonEpisodes.postValue(
                Event(
                    UpdateSeasonEpisode(
                        seEpisodes.seasonID,
                        response.contents.size,
                        currentNext,
                        seEpisodes.hasNext
                    )
                )
            )
        }
    }

    //API RECOMMEND
    override fun onApiRecommendEpisodeResponse(response: ApiRecommendEpisodeResponseEntity) {
        response.contents.removeAll {
            it.content.checkNotAllowPlatformsSPLive(TVer.getCurrentTime())
        }
        mApiRecommendEpisodeResponse = response
        checkInitResponse()
    }

    /**
     * Toggle results come through per-call listeners or through events, so these callbacks have
     * nothing to do.
     */
    override fun onApiGoodRegistered() {}

    override fun onApiGoodUnregistered() {}

    override fun onApiLaterRegistered() {}

    override fun onApiLaterUnregistered() {}

    override fun onApiEpisodeError(error: ApiServiceError) {
        val code = error.err?.code
        val message = error.err?.message
        Timber.e("onApiEpisodeError error.err?.code:$code, message:$message")
        // For these two codes, the episode content data is requested again with version 0 through
        // the expired listener. Its result goes to cdnExpiredError instead of apiError.
        if (error.err?.code == 70001 ||
            error.err?.code == 404
        ) {
            mCdnEpisodePresenter.setListener(CdnExpiredEpisodeListener())
            mCdnEpisodePresenter.getEpisodeContentData(episodeID, 0)
        } else {
            postApiServiceError(error)
        }
    }

    override fun onApiSeriesEpisodesError(error: ApiServiceError) {
        postApiServiceError(error)
    }

    override fun onApiSeasonEpisodesV2Error(
        seasonID: String,
        lastEpisodeID: String,
        error: ApiServiceError
    ) {
        postApiServiceError(error)
        // Besides the general error, it reports which season failed so that season's paging can be
        // reset.
        _failedToUpdateSeasonEpisodes.postValue(Event(seasonID))
    }

    override fun onApiEpisodeTalentsError(error: ApiServiceError) {
        postApiServiceError(error)
    }

    override fun onApiRecommendEpisodeError(error: ApiServiceError) {
        postApiServiceError(error)
    }

    private fun postApiServiceError(error: ApiServiceError) {
        _apiError.postValue(error)
    }

    /**
     * Reposts the current favorite value so observers redraw the unchanged state after the failed
     * toggle.
     */
    internal fun onApiFavoriteSeriesRegistrationError(error: ApiServiceError) {
        postApiServiceError(error)
        _isFavorite.repost()
    }

    /**
     * Reposts both the flag and the count, since neither changed when the request failed.
     */
    override fun onApiGoodRegistrationError(error: ApiServiceError) {
        postApiServiceError(error)
        _isGood.repost()
        _goodCount.repost()
    }

    override fun onApiLaterRegistrationError(error: ApiServiceError) {
        postApiServiceError(error)
        _isLater.repost()
    }

    // CDN EPISODE
    private inner class CdnEpisodeListener : CdnEpisodeContentDataPresenterListener {
        /**
         * The data is usable only when now lies within startAt to endAt, both inclusive. For
         * example, with startAt 100, endAt 200 and now 250, it posts BroadcastEnded and never
         * stores the data, so the init response is not posted.
         */
        override fun onCdnEpisodeResponse(response: CdnEpisodeContentDataEntity) {
            val now = TVer.getCurrentTime()
            val viewStatus = response.viewStatus
            if (viewStatus.startAt > now || now > viewStatus.endAt) {
                _cdnEpisodeError.postValue(Event(CdnEpisodeError.BroadcastEnded(response)))
                return
            }
            mCdnEpisodeResponse = response
            checkInitResponse()
        }

        override fun onCdnEpisodeError(error: CdnServiceError) {
            _cdnEpisodeError.postValue(Event(CdnEpisodeError.Error(error)))
        }

    }

    //CDN EXPIRED EPISODE
    private inner class CdnExpiredEpisodeListener : CdnEpisodeContentDataPresenterListener {
        /**
         * Whether the request succeeds or fails, the outcome is reported as an expired case, never
         * as normal content.
         */
        override fun onCdnEpisodeResponse(response: CdnEpisodeContentDataEntity) {
            Timber.d("getEpisodeContentData onSuccess: $response")
            _cdnExpiredError.postValue(Event(CdnExpiredError.BroadcastEnded(response)))
        }

        override fun onCdnEpisodeError(error: CdnServiceError) {
            _cdnExpiredError.postValue(Event(CdnExpiredError.Expired(error)))
        }
    }

    // Sends the first domain whose resolved address matches the NG list; stops at the first unresolved one.
    suspend fun checkDnsBlock(domainList: List<Domain>, ngIPList: List<IPAddress>): Job {
        // Runs on the IO dispatcher because getAllByName blocks. Only the first resolved address
        // of each domain is checked.
        return viewModelScope.launch(Dispatchers.IO) {
            // The try wraps the whole loop, so a domain that cannot be resolved ends the check for
            // every domain after it.
            try {
                domainList.forEach { domain ->

                    val inetAddress =
                        InetAddress.getAllByName(domain.name).firstOrNull()?.hostAddress ?: return@launch

                    if (containsNGIPList(inetAddress, ngIPList)){
                        _targetDomain.send(Pair(domain.name, inetAddress))
                        return@launch
                    }
                }
            } catch (e: UnknownHostException) {
                e.printStackTrace()
            }
        }
    }
    fun setSuspicionUser(isSuspicionUser: Boolean){
        TVerApp.setSuspicionUser(isSuspicionUser)
    }
    /**
     * Each entry's name is compiled as a regular expression and must match the whole address; for
     * example, the pattern 10\.0\..* matches 10.0.3.4. It returns false for a null or empty
     * address and for an empty list.
     */
    fun containsNGIPList(ipAddress: String?, ngIPList: List<IPAddress>): Boolean {
        if (ipAddress.isNullOrEmpty()) return false
        for (ip in ngIPList) {
            val regex = ip.name.toRegex()
            if (ipAddress.matches(regex)) {
                return true
            }
        }
        return false
    }

    /**
     * Called by every piece's handler. It returns early until all six are present, so the handler
     * that runs last posts the combined response, whatever order they arrive in.
     */
    private fun checkInitResponse() {
        val localApiEpisode = mApiEpisodeResponse ?: return
        val localApiEpisodeTalents = mApiEpisodeTalentsResponse ?: return
        val localApiRecommends = mApiRecommendEpisodeResponse ?: return
        val localApiEpisodeGenres = mApiEpisodeGenres ?: return
        val localCdnEpisode = mCdnEpisodeResponse ?: return
        val localSeasonEpisodes = mApiSeriesEpisodesResponse ?: return
        _initResponse.postValue(
            EpisodeInitResponse(
                localApiEpisode,
                localApiEpisodeTalents,
                localSeasonEpisodes,
                localApiRecommends,
                localApiEpisodeGenres,
                localCdnEpisode
            )
        )
    }

    /**
     * Copies the use-case model field by field into the entity that the listeners expect. Optional
     * groups such as streaks, share, information, tags and svod stay null when absent.
     */
    private fun convertCdnEpisodeContentDataEntity(model: CdnEpisodeContentDataModel): CdnEpisodeContentDataEntity {
        return CdnEpisodeContentDataEntity(
            model.id,
            model.version,
            CdnEpisodeContentDataEntity.Video(
                model.video.videoID,
                model.video.videoRefID,
                model.video.accountID,
                model.video.playerID,
                model.video.channelID
            ),
            model.streaks?.let {
                CdnEpisodeContentDataEntity.Streaks(
                    it.videoRefID,
                    it.mediaID,
                    it.projectID
                )
            },
            model.seriesID,
            model.title,
            model.description,
            model.broadcastProviderLabel,
            model.broadcastDateLabel,
            model.broadcastProviderID,
            model.productionProviderLabel,
            model.isSubtitle,
            model.copyright,
            model.isSimul,
            CdnEpisodeContentDataEntity.ViewStatus(
                model.viewStatus.startAt,
                model.viewStatus.endAt
            ),
            model.isAllowCast,
            model.share?.let { CdnEpisodeContentDataEntity.Share(it.text, it.url) },
            model.information?.let { CdnEpisodeContentDataEntity.Information(it.text, it.startAt, it.endAt) },
            model.tags?.let {
                CdnEpisodeContentDataEntity.TagGroup(
                    it.weekday?.let { CdnEpisodeContentDataEntity.Tag(it.id, it.name) },
                    it.broadcaster?.let { CdnEpisodeContentDataEntity.Tag(it.id, it.name) },
                    it.genre?.let { CdnEpisodeContentDataEntity.Tag(it.id, it.name) }
                )
            },
            model.svod?.map { SVodData(it.name, it.url) }
        )
    }

    /**
     * Supplies the assisted episode id and version; the other constructor arguments come from
     * injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            episodeID: String,
            version: Int
        ): EpisodeViewModel
    }
}
