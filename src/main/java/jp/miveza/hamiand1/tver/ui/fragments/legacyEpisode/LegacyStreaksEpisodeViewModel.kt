/*
 * Drives one episode playback screen. fetchInitializationData loads the episode content, then fans
 * out to talents and series episodes through presenter callbacks, and to recommends, genres and
 * episode info in its coroutine. checkInitResponse publishes initResponse only when all five
 * pieces it needs are present, so whichever arrives last triggers it. The good, later and
 * favourite toggles flip their LiveData only after the server accepts. Settings and beacon data go
 * to the PlayerProxy handed over in onCreateProxy, and the next-episode sequence runs through a
 * lazily built NextContentPlay whose events feed nextContentEvent.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import android.content.Context
import android.media.AudioManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import jp.callevex.tverplayer.modules.model.PlayerTypeDefs
import jp.callevex.tverplayer.ui.player.PlayerProxy
import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.TVerMovieLogger
import jp.co.renmeto.sdk.TVerTag
import jp.co.renmeto.sdk.data.TVerMovieLoggerConfig
import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager
import jp.miveza.hamiand1.tver.core.common.utils.Event
import jp.miveza.hamiand1.tver.core.network.api.TVerAppErrorException
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domain.model.ApiEpisodeResponseDataModel
import jp.miveza.hamiand1.tver.domain.model.CdnEpisodeContentDataModel
import jp.miveza.hamiand1.tver.domain.model.LoginSdkProfileResult
import jp.miveza.hamiand1.tver.domain.usecase.CreateEpisodeHistoryUseCase
import jp.miveza.hamiand1.tver.domain.usecase.DeterminationOfDialogKindUseCase
import jp.miveza.hamiand1.tver.domain.usecase.GetAdPrefixUseCase
import jp.miveza.hamiand1.tver.domain.usecase.GetAdvertisingUseCase
import jp.miveza.hamiand1.tver.domain.usecase.GetBroadcasterIdUseCase
import jp.miveza.hamiand1.tver.domain.usecase.GetEpisodeInfoUseCase
import jp.miveza.hamiand1.tver.domain.usecase.GetMediaUseCase
import jp.miveza.hamiand1.tver.domain.usecase.GetProfileUseCase
import jp.miveza.hamiand1.tver.domain.usecase.GetRecommendEpisodeUseCase
import jp.miveza.hamiand1.tver.domain.usecase.GetVodContentUseCase
import jp.miveza.hamiand1.tver.domain.usecase.GetVodNextContentUseCase
import jp.miveza.hamiand1.tver.domain.usecase.GetVodSettingUseCase
import jp.miveza.hamiand1.tver.domain.usecase.IncrementVodWatchCountUseCase
import jp.miveza.hamiand1.tver.domain.usecase.RegisterLaterUseCase
import jp.miveza.hamiand1.tver.domain.usecase.RegisterResumeUseCase
import jp.miveza.hamiand1.tver.domain.usecase.ResisterFavoriteUseCase
import jp.miveza.hamiand1.tver.domain.usecase.ResisterGoodUseCase
import jp.miveza.hamiand1.tver.domain.usecase.SetVodSettingUseCase
import jp.miveza.hamiand1.tver.domainModel.NextContentPlay
import jp.miveza.hamiand1.tver.domainModel.NextContentPlayEvent
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.apis.CdnServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.Domain
import jp.miveza.hamiand1.tver.domainModel.entities.IPAddress
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeGenresResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeTalentsResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRecommendEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeasonEpisodesV2ResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeriesEpisodesResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.SeasonEpisodesEntity
import jp.miveza.hamiand1.tver.domainModel.viewmodel.SeasonEpisodes
import jp.miveza.hamiand1.tver.exception.CdnExpiredException
import jp.miveza.hamiand1.tver.exception.CdnServiceException
import jp.miveza.hamiand1.tver.presenters.api.ApiEpisodeGenresPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiEpisodeTalentsPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiEpisodeTalentsPresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiSeasonEpisodesV2Presenter
import jp.miveza.hamiand1.tver.presenters.api.ApiSeasonEpisodesV2PresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiSeriesEpisodesPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiSeriesEpisodesPresenterListener
import jp.miveza.hamiand1.tver.presenters.api.episodeGenres
import jp.miveza.hamiand1.tver.ui.fragments.episode.EpisodeInfoComponent
import jp.miveza.hamiand1.tver.ui.widgets.player.VideoQuality
import jp.miveza.hamiand1.tver.util.BeaconConfigHelper
import jp.miveza.hamiand1.tver.util.getPrivacySettings
import jp.renmeto.appsdk.TVerApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Backs the episode screen played on the Streaks player: loads the episode through the use cases,
 * keeps the good / later / favourite state, hands media and settings to the player proxy and
 * follows the next-content sequence.
 */
@HiltViewModel(assistedFactory = LegacyStreaksEpisodeViewModel.Factory::class)
class LegacyStreaksEpisodeViewModel @AssistedInject constructor(
    @Assisted episodeID: String,
    @Assisted version: Int,
    internal val savedStateHandle: SavedStateHandle,
    private val getVodContentUseCase: GetVodContentUseCase,
    private val getVodNextContentUseCase: GetVodNextContentUseCase,
    private val registerResumeUseCase: RegisterResumeUseCase,
    private val setVodSettingUseCase: SetVodSettingUseCase,
    private val resisterFavoriteUseCase: ResisterFavoriteUseCase,
    private val resisterGoodUseCase: ResisterGoodUseCase,
    private val getMediaUseCase: GetMediaUseCase,
    private val getBroadcasterIdUseCase: GetBroadcasterIdUseCase,
    private val getAdPrefixUseCase: GetAdPrefixUseCase,
    private val registerLaterUseCase: RegisterLaterUseCase,
    private val getRecommendEpisodeUseCase: GetRecommendEpisodeUseCase,
    private val getAdvertisingUseCase: GetAdvertisingUseCase,
    private val getVodSettingUseCase: GetVodSettingUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val commonSettingLocalStorageManager: CommonSettingLocalStorageManager,
    private val determinationOfDialogKindUseCase: DeterminationOfDialogKindUseCase,
    private val incrementVodWatchCountUseCase: IncrementVodWatchCountUseCase,
    private val getEpisodeInfoUseCase: GetEpisodeInfoUseCase,
    private val createEpisodeHistoryUseCase: CreateEpisodeHistoryUseCase,
) : ViewModel(),
    ApiEpisodeTalentsPresenterListener,
    ApiSeriesEpisodesPresenterListener,
    ApiSeasonEpisodesV2PresenterListener {

    // Lets the screen pass the episode ID and version when it creates the view model, while every
    // other parameter is injected.
    @AssistedFactory
    interface Factory {
        fun create(episodeID: String, version: Int): LegacyStreaksEpisodeViewModel
    }

    // A value saved in the handle under EPISODE_ID takes precedence over the assisted argument;
    // fetchInitializationData later overwrites it with the ID the server returns.
    internal var _episodeID: String = savedStateHandle["EPISODE_ID"] ?: episodeID
    val episodeID: String get() = _episodeID
    // Same precedence as the ID: the saved version, else the argument, later replaced by the
    // version from the episode response.
    internal var _version: Int = savedStateHandle["EPISODE_VERSION"] ?: version
    val version: Int get() = _version

    /** Everything the screen needs before it shows the episode and starts the player. */
    class InitResponse(
        val apiEpisode: ApiEpisodeResponseDataModel,
        val cdnEpisode: CdnEpisodeContentDataModel,
        val seasonEpisodes: List<SeasonEpisodes>,
        val apiRecommends: ApiRecommendEpisodeResponseEntity,
        val apiGenres: ApiEpisodeGenresResponseEntity,
        val autoPlay: NextContentAutoPlay
    )

    // BroadcastEnded may carry null here, because it is built from cdnEpisodeContent, which is
    // null while no content is loaded.
    sealed class CdnEpisodeError {
        class Error(val error: CdnServiceError) : CdnEpisodeError()
        class BroadcastEnded(val response: CdnEpisodeContentDataModel?) : CdnEpisodeError()
    }

    // Unlike CdnEpisodeError, BroadcastEnded here always has a response: it is built only when the
    // exception carries one.
    sealed class CdnExpiredError {
        class Expired(val error: CdnServiceError) : CdnExpiredError()
        class BroadcastEnded(val response: CdnEpisodeContentDataModel) : CdnExpiredError()
    }

    sealed class StreaksError {
        data object PlaybackApiError : StreaksError()
        data object NotSupportContents : StreaksError()
    }

    /** Whether the episode was opened by the next-content sequence, which plays it at once. */
    enum class NextContentAutoPlay(val autoPlay: Boolean) {
        AutoPlay(true),
        None(false)
    }

    // oldHasNext and newHasNext let the observer see whether the season's load-more state changed;
    // true then false means the last page has arrived.
    class UpdateSeasonEpisode(
        val seasonID: String,
        val additions: List<SeasonEpisodesEntity.Episode>,
        val oldHasNext: Boolean,
        val newHasNext: Boolean
    )

    // Both stay null until a content response with both parts arrives, and resetResponses clears
    // them again.
    var apiEpisodeContent: ApiEpisodeResponseDataModel? = null
        private set
    var cdnEpisodeContent: CdnEpisodeContentDataModel? = null
        private set
    private var seasonEpisodesResponse: List<SeasonEpisodes>? = null
    private var recommendResponse: ApiRecommendEpisodeResponseEntity? = null
    private var genresResponse: ApiEpisodeGenresResponseEntity? = null
    private var talentsResponse: ApiEpisodeTalentsResponseEntity? = null

    private val _initResponse = MutableLiveData<InitResponse>()
    val initResponse: LiveData<InitResponse> get() = _initResponse

    private val _apiError = MutableLiveData<ApiServiceError>()
    val apiError: LiveData<ApiServiceError> get() = _apiError

    private val _cdnEpisodeError = MutableLiveData<Event<CdnEpisodeError>>()
    val cdnEpisodeError: LiveData<Event<CdnEpisodeError>> get() = _cdnEpisodeError

    private val _cdnExpiredError = MutableLiveData<Event<CdnExpiredError>>()
    val cdnExpiredError: LiveData<Event<CdnExpiredError>> get() = _cdnExpiredError

    private val _updateSeasonEpisodes = MutableLiveData<Event<UpdateSeasonEpisode>>()
    val updateSeasonEpisodes: LiveData<Event<UpdateSeasonEpisode>> get() = _updateSeasonEpisodes

    private val _failedToUpdateSeasonEpisodes = MutableLiveData<Event<String>>()
    val failedToUpdateSeasonEpisodes: LiveData<Event<String>> get() = _failedToUpdateSeasonEpisodes

    private val _isFavorite = MutableLiveData<Boolean>()
    val isFavorite: LiveData<Boolean> get() = _isFavorite
    private val _favoriteCount = MutableLiveData<Int>()
    val favoriteCount: LiveData<Int> get() = _favoriteCount
    private val _isGood = MutableLiveData<Boolean>()
    val isGood: LiveData<Boolean> get() = _isGood
    private val _goodCount = MutableLiveData<Int>()
    val goodCount: LiveData<Int> get() = _goodCount
    private val _isLater = MutableLiveData<Boolean>()
    val isLater: LiveData<Boolean> get() = _isLater

    private val _isEnabledFavoriteButton = MutableStateFlow(true)
    val isEnabledFavoriteButton: StateFlow<Boolean> = _isEnabledFavoriteButton.asStateFlow()

    // A rendezvous Channel: each sent pair goes to one collector only, and a send suspends until
    // it is received.
    internal val _targetDomain = Channel<Pair<String, String>>()
    val targetDomain = _targetDomain.receiveAsFlow()

    // With no replay and no buffer, an emit waits for every current subscriber, and an error
    // emitted with no subscriber is dropped.
    internal val _streaksError = MutableSharedFlow<StreaksError>()
    val streaksError: SharedFlow<StreaksError> = _streaksError.asSharedFlow()

    private val _episodeInfoFlow = MutableStateFlow(EpisodeInfoComponent())
    val episodeInfoFlow: StateFlow<EpisodeInfoComponent> = _episodeInfoFlow.asStateFlow()

    // Starts at Initialized; the first event of NextContentPlay's own flow is dropped before it
    // reaches this.
    internal val _nextContentEvent = MutableLiveData<NextContentPlayEvent>(NextContentPlayEvent.Initialized)
    val nextContentEvent: LiveData<NextContentPlayEvent> get() = _nextContentEvent

    // fetchInitializationData captures it for the recommends path, while the series-episodes
    // callback reads whatever value it holds when it completes.
    var nextContentAutoPlay: NextContentAutoPlay = NextContentAutoPlay.None
    var currentActivePlayback: Boolean = false
    var showDialogType: PlayerProxy.ShowDialogType = PlayerProxy.ShowDialogType.NONE
        private set

    // Set only by onCreateProxy; every call that reaches the player does nothing while it is null.
    var playerProxy: PlayerProxy? = null
        private set

    private var movieLogger: TVerMovieLogger? = null
    private var nextContentJob: Job? = null

    /** The saved playback speed and quality (ordinals) and subtitle setting, kept current from the setting store. */
    var rate: Int = 0
        private set
    var quality: Int = 0
        private set
    var subtitleVisibility: Boolean = false
        private set

    /** A user flagged by the login check; kept in the app so later screens see it too. */
    var suspicionUser: Boolean
        get() = TVerApp.isSuspicionUser()
        set(value) = TVerApp.setSuspicionUser(value)

    /** False until the episode response arrives. */
    val isNhk: Boolean
        get() = apiEpisodeContent?.episode?.content?.isNHKContent == true

    /** Auto play of the next episode follows the user's setting. */
    val isAutoPlay: Boolean
        get() = commonSettingLocalStorageManager.isAutoPlay()

    private val talentsPresenter = ApiEpisodeTalentsPresenter()
    private val seriesEpisodesPresenter = ApiSeriesEpisodesPresenter(this)
    private val seasonEpisodesPresenter = ApiSeasonEpisodesV2Presenter(this)

    // The collection lasts as long as viewModelScope, which is cancelled when the view model is
    // cleared.
    init {
        talentsPresenter.setListener(this)
        viewModelScope.launch {
            getVodSettingUseCase().collect {
                rate = it.rate
                quality = it.quality
                subtitleVisibility = it.subtitle
            }
        }
    }

    fun fetchInitializationData() {
        val autoPlay = nextContentAutoPlay
        viewModelScope.launch {
            // A value missing its API or CDN part is skipped, not treated as an error; only a
            // thrown exception reaches handleContentError.
            getVodContentUseCase(episodeID, version)
                .catch { handleContentError(it) }
                .collect { model ->
                    val api = model.apiEpisodeContent ?: return@collect
                    val cdn = model.cdnEpisodeContent ?: return@collect
                    apiEpisodeContent = api
                    cdnEpisodeContent = cdn
                    // The IDs are replaced by those from the server, so the talent, recommend,
                    // genre and info calls below all use the response's episode.
                    _episodeID = api.episode.content.id
                    _version = api.episode.content.version
                    _isFavorite.postValue(api.isFavorite)
                    _favoriteCount.postValue(api.favoriteCount)
                    _isGood.postValue(api.isGood)
                    _goodCount.postValue(api.goodCount.toInt())
                    _isLater.postValue(api.isLater)
                    // Talents and series episodes come back through the listener callbacks, while
                    // recommends, genres and episode info run one after another in this coroutine.
                    talentsPresenter.getEpisodeTalents(episodeID)
                    seriesEpisodesPresenter.getSeriesEpisodes(api.series.content.id)
                    loadRecommendsAndGenres(autoPlay)
                    loadEpisodeInfo()
                }
        }
    }

    // Maps a load failure to one error stream. An expiry with a response becomes BroadcastEnded,
    // and one without becomes Expired. A CDN error becomes BroadcastEnded or Error by its flag.
    // Anything else becomes an ApiServiceError wrapping the app error exception's err, or null.
    private fun handleContentError(error: Throwable) {
        Timber.e(error)
        when (error) {
            is CdnExpiredException -> _cdnExpiredError.postValue(
                Event(
                    error.response?.let { CdnExpiredError.BroadcastEnded(it) }
                        ?: CdnExpiredError.Expired(CdnServiceError(error))
                )
            )
            is CdnServiceException -> _cdnEpisodeError.postValue(
                Event(
                    if (error.broadcastEnded) CdnEpisodeError.BroadcastEnded(cdnEpisodeContent)
                    else CdnEpisodeError.Error(error.error)
                )
            )
            is ApiServiceError -> _apiError.postValue(error)
            else -> _apiError.postValue(ApiServiceError((error as? TVerAppErrorException)?.err))
        }
    }

    // Stops at the first error: if recommends fail, genres are never fetched and checkInitResponse
    // is not called from here.
    private suspend fun loadRecommendsAndGenres(autoPlay: NextContentAutoPlay) {
        val recommends = getRecommendEpisodeUseCase(episodeID)
        recommends.error?.let { _apiError.postValue(it); return }
        // Recommended contents matching NotAllowedSpLiveFilter are removed before storing; a null
        // entity leaves recommendResponse null, which keeps init blocked.
        recommendResponse = recommends.entity?.let { ApiRecommendEpisodeResponseEntity(it.contents.filterNot(NotAllowedSpLiveFilter).toMutableList()) }
        // Genres are fetched with a presenter created for this call, only after recommends have
        // succeeded.
        val genres = ApiEpisodeGenresPresenter().episodeGenres(episodeID)
        genres.error?.let { _apiError.postValue(it); return }
        genresResponse = genres.entity
        checkInitResponse(autoPlay)
    }

    // Posts only when all five responses are set. Both the recommends path and the series callback
    // call it, so whichever finishes last publishes; if both run after everything is set, it posts
    // twice.
    private fun checkInitResponse(autoPlay: NextContentAutoPlay = nextContentAutoPlay) {
        val api = apiEpisodeContent ?: return
        val cdn = cdnEpisodeContent ?: return
        val seasons = seasonEpisodesResponse ?: return
        val recommends = recommendResponse ?: return
        val genres = genresResponse ?: return
        _initResponse.postValue(InitResponse(api, cdn, seasons, recommends, genres, autoPlay))
    }

    /** Builds the information modal's contents from the episode, the CDN data, genres and talents. */
    private suspend fun loadEpisodeInfo() {
        // Does nothing until both contents are loaded. It runs after the content load and again
        // after talents arrive, so the talent list fills in whichever of the two comes first.
        val api = apiEpisodeContent ?: return
        val cdn = cdnEpisodeContent ?: return
        // A null entity still yields a component, with empty genre lists.
        val info = getEpisodeInfoUseCase(episodeID).entity
        _episodeInfoFlow.value = EpisodeInfoComponent(
            seriesTitle = api.series.content.title ?: "",
            episodeTitle = cdn.title,
            tvStation = cdn.broadcastProviderLabel,
            broadcastingStartDate = cdn.broadcastDateLabel,
            isSubtitle = cdn.isSubtitle,
            overview = cdn.description ?: "",
            genreList = EpisodeInfoComponent.GenreList(
                info?.genres?.map { EpisodeInfoComponent.Genre(it.id, it.name) } ?: emptyList(),
                info?.subGenres?.map { EpisodeInfoComponent.Genre(it.id, it.name) } ?: emptyList()
            ),
            talentList = talentsResponse?.contents?.map { EpisodeInfoComponent.Talent(it.content) } ?: emptyList(),
            copyright = cdn.copyright,
            shareText = cdn.share?.text,
            shareUrl = cdn.share?.url,
            isNhk = isNhk
        )
    }

    // Clears every piece checkInitResponse needs, so initResponse is not posted again until all of
    // them are loaded anew; values already posted to the LiveData stay as they are.
    fun resetResponses() {
        apiEpisodeContent = null
        cdnEpisodeContent = null
        seasonEpisodesResponse = null
        recommendResponse = null
        genresResponse = null
        talentsResponse = null
        _episodeInfoFlow.value = EpisodeInfoComponent()
    }

    // The result arrives in onApiSeasonEpisodesV2Response or onApiSeasonEpisodesV2Error, keyed by
    // the same seasonID and lastEpisodeID.
    fun requestSeasonEpisodes(seasonID: String, lastEpisodeID: String) {
        seasonEpisodesPresenter.getSeasonEpisodes(seasonID, lastEpisodeID)
    }

    override fun onApiEpisodeTalentsResponse(response: ApiEpisodeTalentsResponseEntity) {
        // The filter is applied to the response's own list in place, before it is stored.
        response.contents.removeAll(TalentNotAllowedSpLiveFilter)
        talentsResponse = response
        viewModelScope.launch { loadEpisodeInfo() }
    }

    override fun onApiEpisodeTalentsError(error: ApiServiceError) {
        Timber.e(error)
    }

    override fun onApiSeriesEpisodesResponse(response: ApiSeriesEpisodesResponseEntity) {
        // Seasons and their episode groups are paired by index.
        seasonEpisodesResponse = List(response.seasons.size) {
            // Requires contents to have at least as many groups as there are seasons; index i of
            // each is combined, so seasons[1] pairs with contents[1].
            val group = response.contents[it]
            SeasonEpisodes(
                season = response.seasons[it].content,
                episodes = group.contents.filterNot(SeriesEpisodeNotAllowedSpLiveFilter).toMutableList(),
                hasNext = group.hasNext
            )
        }
        checkInitResponse()
    }

    override fun onApiSeriesEpisodesError(error: ApiServiceError) {
        _apiError.postValue(error)
    }

    override fun onApiSeasonEpisodesV2Response(
        seasonID: String,
        lastEpisodeID: String,
        response: ApiSeasonEpisodesV2ResponseEntity
    ) {
        // Works on the season list inside the published InitResponse, so it does nothing before
        // initResponse has a value, and the additions below change that shared list in place.
        val seasons = initResponse.value?.seasonEpisodes ?: return
        // A season is extended only if its current last episode is lastEpisodeID, so a repeated
        // response for a page already added matches nothing.
        seasons.filter { it.seasonID == seasonID && it.episodes.lastOrNull()?.content?.id == lastEpisodeID }
            .forEach { season ->
                val additions = response.contents.filterNot(SeasonEpisodeNotAllowedSpLiveFilter)
                (season.episodes as? MutableList<SeasonEpisodesEntity.Episode>)?.addAll(additions)
                // hasNext is updated on the shared SeasonEpisodes object, so later load-more
                // requests see the new state.
                val oldHasNext = season.hasNext
                season.hasNext = response.hasNext
                _updateSeasonEpisodes.postValue(
                    Event(UpdateSeasonEpisode(seasonID, additions, oldHasNext, season.hasNext))
                )
            }
    }

    override fun onApiSeasonEpisodesV2Error(seasonID: String, lastEpisodeID: String, error: ApiServiceError) {
        // Only the season ID is passed on; the error itself is not posted to apiError.
        _failedToUpdateSeasonEpisodes.postValue(Event(seasonID))
    }

    /**
     * Flips good and returns the state before the flip (true: this call removes it); the callback
     * gets the new state once the server has it.
     */
    fun updateGoodRegistration(onUpdated: ((Boolean) -> Unit)? = null): Boolean {
        // Returns false without a request when isGood has no value yet. Example: with goodCount 10
        // and current true, success gives isGood false and goodCount 9.
        val current = isGood.value ?: return false
        viewModelScope.launch {
            val result = resisterGoodUseCase(episodeID, !current)
            // On failure the state stays as it was and the callback is not called.
            result.error?.let { _apiError.postValue(it); return@launch }
            val count = goodCount.value ?: 0
            _isGood.postValue(!current)
            _goodCount.postValue(if (current) count - 1 else count + 1)
            // Keeps the player's own button in step with the new state.
            playerProxy?.changeGoodState(if (current) PlayerProxy.GoodState.UNREGISTERED else PlayerProxy.GoodState.REGISTERED)
            onUpdated?.invoke(!current)
        }
        return current
    }

    /** Flips watch-later like updateGoodRegistration: returns the state before the flip. */
    fun requestUpdatingLaterRegistration(onUpdated: ((Boolean) -> Unit)? = null): Boolean {
        // Unlike good and favourite, no count is kept for watch-later.
        val current = isLater.value ?: return false
        viewModelScope.launch {
            val result = registerLaterUseCase(episodeID, !current)
            result.error?.let { _apiError.postValue(it); return@launch }
            _isLater.postValue(!current)
            onUpdated?.invoke(!current)
        }
        return current
    }

    /**
     * Flips the series favourite and returns the state before the flip; the button stays disabled
     * while the request runs, and onSuccess runs once the server has the new state.
     */
    fun updateFavoriteRegistration(onSuccess: (() -> Unit)? = null): Boolean {
        // Needs both the series ID and a known favourite state; otherwise it returns false and
        // sends nothing.
        val seriesID = apiEpisodeContent?.series?.content?.id ?: return false
        val current = isFavorite.value ?: return false
        _isEnabledFavoriteButton.value = false
        viewModelScope.launch {
            val result = resisterFavoriteUseCase(seriesID, !current)
            // Re-enabled before the error check, so a failed request also releases the button.
            _isEnabledFavoriteButton.value = true
            result.error?.let { _apiError.postValue(it); return@launch }
            val count = favoriteCount.value ?: 0
            _isFavorite.postValue(!current)
            _favoriteCount.postValue(if (current) count - 1 else count + 1)
            playerProxy?.changeFavoriteState(if (current) PlayerProxy.FavoriteState.UNREGISTERED else PlayerProxy.FavoriteState.REGISTERED)
            onSuccess?.invoke()
        }
        return current
    }

    // The setting is read once with first() rather than from the rate and quality fields, so the
    // proxy gets the stored values even before the init collector has delivered any.
    fun onCreateProxy(proxy: PlayerProxy) {
        playerProxy = proxy
        viewModelScope.launch {
            // The saved speed, quality and subtitle setting are handed to each new player.
            val setting = getVodSettingUseCase().first()
            // Stored ordinals are turned back into player enum values, matching the ordinals that
            // saveQuality and changeSpeedRate store.
            proxy.setRate(PlayerTypeDefs.TPPlaybackRate.lookupWithOrdinal(setting.rate))
            proxy.setQuality(PlayerTypeDefs.TPPlaybackQualityType.lookupWithOrdinal(setting.quality))
        }
    }

    fun updatePlayerThumbnail() {
        val content = apiEpisodeContent?.episode?.content ?: return
        // Prefers the next content's thumbnail while a HasContent event is current, and otherwise
        // uses the large thumbnail of this episode.
        val url = nextContentEventThumbnail()
            ?: TVerApp.getEpisodeThumbnailURL(content.id, content.version, TVerApp.ThumbnailSize.LARGE)
        viewModelScope.launch { playerProxy?.setThumbnail(url) }
    }

    private fun nextContentEventThumbnail(): String? =
        (nextContentEvent.value as? NextContentPlayEvent.HasContent)?.nextContent?.episodeThumbnailUrl

    fun getMedia(context: Context) {
        // Nothing is requested until CDN content with streaks data has been loaded.
        val streaks = cdnEpisodeContent?.streaks ?: return
        viewModelScope.launch {
            // Failures inside the flow go through catch, and exceptions from the call itself or
            // from the collector go through onFailure; both reach handleMediaError.
            runCatching {
                getMediaUseCase(streaks.videoRefID, streaks.projectID, streaks.adTemplateId, emptyMap())
                    .catch { handleMediaError(streaks.videoRefID, it) }
                    .collect(MediaCollector<Unit>(this@LegacyStreaksEpisodeViewModel, context))
            }.onFailure { handleMediaError(streaks.videoRefID, it) }
        }
    }

    /** Whether the media volume is off; the player starts muted then. */
    fun getDeviceMuted(context: Context): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return false
        // Only STREAM_MUSIC is checked, and a missing AudioManager counts as not muted.
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0
    }

    // Returns the launched job at once, so the caller can join or cancel the lookup running on the
    // IO dispatcher.
    suspend fun checkDnsBlock(domainList: List<Domain>, ngIPList: List<IPAddress>): Job {
        return viewModelScope.launch(Dispatchers.IO) { resolveDnsBlock(domainList, ngIPList) }
    }

    fun containsNGIPList(ipAddress: String?, ngIPList: List<IPAddress>): Boolean {
        if (ipAddress.isNullOrEmpty()) return false
        return ngIPList.any { ipAddress.matches(it.name.toRegex()) }
    }

    fun setBeaconConfig(context: Context, projectId: String, packageName: String) {
        viewModelScope.launch {
            // The beacon config combines the broadcaster account ID for projectId, the ad tracking
            // flag and the privacy choices; null ad info counts as tracking not limited.
            val accountId = getBroadcasterIdUseCase(projectId)
            val adInfo = getAdvertisingUseCase().first()
            val privacySettings = getPrivacySettings(context)
            val config = BeaconConfigHelper.Builder()
                .applicationId(packageName)
                .vrAccountId(accountId)
                .isLimitAdTrackingEnabled(adInfo?.isLimitAdTrackingEnabled ?: false)
                .acceptProviding3rdResearchPartner(privacySettings?.acceptProviding3rdResearchPartner)
                .acceptProviding3rdContentPartner(privacySettings?.acceptProviding3rdContentPartner)
                .buildVod()
            playerProxy?.setBeaconConfig(config)
        }
    }

    fun countUpWatchOperation() {
        viewModelScope.launch { incrementVodWatchCountUseCase() }
    }

    /** Asks which dialog, if any, is due before playback, and keeps the answer in showDialogType. */
    suspend fun shouldShowQuestionnaireDialog(): Boolean {
        // The answer is kept as a side effect, so later reads of showDialogType see it even when
        // this returns false.
        showDialogType = ShowDialogTypeFlow(determinationOfDialogKindUseCase()).first()
        return showDialogType != PlayerProxy.ShowDialogType.NONE
    }

    fun setShowDialogType(type: PlayerProxy.ShowDialogType) {
        showDialogType = type
    }

    suspend fun getProfile(): Flow<LoginSdkProfileResult> = getProfileUseCase()

    fun registerResumePosition(episodeId: String, position: Int) {
        viewModelScope.launch {
            // Errors are only logged; nothing reaches the screen.
            registerResumeUseCase(episodeId, position)
                .catch { Timber.e(it) }
                .collect { Timber.d("registerResume $episodeId $position: $it") }
        }
    }

    fun createEpisodeHistory(episodeId: String, position: Int) {
        viewModelScope.launch {
            // currentActivePlayback is read at call time and passed along with the position.
            runCatching { createEpisodeHistoryUseCase(episodeId, position, currentActivePlayback) }
                .onFailure { Timber.e(it) }
        }
    }

    fun saveSubtitle(isVisible: Boolean) {
        setVodSettingUseCase(subtitle = isVisible)
    }

    // Stored as the ordinal, the same form onCreateProxy reads back with lookupWithOrdinal.
    internal fun saveQuality(type: PlayerTypeDefs.TPPlaybackQualityType) {
        setVodSettingUseCase(quality = type.ordinal)
    }

    suspend fun changeQuality(videoQuality: VideoQuality) {
        applyQuality(videoQuality)
    }

    // The proxy is updated before the setting is saved, and with no proxy the setting is still
    // saved.
    suspend fun changeSpeedRate(rate: PlayerTypeDefs.TPPlaybackRate) {
        playerProxy?.setRate(rate)
        setVodSettingUseCase(rate = rate.ordinal)
    }

    suspend fun collectStreaksError(fragment: LegacyStreaksEpisodeFragment) {
        StreaksErrorObserver(fragment).invoke(viewModelScope)
    }

    fun onForeGround() {
        viewModelScope.launch { playerProxy?.onForeGround() }
    }

    fun onBackGround() {
        viewModelScope.launch { playerProxy?.onBackGround() }
    }

    // Only the screen-off case is forwarded; turning the screen on sends nothing.
    fun onScreenChanged(isScreenOff: Boolean) {
        if (isScreenOff) {
            viewModelScope.launch { playerProxy?.onScreenOff() }
        }
    }

    fun onNextContent(isShow: Boolean) {
        viewModelScope.launch { playerProxy?.onNextContent(isShow) }
    }

    /** The next episode's stand-by and countdown; its events go through NextContentEventCollector to nextContentEvent. */
    private val nextContentPlay by lazy {
        // Created on first access together with its event collector, which then runs as long as
        // viewModelScope does.
        NextContentPlay(getVodNextContentUseCase).also { play ->
            viewModelScope.launch { play.nextContentPlayEvent.drop(1).collect(NextContentEventCollector(this@LegacyStreaksEpisodeViewModel)) }
        }
    }

    /** Fetches the episode that follows this one; with auto play, it plays at the end of the countdown. */
    fun fetchNextContent() {
        // A new fetch cancels the previous one, and the same job is also stored as
        // NextContentPlay's countDownJob.
        nextContentJob?.cancel()
        nextContentJob = viewModelScope.launch { nextContentPlay.fetchNextContent(episodeID, isAutoPlay) }
        nextContentPlay.countDownJob = nextContentJob
    }

    /** The user chose the next episode: it is loaded and played in place of this one. */
    fun readyPlayNextContent() = nextContentPlay.play()

    fun closeNextContentPlay() = nextContentPlay.cancel()

    // Reads whatever content is loaded at call time; if called before loading, provider,
    // referenceID and episode ID are null.
    fun setupMovieLogger(screenName: String, resumeTime: Int) {
        val cdn = cdnEpisodeContent
        val api = apiEpisodeContent
        movieLogger = TVerTag.getMovieLogger(TVerMovieLoggerConfig().apply {
            // isShare is true only when resuming from a position above zero.
            isShare = resumeTime > 0
            provider = cdn?.broadcastProviderID
            project = "tver"
            referenceID = cdn?.video?.videoRefID
            // Prefers the CDN ID and falls back to the API episode ID; videoSeconds is 0 when no
            // resume duration is known.
            episodeID = cdn?.id ?: api?.episode?.content?.id
            videoSeconds = api?.resume?.contentDuration?.toInt() ?: 0
            this.screenName = screenName
        }, "vod")
    }

    fun onChangeScreenName(screenName: String) {
        // Only changes a logger already set up; before setupMovieLogger it does nothing.
        movieLogger?.config?.screenName = screenName
    }

    fun sendAudienceLog(action: String, viewPoint: String, speed: String, custom: String? = null) {
        // No audience log is sent for NHK.
        if (isNhk) return
        // A custom value picks the four-argument overload, and without one the three-argument call
        // is used.
        custom?.let { movieLogger?.sendAudienceLog(action, viewPoint, speed, it) }
            ?: movieLogger?.sendAudienceLog(action, viewPoint, speed)
    }

    fun sendAdjustEvent(screenName: String) {
        // As with audience logs, no event is sent when isNhk is true.
        if (isNhk) return
        TVerLog.sendEventForAdjust(screenName = screenName)
    }

    override fun onCleared() {
        super.onCleared()
        // Detaches this view model from the talents presenter, so a late response is not delivered
        // to a cleared instance.
        talentsPresenter.setListener(null)
    }
}
