/*
 * Backs an episode information modal: it loads the episode's content data and talent list, and
 * lets the user toggle the episode's good and later registrations. Fetch results come back through
 * the listener methods this class implements and are posted to LiveData for the view. Each failed
 * fetch is retried once before an error is published. Nothing in the request methods assigns new
 * good or later values; those come from the event bus handlers in init, while failed requests
 * surface through actionError. Presenter listeners and bus subscriptions are attached at
 * construction and released in onCleared.
 */
package jp.miveza.hamiand1.tver.ui.fragments.episode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.disposables.CompositeDisposable

import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.utils.Event
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.apis.CdnServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeTalentsResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnEpisodeContentDataEntity
import jp.miveza.hamiand1.tver.eventbus.event.GoodRegistrationChangedEvent
import jp.miveza.hamiand1.tver.eventbus.event.LaterRegistrationChangedEvent
import jp.miveza.hamiand1.tver.extension.repost
import jp.miveza.hamiand1.tver.presenters.api.ApiEpisodeTalentsPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiEpisodeTalentsPresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiGoodRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiGoodRegistrationPresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenterListener
import jp.miveza.hamiand1.tver.presenters.cdn.CdnEpisodeContentDataPresenter
import jp.miveza.hamiand1.tver.presenters.cdn.CdnEpisodeContentDataPresenterListener

/**
 * isGood, isLater and goodCount only seed the LiveData below; after construction the current state
 * is read from the LiveData, not from these parameters.
 */
class EpisodeInformationModalViewModel(
    val index: Int,
    val type: String,
    val isNew: Boolean,
    val episodeID: String,
    private val version: Int,
    val isNHK: Boolean,
    isGood: Boolean,
    isLater: Boolean,
    goodCount: Int
) : ViewModel(),
    CdnEpisodeContentDataPresenterListener,
    ApiEpisodeTalentsPresenterListener,
    ApiGoodRegistrationPresenterListener,
    ApiLaterRegistrationPresenterListener {

    /**
     * Starts at the count passed in and moves by one per accepted good event. For example, 10
     * becomes 11 when an event reports the episode newly marked good while isGood was false.
     */
    private val _goodCount = MutableLiveData(goodCount)
    val goodCount: LiveData<Int>
        get() = _goodCount

    private val _isGood = MutableLiveData(isGood)
    val isGood: LiveData<Boolean>
        get() = _isGood

    private val _isLater = MutableLiveData(isLater)
    val isLater: LiveData<Boolean>
        get() = _isLater

    private val mCdnEpisodeContentDataPresenter = CdnEpisodeContentDataPresenter()
    private val _episodeContentData = MutableLiveData<CdnEpisodeContentDataEntity>()
    private val _episodeContentDataError = MutableLiveData<Event<CdnServiceError>>()

    private val mEpisodeTalentsPresenter = ApiEpisodeTalentsPresenter()
    private val _episodeTalents = MutableLiveData<ApiEpisodeTalentsResponseEntity>()
    private val _episodeTalentsError = MutableLiveData<Event<ApiServiceError>>()

    private val mGoodRegistrationPresenter = ApiGoodRegistrationPresenter()
    private val mLaterRegistrationPresenter = ApiLaterRegistrationPresenter()
    private val _actionError = MutableLiveData<Event<ApiServiceError>>()

    val episodeContentData: LiveData<CdnEpisodeContentDataEntity>
        get() = _episodeContentData
    val episodeContentDataError: LiveData<Event<CdnServiceError>>
        get() = _episodeContentDataError
    val episodeTalents: LiveData<ApiEpisodeTalentsResponseEntity>
        get() = _episodeTalents
    val episodeTalentsError: LiveData<Event<ApiServiceError>>
        get() = _episodeTalentsError
    val actionError: LiveData<Event<ApiServiceError>>
        get() = _actionError

    /**
     * Retries used since the last requestInit. The error callbacks compare these against
     * RETRY_COUNT, so each fetch gets at most RETRY_COUNT extra attempts.
     */
    private var retryContentDataCount = 0
    private var retryTalentsCount = 0

    /**
     * Holds both event bus subscriptions so onCleared can end them together.
     */
    private val mDisposables = CompositeDisposable()

    init {
        // Every presenter reports back to this instance; onCleared sets each of these listeners
        // back to null.
        mCdnEpisodeContentDataPresenter.setListener(this)
        mEpisodeTalentsPresenter.setListener(this)
        mGoodRegistrationPresenter.setListener(this)
        mLaterRegistrationPresenter.setListener(this)

        mDisposables.addAll(
            EventBus.subscribe(GoodRegistrationChangedEvent::class.java) {
                // Skipping events whose state already matches keeps goodCount from being adjusted
                // twice for one change. Events arrive on the main thread, so the values are set at
                // once and the next event compares against them.
                if (it.episodeId == episodeID && it.isGood != this.isGood.value) {
                    _isGood.value = it.isGood
                    // If goodCount has no value, isGood still flips but the count is left
                    // untouched.
                    this.goodCount.value?.also { countBefore ->
                        _goodCount.value = if (it.isGood) countBefore + 1 else countBefore - 1
                    }

                }
            },
            EventBus.subscribe(LaterRegistrationChangedEvent::class.java) {
                // Uses the same duplicate guard as the good handler, but there is no count to
                // adjust, and the value is posted rather than set.
                if (it.episodeId == episodeID && it.isLater != this.isLater.value) {
                    _isLater.postValue(it.isLater)
                }
            }
        )
    }

    /**
     * Resets the retry counters first, so a repeat call gets its full retry allowance even if
     * earlier attempts used it up. The two fetches are issued independently and report to separate
     * callbacks.
     */
    fun requestInit() {
        resetCounter()
        mCdnEpisodeContentDataPresenter.getEpisodeContentData(episodeID, version)
        mEpisodeTalentsPresenter.getEpisodeTalents(episodeID)
    }

    /**
     * Picks the direction from the current isGood, treating a missing value as not good, so the
     * first tap registers. The returned Boolean is the requested direction and does not depend on
     * the outcome. A per-call listener makes onSuccess run only on the matching success callback;
     * on error it publishes actionError and calls repost on _isGood. Neither branch assigns isGood
     * or goodCount.
     */
    fun requestGoodRegistrationChange(onSuccess: () -> Unit): Boolean {
        val isRegister = !(isGood.value ?: false)

        if (isRegister) {
            mGoodRegistrationPresenter.registerEpisode(episodeID, object : ApiGoodRegistrationPresenterListener {
                override fun onApiGoodRegistered() {
                    onSuccess()
                }

                override fun onApiGoodUnregistered() {}

                override fun onApiGoodRegistrationError(error: ApiServiceError) {
                    _actionError.postValue(Event(error))
                    _isGood.repost()
                }
            })
        } else {
            mGoodRegistrationPresenter.unregisterEpisode(episodeID, object : ApiGoodRegistrationPresenterListener {
                override fun onApiGoodUnregistered() {
                    onSuccess()
                }

                override fun onApiGoodRegistered() {}

                override fun onApiGoodRegistrationError(error: ApiServiceError) {
                    _actionError.postValue(Event(error))
                    _isGood.repost()
                }
            })
        }

        return isRegister
    }

    /**
     * Uses the same direction rule as the good toggle but passes no per-call listener. Outcomes
     * arrive at this class's own later callbacks, where only the error case does anything.
     */
    fun requestLaterRegistrationChange(): Boolean {
        val isRegister = !(isLater.value ?: false)

        if (isRegister) {
            mLaterRegistrationPresenter.registerEpisode(episodeID)
        } else {
            mLaterRegistrationPresenter.unregisterEpisode(episodeID)
        }

        return isRegister
    }

    /**
     * Detaches all four presenter listeners and clears the subscriptions, so the event bus
     * handlers stop writing to this instance's LiveData.
     */
    override fun onCleared() {
        super.onCleared()

        mCdnEpisodeContentDataPresenter.setListener(null)
        mEpisodeTalentsPresenter.setListener(null)
        mGoodRegistrationPresenter.setListener(null)
        mLaterRegistrationPresenter.setListener(null)
        mDisposables.clear()
    }

    override fun onCdnEpisodeResponse(response: CdnEpisodeContentDataEntity) {
        _episodeContentData.postValue(response)
    }

    /**
     * With RETRY_COUNT at 1, the first error finds the count at 0, bumps it to 1 and fetches
     * again. A second error finds 1, which is not below 1, and posts the error, so there are at
     * most two requests per requestInit.
     */
    override fun onCdnEpisodeError(error: CdnServiceError) {
        if (retryContentDataCount < RETRY_COUNT) {
            ++retryContentDataCount
            mCdnEpisodeContentDataPresenter.getEpisodeContentData(episodeID, version)
        } else {
            _episodeContentDataError.postValue(Event(error))
        }
    }

    override fun onApiEpisodeTalentsResponse(response: ApiEpisodeTalentsResponseEntity) {
        _episodeTalents.postValue(response)
    }

    /**
     * Follows the same one-retry rule as the content data fetch. The counter is separate, so
     * failures of one fetch don't use up the other's retry.
     */
    override fun onApiEpisodeTalentsError(error: ApiServiceError) {
        if (retryTalentsCount < RETRY_COUNT) {
            ++retryTalentsCount
            mEpisodeTalentsPresenter.getEpisodeTalents(episodeID)
        } else {
            _episodeTalentsError.postValue(Event(error))
        }
    }

    /**
     * These success callbacks do nothing; any change to good or later state comes from the event
     * bus handlers in init.
     */
    override fun onApiGoodRegistered() {}
    override fun onApiGoodUnregistered() {}
    override fun onApiLaterRegistered() {}
    override fun onApiLaterUnregistered() {}

    /**
     * Handles good errors delivered to the listener set in init; the handling matches the per-call
     * error paths in requestGoodRegistrationChange.
     */
    override fun onApiGoodRegistrationError(error: ApiServiceError) {
        _actionError.postValue(Event(error))
        _isGood.repost()
    }

    override fun onApiLaterRegistrationError(error: ApiServiceError) {
        _actionError.postValue(Event(error))
        _isLater.repost()
    }

    private fun resetCounter() {
        retryContentDataCount = 0
        retryTalentsCount = 0
    }

    /**
     * Factory takes isNhkContent last but passes it as the sixth constructor argument, the view
     * model's isNHK position; every other argument keeps its order.
     */
    class Factory(
        private val index: Int,
        private val type: String,
        private val isNew: Boolean,
        private val episodeID: String,
        private val version: Int,
        private val isGood: Boolean,
        private val isLater: Boolean,
        private val goodCount: Int,
        private val isNhkContent: Boolean
    ) : ViewModelProvider.Factory {
        /**
         * Builds this view model whatever modelClass is requested and casts it to T unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            EpisodeInformationModalViewModel(
                index,
                type,
                isNew,
                episodeID,
                version,
                isNhkContent,
                isGood,
                isLater,
                goodCount
            ) as T
    }

    companion object {
        /**
         * Extra attempts each fetch is allowed after its first failure.
         */
        private const val RETRY_COUNT = 1
    }

}
