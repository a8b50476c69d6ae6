/*
 * Shows the detail screen of one special feature: the IDs read from the fragment arguments build a
 * view model, whose LiveData values fill a toolbar, a titles header, a collapsible description, a
 * sort label and a RecyclerView of content items. Loading through viewModel.sequence() starts in
 * onViewCreated when TVerApplication.isInitSdk() is already true, and again on every
 * SdkInitFinishedEvent from the EventBus. The nested Adapter picks a view holder per item type and
 * sends taps back to showEpisode, showSeries, showLiveDetail and the view model's setLater.
 * Event-bus subscriptions live in a CompositeDisposable that onDestroyView clears before it
 * detaches listeners and drops the binding. The isShowErrorScreen flag lets only one error show
 * until onTopVisible(true) resets it.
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import io.reactivex.disposables.CompositeDisposable
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentSpecialFeatureDetailBinding
import jp.miveza.hamiand1.databinding.ListItemSpecialFeatureDetailsEpisodeItemBinding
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
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Besides being a screen, it receives the sort dialog's choice through changeOrderSort, toolbar
 * icon taps through the onClick* methods, and top-visibility changes through onTopVisible.
 */
class SpecialFeatureDetailFragment : TVerBaseFragment(),
    SpecialFeatureDetailsSortDialogFragment.SpecialFeatureDetailsSortDialogListener,
    CustomToolBar.OnClickIconListener,
    IOnTopVisibleListener {

    companion object {
        /**
         * Bundle keys written by createInstance and read back by the lazy properties below; the
         * writer and reader must use the same constants.
         */
        private const val ARG_KEY_MAIN_SPECIAL_ID =
            "arg_key_mainSpecialID"
        private const val ARG_KEY_DETAIL_ID =
            "arg_key_detailId"
        private const val ARG_KEY_SPECIAL_CONTENT_COUNT_STATUS =
            "arg_key_special_content_count_status"

        // Values of SpecialContentCountStatus
        const val UNDEFINED = 0
        const val SINGLE = 1
        const val NOT_SINGLE = 2

        /**
         * Source-retained marker on the Int parameter; it has no checks attached, so any Int can
         * still be passed and it only documents that UNDEFINED, SINGLE or NOT_SINGLE is expected.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class SpecialContentCountStatus

        /**
         * Packs the two IDs and the count status into the arguments Bundle. The lazy properties
         * read them back, so a fragment built without these arguments throws IllegalStateException
         * the first time specialMainID or detailID is read. When the status is omitted, UNDEFINED
         * (0) is stored.
         */
        fun createInstance(
            mainSpecialID: String,
            detailID: String,
            @SpecialContentCountStatus
            specialContentCountStatus: Int = UNDEFINED
        ): SpecialFeatureDetailFragment {
            val fragment = SpecialFeatureDetailFragment()
            val arguments = Bundle()
            arguments.putString(
                ARG_KEY_MAIN_SPECIAL_ID,
                mainSpecialID
            )
            arguments.putString(ARG_KEY_DETAIL_ID, detailID)
            arguments.putInt(
                ARG_KEY_SPECIAL_CONTENT_COUNT_STATUS,
                specialContentCountStatus
            )
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Lazy, so it is built from specialMainID on first access and then cached; for a main ID "abc"
     * it is "/specials/abc". Reading it before the arguments are set throws, because specialMainID
     * does.
     */
    override val screenName: String by lazy {
        "/specials/$specialMainID"
    }

    /**
     * Throws IllegalStateException when the arguments Bundle or the key is missing. Evaluated
     * once, on first access, and cached after that.
     */
    internal val specialMainID: String by lazy {
        (arguments ?: throw IllegalStateException())
            .getString(ARG_KEY_MAIN_SPECIAL_ID) ?: throw IllegalStateException()
    }
    internal val detailID: String by lazy {
        (arguments ?: throw IllegalStateException())
            .getString(ARG_KEY_DETAIL_ID) ?: throw IllegalStateException()
    }
    /**
     * Unlike the two IDs this never throws for a missing key: Bundle.getInt returns 0, which
     * equals UNDEFINED.
     */
    internal val specialContentCountStatus: Int by lazy {
        (arguments ?: throw IllegalStateException())
            .getInt(ARG_KEY_SPECIAL_CONTENT_COUNT_STATUS)
    }

    /*
     * ViewModel
     */
    private val viewModel: SpecialFeatureDetailViewModel by viewModels {
        // The factory passes the three argument values straight into the view model constructor.
        // The viewModels delegate scopes the instance to this fragment, so it survives view
        // recreation, and these values are used only the first time it is created.
        viewModelProviderFactoryOf {
            SpecialFeatureDetailViewModel(
                specialMainID,
                detailID,
                specialContentCountStatus
            )
        }
    }
    /**
     * Collects the EventBus subscriptions made in subscribeEvent. onDestroyView calls clear(),
     * which disposes them but leaves the container reusable, so a recreated view can add fresh
     * subscriptions.
     */
    private val disposable = CompositeDisposable()

    /*
     * View binding
     */

    private var _binding: FragmentSpecialFeatureDetailBinding? = null
    /**
     * Non-null view of _binding; error() throws outside the onCreateView to onDestroyView window,
     * including from any callback that outlives the view.
     */
    private val binding
        get() = _binding ?: error("binding can only be accessed between onCreateView and onDestroyView")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with attachToParent false because the fragment manager attaches the returned
        // root itself.
        _binding = FragmentSpecialFeatureDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar starts in the notification-off type; subscribeToolBarUpdates switches it
        // once hasBadgeNoticeIcon emits.
        binding.toolBar.screenName = this
        binding.toolBar.setOnToolBarClickListener(this)
        binding.toolBar.setToolBarType(
            null,
            CustomToolBar.ToolBarType.SERIES_NOTIFICATION_OFF
        )

        // When the SDK is not ready yet, loading waits for SdkInitFinishedEvent. That subscription
        // is registered either way, so a later event runs sequence() again.
        if (TVerApplication.isInitSdk()) {
            viewModel.sequence()
        }
        subscribeEvent()
        subscribeToolBarUpdates()
        subscribeTitleViewUpdates()

        // LiveData observers bound to viewLifecycleOwner get the latest value once the view is
        // started, so the subscriptions made after sequence() still see data that was already
        // loaded. The title stays hidden until a value arrives. A tap logs, adds the main special
        // fragment and then calls backPressed, in that order.
        viewModel.specialMainTitle.observe(viewLifecycleOwner) {
            binding.specialMainTitle.visibility = View.VISIBLE
            binding.specialMainTitle.text = it
            binding.specialMainTitle.setOnClickListener {
                TverLog.sendTVerTagEvent(
                    this,
                    "app",
                    "click",
                    "/0/special/$specialMainID"
                )
                addFragment(SpecialMainFragment.createInstance(specialMainID, null))
                backPressed()
            }
        }
        viewModel.sortTitle.observe(viewLifecycleOwner) {
            binding.sortTitle.text = it
        }
        viewModel.description.observe(viewLifecycleOwner) {
            binding.collapsibleDescription.description = it
        }
        viewModel.copyright.observe(viewLifecycleOwner) {
            binding.collapsibleDescription.copyright = it
        }
        // Every emission builds a new Adapter and replaces the old one, so per-holder state such
        // as laterRegistering starts over. parentIndex goes into the click and later log labels as
        // parentPosition.
        viewModel.specialContents.observe(viewLifecycleOwner) {
            binding.contentsRecycler.adapter = Adapter(
                it.contents,
                specialMainID,
                it.parentIndex,
                ::showEpisode,
                ::showSeries,
                ::showLiveDetail,
                viewModel::setLater
            )
        }
        // apiError and cdnError share isShowErrorScreen, so only the first error to arrive is
        // shown; later ones are dropped until onTopVisible(true) clears the flag.
        viewModel.apiError.observe(viewLifecycleOwner) {
            if (isShowErrorScreen) {
                return@observe
            }
            isShowErrorScreen = true
            showCommonError(it)
        }
        viewModel.cdnError.observe(viewLifecycleOwner) {
            if (isShowErrorScreen) {
                return@observe
            }
            isShowErrorScreen = true
            showCommonError(it)
        }

        // Returns early while a favorite change is still registering, or while isFavorite has no
        // value yet. The event names come from the state before the toggle: when isFavorite is
        // true, "fav/remove" is logged, otherwise "fav/add".
        binding.titlesView.setOnClickFavoriteListener {
            Exclusive.normal().tap {
                if (viewModel.favoriteRegistering) {
                    return@tap
                }

                val isFavorite = viewModel.isFavorite.value ?: return@tap
                TverLog.sendEvent(
                    addResumeTag = true,
                    isOnEvent = false,
                    isPeek = false,
                    screenName = screenName,
                    action = "app",
                    eventName = if (isFavorite) "fav/remove" else "fav/add",
                    label = "/special/$specialMainID"
                )
                TverLog.sendTVerTagEvent(
                    this,
                    category = "app",
                    action = if (isFavorite) "fav/remove" else "fav/add",
                    label = "/special/$specialMainID"
                )
                // The extra event with specialMainID is sent only when adding a favorite, not when
                // removing one.
                if (!isFavorite) {
                    TverLog.sendReproEvent(
                        "【タップ】特集詳細_お気に入り登録",
                        mapOf("specialMainID" to specialMainID)
                    )
                }
                // The event and tag logs go out before the toggle, so they describe the requested
                // change; the new state comes back through isFavorite or
                // FavoriteSpecialRegistrationChangedEvent.
                viewModel.toggleFavoriteSpecial()
            }
        }
        // Does nothing until the view model has content. The current order key (null when none is
        // set) preselects the dialog, and the chosen order comes back through changeOrderSort.
        binding.sortTitle.setOnClickListener {
            val content = viewModel.content ?: return@setOnClickListener
            val allowOrder = viewModel.currentSortOrder
            val dialog = SpecialFeatureDetailsSortDialogFragment.createInstance(allowOrder?.key, content)
            dialog.show(childFragmentManager, null)
        }
        // The listener's flag picks the logged action: true logs "description/close", false logs
        // "description/open".
        binding.collapsibleDescription.setOnChangeCollapsingListener {
            TverLog.sendTVerTagEvent(
                this,
                category = "app",
                action = if (it) "description/close" else "description/open"
            )
        }
    }

    /**
     * disposable.clear() runs while the binding still exists, so the LaterRegistrationChangedEvent
     * handler can no longer reach the binding after it is nulled. Each listener is cleared so the
     * views stop holding lambdas that capture this fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposable.clear()
        binding.toolBar.setOnToolBarClickListener(null)
        binding.toolBar.release()
        binding.toolBar.screenName = null
        binding.titlesView.setOnClickThumbnailListener(null)
        binding.titlesView.setOnClickShareListener(null)
        binding.titlesView.setOnClickOfficialSiteListener(null)
        binding.titlesView.setOnClickXListener(null)
        binding.titlesView.setOnClickFavoriteListener(null)
        binding.specialMainTitle.setOnClickListener(null)
        binding.collapsibleDescription.setOnChangeCollapsingListener(null)
        _binding = null
    }

    /**
     * The deep-link path is used once: it is sent with the screen view and then removed. A later
     * resume finds no key and sends an empty path.
     */
    override fun sendScreenViewLogOnResume() {
        val deepLinkPath =
            arguments?.getString("ArgKey_deeplink_for_screen_view") ?: ""
        sendScreenViewLog(deepLinkPath)
        arguments?.remove("ArgKey_deeplink_for_screen_view")
    }

    /**
     * Each subscription goes into disposable, so all of them end together in onDestroyView.
     */
    private fun subscribeEvent() {
        disposable.add(EventBus.subscribe(SdkInitFinishedEvent::class.java) {
            viewModel.sequence()
        })
        // A close event is acted on only while this fragment is at least STARTED, so an instance
        // that is not started ignores it.
        disposable.add(EventBus.subscribe(CloseSpecialFeatureDetailEvent::class.java) {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                Timber.d("Called onBackPressed by CloseSpecialFeatureDetailEvent")
                requireActivity().onBackPressed()
            }
        })
        // Events for other specials are ignored; a match passes the new favorite state to the view
        // model.
        disposable.add(EventBus.subscribe(FavoriteSpecialRegistrationChangedEvent::class.java) {
            if (specialMainID != it.specialMainID) {
                return@subscribe
            }
            viewModel.updatedFavorite(it.isFavorite)
        })
        // The safe cast yields null while no content has arrived and no Adapter is set, and the
        // event is then dropped.
        disposable.add(EventBus.subscribe(LaterRegistrationChangedEvent::class.java) {
            (binding.contentsRecycler.adapter as? Adapter)?.update(
                it.episodeId,
                it.isLater
            )
        })
    }

    /**
     * Only two toolbar types are used: SERIES_NOTIFICATION_ON when a badge is present and
     * SERIES_NOTIFICATION_OFF when it is not.
     */
    private fun subscribeToolBarUpdates() {
        viewModel.hasBadgeNoticeIcon.observe(viewLifecycleOwner) { hasBadge ->
            if (hasBadge) {
                binding.toolBar.setToolBarType(
                    null,
                    CustomToolBar.ToolBarType.SERIES_NOTIFICATION_ON
                )
            } else {
                binding.toolBar.setToolBarType(
                    null,
                    CustomToolBar.ToolBarType.SERIES_NOTIFICATION_OFF
                )
            }
        }
    }

    /**
     * Wires the titles header. Several buttons have two sources: a URL or text LiveData that sets
     * up the listener and shows the button, and a separate *Visible LiveData that can hide or show
     * it. Whichever emits last decides the visibility.
     */
    private fun subscribeTitleViewUpdates() {
        // Every shareText emission replaces the share listener. A tap plays the bounce animation,
        // logs, and sends a text/plain ACTION_SEND intent through a system chooser.
        viewModel.shareText.observe(viewLifecycleOwner) {
            binding.titlesView.shareVisible = true
            binding.titlesView.setOnClickShareListener { view ->
                val anime = AnimationUtils.loadAnimation(view.context, R.anim.bounce)
                view.startAnimation(anime)
                Exclusive.normal().tap {
                    TverLog.sendEvent(
                        addResumeTag = true,
                        isOnEvent = true,
                        isPeek = false,
                        screenName = screenName,
                        gaType = TverLog.GAType.EVENT,
                        action = "app",
                        eventName = "share",
                        label = "/icons/share",
                        value = "【タップ】特集詳細_シェア"
                    )
                    TverLog.sendTVerTagEvent(
                        this,
                        category = "app",
                        action = "share",
                        label = "/icons/share"
                    )
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.putExtra(Intent.EXTRA_TEXT, it)
                    intent.type = "text/plain"
                    startActivity(Intent.createChooser(intent, null))
                }
            }
        }
        viewModel.shareVisible.observe(viewLifecycleOwner) {
            binding.titlesView.shareVisible = it
        }
        // An empty URL removes the listener and hides the button. Otherwise the URI is parsed once
        // and reused by every tap, which opens it with ACTION_VIEW.
        viewModel.officialSiteURL.observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                Timber.d("setOfficialSiteButton: siteURL is empty")
                binding.titlesView.setOnClickOfficialSiteListener(null)
                binding.titlesView.officialSiteVisible = false
            } else {
                val uri = Uri.parse(it)
                binding.titlesView.setOnClickOfficialSiteListener { view ->
                    val anime = AnimationUtils.loadAnimation(view.context, R.anim.bounce)
                    view.startAnimation(anime)
                    Exclusive.normal().tap {
                        TverLog.sendEvent(
                            addResumeTag = true,
                            isOnEvent = true,
                            isPeek = false,
                            screenName = screenName,
                            gaType = TverLog.GAType.EVENT,
                            action = "app",
                            eventName = "click",
                            label = "/icons/official_url",
                            value = "【タップ】特集詳細_公式サイト"
                        )
                        TverLog.sendTVerTagEvent(
                            this,
                            category = "app",
                            action = "click",
                            label = "/icons/official_url"
                        )

                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    }
                }
                binding.titlesView.officialSiteVisible = true
            }
        }
        viewModel.officialVisible.observe(viewLifecycleOwner) {
            binding.titlesView.officialSiteVisible = it
        }
        // Same pattern as the official-site button, applied to twitterURL and the X button; an
        // empty string hides the button and clears its listener.
        viewModel.twitterURL.observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                Timber.d("setOfficialSiteButton: twitterURL is empty")
                binding.titlesView.setOnClickXListener(null)
                binding.titlesView.xVisible = false
            } else {
                val uri = Uri.parse(it)
                binding.titlesView.setOnClickXListener { view ->
                    val anime = AnimationUtils.loadAnimation(view.context, R.anim.bounce)
                    view.startAnimation(anime)
                    Exclusive.normal().tap {
                        TverLog.sendEvent(
                            addResumeTag = true,
                            isOnEvent = true,
                            isPeek = false,
                            screenName = screenName,
                            gaType = TverLog.GAType.EVENT,
                            action = "app",
                            eventName = "click",
                            label = "/icons/twitter",
                            value = "【タップ】特集詳細_Twitter"
                        )
                        TverLog.sendTVerTagEvent(
                            this,
                            category = "app",
                            action = "click",
                            label = "/icons/twitter"
                        )
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    }
                }
                binding.titlesView.xVisible = true
            }
        }
        viewModel.twitterVisible.observe(viewLifecycleOwner) {
            binding.titlesView.xVisible = it
        }
        viewModel.title.observe(viewLifecycleOwner) {
            binding.titlesView.title = it
        }
        viewModel.thumbnailUrlString.observe(viewLifecycleOwner) {
            binding.titlesView.setThumbnail(it)
        }
        // The thumbnail tap opens the ad URL that was emitted last, parsed when tapped; activity?.
        // skips the launch if the fragment is detached.
        viewModel.contentMatchAd.observe(viewLifecycleOwner) {urlString ->
            binding.titlesView.setOnClickThumbnailListener {
                Exclusive.normal().tap {
                    val uri = Uri.parse(urlString)
                    activity?.startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            }
        }
        // The count is rounded for display by NumberUtil.expressRounded, then placed into the
        // favorite_count_component_format string.
        viewModel.favoriteCount.observe(viewLifecycleOwner) {
            binding.titlesView.favoriteCountText = (
                getString(R.string.favorite_count_component_format, NumberUtil.expressRounded(it))
            )
        }
        viewModel.isFavorite.observe(viewLifecycleOwner) {
            binding.titlesView.setFavoriteButton(it)
        }
        viewModel.favoriteVisible.observe(viewLifecycleOwner) {
            binding.titlesView.favoriteVisible = it
        }
    }

    /**
     * overridePendingTransition must come right after startActivity so that it applies to this
     * launch: VideoActivity slides in from the bottom while this screen fades out.
     */
    internal fun showEpisode(episodeID: String, version: Int) {
        requireContext().let {
            startActivity(VideoActivity.createEpisodeIntent(it, episodeID, version))
            activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
        }
    }

    /**
     * Series open inside this container through addFragment, not as a new activity.
     */
    internal fun showSeries(seriesID: String, version: Int) {
        addFragment(SeriesFragment.createInstance(seriesID, version))
    }

    /**
     * The trailing lambda is this fragment's handler for the path where checkLiveEpisodeStatus
     * invokes it. It shows the content_not_available dialog only if no error is on screen already,
     * sharing the flag with the API errors.
     */
    internal fun showLiveDetail(liveEpisodeID: String, version: Int) {
        checkLiveEpisodeStatus(
            liveEpisodeID,
            version
        ) {
            if (!isShowErrorScreen) {
                isShowErrorScreen = true
                showCustomErrorDialog(R.string.content_not_available)
            }
        }
    }

    /**
     * Shared by apiError, cdnError and showLiveDetail to keep to one error at a time;
     * onTopVisible(true) resets it.
     */
    private var isShowErrorScreen : Boolean = false

    override fun onClickCloseIcon() {
        // no op
    }

    /**
     * The left toolbar icon acts as back.
     */
    override fun onClickLeftIcon() {
        backPressed()
    }

    override fun onClickCompleteBtn() {
        // no op
    }

    /**
     * Opens the notification list as a modal sliding in from the bottom, then logs the header tap.
     */
    override fun onClickNotificationIcon() {
        addModalFragment(
            HomeNotificationFragment.createInstance(),
            IFragmentTransition.eTransition.SLIDE_BOTTOM
        )
        TverLog.sendEvent(
            addResumeTag = true,
            isOnEvent = true,
            isPeek = false,
            screenName = screenName,
            action = "app",
            eventName = "click",
            label = "/header/notification",
            value = "【タップ】ヘッダー_お知らせ"
        )
    }

    /**
     * Same flow as the notification icon, for the settings screen and the "/header/config" label.
     */
    override fun onClickSettingIcon() {
        addModalFragment(
            SettingTopFragment.createInstance(),
            IFragmentTransition.eTransition.SLIDE_BOTTOM
        )
        TverLog.sendEvent(
            addResumeTag = true,
            isOnEvent = true,
            isPeek = false,
            screenName = screenName,
            action = "app",
            eventName = "click",
            label = "/header/config",
            value = "【タップ】ヘッダー_設定"
        )
    }

    /**
     * Only the true case matters: coming back to the top lets the next error be shown. False
     * leaves the flag unchanged.
     */
    override fun onTopVisible(isTopVisible: Boolean) {
        if (isTopVisible) {
            isShowErrorScreen = false
        }
    }

    /**
     * Called by the sort dialog. The chosen key is logged in the event name, so a key "new"
     * becomes "sort/new", and then viewModel.sort applies the order.
     */
    override fun changeOrderSort(newOrder: ApiContentEntity.AllowOrder) {
        TverLog.sendEvent(
            addResumeTag = true,
            isOnEvent = true,
            isPeek = false,
            screenName = screenName,
            gaType = TverLog.GAType.EVENT,
            action = "app",
            eventName = "sort/${newOrder.key}",
            label = "",
            value = "【タップ】タグ詳細_もっと見る"
        )
        TverLog.sendTVerTagEvent(
            this,
            category = "app",
            action = "sort/${newOrder.key}"
        )
        viewModel.sort(newOrder)
    }

    /**
     * Items are changed in place: update() and EpisodeViewHolder set isLater on them, so the list
     * passed in is shared with the holders. parentPosition is copied into every holder's log
     * labels.
     */
    class Adapter(
        val items: List<ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity>,
        val specialMainID: String,
        val parentPosition: Int,
        private val transitionToEpisode: (episodeID: String, version: Int) -> Unit,
        private val transitionToSeries: (seriesID: String, version: Int) -> Unit,
        private val transitionToLiveDetail: (liveEpisodeID: String, version: Int) -> Unit,
        private val setLater: suspend(String, Boolean) -> SpecialFeatureDetailsEpisodeLater
    ) : RecyclerView.Adapter<Adapter.ViewHolder>() {

        /**
         * All holder types inflate the same item layout; the view type number is the ordinal of
         * ComponentType given by getItemViewType.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ListItemSpecialFeatureDetailsEpisodeItemBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            )
            return when (viewType) {
                ApiHomeComponentEntity.ComponentType.EPISODE.ordinal -> EpisodeViewHolder(
                    binding,
                    specialMainID,
                    transitionToEpisode,
                    setLater
                )

                ApiHomeComponentEntity.ComponentType.SERIES.ordinal -> SeriesViewHolder(
                    binding,
                    specialMainID,
                    transitionToSeries
                )

                ApiHomeComponentEntity.ComponentType.LIVE.ordinal -> LiveViewHolder(
                    binding,
                    specialMainID,
                    transitionToLiveDetail
                )

                else -> UnknownViewHolder(binding, specialMainID)
            }
        }

        override fun getItemCount(): Int = items.size

        /**
         * Converts item.type with ApiHomeComponentEntity.getType. SERIES, EPISODE and LIVE map to
         * their ordinals. Any other type keeps its own ordinal, and a type getType does not
         * recognise becomes 0; onCreateViewHolder sends these to UnknownViewHolder unless the
         * number equals one of the three handled ordinals.
         */
        override fun getItemViewType(position: Int): Int {
            val item = items[position]
            return when (ApiHomeComponentEntity.getType(item.type)) {
                ApiHomeComponentEntity.ComponentType.SERIES -> ApiHomeComponentEntity.ComponentType.SERIES.ordinal
                ApiHomeComponentEntity.ComponentType.EPISODE -> ApiHomeComponentEntity.ComponentType.EPISODE.ordinal
                ApiHomeComponentEntity.ComponentType.LIVE -> ApiHomeComponentEntity.ComponentType.LIVE.ordinal
                else -> ApiHomeComponentEntity.getType(item.type)?.ordinal ?: 0
            }
        }

        /**
         * Binding passes the adapter's parentPosition along with the item, for the log labels.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.onBind(items[position], parentPosition)
        }

        /**
         * Sealed base shared by the four holders. It implements IHasScreenName so a holder can
         * pass itself as the screen to sendTVerTagEvent; screenName is "/specials/<id>", built
         * lazily.
         */
        sealed class ViewHolder(val view: View, val specialMainID: String) :
            RecyclerView.ViewHolder(view), IHasScreenName {

            override val screenName: String by lazy {
                "/specials/${specialMainID}"
            }

            /**
             * No-op defaults; UnknownViewHolder keeps them, so its row shows the layout as
             * inflated and has no click handler.
             */
            open fun setRibbon(ribbonID: Int?) {}

            open fun onBind(
                item: ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity,
                parentPosition: Int
            ) {
            }
        }

        class UnknownViewHolder(
            val binding: ListItemSpecialFeatureDetailsEpisodeItemBinding,
            specialMainID: String
        ) : ViewHolder(binding.root, specialMainID)

        /**
         * Handles episode rows and the later toggle. laterRegistering blocks a second tap while a
         * request is running, and boundItem records which item the holder shows now.
         */
        class EpisodeViewHolder(
            val binding: ListItemSpecialFeatureDetailsEpisodeItemBinding,
            specialMainID: String,
            private val transitionToEpisode: (episodeID: String, version: Int) -> Unit,
            internal val setLater: suspend(String, Boolean) -> SpecialFeatureDetailsEpisodeLater
        ) : ViewHolder(binding.root, specialMainID) {

            /**
             * The ribbon shows only for ribbonID 1, 2 or 3; null or any other value hides it. When
             * RibbonType gives no string resource, the text is left as it was and only the
             * background is set.
             */
            override fun setRibbon(ribbonID: Int?) {
                if (ribbonID in 1..3) {
                    binding.ribbon.visibility = View.VISIBLE
                    ApiContentEntity.RibbonType.getType(ribbonID)?.stringResId?.let {
                        binding.ribbon.setText(
                            it
                        )
                    }
                    binding.ribbon.setupBackground(
                        R.color.ribbon_background_color,
                        itemView.resources.getDimension(R.dimen.program_ribbon_background_radius)
                    )
                } else {
                    binding.ribbon.visibility = View.GONE
                }
            }

            /**
             * Every call replaces the click and later-icon listeners, so the lambdas always
             * capture the item being bound.
             */
            override fun onBind(
                item: ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity,
                parentPosition: Int
            ) {
                binding.numberOfLikesText.visibility = View.GONE
                val securedContent = item.content
                // adapterPosition is read at tap time. With parentPosition 2, position 5, type
                // "episode" and id "e1", the label is "/2/specials/5/episode/e1". The tag event
                // uses the literal "episode" in place of item.type.
                binding.root.setOnClickListener {
                    TverLog.sendEvent(
                        addResumeTag = true,
                        isOnEvent = false,
                        isPeek = false,
                        screenName = screenName,
                        gaType = TverLog.GAType.EVENT,
                        action = "app",
                        eventName = "click",
                        label = "/$parentPosition/specials/$adapterPosition/${item.type}/${securedContent.id}"
                    )
                    TverLog.sendEpisodeTapReproEvent(
                        securedContent.id
                    )
                    TverLog.sendTVerTagEvent(
                        this,
                        category = "app",
                        action = "click",
                        label = "/$parentPosition/specials/$adapterPosition/episode/${securedContent.id}"
                    )
                    transitionToEpisode(securedContent.id, securedContent.version)
                }
                setRibbon(securedContent.ribbonID)
                binding.seriesTitle.text = securedContent.seriesTitle
                binding.episodeTitle.text = securedContent.title
                binding.airtime.text = StringUtil.broadcastInfoString(securedContent)
                // A missing endAt is passed as 0 to DateUtil.getEndAtText.
                binding.endTime.text = DateUtil.getEndAtText(securedContent.endAt ?: 0)

                // The thumbnail bypasses both the memory and disk caches; a placeholder shows
                // while it loads and a medium no-image picture shows on failure.
                val thumbnailUrl = TVerApp.getEpisodeThumbnailURL(securedContent.id, securedContent.version, TVerApp.ThumbnailSize.SMALL)
                GlideApp.with(binding.thumbnail).load(thumbnailUrl)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.mipmap.img_episode_noimage_medium)
                    .placeholder(R.mipmap.img_episode_noimage)
                    .into(binding.thumbnail)

                // The bounce plays on every tap, even one that is ignored. isLater is read from
                // the item before the call and decides both the logged action and the request:
                // true means remove.
                binding.registerIcon.setOnClickListener {
                    val anime = AnimationUtils.loadAnimation(it.context, R.anim.bounce)
                    it.startAnimation(anime)

                    if (laterRegistering) {
                        return@setOnClickListener
                    }
                    laterRegistering = true
                    val isLater = item.isLater ?: false

                    TverLog.sendEvent(
                        addResumeTag = true,
                        isOnEvent = true,
                        isPeek = false,
                        screenName = screenName,
                        gaType = TverLog.GAType.EVENT,
                        action = "app",
                        eventName = if (isLater) "later/remove" else "later/add",
                        label = "${parentPosition}/specials/${adapterPosition}/episode/${securedContent.id}",
                        value = if (isLater) "【タップ】特集詳細_エピソード_あとで見る削除" else "【完了】特集詳細_エピソード_あとで見る"
                    )
                    TverLog.sendTVerTagEvent(
                        this,
                        category = "app",
                        action = if (isLater) "later/remove" else "later/add",
                        label = "${parentPosition}/specials/${adapterPosition}/episode/${securedContent.id}"
                    )

                    // setLater runs on a Default-dispatcher coroutine and its result is not used.
                    // The Main block then flips item.isLater and clears laterRegistering on the UI
                    // thread.
                    CoroutineScope(Dispatchers.Default).launch {
                        setLater(securedContent.id, isLater)
                        // Reflect the new state on the UI thread and allow the next tap
                        withContext(Dispatchers.Main) {
                            item.isLater = !isLater
                            // The holder may have been recycled for another item while setLater
                            // ran; the icon is redrawn only if it still shows this item, though
                            // the item's flag is updated either way.
                            if (boundItem === item) {
                                updateLaterIcon(!isLater)
                            }
                            laterRegistering = false
                        }
                    }
                }
                // Set after the listener is built, so the identity check in the callback compares
                // against whatever item the holder is bound to at completion.
                boundItem = item
                updateLaterIcon(item.isLater ?: false)
                // Only isNHKContent == true hides the later icon; false and null both show it.
                binding.registerIcon.visibility = if (securedContent.isNHKContent != true) View.VISIBLE else View.GONE
            }

            internal var laterRegistering = false

            private var boundItem: ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity? = null

            /**
             * Redraws the icon from the given flag alone and changes no state; pin active when
             * true, inactive when false.
             */
            internal fun updateLaterIcon(isLater: Boolean) {
                binding.registerIcon.setImageResource(
                    if (isLater) {
                        R.mipmap.ic_32_btn_pin_active
                    } else {
                        R.mipmap.ic_32_btn_pin_inactive
                    }
                )
            }
        }

        /**
         * Series rows reuse the episode layout: episodeTitle and endTime are hidden, the series
         * title goes in seriesTitle, and the favorite count is shown instead.
         */
        class SeriesViewHolder(
            val binding: ListItemSpecialFeatureDetailsEpisodeItemBinding,
            specialMainID: String,
            private val transitionToSeries: (seriesID: String, version: Int) -> Unit
        ) : ViewHolder(binding.root, specialMainID) {

            override fun setRibbon(ribbonID: Int?) {
                if (ribbonID in 1..3) {
                    binding.ribbon.visibility = View.VISIBLE
                    ApiContentEntity.RibbonType.getType(ribbonID)?.stringResId?.let {
                        binding.ribbon.setText(
                            it
                        )
                    }
                    binding.ribbon.setupBackground(
                        R.color.ribbon_background_color,
                        itemView.resources.getDimension(R.dimen.program_ribbon_background_radius)
                    )
                } else {
                    binding.ribbon.visibility = View.GONE
                }
            }

            override fun onBind(
                item: ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity,
                parentPosition: Int
            ) {
                binding.episodeTitle.visibility = View.GONE
                binding.endTime.visibility = View.GONE

                val securedContent = item.content
                // The label uses item.type, for example "/0/specials/3/series/s1" for position 3
                // and id "s1". Taps are only tag-logged before the transition.
                binding.root.setOnClickListener {
                    TverLog.sendTVerTagEvent(
                        this,
                        category = "app",
                        action = "click",
                        label = "/$parentPosition/specials/$adapterPosition/${item.type}/${securedContent.id}"
                    )
                    transitionToSeries(securedContent.id, securedContent.version)
                }
                setRibbon(securedContent.ribbonID)
                // The content's own title fills seriesTitle here, while episode rows use
                // seriesTitle from the content.
                binding.seriesTitle.text = securedContent.title
                binding.numberOfLikesText.text = NumberUtil.expressRounded(item.favoriteCount)
                val airtime = securedContent.productionProviderName
                binding.airtime.text = airtime

                val thumbnailUrl = TVerApp.getSeriesThumbnailURL(
                    securedContent.id,
                    securedContent.version,
                    TVerApp.ThumbnailSize.SMALL
                )
                GlideApp.with(binding.thumbnail).load(thumbnailUrl)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.mipmap.img_episode_noimage_medium)
                    .placeholder(R.mipmap.img_episode_noimage)
                    .into(binding.thumbnail)

                // The favorite count is shown unless isNHKContent is true, and the provider line
                // is hidden when the name is null or empty.
                binding.numberOfLikesText.visibility =
                    if (securedContent.isNHKContent == true) View.GONE else View.VISIBLE
                binding.airtime.visibility =
                    if (airtime.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }

        /**
         * Live rows choose between live, DVR and neither by comparing the content's times with the
         * current time.
         */
        class LiveViewHolder(
            val binding: ListItemSpecialFeatureDetailsEpisodeItemBinding,
            specialMainID: String,
            private val transitionToLiveDetail: (liveEpisodeID: String, version: Int) -> Unit
        ) :
            ViewHolder(binding.root, specialMainID) {

            override fun setRibbon(ribbonID: Int?) {
                if (ribbonID in 1..3) {
                    binding.ribbon.visibility = View.VISIBLE
                    ApiContentEntity.RibbonType.getType(ribbonID)?.stringResId?.let {
                        binding.ribbon.setText(
                            it
                        )
                    }
                    binding.ribbon.setupBackground(
                        R.color.ribbon_background_color,
                        itemView.resources.getDimension(R.dimen.program_ribbon_background_radius)
                    )
                } else {
                    binding.ribbon.visibility = View.GONE
                }
            }

            override fun onBind(
                item: ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity,
                parentPosition: Int
            ) {
                binding.numberOfLikesText.visibility = View.GONE
                val securedContent = item.content
                binding.root.setOnClickListener {
                    TverLog.sendTVerTagEvent(
                        this,
                        category = "app",
                        action = "click",
                        label = "/$parentPosition/specials/$adapterPosition/${item.type}/${securedContent.id}"
                    )
                    transitionToLiveDetail(securedContent.id, securedContent.version)
                }
                setRibbon(securedContent.ribbonID)
                binding.seriesTitle.text = securedContent.seriesTitle
                binding.episodeTitle.text = securedContent.title

                // A missing endAt counts as 0, so it never beats the current time. DVR needs isDVR
                // true and startAt < now < endAt; a missing dvr start counts as 0 and passes,
                // while a missing dvr end fails.
                val currentTime = TVer.getCurrentTime()
                val isSimultaneousDelivery = (securedContent.endAt ?: 0) > currentTime
                val isEnableDvrDelivery = securedContent.dvr?.let { dvr ->
                    dvr.isDVR == true
                            && (dvr.startAt ?: 0) < currentTime
                            && (dvr.endAt ?: 0) > currentTime
                } ?: false

                // Live is checked before DVR, so a row that meets both is shown as live. DVR rows
                // and expired rows lose the icon's click listener.
                if (isSimultaneousDelivery) {
                    settingLive(securedContent, currentTime)
                } else if (isEnableDvrDelivery) {
                    settingDVR()
                    binding.registerIcon.setOnClickListener(null)
                } else {
                    binding.registerIcon.setOnClickListener(null)
                    binding.registerIcon.visibility = View.GONE
                    binding.endTime.visibility = View.GONE
                }

                val thumbnailUrl = TVerApp.getLiveEpisodeThumbnailURL(
                    securedContent.id, securedContent.version, TVerApp.ThumbnailSize.SMALL
                )
                GlideApp.with(binding.thumbnail).load(thumbnailUrl)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.mipmap.img_episode_noimage_medium)
                    .placeholder(R.mipmap.img_episode_noimage)
                    .into(binding.thumbnail)

                // The airtime line comes from DateUtil.getLiveStreamingDateText and is hidden when
                // that text is empty; the episode title is always made visible.
                val liveDateText = DateUtil.getLiveStreamingDateText(securedContent)
                binding.airtime.text = liveDateText
                binding.episodeTitle.visibility = View.VISIBLE
                binding.airtime.visibility =
                    if (liveDateText.isEmpty()) View.GONE else View.VISIBLE
            }

            /**
             * Sets the label (special live or simultaneous delivery) in bold with the live color.
             * The reminder icon gets a click handler and is made visible only when startAt is
             * later than currentTime; a missing startAt counts as 0, so its listener is cleared.
             */
            private fun settingLive(securedContent: ApiContentEntity, currentTime: Long) {
                binding.endTime.setText(
                    if (securedContent.isSpecialLive) {
                        R.string.special_live_label
                    } else {
                        R.string.simultaneous_delivery_label_title
                    }
                )
                itemView.context.let {
                    binding.endTime.setTextColor(
                        ContextCompat.getColor(
                            it,
                            R.color.simultaneous_delivery_text_color
                        )
                    )
                }
                binding.endTime.setTypeface(Typeface.DEFAULT_BOLD)
                binding.endTime.visibility = View.VISIBLE
                if ((securedContent.startAt ?: 0) > currentTime) {
                    // LocalNotificationHelper.updateView draws the icon for this content id before
                    // the listener is attached.
                    LocalNotificationHelper.updateView(registerIcon, securedContent.id)

                    binding.registerIcon.setOnClickListener {
                        val anime = AnimationUtils.loadAnimation(it.context, R.anim.bounce)
                        it.startAnimation(anime)

                        // The existence query only logs its answer; the toggle itself is done by
                        // LocalNotificationHelper.onClickView.
                        LocalNotificationUtil.queryLocalNotificationIsExist(
                            securedContent.id
                        ) { isExist ->
                            Timber.d("queryLocalNotificationIsExist: ${securedContent.id} $isExist")
                        }

                        LocalNotificationHelper.onClickView(registerIcon, securedContent)
                    }
                    binding.registerIcon.visibility = View.VISIBLE
                } else {
                    binding.registerIcon.setOnClickListener(null)
                }
            }

            /**
             * Sets the DVR label in bold with the chasing color. The icon is not changed here; the
             * caller clears its listener.
             */
            private fun settingDVR() {
                binding.endTime.setText(R.string.special_feature_details_chasing_label_title)
                itemView.context.let {
                    binding.endTime.setTextColor(
                        ContextCompat.getColor(
                            it,
                            R.color.chasing_delivery_text_color
                        )
                    )
                }
                binding.endTime.setTypeface(Typeface.DEFAULT_BOLD)
                binding.endTime.visibility = View.VISIBLE
            }

            /**
             * Shorthand so the notification helper calls pass the binding's icon view.
             */
            private val registerIcon: AppCompatImageView
                get() = binding.registerIcon
        }

        /**
         * Finds the first item whose content id matches episodeID. With no match, indexOfFirst
         * returns -1, which equals NO_POSITION, and nothing happens. Otherwise only that first
         * match has its flag set, and notifyItemChanged rebinds its row so updateLaterIcon draws
         * the new state.
         */
        fun update(episodeID: String, isLater: Boolean) {
            val updateIndex =
                items.indexOfFirst { it.content.id == episodeID }
            if (updateIndex == RecyclerView.NO_POSITION) {
                return
            }
            items[updateIndex].isLater = isLater
            notifyItemChanged(updateIndex)
        }
    }
}
