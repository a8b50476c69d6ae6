/*
 * Drives the good, watch-later and favorite-series toggles for one episode and its series through
 * three registration presenters. Each call method checks a per-kind in-flight flag and the current
 * state in ActionsData, sets the flag, then asks the presenter. The matching presenter callback
 * clears the flag and forwards the result to the ActionsListener. EventBus subscriptions copy
 * changes for the same episode or series into ActionsData. setListeners hands this wrapper to each
 * presenter as its listener, and clearListeners passes null to each.
 */
package jp.miveza.hamiand1.tver.ui.fragments.episode

import io.reactivex.disposables.CompositeDisposable
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeResponseEntity
import jp.miveza.hamiand1.tver.eventbus.event.FavoriteSeriesRegistrationChangedEvent
import jp.miveza.hamiand1.tver.eventbus.event.GoodRegistrationChangedEvent
import jp.miveza.hamiand1.tver.eventbus.event.LaterRegistrationChangedEvent
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesRegistrationPresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiGoodRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiGoodRegistrationPresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenterListener

class ActionButtonsApiWrapper
(val seriesId: String, val episodeId: String, private val data: ActionsData, private val listener: ActionsListener) :
    ApiGoodRegistrationPresenterListener, ApiLaterRegistrationPresenterListener, ApiFavoriteSeriesRegistrationPresenterListener {

    // Takes the series id and episode id from the nested content of an episode API response, then
    // delegates to the primary constructor.
    constructor(apiEpisode: ApiEpisodeResponseEntity, data: ActionsData, listener: ActionsListener) :
            this(apiEpisode.series.content.id, apiEpisode.episode.content.id, data, listener)

    // Every presenter callback has an empty default, so an implementer overrides only the results
    // it cares about; onClickShare is the one member it must supply.
    interface ActionsListener :
            ApiGoodRegistrationPresenterListener,
            ApiLaterRegistrationPresenterListener,
            ApiFavoriteSeriesRegistrationPresenterListener {
        override fun onApiGoodRegistered() {}
        override fun onApiGoodUnregistered() {}
        override fun onApiGoodRegistrationError(error: ApiServiceError) {}
        override fun onApiLaterRegistered() {}
        override fun onApiLaterUnregistered() {}
        override fun onApiLaterRegistrationError(error: ApiServiceError) {}
        override fun onApiFavoriteSeriesRegistered() {}
        override fun onApiFavoriteSeriesUnregistered() {}
        override fun onApiFavoriteSeriesRegistrationError(error: ApiServiceError) {}

        fun onClickShare()
    }

    // State shared with the caller. The wrapper reads the three flags for its skip checks and
    // writes them from bus events. The two counts are only read here, never updated.
    interface ActionsData {
        var goodCount: Long
        var favoriteCount: Int

        var isGood: Boolean
        var isLater: Boolean
        var isFavorite: Boolean
    }

    private val mGoodRegistrationPresenter = ApiGoodRegistrationPresenter()
    private val mLaterRegistrationPresenter = ApiLaterRegistrationPresenter()
    private val mFavoriteRegistrationPresenter = ApiFavoriteSeriesRegistrationPresenter()

    // True from the moment a call is sent until its success, unregister or error callback arrives;
    // while true, every call of that kind returns early.
    private var mRegisteringGood = false
    private var mRegisteringLater = false
    private var mRegisteringFavorite = false

    // These getters read data live, so a bus update or a write by the caller shows up at once in
    // the skip checks below.
    val isGood: Boolean
        get() = data.isGood

    val isLater: Boolean
        get() = data.isLater

    val isFavorite: Boolean
        get() = data.isFavorite

    val goodCount: Long
        get() = data.goodCount

    val favoriteCount: Int
        get() = data.favoriteCount

    // The flag is cleared before the listener is told, so a new call made from inside the
    // listener's handler is not skipped as still pending.
    override fun onApiGoodRegistered() {
        onFinishGoodApi()
        listener.onApiGoodRegistered()
    }

    override fun onApiGoodUnregistered() {
        onFinishGoodApi()
        listener.onApiGoodUnregistered()
    }

    // Errors clear the flag too; if they did not, every later good call would return early for
    // good.
    override fun onApiGoodRegistrationError(error: ApiServiceError) {
        onFinishGoodApi()
        listener.onApiGoodRegistrationError(error)
    }

    override fun onApiLaterRegistered() {
        onFinishLaterApi()
        listener.onApiLaterRegistered()
    }

    override fun onApiLaterUnregistered() {
        onFinishLaterApi()
        listener.onApiLaterUnregistered()
    }

    override fun onApiLaterRegistrationError(error: ApiServiceError) {
        onFinishLaterApi()
        listener.onApiLaterRegistrationError(error)
    }

    override fun onApiFavoriteSeriesRegistered() {
        onFinishFavoriteApi()
        listener.onApiFavoriteSeriesRegistered()
    }

    override fun onApiFavoriteSeriesUnregistered() {
        onFinishFavoriteApi()
        listener.onApiFavoriteSeriesUnregistered()
    }

    override fun onApiFavoriteSeriesRegistrationError(error: ApiServiceError) {
        onFinishFavoriteApi()
        listener.onApiFavoriteSeriesRegistrationError(error)
    }

    // Subscribes to the three change events and adds all of them to the caller's disposable,
    // returning addAll's result. Good and later events are matched by episodeId and favorite
    // events by seriesId; other ids are ignored. The in-flight flags and the counts are left
    // untouched.
    fun setEventObservers(disposable: CompositeDisposable): Boolean {

        return disposable.addAll(
                EventBus.subscribe(GoodRegistrationChangedEvent::class.java) {
                    if (it.episodeId == episodeId) {
                        data.isGood = it.isGood
                    }
                },
                EventBus.subscribe(LaterRegistrationChangedEvent::class.java) {
                    if (it.episodeId == episodeId) {
                        data.isLater = it.isLater
                    }
                },
                EventBus.subscribe(FavoriteSeriesRegistrationChangedEvent::class.java) {
                    if (it.seriesId == seriesId) {
                        data.isFavorite = it.isFavorite
                    }
                }
        )
    }

    fun setListeners() {
        mGoodRegistrationPresenter.setListener(this)
        mLaterRegistrationPresenter.setListener(this)
        mFavoriteRegistrationPresenter.setListener(this)
    }

    fun clearListeners() {
        mGoodRegistrationPresenter.setListener(null)
        mLaterRegistrationPresenter.setListener(null)
        mFavoriteRegistrationPresenter.setListener(null)
    }

    // Example: with isGood false and nothing pending, the flag becomes true and the episode is
    // registered. A second tap before the callback returns early, and a tap while isGood is
    // already true does nothing.
    fun callRegisterGood() {
        // スキップ条件
        if (isRegisteringGood) return
        if (isGood) return

        onCallGoodApi()
        mGoodRegistrationPresenter.registerEpisode(episodeId)
    }

    // Mirror of the register path: it runs only when the episode is currently marked good and no
    // good call is pending.
    fun callUnregisterGood() {
        // スキップ条件
        if (isRegisteringGood) return
        if (!isGood) return

        onCallGoodApi()
        mGoodRegistrationPresenter.unregisterEpisode(episodeId)
    }

    // Same guard pattern for watch-later, keyed by episodeId and sharing one flag with
    // callUnregisterLater.
    fun callRegisterLater() {
        // スキップ条件
        if (isRegisteringLater) return
        if (isLater) return

        onCallLaterApi()
        mLaterRegistrationPresenter.registerEpisode(episodeId)
    }

    fun callUnregisterLater() {
        // スキップ条件
        if (isRegisteringLater) return
        if (!isLater) return

        onCallLaterApi()
        mLaterRegistrationPresenter.unregisterEpisode(episodeId)
    }

    // Favorites are kept per series, so seriesId is sent instead of episodeId. The register and
    // unregister calls share one flag, so only one of them can be pending at a time.
    fun callRegisterFavorite() {
        // スキップ条件
        if (isRegisteringFavorite) return
        if (isFavorite) return

        onCallFavoriteApi()
        mFavoriteRegistrationPresenter.registerFavoriteSeries(seriesId)
    }

    fun callUnregisterFavorite() {
        // スキップ条件
        if (isRegisteringFavorite) return
        if (!isFavorite) return

        onCallFavoriteApi()
        mFavoriteRegistrationPresenter.unregisterFavoriteSeries(seriesId)
    }

    // Forwards straight to the listener, with no presenter, flag or state check.
    fun callShare() {
        listener.onClickShare()
    }

    // Each of these setters pairs with a finish method below, which is called from the matching
    // presenter callbacks above.
    private fun onCallFavoriteApi() {
        mRegisteringFavorite = true
    }

    private fun onCallGoodApi() {
        mRegisteringGood = true
    }

    private fun onCallLaterApi() {
        mRegisteringLater = true
    }

    private fun onFinishFavoriteApi() {
        mRegisteringFavorite = false
    }

    private fun onFinishGoodApi() {
        mRegisteringGood = false
    }

    private fun onFinishLaterApi() {
        mRegisteringLater = false
    }

    // Exposed so the UI can show a pending state, for example by disabling a button until the
    // result arrives.
    val isRegisteringFavorite: Boolean
        get() = mRegisteringFavorite

    val isRegisteringGood: Boolean
        get() = mRegisteringGood

    val isRegisteringLater: Boolean
        get() = mRegisteringLater
}
