/*
 * Shows one series' detail screen. The header holds the thumbnail, title, provider and favorite
 * button, followed by an optional featured-episode card, season tabs and a main list of episodes,
 * subscription links and recommendations. SeriesViewModel's LiveData and flow feed the views
 * through observers registered in onViewCreated. fetchInitializationData starts loading either at
 * once, if the SDK is ready and the view model holds a different series, or when
 * SdkInitFinishedEvent arrives. Taps from the adapters and information modals return through the
 * implemented listener interfaces: each sends a tag event whose path encodes the item's origin,
 * then opens VideoActivity, a TalentFragment or, through SeriesFragmentListener, another screen.
 */
package jp.miveza.hamiand1.tver.ui.fragments.series

import android.animation.Animator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentSeriesBinding
import jp.miveza.hamiand1.databinding.LayoutSeriesFeatureBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.core.common.ui.extension.popEntryPoint
import jp.miveza.hamiand1.tver.core.common.ui.extension.popQueryParams
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseModalDialogFragment
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IFragmentTransition
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.IOnTopVisibleListener
import jp.miveza.hamiand1.tver.core.common.utils.EventObserver
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentAndTypeEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRecommendSeriesResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeriesV2ResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.BaseTalentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.SeasonEpisodesEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.SVodData
import jp.miveza.hamiand1.tver.domainModel.viewmodel.SeasonEpisodes
import jp.miveza.hamiand1.tver.eventbus.event.CloseAllModalEvent
import jp.miveza.hamiand1.tver.extension.getThumbnailURL
import jp.miveza.hamiand1.tver.extension.loadGlideImage
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment
import jp.miveza.hamiand1.tver.ui.fragments.episode.BaseInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.EpisodeInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.live.LiveInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.news.HomeNotificationComposeFragment
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingTopFragment
import jp.miveza.hamiand1.tver.ui.fragments.talent.TalentFragment
import jp.miveza.hamiand1.tver.ui.widgets.TaggedScrollBehavior
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesMainRecyclerAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesSeasonsTabAdapter
import jp.miveza.hamiand1.tver.ui.widgets.view.ResumeHandlePlacingListener
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.NumberUtil
import jp.miveza.hamiand1.tver.util.extensions.hasModalDialogFragment
import jp.renmeto.appsdk.TVerApp
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt injects through the Hilt_SeriesFragment base class. The fragment itself implements the
 * season-tab, main-list and modal callback interfaces, so those children call straight back into
 * it and never go through the host.
 */
@AndroidEntryPoint
class SeriesFragment : Hilt_SeriesFragment(),
    IOnTopVisibleListener,
    SeriesSeasonsTabAdapter.OnSelectSeasonListener,
    SeriesMainRecyclerAdapter.OnItemSelectedListener,
    SeriesInformationModal.OnClickItemListener,
    EpisodeInformationModal.OnClickItemListener,
    EpisodeInformationModal.OnErrorRequestingListener,
    LiveInformationModal.OnClickItemListener,
    LiveInformationModal.OnErrorRequestingListener,
    BaseInformationModal.ModalEventListener {

    /**
     * Navigation this fragment hands to its host. It is set through setSeriesFragmentListener.
     * When it is null, SERIES and SPECIAL targets in goToContentScreen do nothing, except that
     * SERIES still pops this screen.
     */
    interface SeriesFragmentListener {
        fun addSeriesFragment(seriesId: String, version: Int)
        fun addSpecialDetailFragment(specialMainId: String, id: String?)
    }

    /**
     * Scoped to this fragment by viewModels(), so it outlives view recreation. Its currentSeriesId
     * is compared with seriesId before refetching.
     */
    private val viewModel: SeriesViewModel by viewModels()

    /**
     * Read once from arguments. Missing arguments or a missing key yield "", which is still passed
     * to requestInit.
     */
    private val seriesId by lazy { // 番組ID
        arguments?.getString(SERIES_ID, "").orEmpty()
    }
    /**
     * Bundle.getInt returns 0 when the bundle exists but lacks the key. The fallback of 1 applies
     * only when arguments itself is null.
     */
    private val seriesVersion by lazy {
        arguments?.getInt(SERIES_VERSION) ?: 1
    }

    /**
     * Used for log events, given to the toolbar and passed to LiveInformationModal. For example,
     * seriesId "abc" gives "/series/abc".
     */
    override val screenName: String
        get() = "/series/${seriesId}"

    /**
     * Holds the EventBus subscriptions made in onViewCreated. onDestroyView clears it rather than
     * disposing it, so a recreated view can add new subscriptions to the same container.
     */
    private val mDisposable = CompositeDisposable()

    /**
     * The toolbar title appears only once the app bar has scrolled up by at least the top
     * container's height. With a 300px container, an offset of -300 shows the title, while -299 or
     * 0 hides it.
     */
    private val appBarOffsetChangedListener =
        AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            // toolbarのScroll域の1:1 ... 完全にスクロールされていない場合は、動作させない
            val offset = abs(verticalOffset)

            // タイトルを表示する
            binding.toolbar.changeTitleVisible(
                verticalOffset < 0 && offset >= binding.topViewContainer.measuredHeight
            )
        }

    /**
     * When the heart animation plays to its end, the button switches to the registered look. This
     * is why the isFavorite observer defers to the animation while it is still running.
     */
    private val favoriteAnimationListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            this@SeriesFragment.onRegisteredFavorite()
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }

    //
    //region Lifecycle
    //
    private var _binding: FragmentSeriesBinding? = null
    /**
     * Throws outside the view's lifetime. Every observer below is tied to viewLifecycleOwner, so
     * none of them touches binding after onDestroyView.
     */
    internal val binding get() = _binding
        ?: throw IllegalStateException("binding can only be accessed between onCreateView and onDestroyView")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentSeriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The SDK-ready event triggers the first load when the SDK was not initialised at view
        // creation. The close-all event dismisses only child fragments that are
        // BaseInformationModal, leaving other children alone.
        mDisposable.addAll(
            EventBus.subscribe(SdkInitFinishedEvent::class.java) {
                fetchInitializationData()
            },
            EventBus.subscribe(CloseAllModalEvent::class.java) {
                childFragmentManager.fragments.forEach { fragment ->
                    (fragment as? BaseInformationModal)?.dismiss()
                }
            }
        )

        binding.toolbar.screenName = this
        binding.toolbar.setOnClickBackListener {
            backPressed()
        }
        binding.toolbar.setOnClickNotificationListener {
            // Logs the header tap, then opens the notification screen as a modal that slides in
            // from the bottom.
            TVerLog.sendEvent(
                true,
                false,
                screenName,
                TVerLog.GAType.EVENT,
                "app",
                "click",
                "/header/notification"
            )

            addModalFragment(
                HomeNotificationComposeFragment.newInstance(null),
                IFragmentTransition.eTransition.SLIDE_BOTTOM
            )
        }
        // Logs the settings tap, then opens the settings screen as a bottom-sliding modal.
        binding.toolbar.setOnClickSettingListener {
            TVerLog.sendEvent(
                true,
                false,
                screenName,
                TVerLog.GAType.EVENT,
                "app",
                "click",
                "/header/config"
            )

            addModalFragment(
                SettingTopFragment.createInstance(),
                IFragmentTransition.eTransition.SLIDE_BOTTOM
            )
        }

        // Removed again in onDestroyView so the app bar holds no reference to a destroyed binding.
        binding.appBarLayout.addOnOffsetChangedListener(appBarOffsetChangedListener)

        // AppBarとの連携設定を行う（タグベースでスクロールさせて、位置を調整する）
        val programDetailRecyclerLayoutParams =
            binding.programDetailRecycler.layoutParams as CoordinatorLayout.LayoutParams
        // Installs the custom behaviour that coordinates the detail list's scrolling with the app
        // bar, replacing any behaviour set in the layout.
        programDetailRecyclerLayoutParams.behavior = TaggedScrollBehavior()

        // AppBar内のScrollLayoutに[scroll]タグを付ける
        binding.appbarScrollHeight.tag = "scroll"
        binding.topViewContainer.tag = "scroll"
        binding.featureContainer.tag = "scroll"

        // Sizes the spacer inside the AppBar so the AppBar scrolls only as far as the content
        // needs. over is how far the AppBar and the list together overflow the coordinator. appBarScrollRange
        // is the most the AppBar can scroll while the season tabs stay on screen. For example,
        // appbar 600, recycler 400, coordinator 800 and tabs 100 give total 1000, over 200 and
        // appBarScrollRange 500, so the spacer gets 200. When everything fits, over is negative and the spacer
        // is clamped to 0, so nothing scrolls.
        val listener =
            View.OnLayoutChangeListener { _, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int ->
                // コンテントのサイズ算出
                val total =
                    binding.appBarLayout.measuredHeight + binding.programDetailRecycler.measuredHeight
                val over = total - binding.coordinator.measuredHeight
                val appBarScrollRange =
                    binding.appBarLayout.measuredHeight - binding.seasonTabsContainer.measuredHeight
                val maxOver = max(0, min(over, appBarScrollRange))
                Timber.d(MeasureSpec.toString(binding.appbarScrollHeight.measuredHeightAndState))
                // The spacer is remeasured only when its height actually differs. Otherwise each
                // requestLayout would run another layout pass, fire these listeners again and loop
                // forever.
                if (binding.appbarScrollHeight.measuredHeight != maxOver) {
                    binding.appbarScrollHeight.measure(
                        binding.appBarLayout.measuredWidthAndState,
                        MeasureSpec.makeMeasureSpec(maxOver, MeasureSpec.EXACTLY)
                    )
                    // Makes the app bar lay out again with the new spacer height, which changes
                    // how far it can collapse.
                    binding.appBarLayout.requestLayout()
                    Timber.d(
                        "total=%d, over=%d, max=%d, scrollable=%d / layout=%d{appbar=%d{top=%d, feature=%d, tabs=%d}, recycler=%d}",
                        total,
                        over,
                        appBarScrollRange,
                        maxOver,
                        binding.coordinator.measuredHeight,
                        binding.appBarLayout.measuredHeight,
                        binding.topViewContainer.measuredHeight,
                        binding.featureContainer.measuredHeight,
                        binding.seasonTabsContainer.measuredHeight,
                        binding.programDetailRecycler.measuredHeight
                    )
                }
            }
        // The same listener is attached to all four views, so a height change in any header part
        // or in the list recomputes the spacer.
        binding.topViewContainer.addOnLayoutChangeListener(listener)
        binding.featureContainer.addOnLayoutChangeListener(listener)
        binding.seasonTabsContainer.addOnLayoutChangeListener(listener)
        binding.programDetailRecycler.addOnLayoutChangeListener(listener)

        // Tells RecyclerView that adapter changes do not alter its own size, so item updates skip
        // a full relayout of the list.
        binding.programDetailRecycler.setHasFixedSize(true)

        // The left shade shows while tabs are hidden off the left edge (direction -1) and the
        // right shade while tabs are hidden off the right (direction 1). notifySeasonSelected
        // repeats this check after a programmatic scroll.
        binding.seasonTabsRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                binding.shadeLeft.visibility =
                    if (recyclerView.canScrollHorizontally(-1)) View.VISIBLE else View.GONE

                binding.shadeRight.visibility =
                    if (recyclerView.canScrollHorizontally(1)) View.VISIBLE else View.GONE
            }
        })

        // Paired with removeAllAnimatorListeners in onDestroyView.
        binding.favoriteAnimation.addAnimatorListener(favoriteAnimationListener)

        // Each emission rebuilds the whole header and replaces both adapters instead of updating
        // them. LiveData also re-delivers the latest response to a recreated view, which is how
        // the screen refills without a refetch.
        viewModel.initResponse.observe(viewLifecycleOwner) { response ->
            val id = response.apiSeries.content.content.id
            binding.thumbnail.loadGlideImage(
                TVerApp.getSeriesThumbnailURL(
                    id,
                    response.apiSeries.content.content.version,
                    TVerApp.ThumbnailSize.LARGE
                )
            )

            binding.toolbar.title = response.cdnSeries.title
            binding.title.text = response.cdnSeries.title
            binding.providerName.text = response.cdnSeries.broadcastProvider.name

            binding.seasonsCount.text = getString(
                R.string.series_active_contents_count_format,
                response.apiSeries.content.activeContentsCount
            )

            // With no seasons, the tab adapter is cleared and the bar hidden. Later casts of
            // seasonTabsRecycler.adapter then yield null, and the tag events that depend on it are
            // skipped.
            if (response.apiSeasonEpisodes.isEmpty()) {
                binding.seasonTabsRecycler.adapter = null
                binding.seasonTabsContainer.visibility = View.GONE
            } else {
                binding.seasonTabsRecycler.adapter =
                    SeriesSeasonsTabAdapter(response.apiSeasonEpisodes, this)
                binding.seasonTabsContainer.visibility = View.VISIBLE
            }

            binding.programDetailRecycler.adapter =
                SeriesMainRecyclerAdapter(
                    response.cdnSeries,
                    response.apiSeasonEpisodes,
                    response.cdnSeries.svod,
                    response.apiRecommends,
                    this
                )

            // The comparison with true treats a null flag like false, so the favorite controls
            // show. In the shown branch, the icon and animation visibility are left to the
            // isFavorite observer through onRegisteredFavorite and onUnregisteredFavorite.
            if (response.apiSeries.content.content.isNHKContent == true) {
                binding.favoriteCountLabel.visibility = View.GONE
                binding.favoriteCount.visibility = View.GONE
                binding.favoriteButton.visibility = View.GONE
                binding.favoriteIcon.visibility = View.GONE
                binding.favoriteButtonText.visibility = View.GONE
                binding.favoriteAnimation.visibility = View.GONE
                binding.favoriteButton.setOnClickListener(null)
            } else {
                binding.favoriteCountLabel.visibility = View.VISIBLE
                binding.favoriteCount.visibility = View.VISIBLE

                binding.favoriteButton.visibility = View.VISIBLE
                binding.favoriteButtonText.visibility = View.VISIBLE
                // The callback passed to the view model reports the resulting state, and that
                // state picks the add or remove tag action.
                binding.favoriteButton.setOnClickListener { view ->
                    Exclusive.normal().tap {
                        val handled =
                            viewModel.requestUpdatingFavoriteRegistration { registered: Boolean ->
                                sendTVerTagEvent(
                                    "app",
                                    if (registered) "favorite/add" else "favorite/remove",
                                    "/0/series/$id"
                                )
                            }

                        // A false result plays haptic feedback and the heart animation, and
                        // favoriteAnimationListener applies the registered look when the animation
                        // ends. A true result stops any running animation and shows the
                        // unregistered look at once.
                        if (!handled) {
                            // 登録：ハートアニメーションを再生する
                            binding.favoriteAnimation.let { animation ->
                                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)

                                animation.playAnimation()
                            }
                        } else {
                            binding.favoriteAnimation.let { animation ->
                                // ハートアニメーション終了イベントで、[onRegisteredFavorite]が呼び出されるが、解除アピールは新規登録ではないので、アニメーションをキャンセルさせる
                                if (animation.isAnimating) {
                                    animation.cancelAnimation()
                                }
                                onUnregisteredFavorite()
                            }
                        }
                    }
                }
            }

            binding.information.setOnClickListener {
                // Ignores the tap while a modal dialog is already showing, so information modals
                // are never stacked.
                if (hasModalDialogFragment) {
                    return@setOnClickListener
                }
                sendTVerTagEvent("app", TVER_TAG_ACTION_MODAL_OPEN, "/0/series/${id}")
                // The modal is added under childFragmentManager with its class name as tag, so the
                // CloseAllModalEvent handler can find and dismiss it.
                SeriesInformationModal.createInstance(
                    response.apiSeries,
                    response.cdnSeries,
                    response.apiSeriesTalents
                ).show(childFragmentManager, SeriesInformationModal::class.java.name)
            }

            // With no feature, the feature binding is dropped. A later response with a feature
            // then inflates a fresh card, while setFeatureView reuses the card that exists.
            if (response.apiSeries.feature == null) {
                binding.featureContainer.visibility = View.GONE
                removeFeatureView()
            } else {
                setFeatureView(response.apiSeries.feature)
                binding.featureContainer.visibility = View.VISIBLE
            }

            // The top container is revealed only after every header field has been bound.
            binding.topViewContainer.visibility = View.VISIBLE
        }
        viewModel.updateSeasonEpisodes.observe(viewLifecycleOwner, EventObserver {
            val adapter = binding.programDetailRecycler.adapter
            if (adapter is SeriesMainRecyclerAdapter) {
                // needRemoveSeeMore is true whenever the has-next flag changed between the old and
                // new page. For example, true before and false after means no further page
                // remains.
                adapter.notifyAddSeasonEpisodes(
                    seasonID = it.seasonID,
                    additions = it.additions,
                    needRemoveSeeMore = it.oldHasNext != it.newHasNext
                )
            }
        })
        viewModel.failedToUpdateSeasonEpisodes.observe(viewLifecycleOwner, EventObserver {
            val adapter = binding.programDetailRecycler.adapter
            if (adapter is SeriesMainRecyclerAdapter) {
                adapter.notifyFailedToUpdateEpisodes(it)
            }
        })
        // Each API error is both reported for analysis and shown through the common error UI.
        viewModel.apiError.observe(viewLifecycleOwner, Observer { error ->
            error.sendNRErrorAnalysis(context, TAG)
            showApiError(error)
        })
        // While the heart animation is running, the registered look is left to the animation's end
        // listener, so it does not cut the animation short. A false value always resets to the
        // outline state.
        viewModel.isFavorite.observe(viewLifecycleOwner, Observer { isFavorite ->
            if (isFavorite) {
                if (!binding.favoriteAnimation.isAnimating) {
                    onRegisteredFavorite()
                }
            } else {
                onUnregisteredFavorite()
            }
        })
        viewModel.favoriteCount.observe(viewLifecycleOwner, { count ->
            binding.favoriteCount.text = NumberUtil.expressRounded(count)
        })
        viewModel.hasLatestNews.observe(viewLifecycleOwner, Observer(
            binding.toolbar::setHasNotification
        ))
        // Runs on the view's lifecycleScope, and collectLatest keeps only the newest enabled
        // state.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isEnabledFavoriteButton.collectLatest { enabled ->
                binding.favoriteButton.isEnabled = enabled
            }
        }

        // Loads only when the SDK is ready and the view model has not yet loaded this series.
        // Otherwise the fragment waits for SdkInitFinishedEvent or reuses the view model's
        // existing data after view recreation.
        if (TVerApplication.isInitSdk() && seriesId != viewModel.currentSeriesId) {
            fetchInitializationData()
        }
    }

    /**
     * Cleanup runs while _binding is still set, because the toolbar, app bar, feature container
     * and animation are all reached through binding. _binding is nulled last.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        binding.toolbar.release()
        binding.appBarLayout.removeOnOffsetChangedListener(appBarOffsetChangedListener)
        mDisposable.clear()

        removeFeatureView()
        binding.favoriteAnimation.removeAllAnimatorListeners()
        _binding = null
    }

    /**
     * The query from popQueryParams is appended to the screen path, so "/series/abc" with query
     * "x=1" logs "/series/abc?x=1". With no query, the plain path is sent.
     */
    override fun sendScreenViewLogOnResume() {
        var screenName = screenName

        popQueryParams()?.let { query ->
            screenName += "?$query"
        }

        TVerLog.sendTVerTagView(screenName, null, popEntryPoint())
    }
    //
    //endregion

    override fun onSelectSeason(selectedPosition: Int, season: SeasonEpisodes?) {
        // A null season, which is the all-episodes tab, is logged with the ID "all". The same
        // fallback appears in the other season tags.
        val seasonID = season?.seasonID ?: "all"
        sendTVerTagEvent("app", "click", "/2/seasons/select/$selectedPosition/season/$seasonID")
        notifySeasonSelected(selectedPosition, season)
    }

    /**
     * The tag records the reselected tab, but the scroll and filter use selectedPosition and
     * selectedSeason.
     */
    override fun onReselectSeason(
        reselectedPosition: Int,
        selectedPosition: Int,
        reselectedSeason: SeasonEpisodes,
        selectedSeason: SeasonEpisodes?
    ) {
        sendTVerTagEvent(
            "app",
            "click",
            "/2/seasons/select/$reselectedPosition/season/${reselectedSeason.seasonID}"
        )
        notifySeasonSelected(selectedPosition, selectedSeason)
    }

    /**
     * Without a tab adapter, because the series has no seasons, no tag is sent, but navigation
     * still happens.
     */
    override fun onSeasonEpisodeSelected(
        position: Int,
        seasonIndex: Int,
        episodeIndex: Int,
        season: ApiContentEntity,
        episode: SeasonEpisodesEntity.Episode
    ) {
        (binding.seasonTabsRecycler.adapter as SeriesSeasonsTabAdapter?)?.let { adapter ->
            val seasonID = adapter.selectedSeason?.seasonID ?: "all"
            sendTVerTagEvent(
                "app",
                "click",
                "/2/seasons/$seasonID/$episodeIndex/episode/${episode.content.id}"
            )
        }
        goToContentScreen(episode)
    }

    override fun onClickEpisodeInformation(
        position: Int,
        seasonIndex: Int,
        episodeIndex: Int,
        season: ApiContentEntity,
        episode: SeasonEpisodesEntity.Episode
    ) {
        // Same guard as the information button: a second modal is not opened over an existing one.
        if (hasModalDialogFragment) {
            return
        }

        val adapter = (binding.seasonTabsRecycler.adapter as SeriesSeasonsTabAdapter?)
        // seasonID stays null when there is no tab adapter. The key is then not put in the bundle,
        // and later readers fall back to "" when building tag paths.
        val seasonID = adapter?.let {
            val sid = adapter.selectedSeason?.seasonID ?: "all"
            sendTVerTagEvent(
                "app",
                TVER_TAG_ACTION_MODAL_OPEN,
                "/2/seasons/$sid/$episodeIndex/episode/${episode.content.id}"
            )
            sid
        }

        // LIVE content gets the live modal and every other type gets the episode modal. Null good,
        // later and count values default to false or 0.
        val modal: BaseInformationModal = when (episode.contentType) {
            ApiContentEntity.Type.LIVE -> {
                LiveInformationModal.createInstance(
                    screenName,
                    episode.content.id,
                    episode.content.version,
                    episode.content.isSpecialLive,
                    episode.content.seriesTitle,
                    episode.content.onairStartAt,
                    episode.content.onairEndAt
                )
            }
            else -> {
                EpisodeInformationModal.createInstance(
                    episode.content.id,
                    episode.content.version,
                    episode.isGood ?: false,
                    episode.isLater ?: false,
                    episode.goodCount ?: 0,
                    episode.resume?.contentDuration,
                    episode.content.isNHKContent ?: false
                )
            }
        }

        // Extends the bundle built by createInstance rather than replacing it. The origin type,
        // season ID and episode index stored here are what getEpisodeModalType and the tag
        // builders read back later.
        modal.arguments = (modal.arguments ?: Bundle()).apply {
            putInt(ARG_KEY_EPISODE_MODAL_TYPE, R.id.SeriesFragment_epInfoModal_fromSeason)
            seasonID?.let { putString(ARG_KEY_SEASON_EPISODE_MODAL_SEASON_ID, it) }
            putInt(ARG_KEY_SEASON_EPISODE_MODAL_EPISODE_INDEX, episodeIndex)
        }
        modal.show(childFragmentManager, modal::class.java.name)
    }

    /**
     * Logs the tap, then asks for the page that follows the last episode currently shown. The
     * result arrives through updateSeasonEpisodes or failedToUpdateSeasonEpisodes.
     */
    override fun onClickSeeMore(
        position: Int,
        seasonIndex: Int,
        episodesCount: Int,
        season: ApiContentEntity,
        episodes: List<SeasonEpisodesEntity.Episode>
    ) {
        val adapter = (binding.seasonTabsRecycler.adapter as SeriesSeasonsTabAdapter?)
        adapter?.let {
            val seasonID = it.selectedSeason?.seasonID ?: "all"
            sendTVerTagEvent(
                "app",
                "click",
                "/2/seasons/$seasonID/$episodesCount/episode/more"
            )
        }

        viewModel.requestSeasonEpisodes(season.id, episodes.last().content.id)
    }

    override fun onSVODSelected(
        position: Int,
        index: Int,
        svod: SVodData
    ) {
        // The raw URL is embedded in the tag path, and the same URL is then opened with an
        // ACTION_VIEW intent.
        sendTVerTagEvent("app", "click", "/3/svod/$index/url/${svod.url}")

        val uri = Uri.parse(svod.url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        ContextCompat.startActivity(requireContext(), intent, null)
    }

    override fun onRecommendSelected(
        position: Int,
        index: Int,
        recommend: ApiRecommendSeriesResponseEntity.RecommendContentEntity
    ) {
        sendTVerTagEvent(
            "app",
            "click",
            "/4/recommends/$index/${recommend.type}/${recommend.content.id}"
        )

        // Recommendations use the same routing as episodes, so a recommended series replaces this
        // screen.
        goToContentScreen(recommend)
    }

    override fun onTalentSelected(
        index: Int,
        talent: BaseTalentEntity,
        modal: BaseInformationModal
    ) {
        val talentId = talent.content.id

        // The tag path depends on which modal listed the talent. After logging, the talent screen
        // slides in from the right.
        sendTalentSelectEvent(index, talentId, modal)

        val fragment = TalentFragment.createInstance(talentId)
        addFragment(fragment, IFragmentTransition.eTransition.SLIDE_RIGHT)
    }

    override fun onClickOfficial(url: String, seriesID: String) {
        val uri = Uri.parse(url)
        sendTVerTagEvent("app", "official/open", "/0/series/$seriesID")
        // Opens the official URL in whatever app handles ACTION_VIEW for it.
        startActivity(Intent(Intent.ACTION_VIEW, uri), null)
    }

    override fun onClickX(url: String, seriesID: String) {
        val uri = Uri.parse(url)
        // Same as onClickOfficial, except for the tag action.
        sendTVerTagEvent("app", "twitter/open", "/0/series/$seriesID")
        startActivity(Intent(Intent.ACTION_VIEW, uri), null)
    }

    override fun onClickShare(
        text: String,
        url: String,
        modal: BaseInformationModal
    ) {
        // The tag is sent before the share chooser opens, using a path derived from the modal's
        // type and origin.
        sendShareClickEvent(modal)

        // 共有テキストを組み立てる
        var postText: String? = null

        // Text and URL are joined by a newline: "A" and "u" give "A\nu". With empty text the URL
        // is sent alone, and with an empty URL the text is sent alone.
        if (text.isNullOrEmpty() == false) {
            if (!url.isNullOrEmpty()) {
                postText = "$text\n$url"
            } else {
                postText = text
            }
        } else {
            postText = url ?: ""
        }

        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, postText)
            type = "text/plain"
        }
        startActivity(Intent.createChooser(sendIntent, null))
    }

    override fun onClickGood(episodeID: String, good: Boolean, modal: EpisodeInformationModal) {
        // The base implementation runs first, and only then is the tag built.
        super.onClickGood(episodeID, good, modal)

        val type = getEpisodeModalType(modal)

        // The origin stored in the modal's arguments picks the path. For example, season "s1",
        // index 3 and episode "e9" give "/2/seasons/s1/3/episode/e9". An unknown origin logs and
        // returns without a tag.
        val tagUrl = when (type) {
            R.id.SeriesFragment_epInfoModal_fromFeature -> {
                "/1/feature/feature/0/episode/$episodeID"
            }
            R.id.SeriesFragment_epInfoModal_fromSeason -> {
                val seasonId = modal.arguments?.getString(ARG_KEY_SEASON_EPISODE_MODAL_SEASON_ID).orEmpty()
                val episodeIndex = modal.arguments?.getInt(ARG_KEY_SEASON_EPISODE_MODAL_EPISODE_INDEX) ?: 0
                "/2/seasons/$seasonId/$episodeIndex/episode/$episodeID"
            }
            else -> {
                Timber.d("Unsupported type: 0x%08x", type)
                return
            }
        }

        sendTVerTagEvent("app", if (good) "like/add" else "like/remove", tagUrl)
    }

    override fun onClickLater(episodeID: String, later: Boolean, modal: EpisodeInformationModal) {
        super.onClickLater(episodeID, later, modal)

        // Builds the same origin-based path as onClickGood, with the later/add or later/remove
        // action.
        val type = getEpisodeModalType(modal)

        val tagUrl = when (type) {
            R.id.SeriesFragment_epInfoModal_fromFeature -> {
                "/1/feature/feature/0/episode/$episodeID"
            }
            R.id.SeriesFragment_epInfoModal_fromSeason -> {
                val seasonId = modal.arguments?.getString(ARG_KEY_SEASON_EPISODE_MODAL_SEASON_ID).orEmpty()
                val episodeIndex = modal.arguments?.getInt(ARG_KEY_SEASON_EPISODE_MODAL_EPISODE_INDEX) ?: 0
                "/2/seasons/$seasonId/$episodeIndex/episode/$episodeID"
            }
            else -> {
                Timber.d("Unsupported type: 0x%08x", type)
                return
            }
        }

        sendTVerTagEvent("app", if (later) "later/add" else "later/remove", tagUrl)
    }

    override fun onClickReservation(
        liveID: String,
        reserved: Boolean,
        modal: LiveInformationModal
    ) {
        super.onClickReservation(liveID, reserved, modal)

        // getLiveModalType reads the same arguments key as the episode modal, so live and episode
        // paths share the same layout.
        val type = getLiveModalType(modal)

        val tagUrl = when (type) {
            R.id.SeriesFragment_epInfoModal_fromFeature -> {
                "/1/feature/feature/0/episode/$liveID"
            }
            R.id.SeriesFragment_epInfoModal_fromSeason -> {
                val seasonId = modal.arguments?.getString(ARG_KEY_SEASON_EPISODE_MODAL_SEASON_ID).orEmpty()
                val episodeIndex = modal.arguments?.getInt(ARG_KEY_SEASON_EPISODE_MODAL_EPISODE_INDEX) ?: 0
                "/2/seasons/$seasonId/$episodeIndex/episode/$liveID"
            }
            else -> {
                Timber.d("Unsupported type: 0x%08x", type)
                return
            }
        }

        sendTVerTagEvent("app", if (reserved) "alert/remove" else "alert/add", tagUrl)
    }

    /**
     * Each of the three close paths reports the same modal path with a different suffix:
     * "outside", "swipe" or "close".
     */
    override fun onClickOutsideModal(modal: BaseModalDialogFragment) {
        sendModalCloseEvent(modal, "outside")
    }

    override fun onSheetHidden(modal: BaseModalDialogFragment) {
        super.onSheetHidden(modal)

        sendModalCloseEvent(modal, "swipe")
    }

    override fun onClickCloseInformationModal(modal: BaseInformationModal) {
        sendModalCloseEvent(modal, "close")
    }

    /**
     * Unlike the tag callbacks, an unknown origin only logs; the episode is still launched.
     */
    override fun onClickEpisode(episodeID: String, version: Int, modal: EpisodeInformationModal) {
        val type = getEpisodeModalType(modal)

        when (type) {
            R.id.SeriesFragment_epInfoModal_fromFeature -> {
                sendTVerTagEvent(
                    "app", "click",
                    "/1/feature/feature/0/episode/$episodeID/episode_thumbnail"
                )
            }
            R.id.SeriesFragment_epInfoModal_fromSeason -> {
                val seasonId = modal.arguments?.getString(ARG_KEY_SEASON_EPISODE_MODAL_SEASON_ID).orEmpty()
                val episodeIndex = modal.arguments?.getInt(ARG_KEY_SEASON_EPISODE_MODAL_EPISODE_INDEX, 0) ?: 0
                sendTVerTagEvent(
                    "app", "click",
                    "/2/seasons/$seasonId/$episodeIndex/episode/$episodeID/episode_thumbnail"
                )
            }
            else -> {
                Timber.d("Unsupported type: 0x%08x", type)
            }
        }

        launchEpisode(episodeID, version)
    }

    /**
     * Mirrors onClickEpisode for live content: the tag depends on origin, and the live detail
     * screen always opens.
     */
    override fun onClickLiveEpisode(liveID: String, version: Int, modal: LiveInformationModal) {
        val type = getLiveModalType(modal)

        when (type) {
            R.id.SeriesFragment_epInfoModal_fromFeature -> {
                sendTVerTagEvent(
                    "app", "click",
                    "/1/feature/feature/0/episode/$liveID/episode_thumbnail"
                )
            }
            R.id.SeriesFragment_epInfoModal_fromSeason -> {
                val seasonId = modal.arguments?.getString(ARG_KEY_SEASON_EPISODE_MODAL_SEASON_ID).orEmpty()
                val episodeIndex = modal.arguments?.getInt(ARG_KEY_SEASON_EPISODE_MODAL_EPISODE_INDEX, 0) ?: 0
                sendTVerTagEvent(
                    "app", "click",
                    "/2/seasons/$seasonId/$episodeIndex/episode/$liveID/episode_thumbnail"
                )
            }
            else -> {
                Timber.d("Unsupported type: 0x%08x", type)
            }
        }

        launchLiveEpisode(liveID, version)
    }

    /**
     * Shared by the episode and live modals when their own requests fail.
     */
    override fun onFailedEpisodeData(error: ApiServiceError) {
        error.sendNRErrorAnalysis(context, TAG)
        showApiError(error)
    }

    override fun onEpisodeActionError(error: ApiServiceError) {
        error.sendNRErrorAnalysis(context, TAG)
        showApiError(error)
    }

    /**
     * Loads the series and checks for latest news together. It is called at view creation or on
     * SDK readiness.
     */
    private fun fetchInitializationData() {
        viewModel.requestInit(seriesId, seriesVersion)
        viewModel.requestNewsLatest()
    }

    //
    // 特集エピソード
    //
    private var featureBinding: LayoutSeriesFeatureBinding? = null

    /**
     * Fills the feature card, inflating it first if needed, so one card is reused across
     * responses. This covers the thumbnail or a placeholder, the duration ribbon, texts, layout
     * constraints, the watched bar and the tap action.
     */
    private fun setFeatureView(feature: ApiSeriesV2ResponseEntity.Feature) {
        val featureBinding = featureBinding ?: createFeatureView()

        // Image
        val thumbnailUrl = getThumbnailURL(feature)
        if (thumbnailUrl == null) {
            featureBinding.thumbnail.setImageResource(R.mipmap.img_episode_noimage_medium)
        } else {
            featureBinding.thumbnail.loadGlideImage(thumbnailUrl)
        }

        // Duration
        featureBinding.videoLength.visibility = View.VISIBLE
        // The ribbon shows the content duration converted from seconds to minutes by NumberUtil.
        featureBinding.videoLength.text = getString(
            R.string.video_length_ribbon_format,
            NumberUtil.durationSecondToMinute(feature.resume.contentDuration)
        )

        // Text段
        featureBinding.title.text = feature.content.title
        featureBinding.broadcastingDate.text = feature.content.broadcastDateLabel
        // Blank or null date labels hide the date. changeFeatureConstraint reads this visibility,
        // so it must be set first.
        featureBinding.broadcastingDate.visibility =
            if (feature.content.broadcastDateLabel.isNullOrBlank()) View.GONE else View.VISIBLE
        featureBinding.endDate.text = feature.content.endAt?.let { DateUtil.getEndAtText(it) }
        changeFeatureConstraint(
            feature.content.title,
            featureBinding.broadcastingDate.visibility == View.VISIBLE
        )

        // progress段
        val maxWeight =
            resources.getFloat(R.integer.mypage_resume_indicator_width_max_weight)
        val totalWeightSum = featureBinding.playedBarParent.weightSum

        // Completed content fills the bar to the cap, partial viewing fills it in proportion, and
        // unwatched content hides the bar. With weightSum 1 and a cap of 0.95, 300 of 600 seconds
        // gives 0.5, and a full 600 of 600 not marked completed is capped at 0.95.
        val (weight, image, visibility) = when {
            feature.resume.completed ->
                Triple(
                    totalWeightSum * maxWeight,
                    R.mipmap.ic_16_gage_watched,
                    View.VISIBLE
                )
            feature.resume.lastViewedDuration > 0 ->
                Triple(
                    (totalWeightSum * feature.resume.lastViewedDuration / feature.resume.contentDuration)
                        .coerceAtMost(maxWeight),
                    R.mipmap.ic_16_gage_watching,
                    View.VISIBLE
                )
            else ->
                Triple(0F, R.mipmap.ic_16_gage_watching, View.GONE)
        }

        featureBinding.playedBarParent.visibility = visibility
        featureBinding.playedBarHandle.visibility = visibility
        val layoutParams = featureBinding.playedBar.layoutParams as LinearLayout.LayoutParams
        layoutParams.weight = weight
        // The params are reassigned so the weight change triggers a new layout.
        featureBinding.playedBar.layoutParams = layoutParams
        featureBinding.playedBarHandle.setImageResource(image)

        // 再生ボタン
        featureBinding.featureParent.setOnClickListener {
            sendTVerTagEvent("app", "click", "/1/feature/feature/0/episode/${feature.content.id}")
            goToContentScreen(feature, true)
        }
    }

    private fun createFeatureView(): LayoutSeriesFeatureBinding {
        // attachToRoot is true, so the card becomes a child of featureContainer immediately, which
        // is what removeFeatureView later undoes.
        val featureBinding = LayoutSeriesFeatureBinding.inflate(
            LayoutInflater.from(binding.featureContainer.context),
            binding.featureContainer,
            true
        )

        val handle = featureBinding.playedBarHandle
        val bar = featureBinding.playedBar
        // Links the progress handle to the bar so the handle is positioned against the bar's
        // width.
        ResumeHandlePlacingListener.setup(handle, bar)

        this.featureBinding = featureBinding

        return featureBinding
    }

    /**
     * Detaches the card from its container and forgets the binding, so the next setFeatureView
     * inflates a new one.
     */
    private fun removeFeatureView() {
        val view = featureBinding?.root

        view?.let {
            binding.featureContainer.removeView(it)
        }

        featureBinding = null
    }

    /**
     * Adjusts the card's constraints when parts of the text are absent. A blank title is hidden,
     * and the play button moves directly under the text block with the date packed at its top. A
     * hidden date makes the end-date view fill the freed height with weight 2. Both changes apply
     * to the current binding only and return early if there is none.
     */
    private fun changeFeatureConstraint(title: String?, isVisibleBroadcastingDate: Boolean) {
        val featureBinding = featureBinding ?: return

        if (title.isNullOrBlank()) {
            val constraintSet = ConstraintSet().apply {
                clone(featureBinding.featureParent)
                setVerticalChainStyle(featureBinding.titleLayout.id, ConstraintSet.CHAIN_SPREAD_INSIDE)
                connect(
                    featureBinding.playEpisode.id,
                    ConstraintSet.TOP,
                    featureBinding.titleLayout.id,
                    ConstraintSet.BOTTOM,
                    0
                )
            }
            constraintSet.applyTo(featureBinding.featureParent)

            featureBinding.title.visibility = View.GONE

            val textConstraintSet = ConstraintSet().apply {
                clone(featureBinding.titleLayout)
                setVerticalChainStyle(
                    featureBinding.broadcastingDate.id,
                    ConstraintSet.CHAIN_PACKED
                )
                connect(
                    featureBinding.broadcastingDate.id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP,
                    0
                )
            }
            textConstraintSet.applyTo(featureBinding.titleLayout)
        }
        if (!isVisibleBroadcastingDate) {
            val textConstraintSet = ConstraintSet().apply {
                clone(featureBinding.titleLayout)
                constrainHeight(featureBinding.endDate.id, ConstraintSet.MATCH_CONSTRAINT)
                setVerticalWeight(featureBinding.endDate.id, 2f)
            }
            textConstraintSet.applyTo(featureBinding.titleLayout)
        }
    }

    /**
     * Registered look: the static heart appears and the animation is made INVISIBLE, which keeps
     * its space, alongside the active text and background. This method is public because the
     * animator listener and the observer both call it.
     */
    fun onRegisteredFavorite() {
        binding.favoriteIcon.visibility = View.VISIBLE
        binding.favoriteAnimation.visibility = View.INVISIBLE
        binding.favoriteButtonText.apply {
            setText(R.string.registered)
            setTextColor(context.getColor(R.color.favorite_button_active_text_color))
        }

        binding.favoriteButton.setBackgroundResource(R.drawable.background_favorite_button_active)
    }

    // ハート枠描画
    fun onUnregisteredFavorite() {
        binding.favoriteIcon.visibility = View.INVISIBLE

        binding.favoriteAnimation.run {
            progress = 0f // animation rewind
            visibility = View.VISIBLE
        }

        binding.favoriteButtonText.apply {
            setText(R.string.register_favorite)
            setTextColor(context.getColor(R.color.favorite_button_inactive_text_color))
        }

        binding.favoriteButton.setBackgroundResource(R.drawable.background_favorite_button_inactive)
    }

    private fun notifySeasonSelected(position: Int, season: SeasonEpisodes?) {
        val seasonTabsRecycler = binding.seasonTabsRecycler
        // Centers the chosen tab when its view is laid out. A 1000px bar with a 200px tab gives an
        // offset of 400. An off-screen tab has no holder, so the offset is 0 and the tab lands at
        // the left edge.
        val holder = seasonTabsRecycler.findViewHolderForAdapterPosition(position)
        val offset =
            if (holder == null) 0 else (seasonTabsRecycler.width - holder.itemView.width) / 2

        (seasonTabsRecycler.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(position, offset)
        // Posted because the scroll takes effect only on the next layout, and
        // canScrollHorizontally would still report the old position.
        seasonTabsRecycler.post {
            binding.shadeLeft.visibility =
                if (seasonTabsRecycler.canScrollHorizontally(-1)) View.VISIBLE else View.GONE
            binding.shadeRight.visibility =
                if (seasonTabsRecycler.canScrollHorizontally(1)) View.VISIBLE else View.GONE
        }

        (binding.programDetailRecycler.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(0, 0)
        // The main list jumps to the top before filtering. A null season or season ID clears the
        // filter and shows all episodes.
        val mainRecyclerAdapter = binding.programDetailRecycler.adapter
        if (mainRecyclerAdapter is SeriesMainRecyclerAdapter) {
            val seasonId = season?.seasonID
            if (season != null && seasonId != null) {
                mainRecyclerAdapter.filter(seasonId)
            } else {
                mainRecyclerAdapter.clearFilter()
            }
        }
    }

    /**
     * Routes by content type. SERIES pops this screen first, then asks the host for the new
     * series. SPECIAL is ignored without a specialMainID. Any other type is only logged as a
     * warning.
     */
    private fun goToContentScreen(content: ApiContentAndTypeEntity, autoPlay: Boolean = false) {
        when (content.contentType) {
            ApiContentEntity.Type.LIVE -> {
                launchLiveEpisode(content.content.id, content.content.version)
            }
            ApiContentEntity.Type.SERIES -> {
                backPressed()
                seriesFragmentListener?.addSeriesFragment(
                    content.content.id,
                    content.content.version
                )
            }
            ApiContentEntity.Type.EPISODE -> {
                launchEpisode(content.content.id, content.content.version, autoPlay)
            }
            ApiContentEntity.Type.SPECIAL -> {
                content.content.specialMainID?.let { specialMainID ->
                    seriesFragmentListener?.addSpecialDetailFragment(
                        specialMainID,
                        content.content.id
                    )
                }
            }
            else -> {
                Timber.w("Unexpected content type ${content.type}")
            }
        }
    }

    /**
     * Opens the player with a slide-in-from-bottom animation. autoPlay is true only from the
     * feature card.
     */
    private fun launchEpisode(episodeId: String, version: Int, autoPlay: Boolean = false) {
        startActivity(VideoActivity.createEpisodeIntent(requireContext(), episodeId, version, autoPlay = autoPlay))
        activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
    }

    private fun launchLiveEpisode(liveId: String, version: Int) {
        startActivity(VideoActivity.createLiveDetailIntent(requireContext(), liveId, version))
        activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
    }

    /**
     * Builds the base path from the modal's class and stored origin, then appends the close
     * action. For example, a series modal for "abc" closed by the button logs
     * "/0/series/abc/close". Unknown modal classes or origins log and send nothing.
     */
    private fun sendModalCloseEvent(modal: BaseModalDialogFragment, actionParameter: String) {
        val tagUrl = when (modal) {
            is SeriesInformationModal -> {
                "/0/series/${SeriesInformationModal.requireSeriesIDArgument(modal)}"
            }
            is EpisodeInformationModal -> {
                val episodeID = EpisodeInformationModal.requireEpisodeIDArgument(modal)
                val type = getEpisodeModalType(modal)
                when (type) {
                    R.id.SeriesFragment_epInfoModal_fromFeature -> {
                        "/1/feature/feature/0/episode/$episodeID"
                    }
                    R.id.SeriesFragment_epInfoModal_fromSeason -> {
                        val seasonId =
                            modal.arguments?.getString(ARG_KEY_SEASON_EPISODE_MODAL_SEASON_ID)
                                ?: ""
                        val episodeIndex = modal.arguments?.getInt(
                            ARG_KEY_SEASON_EPISODE_MODAL_EPISODE_INDEX,
                            0
                        ) ?: 0
                        "/2/seasons/$seasonId/$episodeIndex/episode/$episodeID"
                    }
                    else -> {
                        Timber.d("Unsupported type: 0x%08x", type)
                        return
                    }
                }
            }
            is LiveInformationModal -> {
                val liveID = LiveInformationModal.requireLiveIDArgument(modal)
                val type = getLiveModalType(modal)

                when (type) {
                    R.id.SeriesFragment_epInfoModal_fromFeature -> {
                        "/1/feature/feature/0/episode/$liveID"
                    }
                    R.id.SeriesFragment_epInfoModal_fromSeason -> {
                        val seasonId =
                            modal.arguments?.getString(ARG_KEY_SEASON_EPISODE_MODAL_SEASON_ID)
                                ?: ""
                        val episodeIndex = modal.arguments?.getInt(
                            ARG_KEY_SEASON_EPISODE_MODAL_EPISODE_INDEX,
                            0
                        ) ?: 0
                        "/2/seasons/$seasonId/$episodeIndex/episode/$liveID"
                    }
                    else -> {
                        Timber.d("Unsupported type: 0x%08x", type)
                        return
                    }
                }
            }
            else -> {
                Timber.d("Unsupported modal: ${modal::class.java.name}")
                return
            }
        }

        sendTVerTagEvent(
            "app",
            TVER_TAG_ACTION_MODAL_CLOSE,
            "$tagUrl/$actionParameter"
        )
    }

    /**
     * Same origin rules as sendModalCloseEvent, with "/<index>/talent/<id>" appended. A talent at
     * index 2 in series "abc" gives "/0/series/abc/2/talent/<id>".
     */
    private fun sendTalentSelectEvent(index: Int, talentId: String, modal: BaseInformationModal) {
        val tagUrl = when (modal) {
            is SeriesInformationModal -> {
                "/0/series/${SeriesInformationModal.requireSeriesIDArgument(modal)}/$index/talent/$talentId"
            }
            is EpisodeInformationModal -> {
                val episodeID = EpisodeInformationModal.requireEpisodeIDArgument(modal)
                val type = getEpisodeModalType(modal)
                when (type) {
                    R.id.SeriesFragment_epInfoModal_fromFeature ->
                        "/1/feature/feature/0/episode/$episodeID/$index/talent/$talentId"
                    R.id.SeriesFragment_epInfoModal_fromSeason -> {
                        val seasonId =
                            modal.arguments?.getString(ARG_KEY_SEASON_EPISODE_MODAL_SEASON_ID)
                                ?: ""
                        val episodeIndex = modal.arguments?.getInt(
                            ARG_KEY_SEASON_EPISODE_MODAL_EPISODE_INDEX,
                            0
                        ) ?: 0
                        "/2/seasons/$seasonId/$episodeIndex/episode/$episodeID/$index/talent/$talentId"
                    }
                    else -> {
                        Timber.d("Unsupported type: 0x%08x", type)
                        return
                    }
                }
            }
            is LiveInformationModal -> {
                val liveID = LiveInformationModal.requireLiveIDArgument(modal)
                val type = getLiveModalType(modal)

                when (type) {
                    R.id.SeriesFragment_epInfoModal_fromFeature ->
                        "/1/feature/feature/0/episode/$liveID/$index/talent/$talentId"
                    R.id.SeriesFragment_epInfoModal_fromSeason -> {
                        val seasonId =
                            modal.arguments?.getString(ARG_KEY_SEASON_EPISODE_MODAL_SEASON_ID)
                                ?: ""
                        val episodeIndex = modal.arguments?.getInt(
                            ARG_KEY_SEASON_EPISODE_MODAL_EPISODE_INDEX,
                            0
                        ) ?: 0
                        "/2/seasons/$seasonId/$episodeIndex/episode/$liveID/$index/talent/$talentId"
                    }
                    else -> {
                        Timber.d("Unsupported type: 0x%08x", type)
                        return
                    }
                }
            }
            else -> {
                Timber.d("Unsupported modal: ${modal::class.java.name}")
                return
            }
        }

        sendTVerTagEvent(
            "app",
            "click",
            tagUrl
        )
    }

    /**
     * Same path rules as sendModalCloseEvent, sent with the "share" action and no suffix.
     */
    private fun sendShareClickEvent(modal: BaseInformationModal) {
        val tagUrl = when (modal) {
            is SeriesInformationModal -> {
                "/0/series/${SeriesInformationModal.requireSeriesIDArgument(modal)}"
            }
            is EpisodeInformationModal -> {
                val episodeID = EpisodeInformationModal.requireEpisodeIDArgument(modal)
                val type = getEpisodeModalType(modal)
                when (type) {
                    R.id.SeriesFragment_epInfoModal_fromFeature -> {
                        "/1/feature/feature/0/episode/$episodeID"
                    }
                    R.id.SeriesFragment_epInfoModal_fromSeason -> {
                        val seasonId =
                            modal.arguments?.getString(ARG_KEY_SEASON_EPISODE_MODAL_SEASON_ID)
                                ?: ""
                        val episodeIndex = modal.arguments?.getInt(
                            ARG_KEY_SEASON_EPISODE_MODAL_EPISODE_INDEX,
                            0
                        ) ?: 0
                        "/2/seasons/$seasonId/$episodeIndex/episode/$episodeID"
                    }
                    else -> {
                        Timber.d("Unsupported type: 0x%08x", type)
                        return
                    }
                }
            }
            is LiveInformationModal -> {
                val liveID = LiveInformationModal.requireLiveIDArgument(modal)
                val type = getLiveModalType(modal)

                when (type) {
                    R.id.SeriesFragment_epInfoModal_fromFeature -> {
                        "/1/feature/feature/0/episode/$liveID"
                    }
                    R.id.SeriesFragment_epInfoModal_fromSeason -> {
                        val seasonId =
                            modal.arguments?.getString(ARG_KEY_SEASON_EPISODE_MODAL_SEASON_ID)
                                ?: ""
                        val episodeIndex = modal.arguments?.getInt(
                            ARG_KEY_SEASON_EPISODE_MODAL_EPISODE_INDEX,
                            0
                        ) ?: 0
                        "/2/seasons/$seasonId/$episodeIndex/episode/$liveID"
                    }
                    else -> {
                        Timber.d("Unsupported type: 0x%08x", type)
                        return
                    }
                }
            }
            else -> {
                Timber.d("Unsupported modal: ${modal::class.java.name}")
                return
            }
        }

        sendTVerTagEvent("app", "share", tagUrl)
    }

    private fun getEpisodeModalType(modal: EpisodeInformationModal): Int {
        return getEpisodeModalType(modal.arguments)
    }

    /**
     * Live modals store their origin under the same key as episode modals, so one reader serves
     * both.
     */
    private fun getLiveModalType(modal: LiveInformationModal): Int {
        return getEpisodeModalType(modal.arguments)
    }

    /**
     * A missing key or null arguments count as a season origin, so modals opened without the extra
     * arguments are tagged as season items.
     */
    private fun getEpisodeModalType(arguments: Bundle?) =
        arguments?.getInt(ARG_KEY_EPISODE_MODAL_TYPE, R.id.SeriesFragment_epInfoModal_fromSeason)
            ?: R.id.SeriesFragment_epInfoModal_fromSeason

    private fun showApiError(error: ApiServiceError) {
        showCommonError(error)
    }

    /**
     * Rechecks for latest news each time this screen comes back to the top, which updates the
     * toolbar badge through hasLatestNews.
     */
    override fun onTopVisible(isTopVisible: Boolean) {
        if (isTopVisible) {
            viewModel.checkLatestNews()
        }
    }

    /**
     * A plain field that is not saved in arguments, so the host must set it again whenever the
     * fragment is recreated.
     */
    private var seriesFragmentListener: SeriesFragmentListener? = null

    fun setSeriesFragmentListener(listener: SeriesFragmentListener?) {
        seriesFragmentListener = listener
    }

    companion object {
        private const val ARG_KEY_EPISODE_MODAL_TYPE = "ep_modal_type"
        private const val ARG_KEY_SEASON_EPISODE_MODAL_SEASON_ID = "season_id"
        private const val ARG_KEY_SEASON_EPISODE_MODAL_EPISODE_INDEX = "episode_index"

        private const val TVER_TAG_ACTION_MODAL_OPEN = "description/open"
        private const val TVER_TAG_ACTION_MODAL_CLOSE = "description/close"

        private const val TAG = "SeriesFragment"
        private const val SERIES_ID = "seriesId"
        private const val SERIES_VERSION = "seriesVersion"

        /**
         * Stores the ID and version in arguments, so they survive fragment recreation and are read
         * lazily by seriesId and seriesVersion.
         */
        fun createInstance(seriesId: String, version: Int): SeriesFragment {
            return SeriesFragment().apply {
                Timber.d("createInstance id=$seriesId version=$version")
                arguments = bundleOf(
                    SERIES_ID to seriesId,
                    SERIES_VERSION to version
                )
            }
        }
    }
}
