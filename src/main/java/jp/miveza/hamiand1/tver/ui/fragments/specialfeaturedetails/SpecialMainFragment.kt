/*
 * Shows a special-feature main screen. The fragment reads a special main ID from its arguments and
 * passes it to a SpecialMainViewModel, then renders that view model's LiveData into a toolbar, a
 * title header and a vertical list. Each vertical row is a feature section containing its own
 * horizontal list of episode, series or live cards, built by two nested adapters. Loading starts
 * in onViewCreated when the SDK is already initialised, or otherwise when an SdkInitFinishedEvent
 * arrives on the event bus. Bus subscriptions sit in a CompositeDisposable that is cleared in
 * onDestroyView, and card taps flow back through function references to the fragment, which opens
 * videos, series or detail screens and logs analytics events.
 */
package jp.miveza.hamiand1.tver.ui.fragments.specialfeaturedetails

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import io.reactivex.disposables.CompositeDisposable
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentSpecialMainBinding
import jp.miveza.hamiand1.databinding.ListItemSpecialMainHorizontalBinding
import jp.miveza.hamiand1.databinding.ListItemSpecialMainHorizontalItemBinding
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSpecialFeatureDetailResponseEntity
import jp.miveza.hamiand1.tver.eventbus.bus.EventBus
import jp.miveza.hamiand1.tver.eventbus.event.CloseSpecialFeatureDetailEvent
import jp.miveza.hamiand1.tver.eventbus.event.FavoriteSpecialRegistrationChangedEvent
import jp.miveza.hamiand1.tver.eventbus.event.LaterRegistrationChangedEvent
import jp.miveza.hamiand1.tver.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.localNotification.LocalNotificationUtil
import jp.miveza.hamiand1.tver.logEvent.TverLog
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.fragments.IHasScreenName
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment
import jp.miveza.hamiand1.tver.ui.fragments.container.IFragmentTransition
import jp.miveza.hamiand1.tver.ui.fragments.container.iface.IOnTopVisibleListener
import jp.miveza.hamiand1.tver.ui.fragments.home.HomeNotificationFragment
import jp.miveza.hamiand1.tver.ui.fragments.series.SeriesFragment
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingTopFragment
import jp.miveza.hamiand1.tver.ui.viewmodels.viewModelProviderFactoryOf
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar
import jp.miveza.hamiand1.tver.ui.widgets.LocalNotificationHelper
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.NumberUtil
import jp.miveza.hamiand1.tver.util.StringUtil
import jp.renmeto.appsdk.TVerApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Besides toolbar icon callbacks, the fragment implements IOnTopVisibleListener, which is the only
 * place the shared error flag is reset.
 */
class SpecialMainFragment : TVerBaseFragment(), CustomToolBar.OnClickIconListener, IOnTopVisibleListener {

    companion object {
        /**
         * Bundle key written by createInstance and read back by specialMainID, so the ID survives
         * fragment recreation through the arguments bundle.
         */
        private const val ARG_KEY_MAIN_SPECIAL_ID = "arg_key_mainSpecialID"

        /**
         * Only mainSpecialID is put into the argument bundle; nothing else is stored for later
         * use.
         */
        fun createInstance(mainSpecialID: String, id: String?): SpecialMainFragment {
            return SpecialMainFragment().apply {
                val bundle = Bundle()
                bundle.putString(ARG_KEY_MAIN_SPECIAL_ID, mainSpecialID)
                this.arguments = bundle
            }
        }
    }

    /**
     * Lazy, so the arguments are read on first access rather than at construction. An ID of "abc"
     * gives "/specials/abc".
     */
    override val screenName: String by lazy {
        "/specials/$specialMainID"
    }

    private var _binding: FragmentSpecialMainBinding? = null
    /**
     * Fails fast with IllegalStateException outside the view's lifetime, because _binding is set
     * in onCreateView and nulled at the end of onDestroyView.
     */
    private val binding get() = checkNotNull(_binding) { "binding can only be accessed between onCreateView and onDestroyView" }

    /**
     * The factory lambda passes specialMainID into the view model. It runs only when the view
     * model is first created for this fragment, so the arguments must already hold the ID at that
     * point.
     */
    private val viewModel: SpecialMainViewModel by viewModels {
        viewModelProviderFactoryOf {
            SpecialMainViewModel(specialMainID)
        }
    }

    /**
     * Holds every event-bus subscription made in subscribeEvent. It is cleared rather than
     * disposed in onDestroyView, so the same container accepts fresh subscriptions when the view
     * is created again.
     */
    private val disposable = CompositeDisposable()

    /**
     * Shared by the apiError and cdnError observers and by showLiveDetail, so at most one of their
     * errors is shown at a time. Only onTopVisible(true) sets it back to false.
     */
    private var isShowErrorScreen = false

    internal val specialMainID by lazy {
        // Throws IllegalStateException if the fragment was built without the argument, that is,
        // not through createInstance.
        arguments?.getString(ARG_KEY_MAIN_SPECIAL_ID) ?: throw IllegalStateException()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        _binding = FragmentSpecialMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolBar.screenName = this
        binding.toolBar.setOnToolBarClickListener(this)
        // Starts with the notification-off toolbar; subscribeToolBarUpdates switches the type
        // whenever hasBadgeNoticeIcon emits.
        binding.toolBar.setToolBarType(null, CustomToolBar.ToolBarType.SERIES_NOTIFICATION_OFF)

        // When the SDK is not yet initialised, sequence is instead started by the
        // SdkInitFinishedEvent subscription registered in subscribeEvent.
        if (TVerApplication.isInitSdk()) {
            viewModel.sequence()
        }

        // These run on every view creation: the bus subscriptions go into the disposable, and the
        // LiveData observers are bound to viewLifecycleOwner.
        subscribeEvent()
        subscribeToolBarUpdates()
        subscribeTitleViewUpdates()

        // An empty click listener makes guardView consume taps, so views underneath it receive
        // none while it is visible. It is hidden once content with other than one section arrives.
        binding.guardView.setOnClickListener { }

        // Exactly one section hands off to its detail screen; any other count, including zero,
        // fills the list. For example, two sections produce an adapter with two rows, while an
        // empty list takes the else branch and shows no rows.
        viewModel.specialContents.observe(viewLifecycleOwner) { specialFeatureContainers ->
            if (specialFeatureContainers.size == 1) {
                // 一件だけなら特集詳細画面に置き換える
                val specialFeatureData = specialFeatureContainers.first()
                // Passes 1 as the third argument, whereas the see-all path in
                // showSpecialFeatureDetail passes 2.
                val f = SpecialFeatureDetailFragment.createInstance(
                    specialFeatureData.entity.content.specialMainID,
                    specialFeatureData.entity.content.id,
                    1
                )
                // The detail fragment is added first and backPressed is called afterwards, in that
                // order.
                addFragment(f)
                backPressed()
            } else {
                binding.guardView.visibility = View.GONE
                // A new adapter is built on every emission, which replaces the previous rows and
                // any isLater changes patched into them by update.
                binding.contentsRecycler.adapter = SpecialMainVerticalAdapter(
                    specialFeatureContainers, specialMainID,
                    viewModel::setLaterFor,
                    ::showEpisode,
                    ::showSeries,
                    ::showLiveDetail,
                    ::showSpecialFeatureDetail
                )
            }
        }

        // The API error and CDN error observers share isShowErrorScreen, so whichever fires first
        // is shown. Later errors of either kind are ignored until onTopVisible(true) clears the
        // flag.
        viewModel.apiError.observe(viewLifecycleOwner) {
            // apiError と cdnError で表示が被らないようにしている
            if (isShowErrorScreen)
                return@observe
            isShowErrorScreen = true
            showCommonError(it)
        }

        viewModel.cdnError.observe(viewLifecycleOwner) {
            // apiError と cdnError で表示が被らないようにしている
            if (isShowErrorScreen)
                return@observe
            isShowErrorScreen = true
            showCommonError(it)
        }

        // A favorite tap does nothing while a toggle is already in flight (favoriteRegistering) or
        // while isFavorite has no value yet.
        binding.titlesView.setOnClickFavoriteListener {
            Exclusive.normal().tap {
                if (viewModel.favoriteRegistering) {
                    return@tap
                }
                val isFavorite = viewModel.isFavorite.value ?: return@tap
                // Reads the ID through the fragment explicitly. Logged labels use the singular
                // "/special/<id>" form, unlike screenName's "/specials/<id>".
                val specialMainID = this@SpecialMainFragment.specialMainID
                // The action reflects the state before the tap: when isFavorite is true the event
                // is "fav/remove", because this tap removes the favorite.
                TverLog.sendEvent(
                    true, false, false, this@SpecialMainFragment.screenName, null, "app",
                    if (isFavorite) "fav/remove" else "fav/add",
                    "/special/$specialMainID"
                )
                TverLog.sendTVerTagEvent(
                    fragment = this@SpecialMainFragment,
                    category = "app",
                    action = if (isFavorite) "fav/remove" else "fav/add",
                    label = "/special/$specialMainID"
                )
                // The Repro event is sent only when adding a favorite, never when removing one.
                if (!isFavorite) {
                    TverLog.sendReproEvent(
                        screenName = "【タップ】特集メイン_お気に入り登録",
                        params = mapOf(
                            "specialMainID" to specialMainID
                        )
                    )
                }
                // The toggle comes after logging, so every event above records the state as it was
                // before the change.
                viewModel.toggleFavoriteSpecial()
            }
        }
    }

    /**
     * Every listener is detached while binding is still non-null; setting _binding to null must
     * come last, or these binding reads would throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared before _binding is nulled, because the LaterRegistrationChangedEvent handler
        // reads binding and would throw if it fired after the view was gone.
        disposable.clear()
        binding.toolBar.setOnToolBarClickListener(null)
        binding.toolBar.release()
        binding.toolBar.screenName = null
        binding.guardView.setOnClickListener(null)
        binding.titlesView.setOnClickFavoriteListener(null)
        _binding = null
    }

    /**
     * Sends the screen-view log with a deeplink taken from the arguments, or an empty string when
     * none is stored.
     */
    override fun sendScreenViewLogOnResume() {
        val key = "ArgKey_deeplink_for_screen_view"
        val deeplinkForScreenView: String? = arguments?.getString(key)
        sendScreenViewLog(deeplinkForScreenView ?: "")
        // 次回の onResume で同じディープリンクを送らないよう削除する
        arguments?.remove(key)
    }

    private fun subscribeEvent() {
        // Covers the case where the SDK finished initialising after onViewCreated skipped the
        // first sequence call.
        disposable.add(EventBus.subscribe(SdkInitFinishedEvent::class.java) {
            viewModel.sequence()
        })

        disposable.add(EventBus.subscribe(CloseSpecialFeatureDetailEvent::class.java) {
            // Only a started fragment reacts, so an instance that is stopped or in the background
            // does not pop the back stack for someone else's close event.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                Timber.d("Called onBackPressed by CloseSpecialFeatureDetailEvent")
                requireActivity().onBackPressed()
            }
        })

        // Filtered by ID, so favorite changes made for other specials leave this screen's state
        // untouched.
        disposable.add(EventBus.subscribe(FavoriteSpecialRegistrationChangedEvent::class.java) { event ->
            if (specialMainID == event.specialMainID) {
                viewModel.updatedFavorite(event.isFavorite)
            }
        })

        // The safe cast skips the update when no vertical adapter is set, such as before content
        // arrives or in the single-section case.
        disposable.add(EventBus.subscribe(LaterRegistrationChangedEvent::class.java) { event ->
            (binding.contentsRecycler.adapter as? SpecialMainVerticalAdapter)?.update(event.episodeId, event.isLater)
        })
    }

    private fun subscribeToolBarUpdates() {
        // Switches between the notification-on and notification-off toolbar types each time the
        // badge state emits.
        viewModel.hasBadgeNoticeIcon.observe(viewLifecycleOwner) { hasNotice ->
            if (hasNotice) {
                binding.toolBar.setToolBarType(null, CustomToolBar.ToolBarType.SERIES_NOTIFICATION_ON)
            } else {
                binding.toolBar.setToolBarType(null, CustomToolBar.ToolBarType.SERIES_NOTIFICATION_OFF)
            }
        }
    }

    private fun subscribeTitleViewUpdates() {
        // Each shareText emission makes the share button visible and installs a listener that
        // captures that text. A later shareVisible emission can still hide the button.
        viewModel.shareText.observe(viewLifecycleOwner) { shareText ->
            binding.titlesView.shareVisible = true
            binding.titlesView.setOnClickShareListener { shareView ->
                shareView.startAnimation(AnimationUtils.loadAnimation(shareView.context, R.anim.bounce))
                Exclusive.normal().tap {
                    TverLog.sendEvent(
                        true, true, false, screenName, TverLog.GAType.EVENT, "app", "share", "/icons/share", "【タップ】特集メイン_シェア"
                    )
                    TverLog.sendTVerTagEvent(
                        fragment = this,
                        category = "app",
                        action = "share",
                        label = "/icons/share",
                        value = null,
                    )
                    // Shares the text as plain text through ACTION_SEND. The chooser below has a
                    // null title, so the system default title is used.
                    val intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, shareText)
                        type = "text/plain"
                    }
                    startActivity(Intent.createChooser(intent, null))
                }
            }
        }

        viewModel.shareVisible.observe(viewLifecycleOwner) { visible ->
            binding.titlesView.shareVisible = visible
        }

        // An empty URL removes the listener and hides the button. Otherwise the URL is parsed once
        // and the resulting Uri is captured by the listener, so every tap opens the same address
        // through ACTION_VIEW.
        viewModel.officialSiteURL.observe(viewLifecycleOwner) { officialSiteURLText ->
            if (officialSiteURLText.isEmpty()) {
                Timber.d("setOfficialSiteButton: siteURL is empty")
                binding.titlesView.setOnClickOfficialSiteListener(null)
                binding.titlesView.officialSiteVisible = false
            } else {
                val uri = Uri.parse(officialSiteURLText)
                binding.titlesView.setOnClickOfficialSiteListener { officialSiteButton ->
                    officialSiteButton.startAnimation(AnimationUtils.loadAnimation(officialSiteButton.context, R.anim.bounce))
                    Exclusive.normal().tap {
                        TverLog.sendEvent(
                            true, true, false, screenName, TverLog.GAType.EVENT, "app", "click", "/icons/official_url", "【タップ】特集メイン_公式サイト"
                        )
                        TverLog.sendTVerTagEvent(
                            fragment = this,
                            category = "app",
                            action = "click",
                            label = "/icons/official_url",
                            value = null,
                        )
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    }
                }
                binding.titlesView.officialSiteVisible = true
            }
        }

        // Can override the visibility set by the officialSiteURL observer; whichever of the two
        // emits last decides.
        viewModel.officialVisible.observe(viewLifecycleOwner) { visible ->
            binding.titlesView.officialSiteVisible = visible
        }

        // Follows the same pattern as the official site button: an empty URL hides the X button,
        // while a non-empty one installs a capturing ACTION_VIEW listener and shows the button.
        viewModel.twitterURL.observe(viewLifecycleOwner) { twitterURL ->
            if (twitterURL.isEmpty()) {
                Timber.d("setOfficialSiteButton: twitterURL is empty")
                binding.titlesView.setOnClickXListener(null)
                binding.titlesView.xVisible = false
            } else {
                val uri = Uri.parse(twitterURL)
                binding.titlesView.setOnClickXListener { xButton ->
                    xButton.startAnimation(AnimationUtils.loadAnimation(xButton.context, R.anim.bounce))
                    Exclusive.normal().tap {
                        TverLog.sendEvent(
                            true, true, false, screenName, TverLog.GAType.EVENT, "app", "click", "/icons/twitter", "【タップ】特集メイン_Twitter"
                        )
                        TverLog.sendTVerTagEvent(
                            fragment = this,
                            category = "app",
                            action = "click",
                            label = "/icons/twitter",
                            value = null,
                        )
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    }
                }
                binding.titlesView.xVisible = true
            }
        }

        // Can override the visibility set by the twitterURL observer; whichever emits last wins.
        viewModel.twitterVisible.observe(viewLifecycleOwner) { visible ->
            binding.titlesView.xVisible = visible
        }

        viewModel.title.observe(viewLifecycleOwner) { title ->
            binding.titlesView.title = title
        }

        viewModel.thumbnailUrlString.observe(viewLifecycleOwner) { accountIconURLText ->
            binding.titlesView.setThumbnail(accountIconURLText)
        }

        // The raw count is rounded by NumberUtil.expressRounded before being inserted into the
        // favorite_count_component_format string.
        viewModel.favoriteCount.observe(viewLifecycleOwner) { favoriteCount ->
            binding.titlesView.favoriteCountText = getString(R.string.favorite_count_component_format, NumberUtil.expressRounded(favoriteCount))
        }

        viewModel.isFavorite.observe(viewLifecycleOwner) { isFavorite ->
            binding.titlesView.setFavoriteButton(isFavorite)
        }

        viewModel.favoriteVisible.observe(viewLifecycleOwner) { favoriteVisible ->
            binding.titlesView.favoriteVisible = favoriteVisible
        }
    }

    override fun onClickLeftIcon() {
        backPressed()
    }

    /**
     * Opens notifications as a modal sliding in from the bottom and logs the tap afterwards.
     */
    override fun onClickNotificationIcon() {
        addModalFragment(
            HomeNotificationFragment.createInstance(),
            IFragmentTransition.eTransition.SLIDE_BOTTOM
        )
        TverLog.sendEvent(true, true, false, screenName, null, "app", "click", "/header/notification", "【タップ】ヘッダー_お知らせ")
    }

    /**
     * Opens settings as a modal sliding in from the bottom, then logs the tap.
     */
    override fun onClickSettingIcon() {
        addModalFragment(SettingTopFragment.createInstance(),
            IFragmentTransition.eTransition.SLIDE_BOTTOM
        )
        TverLog.sendEvent(true, true, false, screenName, null, "app", "click", "/header/config", "【タップ】ヘッダー_設定")
    }

    /**
     * Required by the listener interface; tapping this icon does nothing on this screen.
     */
    override fun onClickCloseIcon() {}

    /**
     * Also required by the interface and left empty here.
     */
    override fun onClickCompleteBtn() {}

    /**
     * Only true resets the flag. For example, after an API error is shown, a CDN error is ignored;
     * once the screen is on top again the flag is false, and the next error shows.
     */
    override fun onTopVisible(isTopVisible: Boolean) {
        if (isTopVisible) {
            isShowErrorScreen = false
        }
    }

    /**
     * Starts VideoActivity for the episode and replaces the transition: the video slides in from
     * the bottom while the current screen fades out.
     */
    internal fun showEpisode(episodeID: String, version: Int) {
        startActivity(VideoActivity.createEpisodeIntent(requireContext(), episodeID, version))
        activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
    }

    /**
     * Series screens are pushed as fragments within the same container instead of opening a new
     * activity.
     */
    internal fun showSeries(seriesID: String, version: Int) {
        addFragment(SeriesFragment.createInstance(seriesID, version))
    }

    /**
     * The lambda passed to checkLiveEpisodeStatus shows the content-not-available dialog, but only
     * when no API, CDN or earlier live error is on screen, since it shares that flag.
     */
    internal fun showLiveDetail(liveEpisodeID: String, version: Int) {
        checkLiveEpisodeStatus(liveEpisodeID, version) {
            if (!isShowErrorScreen) {
                isShowErrorScreen = true
                showCustomErrorDialog(R.string.content_not_available)
            }
        }
    }

    /**
     * Used by a row's see-all area; it passes 2 as the third argument, whereas the single-section
     * hand-off passes 1.
     */
    internal fun showSpecialFeatureDetail(detailID: String) {
        val fragment = SpecialFeatureDetailFragment.createInstance(specialMainID, detailID, 2)
        addFragment(fragment)
    }

    /**
     * Outer adapter with one row per section. It keeps items by reference, so update can change an
     * entity's isLater in place and then rebind the affected row.
     */
    class SpecialMainVerticalAdapter(
        val items : List<SpecialFeatureDataContainer>,
        val specialMainID: String,
        private val setLater: suspend (String, Boolean) -> SpecialFeatureDetailsEpisodeLater,
        private val transitionToEpisode: (String, Int) -> Unit,
        private val transitionToSeries: (String, Int) -> Unit,
        private val transitionToLiveDetail: (String, Int) -> Unit,
        private val transitionToSpecialFeatureDetail: (String) -> Unit,
    ) : RecyclerView.Adapter<SpecialMainVerticalAdapter.ViewHolder>(), IHasScreenName {

        /**
         * Lets the adapter itself be passed as the fragment argument to sendTVerTagEvent when a
         * see-all area is tapped.
         */
        override val screenName: String by lazy {
            "/specials/$specialMainID"
        }

        /**
         * One pool is shared by every row's inner RecyclerView, so cards that scroll out of one
         * row can be reused in another. The three card view types keep up to 20 spare views each
         * instead of the pool's default of 5. The keys are the same ordinals that the inner
         * adapter's getItemViewType returns.
         */
        private val viewPool = RecyclerView.RecycledViewPool().apply {
            this.setMaxRecycledViews(ApiHomeComponentEntity.ComponentType.EPISODE.ordinal, 20)
            this.setMaxRecycledViews(ApiHomeComponentEntity.ComponentType.SERIES.ordinal, 20)
            this.setMaxRecycledViews(ApiHomeComponentEntity.ComponentType.LIVE.ordinal, 20)
        }

        /**
         * Holds the callbacks that each bind forwards unchanged into the row's inner adapter.
         */
        class ViewHolder(
            val binding: ListItemSpecialMainHorizontalBinding,
            val specialMainID: String,
            private val transitionToEpisode: (String, Int) -> Unit,
            private val transitionToSeries: (String, Int) -> Unit,
            private val transitionToLiveDetail: (String, Int) -> Unit,
            private val setLater: suspend (String, Boolean) -> SpecialFeatureDetailsEpisodeLater
        ) : RecyclerView.ViewHolder(binding.root) {
            /**
             * Creates a fresh inner adapter on every bind. A notifyItemChanged from update
             * therefore re-renders every card in the row from the entities as they currently are.
             */
            fun onBindViewHolder(item: SpecialFeatureDataContainer) {
                binding.title.text = item.entity.content.title
                binding.recyclerView.adapter = SpecialMainHorizontalItemAdapter(
                    item.entities, specialMainID, item.entitiesIndex,
                    item.entity.content.id,
                    transitionToEpisode, transitionToSeries, transitionToLiveDetail, setLater
                )
            }
        }

        /**
         * On tablets the see-all tap area starts at the seeAll view; on phones it starts at the
         * title, which widens it across the row. The is_tablet boolean resource chooses between
         * them.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ListItemSpecialMainHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            (binding.seeAllClickableArea.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                startToStart = if (parent.resources.getBoolean(R.bool.is_tablet)) {
                    binding.seeAll.id
                } else {
                    binding.title.id
                }
            }
            // Every row's inner list uses the shared pool. recycleChildrenOnDetach returns a
            // detached row's cards to that pool so other rows can reuse them, and the cast assumes
            // the layout declares a LinearLayoutManager.
            binding.recyclerView.apply {
                setRecycledViewPool(viewPool)
                (layoutManager as LinearLayoutManager).recycleChildrenOnDetach = true
            }

            return ViewHolder(binding, specialMainID, transitionToEpisode, transitionToSeries, transitionToLiveDetail, setLater)
        }

        /**
         * The see-all listener is replaced on every bind and captures that bind's position and
         * item. Position 0 with content ID "x" logs the label "/0/specialMain/x/all".
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.binding.seeAllClickableArea.setOnClickListener {
                TverLog.sendTVerTagEvent(
                    fragment = this,
                    category = "app",
                    action = "click",
                    label = "/$position" + "/specialMain/" + item.entity.content.id + "/all",
                    value = null
                )
                transitionToSpecialFeatureDetail(item.entity.content.id)
            }
            holder.onBindViewHolder(item)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Finds the first row whose entities include the episode, sets isLater on the first
         * matching entity, and rebinds only that row. If the episode appears in several rows, only
         * the first is updated; if it appears in none, nothing changes. For example, an episode in
         * the second row's third card changes that card only and calls notifyItemChanged(1).
         */
        fun update(episodeID: String, isLater: Boolean) {
            // items の中からepisodeIDが一致するものを探す
            val index = items.indexOfFirst { it.entities.any { item -> item.content.id == episodeID } }
            if (index == -1) {
                return
            }
            // This cannot be -1, because the row was chosen by the same ID predicate.
            val indexOfEntity = items[index].entities.indexOfFirst { it.content.id == episodeID }
            items[index].entities[indexOfEntity].isLater = isLater
            notifyItemChanged(index)
        }
    }

    /**
     * Inner adapter for the cards in one section. parentPosition is the section's index and
     * specialContentID its content ID; both are used only to build log labels.
     */
    class SpecialMainHorizontalItemAdapter(
        val items: List<ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity>,
        val specialMainID: String,
        val parentPosition: Int,
        private val specialContentID: String,
        private val transitionToEpisode: (String, Int) -> Unit,
        private val transitionToSeries: (String, Int) -> Unit,
        private val transitionToLiveDetail: (String, Int) -> Unit,
        private val setLater: suspend (String, Boolean) -> SpecialFeatureDetailsEpisodeLater
    ) : RecyclerView.Adapter<SpecialMainHorizontalItemAdapter.ViewHolder>() {

        /**
         * Sealed base for the four card holders. Its bind and ribbon methods default to doing
         * nothing, and its screenName lets each holder act as the fragment argument in tag events.
         */
        sealed class ViewHolder(
            itemView: View,
            val specialMainID: String
        ) : RecyclerView.ViewHolder(itemView), IHasScreenName {
            override val screenName: String by lazy {
                "/specials/$specialMainID"
            }
            open fun onBindViewHolder(item: ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity, parentPosition: Int, specialContentID: String) {
            }
            open fun setRibbon(ribbonID: Int?) {}
        }

        /**
         * Card for an episode, with a pin icon that toggles the episode's watch-later state
         * through setLater.
         */
        class EpisodeViewHolder(
            val binding: ListItemSpecialMainHorizontalItemBinding,
            specialMainID: String,
            private val transitionToEpisode: (String, Int) -> Unit,
            val setLater: suspend (String, Boolean) -> SpecialFeatureDetailsEpisodeLater
        ) : SpecialMainHorizontalItemAdapter.ViewHolder(binding.root, specialMainID) {

            /**
             * Set to true on the first pin tap; while it stays true, further taps only play the
             * bounce animation. Because holders are recycled across positions, the flag belongs to
             * the view rather than to any one episode.
             */
            var laterRegistering = false

            override fun onBindViewHolder(
                item: ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity,
                parentPosition: Int,
                specialContentID: String) {
                // Every optional view is hidden first, so a recycled holder keeps nothing from the
                // item it showed before. The views this card type uses are shown again at the end
                // of the method.
                binding.ribbon.isVisible = false
                binding.tag.isVisible = false
                binding.episodeTitle.isVisible = false
                binding.numberOfLikesText.isVisible = false
                binding.registerIcon.isVisible = false
                binding.broadcaster.isVisible = false
                binding.airtime.isVisible = false
                binding.endTime.isVisible = false
                binding.labelLive.isVisible = false

                val content = item.content
                // adapterPosition is read when the card is tapped, not when it is bound. With
                // parentPosition 1, specialContentID "s", position 3 and ID "e", the label is
                // "/1/specials/s/3/episode/e".
                binding.root.setOnClickListener {
                    TverLog.sendEvent(
                        true, false, false, screenName, TverLog.GAType.EVENT, "app",
                        "click",
                        "/" + parentPosition + "/specials/" + specialContentID + "/" + adapterPosition + "/episode/" + content.id
                    )
                    TverLog.sendEpisodeTapReproEvent(content.id)
                    TverLog.sendTVerTagEvent(
                        fragment = this,
                        category = "app",
                        action = "click",
                        label = "/" + parentPosition + "/specials/" + specialContentID + "/" + adapterPosition + "/episode/" + content.id,
                        value = null
                    )
                    transitionToEpisode(content.id, content.version)
                }

                setRibbon(content.ribbonID)
                binding.seriesTitle.text = content.seriesTitle
                binding.episodeTitle.text =  content.title
                binding.broadcaster.text = StringUtil.broadcastInfoString(content)
                // A missing endAt is passed to DateUtil as 0.
                binding.endTime.text = DateUtil.getEndAtText(content.endAt ?: 0L)

                // The thumbnail URL is built from the episode ID and version. Both memory and disk
                // caching are skipped, so each bind fetches it again, with a placeholder while
                // loading and the medium no-image on error.
                GlideApp.with(binding.thumbnail)
                    .load(
                        TVerApp.getEpisodeThumbnailURL(
                            content.id,
                            content.version,
                            TVerApp.ThumbnailSize.SMALL
                        )
                    )
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.mipmap.img_episode_noimage_medium)
                    .placeholder(R.mipmap.img_episode_noimage)
                    .into(binding.thumbnail)
                // The bounce animation plays on every tap, even when laterRegistering makes the
                // tap return early.
                binding.registerIcon.setOnClickListener {
                    it.startAnimation(AnimationUtils.loadAnimation(it.context, R.anim.bounce))
                    if (laterRegistering) return@setOnClickListener
                    laterRegistering = true
                    // A null isLater counts as not registered, so the tap adds the episode.
                    val isLater = (item.isLater == true)
                    // This label includes item.type but no specialContentID, unlike the tag label
                    // below. Row 0, position 2 and type "episode" give
                    // "/0/specials/2/episode/<id>".
                    TverLog.sendEvent(
                        true, true, false, screenName, TverLog.GAType.EVENT, "app",
                        if (isLater) "later/remove" else "later/add",
                        "/$parentPosition/specials/$adapterPosition/${item.type}/${content.id}",
                        if (isLater) "【タップ】特集メイン_エピソード_あとで見る削除" else "【完了】特集メイン_エピソード_あとで見る"
                    )
                    TverLog.sendTVerTagEvent(
                        fragment = this,
                        category = "app",
                        action = if (isLater) "later/remove" else "later/add",
                        label = "/" + parentPosition + "/specials/" + adapterPosition + "/episode/" + content.id,
                        value = null
                    )
                    // Runs on Dispatchers.Default. setLater receives the inverted state, so a card
                    // that is currently pinned is asked to become unpinned.
                    CoroutineScope(Dispatchers.Default).launch {
                        setLaterRegistration(
                            holder = this@EpisodeViewHolder,
                            episode = content,
                            isLater = isLater,
                            repositorySetLater = {
                                setLater(content.id, !isLater)
                            }
                        )
                    }
                }

                // Sets the icon from the entity's current value; update in the outer adapter
                // changes that value and rebinds the row, which refreshes the icon.
                updateLaterIcon((item.isLater == true))

                binding.episodeTitle.isVisible = true
                binding.broadcaster.isVisible = true
                binding.endTime.isVisible = true
                // NHK content gets no pin icon; a null isNHKContent counts as not NHK.
                binding.registerIcon.isVisible = content.isNHKContent != true
            }

            /**
             * The ribbon shows only for IDs 1 through 3, so null or 4 hides it. If
             * RibbonType.getType returns null, the ribbon stays visible with its text unchanged.
             */
            override fun setRibbon(ribbonID: Int?) {
                if (ribbonID != null && ribbonID in 1..3) {
                    binding.ribbon.isVisible = true
                    ApiContentEntity.RibbonType.getType(ribbonID)?.let { type ->
                        binding.ribbon.setText(type.stringResId)
                    }
                    val r = itemView.resources
                    binding.ribbon.setupBackground(R.color.ribbon_background_color, r.getDimension(R.dimen.program_ribbon_background_radius))
                } else {
                    binding.ribbon.isVisible = false
                }
            }

            /**
             * Chooses the active or inactive pin image; it has no effect on the icon's visibility.
             */
            fun updateLaterIcon(isRegistered: Boolean) {
                if (isRegistered) {
                    binding.registerIcon.setImageResource(R.mipmap.ic_32_btn_pin_active)
                } else {
                    binding.registerIcon.setImageResource(R.mipmap.ic_32_btn_pin_inactive)
                }
            }
        }

        /**
         * Card for a series. It shows the favorite count and the production provider, and has no
         * pin icon.
         */
        class SeriesViewHolder(
            val binding: ListItemSpecialMainHorizontalItemBinding,
            specialMainID: String,
            private val transitionToSeries: (String, Int) -> Unit) : SpecialMainHorizontalItemAdapter.ViewHolder(binding.root, specialMainID)
        {
            override fun onBindViewHolder(
                item: ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity,
                parentPosition: Int,
                specialContentID: String) {
                binding.ribbon.isVisible = false
                binding.tag.isVisible = false
                binding.episodeTitle.isVisible = false
                binding.numberOfLikesText.isVisible = false
                binding.registerIcon.isVisible = false
                binding.broadcaster.isVisible = false
                binding.airtime.isVisible = false
                binding.endTime.isVisible = false
                binding.labelLive.isVisible = false

                val content = item.content
                // The label includes item.type. Row 0, section "s", position 1, type "series" and
                // ID "x" give "/0/specials/s/1/series/x".
                binding.root.setOnClickListener {
                    TverLog.sendTVerTagEvent(
                        fragment = this,
                        category = "app",
                        action = "click",
                        label = "/" + parentPosition + "/specials/" + specialContentID + "/" + adapterPosition + "/" + item.type + "/" + content.id,
                        value = null
                    )
                    transitionToSeries(content.id, content.version)
                }

                setRibbon(content.ribbonID)
                // For series, the title line shows content.title, whereas episode and live cards
                // show content.seriesTitle there.
                binding.seriesTitle.text = content.title
                binding.numberOfLikesText.text = NumberUtil.expressRounded(item.favoriteCount)
                binding.broadcaster.text = content.productionProviderName

                GlideApp.with(binding.thumbnail)
                    .load(
                        TVerApp.getSeriesThumbnailURL(
                            content.id,
                            content.version,
                            TVerApp.ThumbnailSize.SMALL))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.img_episode_noimage_medium)
                        .placeholder(R.mipmap.img_episode_noimage)
                        .into(binding.thumbnail)

                // The likes count is hidden for NHK content; a null isNHKContent counts as not
                // NHK.
                binding.numberOfLikesText.isVisible = content.isNHKContent != true
                // The broadcaster appears only when the provider name is non-null and non-empty.
                binding.broadcaster.isVisible = content.productionProviderName?.isNotEmpty() ?: false
            }

            override fun setRibbon(ribbonID: Int?) {
                if (ribbonID != null && ribbonID in 1..3) {
                    binding.ribbon.isVisible = true
                    ApiContentEntity.RibbonType.getType(ribbonID)?.let { type ->
                        binding.ribbon.setText(type.stringResId)
                    }
                    val r = itemView.resources
                    binding.ribbon.setupBackground(R.color.ribbon_background_color, r.getDimension(R.dimen.program_ribbon_background_radius))
                } else {
                    binding.ribbon.isVisible = false
                }
            }
        }

        /**
         * Card for a live episode. It shows a live or chasing label depending on the current time,
         * and a notification pin only before the broadcast starts.
         */
        class LiveViewHolder(
            val binding: ListItemSpecialMainHorizontalItemBinding,
            specialMainID: String,
            private val transitionToLiveDetail: (String, Int) -> Unit
        ) : ViewHolder(binding.root, specialMainID)  {

            /**
             * A property alias for binding.registerIcon, passed to LocalNotificationHelper.
             */
            private val registerIcon: AppCompatImageView
                get() = binding.registerIcon

            override fun onBindViewHolder(
                item: ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity,
                parentPosition: Int,
                specialContentID: String) {
                binding.ribbon.isVisible = false
                binding.tag.isVisible = false
                binding.episodeTitle.isVisible = false
                binding.numberOfLikesText.isVisible = false
                binding.registerIcon.isVisible = false
                binding.broadcaster.isVisible = false
                binding.airtime.isVisible = false
                binding.endTime.isVisible = false
                binding.labelLive.isVisible = false

                val content = item.content
                binding.root.setOnClickListener {
                    TverLog.sendTVerTagEvent(
                        fragment = this,
                        category = "app",
                        action = "click",
                        label = "/" + parentPosition + "/specials/" + specialContentID + "/" + adapterPosition + "/" + item.type + "/" + content.id,
                        value = null
                    )

                    transitionToLiveDetail(content.id, content.version)
                }
                setRibbon(content.ribbonID)
                binding.seriesTitle.text =  content.seriesTitle
                binding.episodeTitle.text =  content.title

                // A missing endAt counts as 0, which makes isLive false. For example, now 1000 and
                // endAt 2000 gives a live card, while endAt 900 does not.
                val endAt = content.endAt ?: 0L
                val now = TVer.getCurrentTime()
                val isLive = endAt > now

                // DVRが有効か(リアルタイム時間が指定されたDVRの開始日時と終了日時の間にあるか)
                var isDVRNow = false
                val dvr = content.dvr
                // Both bounds are strict, and missing bounds count as 0. A missing startAt
                // therefore passes the start check, while a missing endAt always fails the end
                // check.
                if (dvr != null && dvr.isDVR == true && ((dvr.startAt ?:0L) < now && (dvr.endAt ?:0L) > now)) {
                    isDVRNow = true
                }

                // Live takes precedence over DVR. When neither applies, the pin listener is
                // removed, and the icon stays hidden from the reset at the top.
                if (isLive) {
                    settingLive(content, now)
                } else if (isDVRNow) {
                    settingDVR()
                } else {
                    binding.registerIcon.setOnClickListener(null)
                }

                // The airtime row is shown only when DateUtil returns a non-empty string.
                val liveStreamingDateText = DateUtil.getLiveStreamingDateText(content)
                binding.airtime.text = liveStreamingDateText

                GlideApp.with(binding.thumbnail)
                    .load(
                        TVerApp.getLiveEpisodeThumbnailURL(
                            content.id,
                            content.version,
                            TVerApp.ThumbnailSize.SMALL))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.img_episode_noimage_medium)
                        .placeholder(R.mipmap.img_episode_noimage)
                        .into(binding.thumbnail)

                binding.episodeTitle.isVisible = true
                binding.airtime.isVisible = liveStreamingDateText.isNotEmpty()
            }

            override fun setRibbon(ribbonID: Int?) {
                if (ribbonID != null && ribbonID in 1..3) {
                    binding.ribbon.isVisible = true
                    ApiContentEntity.RibbonType.getType(ribbonID)?.let { type ->
                        binding.ribbon.setText(type.stringResId)
                    }
                    val r = itemView.resources
                    binding.ribbon.setupBackground(R.color.ribbon_background_color, r.getDimension(R.dimen.program_ribbon_background_radius))
                } else {
                    binding.ribbon.isVisible = false
                }
            }

            /**
             * Sets a bold label: the special-live text when isSpecialLive is true, otherwise the
             * simultaneous-delivery text. A notification pin is offered only while the broadcast
             * has not yet started.
             */
            private fun settingLive(content: ApiContentEntity, now: Long) {
                binding.labelLive.setText(
                    if (content.isSpecialLive) {
                        R.string.special_live_label
                    } else {
                        R.string.simultaneous_delivery_label_title
                    }
                )
                val textColor = ContextCompat.getColor(
                    itemView.context,
                    R.color.simultaneous_delivery_text_color
                )
                binding.labelLive.setTextColor(textColor)
                binding.labelLive.typeface = Typeface.DEFAULT_BOLD
                binding.labelLive.isVisible = true

                // 放送前
                if ((content.startAt ?: 0L) > now) {
                    // Reached only when startAt is after now; a missing startAt counts as 0, so
                    // such a card gets no pin. The icon's appearance is refreshed for content.id
                    // on each bind.
                    LocalNotificationHelper.updateView(registerIcon, content.id)
                    binding.registerIcon.setOnClickListener {
                        it.startAnimation(AnimationUtils.loadAnimation(it.context, R.anim.bounce))
                        // Each tap first queries whether a local notification already exists,
                        // passing a callback built for this holder, and then calls
                        // LocalNotificationHelper.onClickView, in that order.
                        LocalNotificationUtil.queryLocalNotificationIsExist(
                            content.id,
                            localNotificationExistsCallback(holder = this@LiveViewHolder, live = content)
                        )
                        // コンテンツライブの登録処理
                        LocalNotificationHelper.onClickView(registerIcon, content)
                    }
                    binding.registerIcon.isVisible = true
                } else {
                    // Once the broadcast has started, the pin has no listener and stays hidden.
                    binding.registerIcon.setOnClickListener(null)
                }
            }

            /**
             * Labels a card whose DVR window is open with the chasing text in its own color. No
             * pin is offered in this case.
             */
            private fun settingDVR() {
                binding.labelLive.setText(R.string.special_feature_details_chasing_label_title)
                val textColor = ContextCompat.getColor(
                    itemView.context,
                    R.color.chasing_delivery_text_color
                )
                binding.labelLive.setTextColor(textColor)
                binding.labelLive.typeface = Typeface.DEFAULT_BOLD
                binding.labelLive.isVisible = true
            }
        }

        /**
         * Fallback for any other view type. Every optional view stays hidden, no click listener is
         * set, and the item is only written to the debug log.
         */
        class UnknownViewHolder(
            val binding: ListItemSpecialMainHorizontalItemBinding,
            specialMainID: String) : ViewHolder(binding.root, specialMainID)
        {
            override fun onBindViewHolder(
                item: ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity,
                parentPosition: Int,
                specialContentID: String) {
                binding.ribbon.isVisible = false
                binding.tag.isVisible = false
                binding.episodeTitle.isVisible = false
                binding.numberOfLikesText.isVisible = false
                binding.registerIcon.isVisible = false
                binding.broadcaster.isVisible = false
                binding.airtime.isVisible = false
                binding.endTime.isVisible = false
                binding.labelLive.isVisible = false

                Timber.d("SpecialMainFragment unknown onBindViewHolder: $item")
            }
        }

        /**
         * Chooses the holder by the ordinal from getItemViewType. All four holder types inflate
         * the same item layout and differ only in how they fill it.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ListItemSpecialMainHorizontalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return if (viewType == ApiHomeComponentEntity.ComponentType.EPISODE.ordinal) {
                EpisodeViewHolder(binding, specialMainID, transitionToEpisode, setLater)
            } else if (viewType == ApiHomeComponentEntity.ComponentType.SERIES.ordinal) {
                SeriesViewHolder(binding, specialMainID, transitionToSeries)
            } else if (viewType == ApiHomeComponentEntity.ComponentType.LIVE.ordinal) {
                LiveViewHolder(binding, specialMainID, transitionToLiveDetail)
            } else {
                UnknownViewHolder(binding, specialMainID)
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * A type string that getType cannot resolve yields 0. Any other resolved type yields its
         * own ordinal, which onCreateViewHolder sends to UnknownViewHolder unless it equals one of
         * the three handled ordinals.
         */
        override fun getItemViewType(position: Int): Int {
            return when (ApiHomeComponentEntity.getType(items[position].type)) {
                ApiHomeComponentEntity.ComponentType.SERIES -> ApiHomeComponentEntity.ComponentType.SERIES.ordinal
                ApiHomeComponentEntity.ComponentType.EPISODE -> ApiHomeComponentEntity.ComponentType.EPISODE.ordinal
                ApiHomeComponentEntity.ComponentType.LIVE -> ApiHomeComponentEntity.ComponentType.LIVE.ordinal
                null -> 0
                else -> ApiHomeComponentEntity.getType(items[position].type)!!.ordinal
            }
        }

        /**
         * Each card receives its section's index and content ID so that its click handlers can
         * build log labels.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.onBindViewHolder(item, parentPosition, specialContentID)
        }
    }
}
