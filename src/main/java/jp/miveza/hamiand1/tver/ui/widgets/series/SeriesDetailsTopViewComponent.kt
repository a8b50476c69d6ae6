/*
 * Binds the header of a series details list: thumbnail, title, provider and start-date labels, and
 * the share, official-site, X and favorite buttons. The component watches its owner's lifecycle.
 * onCreate attaches the favorite presenter listener and subscribes to favorite-change events, and
 * onDestroy detaches both. A favorite tap sends a register or unregister request through the
 * presenter and sets a pending flag, which the presenter callbacks clear. The shown favorite state
 * and count are held in fields that the first bind and incoming events update, and
 * updateFavoriteButton redraws them whenever a binding exists.
 */
package jp.miveza.hamiand1.tver.ui.widgets.series

import android.content.Intent
import android.net.Uri
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.CompositeDisposable
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemSeriesDetailsTopTitlesBinding
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.ui.fragment.IHasScreenName
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeriesResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSeriesContentDataEntity
import jp.miveza.hamiand1.tver.eventbus.event.FavoriteSeriesRegistrationChangedEvent
import jp.miveza.hamiand1.tver.logEvent.TverLog
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesRegistrationPresenterListener
import jp.miveza.hamiand1.tver.ui.widgets.adapter.item.ComponentBinder
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.NumberUtil
import jp.miveza.hamiand1.tver.util.StringUtil
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

/**
 * favoriteCount and isFavorite start from the constructor values, but for non-NHK content the
 * first onBind overwrites them with the values from apiSeriesResponse.
 */
class SeriesDetailsTopViewComponent(
    private val apiSeriesResponse: ApiSeriesResponseEntity,
    private val cdnSeriesContentDataResponse: CdnSeriesContentDataEntity,
    private val seriesId: String,
    private var favoriteCount: Int,
    private var isFavorite: Boolean,
    private val hasScreenName: IHasScreenName,
    lifecycleOwner: LifecycleOwner,
    private val errorDialogLauncher: (ApiServiceError) -> Unit,
    private val shareClickListener: () -> Unit,
) :
    ComponentBinder<ListItemSeriesDetailsTopTitlesBinding>(
        R.layout.list_item_series_details_top_titles,
        ListItemSeriesDetailsTopTitlesBinding::class
    ),
    DefaultLifecycleObserver,
    ApiFavoriteSeriesRegistrationPresenterListener {
    /**
     * Kept from onBind so that event and click handlers can redraw later; stays null until the
     * first bind.
     */
    private var mBinding: ListItemSeriesDetailsTopTitlesBinding? = null

    /**
     * Holds the event-bus subscription made in onCreate; onDestroy clears it.
     */
    private val mDisposables = CompositeDisposable()
    private val mFavoritePresenter = ApiFavoriteSeriesRegistrationPresenter()
    /**
     * True while a favorite request is outstanding. The click handler sets it and the presenter
     * callbacks reset it.
     */
    private var mFavoriteRegistering = false
    /**
     * Guards the one-time copy of the response's favorite state, so later rebinds keep counts
     * changed by events since.
     */
    private var mResponseStateApplied = false

    init {
        // Lifecycle events are delivered from registration on, so onCreate and onDestroy follow
        // the owner, including a catch-up onCreate if the owner is already created.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        mFavoritePresenter.setListener(this)

        // Applies changes only when the event's seriesId matches and its state differs. For
        // example, count 10 and not favorite, then an event with true, gives 11 and favorite; a
        // second identical event changes nothing, so duplicates are not double counted.
        mDisposables.add(EventBus.subscribe(FavoriteSeriesRegistrationChangedEvent::class.java) {
            if (seriesId == it.seriesId) {
                if (isFavorite != it.isFavorite) {
                    isFavorite = it.isFavorite
                    favoriteCount = if (it.isFavorite) favoriteCount + 1 else favoriteCount - 1
                    updateFavoriteButton()
                }
            }
        })
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        mFavoritePresenter.setListener(null)
        // clear() disposes the subscription but leaves the container usable, so a later onCreate
        // can add to it again.
        mDisposables.clear()
    }

    override fun onBind(binding: ListItemSeriesDetailsTopTitlesBinding) {
        mBinding = binding

        val apiSeries = this.apiSeriesResponse.content
        val cdnSeries = this.cdnSeriesContentDataResponse

        val thumbnailURL = TVerApp.getSeriesThumbnailURL(
            apiSeries.id, apiSeries.version, TVerApp.ThumbnailSize.SMALL
        )
        binding.titlesView.setThumbnail(thumbnailURL)
        binding.titlesView.title = cdnSeries.title

        when (binding.root.resources.getBoolean(R.bool.is_tablet)) {
            true -> {
                binding.titlesView.providerName = (
                    StringUtil.broadcastInfoString(
                        cdnSeries.broadcastProvider.name,
                        cdnSeries.startDateLabel
                    ))
                // タブレットでは放送期間を別枠で表示しない
                binding.titlesView.broadcastingDate = ""
            }
            false -> {
                binding.titlesView.providerName = cdnSeries.broadcastProvider.name
                binding.titlesView.broadcastingDate = cdnSeries.startDateLabel
            }
        }

        // NHK content hides the share button, and the block below skips the favorite state and its
        // visibility entirely.
        setupActionButtons(apiSeriesResponse.content.isNHKContent == true)

        if (apiSeriesResponse.content.isNHKContent != true) {
            // The response values replace the ones passed to the constructor on the first bind.
            if (!mResponseStateApplied) {
                favoriteCount = apiSeriesResponse.favoriteCount
                isFavorite = apiSeriesResponse.isFavorite
                mResponseStateApplied = true
            }
            updateFavoriteButton()
            binding.titlesView.favoriteVisible = true
        }
    }

    /**
     * setupActionButtons
     * 操作ボタンのセットアップを行う
     */
    private fun setupActionButtons(isNhk: Boolean) {
        val binding = mBinding ?: return
        val titlesView = binding.titlesView ?: return

        // Reads the screen name each time a click is logged, not once at setup.
        fun getScreenName() = hasScreenName.screenName

        // Share button
        titlesView.shareVisible = isNhk.not()
        titlesView.setOnClickShareListener { view ->
            view.startAnimation(
                AnimationUtils.loadAnimation(
                    view.context,
                    R.anim.bounce
                )
            )
            Exclusive.normal().tap {
                shareClickListener.invoke()
                TverLog.sendEvent(
                    true,
                    false,
                    getScreenName(),
                    TverLog.GAType.EVENT,
                    "app",
                    "share",
                    "/icons/share"
                )
                TverLog.sendTVerTagEvent(
                    getScreenName(),
                    "app",
                    "share",
                    "/icons/share"
                )
            }
        }

        // Official url button
        val officialSiteURL = cdnSeriesContentDataResponse.official?.siteURL
        // A null or empty site URL takes the else branch and hides the button.
        if (officialSiteURL.isNullOrEmpty().not()) {
            titlesView.officialSiteVisible = true
            // Parsed once here and captured by the listener; each tap opens it with ACTION_VIEW.
            val uri = Uri.parse(officialSiteURL)
            titlesView.setOnClickOfficialSiteListener { view ->
                view.startAnimation(
                    AnimationUtils.loadAnimation(
                        view.context,
                        R.anim.bounce
                    )
                )
                Exclusive.normal().tap {
                    TverLog.sendEvent(
                        true,
                        false,
                        getScreenName(),
                        TverLog.GAType.EVENT,
                        "app",
                        "click",
                        "/icons/official_url"
                    )
                    TverLog.sendTVerTagEvent(
                        getScreenName(),
                        "app",
                        "click",
                        "/icons/official_url"
                    )
                    ContextCompat.startActivity(titlesView.context, Intent(Intent.ACTION_VIEW, uri), null);
                }
            }
        } else {
            Timber.d("setOfficialSiteButton: siteURL is empty")
            // URL無しの場合は、非表示にする
            titlesView.officialSiteVisible = false
            // Removes any listener set earlier on this view, along with hiding the button.
            titlesView.setOnClickOfficialSiteListener(null)
        }

        // Twitter url button
        val twitterURL = cdnSeriesContentDataResponse.official.twitterURL
        // An empty X URL hides the button and drops its listener, mirroring the official-site
        // case.
        when (twitterURL.isNotEmpty()) {
            true -> {
                titlesView.xVisible = true
                val uri = Uri.parse(twitterURL)
                titlesView.setOnClickXListener { view ->
                    view.startAnimation(
                        AnimationUtils.loadAnimation(
                            view.context,
                            R.anim.bounce
                        )
                    )
                    Exclusive.normal().tap {
                        TverLog.sendEvent(
                            true,
                            false,
                            getScreenName(),
                            TverLog.GAType.EVENT,
                            "app",
                            "click",
                            "/icons/twitter"
                        )
                        TverLog.sendTVerTagEvent(
                            getScreenName(),
                            "app",
                            "click",
                            "/icons/twitter"
                        )
                        ContextCompat.startActivity(titlesView.context, Intent(Intent.ACTION_VIEW, uri), null);
                    }
                }
            }
            false -> {
                Timber.d("setOfficialSiteButton: twitterURL is empty")
                // URL無しの場合は、非表示にする
                titlesView.xVisible = false
                titlesView.setOnClickXListener(null)
            }
        }

        // Favorite button
        titlesView.setOnClickFavoriteListener { view ->
            view.startAnimation(
                AnimationUtils.loadAnimation(
                    view.context,
                    R.anim.bounce
                )
            )
            Exclusive.normal().tap {
                // Ignores taps while a request is still pending. The flag is cleared only by the
                // presenter's success or error callback.
                if (mFavoriteRegistering) {
                    return@tap
                }

                mFavoriteRegistering = true

                // Chooses the action from the current state, so a favorited series logs
                // "fav/remove" and then unregisters.
                val tag = if (isFavorite) "fav/remove" else "fav/add"

                TverLog.sendTVerTagEvent("app", tag, "/series/${seriesId}")
                TverLog.sendEvent(
                    true,
                    false,
                    getScreenName(),
                    TverLog.GAType.EVENT,
                    "app",
                    tag,
                    "/series/${seriesId}"
                )

                // The local state is not flipped here. It changes only when a matching event
                // arrives through the subscription in onCreate.
                if (isFavorite) {
                    mFavoritePresenter.unregisterFavoriteSeries(seriesId)
                } else {
                    mFavoritePresenter.registerFavoriteSeries(seriesId)
                }
            }
        }
    }

    private fun updateFavoriteButton() {
        // Does nothing before the first bind; fields changed by events are drawn on the next
        // onBind.
        val binding = mBinding ?: return
        val titlesView = binding.titlesView ?: return

        titlesView.setFavoriteButton(isFavorite)
        // The count is passed through NumberUtil.expressRounded and inserted into the
        // favorite-count format string.
        titlesView.favoriteCountText = (
            titlesView.resources.getString(
                R.string.favorite_count_component_format,
                NumberUtil.expressRounded(
                    favoriteCount
                )
            )
        )
    }

    /**
     * Clears the pending flag so the user can tap again, then passes the error to the
     * caller-supplied dialog launcher.
     */
    override fun onApiFavoriteSeriesRegistrationError(error: ApiServiceError) {
        Timber.d("onApiFavoriteSeriesRegistrationError error:$error")
        mFavoriteRegistering = false
        errorDialogLauncher(error)
    }

    /**
     * Only the pending flag is cleared here. In this class, isFavorite and favoriteCount change
     * only on the first bind and through the event subscribed in onCreate.
     */
    override fun onApiFavoriteSeriesRegistered() {
        mFavoriteRegistering = false
    }

    /**
     * Clears the pending flag in the same way as the register callback.
     */
    override fun onApiFavoriteSeriesUnregistered() {
        mFavoriteRegistering = false
    }
}
