/*
 * Shows the user's watch-later list, or a recommendation list when the view model publishes
 * recommendations instead, and routes taps to video playback, information modals, series screens,
 * special pages and talent pages. refreshPage shows the loading layout and asks the view model for
 * data; whichever LiveData then emits swaps in its list, hides the other and the loading layout.
 * The view model is shared through the parent fragment, so the sort mode and the last loaded lists
 * outlive this fragment's view. Event-bus subscriptions live only between onViewCreated and
 * onDestroyView. Modal callbacks send tag events using the label stored in the view model when the
 * modal was opened.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentMyPageWatchLaterBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.TransitionToSpecialDetailEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.TransitionToTalentEvent
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseModalDialogFragment
import jp.miveza.hamiand1.tver.core.common.ui.viewmodel.viewModelProviderFactoryOf
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageRecommendResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.BaseTalentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.WatchLater
import jp.miveza.hamiand1.tver.eventbus.event.CloseAllModalEvent
import jp.miveza.hamiand1.tver.eventbus.event.LaterRegistrationChangedEvent
import jp.miveza.hamiand1.tver.eventbus.event.MyPageDeepLinkEvent
import jp.miveza.hamiand1.tver.ui.activities.MainActivity
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment
import jp.miveza.hamiand1.tver.ui.fragments.episode.BaseInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.EpisodeInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.live.LiveInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.series.SeriesFragment
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.SortMode
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.WatchLaterContentAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.WatchLaterRecommendAdapter
import jp.miveza.hamiand1.tver.util.extensions.hasModalDialogFragment

@AndroidEntryPoint
class MyPageWatchLaterFragment :
    Hilt_MyPageWatchLaterFragment(),
    SeriesFragment.SeriesFragmentListener,
    IMyPage,
    BaseInformationModal.ModalEventListener,
    EpisodeInformationModal.OnClickItemListener,
    WatchLaterRecommendAdapter.WatchLaterRecommendAdapterListener,
    WatchLaterContentAdapter.MyPageWatchLaterItemListener {

    companion object {
        private const val TAG = "MyPageWatchLaterFragment"
        const val SCREEN_NAME = "/mypage/later"
        const val LABEL = "later"

        /**
         * Takes no arguments; all state comes from the parent-scoped view model.
         */
        fun createInstance(): MyPageWatchLaterFragment {
            return MyPageWatchLaterFragment()
        }
    }

    private var _binding: FragmentMyPageWatchLaterBinding? = null
    /**
     * Throws IllegalStateException when read before onCreateView or after onDestroyView sets the
     * backing field to null.
     */
    private val binding get() = checkNotNull(_binding) { "binding can only be accessed between onCreateView and onDestroyView" }

    /**
     * Owned by the parent fragment, so sibling fragments under the same parent get this instance,
     * and it survives this fragment's view being destroyed and recreated.
     */
    internal val viewModel: MyPageWatchLaterViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelProviderFactoryOf { MyPageWatchLaterViewModel() } },
    )

    override val label = LABEL
    override val screenName: String = SCREEN_NAME

    /**
     * Both adapters are created once per fragment and kept across view recreation; onDestroyView
     * detaches them from their lists.
     */
    private val mHasDataAdapter = WatchLaterContentAdapter(listOf(), this)
    private val mNoDataAdapter = WatchLaterRecommendAdapter(listOf(), this)
    /**
     * Holds the event-bus subscriptions made in onViewCreated; onDestroyView calls clear, which
     * disposes them but keeps the container usable for the next view.
     */
    private val mDisposable: CompositeDisposable = CompositeDisposable()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMyPageWatchLaterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the mode from the shared view model, so a recreated view shows the sort chosen
        // earlier rather than a default.
        binding.sortOrderText.setText(viewModel.sortMode.textResId)
        // Observing with the view lifecycle drops these observers when the view goes; a new view
        // gets the last value LiveData holds and redraws without a fresh request.
        viewModel.watchLaterList.observe(viewLifecycleOwner) { data ->
            mHasDataAdapter.updateData(data)
            // Clearing the other adapter keeps only one list populated, so showing a list never
            // reveals stale rows from the other state.
            mNoDataAdapter.clear()
            binding.noDataRecycler.visibility = View.GONE
            binding.laterRecycler.visibility = View.VISIBLE
            binding.loadingLayout.visibility = View.GONE
        }
        viewModel.recommendList.observe(viewLifecycleOwner) { data ->
            mNoDataAdapter.updateData(data)
            mHasDataAdapter.clear()
            binding.laterRecycler.visibility = View.GONE
            binding.noDataRecycler.visibility = View.VISIBLE
            binding.loadingLayout.visibility = View.GONE
        }
        // Hides only the loading layout; after refreshPage both lists are still INVISIBLE, so the
        // page stays blank behind the common error.
        viewModel.error.observe(viewLifecycleOwner) { apiError ->
            apiError.sendNRErrorAnalysis(context, TAG)
            binding.loadingLayout.visibility = View.GONE
            showCommonError(apiError)
        }
        viewModel.isVisibleSortOrderText.observe(viewLifecycleOwner) {
            binding.sortOrderText.isVisible = it
        }

        binding.noDataRecycler.adapter = mNoDataAdapter
        binding.laterRecycler.adapter = mHasDataAdapter

        binding.sortOrderText.setOnClickListener { view ->
            val popupMenu = PopupMenu(
                view.context,
                view,
                Gravity.END,
                0,
                R.style.MyPageSortOrderPopupMenu,
            )
            // Menu items are built on every tap, and each item id is mapped back to its mode
            // through SortMode.findByItemId.
            SortMode.myPageWatchLaterValues().forEach { mode ->
                popupMenu.menu.add(
                    0,
                    mode.itemId,
                    0,
                    mode.textResId,
                )
            }
            popupMenu.setOnMenuItemClickListener { item ->
                val mode = SortMode.findByItemId(item.itemId) ?: return@setOnMenuItemClickListener false
                viewModel.sortMode = mode
                binding.sortOrderText.setText(mode.textResId)
                // Reloads the list through the view model with the newly stored mode; the result
                // returns through the watchLaterList or recommendList observer.
                viewModel.getWatchLater()
                // CREATED_AT is tagged as "sort/adder" and every other mode as "sort/ender".
                sendTVerTagEvent("app", "sort/" + if (mode == SortMode.CREATED_AT) "adder" else "ender")
                true
            }
            popupMenu.show()
        }

        // A finished SDK initialisation or a change to any watch-later registration reloads the
        // page, and a deep link to this tab only sends its view log.
        mDisposable.addAll(
            EventBus.subscribe(SdkInitFinishedEvent::class.java) {
                refreshPage()
            },
            EventBus.subscribe(LaterRegistrationChangedEvent::class.java) {
                refreshPage()
            },
            EventBus.subscribe(MyPageDeepLinkEvent.Later::class.java) {
                it.sendViewLogForDeeplink(screenName)
            },
        )
    }

    override fun onResume() {
        super.onResume()
        // Before the SDK is ready no request is made here; the SdkInitFinishedEvent subscription
        // refreshes the page once it is.
        if (TVerApplication.isInitSdk()) {
            refreshPage()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super but before the backing field is set to null, so the binding is still
        // readable here.
        binding.sortOrderText.setOnClickListener(null)
        // The adapters outlive the view, so they are taken off its lists to let the old views go.
        binding.noDataRecycler.adapter = null
        binding.laterRecycler.adapter = null
        _binding = null
        mDisposable.clear()
    }

    /**
     * Goes home only when hosted by MainActivity; under any other activity the tap does nothing.
     */
    override fun onBackClickedOnErrorDialog() {
        (requireActivity() as? MainActivity)?.toHome()
    }

    // WatchLaterContentAdapter.MyPageWatchLaterItemListener
    override fun onClickAvailableEpisode(episode: WatchLater, index: Int) {
        val contentId = episode.content.id
        // The same label goes to both loggers, e.g. index 3, type "episode" and id "abc" give
        // "/0/later/3/episode/abc".
        TVerLog.sendEvent(
            true,
            false,
            screenName,
            category = "app",
            action = "click",
            label = "/0/${LABEL}/$index/${episode.type}/$contentId",
        )
        sendTVerTagEvent("app", "click", "/0/${LABEL}/$index/${episode.type}/$contentId")
        // The slide-up animation is applied after startActivity so it governs this transition.
        startActivity(VideoActivity.createEpisodeIntent(requireContext(), contentId, episode.content.version))
        activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
    }

    override fun onClickMenuButton(episode: WatchLater, index: Int) {
        // A modal already on screen makes the tap do nothing, so two information modals cannot be
        // stacked.
        if (hasModalDialogFragment) return
        val content = episode.content
        // The modal is built only once the view model has the episode's later, favourite and time
        // values, which are passed to the callback.
        viewModel.episodeInfo(content.id) { later, fav, time ->
            val type = ApiContentEntity.Type.getType(episode.type)
            val modal: BaseInformationModal
            val screenName: String
            if (type == ApiContentEntity.Type.LIVE) {
                // Both branches build the same label; the live modal is given the fragment's
                // screenName, not this local label.
                screenName = "/0/$LABEL/$index/${episode.type}/${content.id}"
                modal = LiveInformationModal.createInstance(
                    this.screenName,
                    content.id,
                    content.version,
                    content.isSpecialLive,
                    content.seriesTitle,
                    content.onairStartAt,
                    content.onairEndAt,
                )
            } else {
                screenName = "/0/$LABEL/$index/${episode.type}/${content.id}"
                modal = EpisodeInformationModal.createInstance(
                    content.id,
                    content.version,
                    later,
                    fav,
                    time.toInt(),
                    episode.resume.contentDuration,
                    content.isNHKContent == true,
                )
            }
            sendTVerTagEvent("app", "description/open", screenName)
            // Stores the label so the close, click, like, later, share and talent callbacks below
            // can tag events against this modal.
            viewModel.setEpisodeDescription(
                MyPageWatchLaterViewModel.MyPageWatchLaterEpisodeDescription(label = screenName),
            )
            // addArguments returns a function that writes the series id and index into a Bundle;
            // it is applied to the modal's existing arguments, or to a new Bundle when it has
            // none.
            val applyArguments = bundler.addArguments(modal.javaClass.name, episode.content.seriesID, index)
            val arguments = modal.arguments ?: Bundle()
            applyArguments(arguments)
            modal.arguments = arguments
            // The modal class name is used as the tag in the child fragment manager.
            modal.show(childFragmentManager, modal.javaClass.name)
        }
    }

    // WatchLaterRecommendAdapter.WatchLaterRecommendAdapterListener
    override fun onClickEpisode(
        episode: ApiMyPageRecommendResponseEntity.ApiMyPageRecommendData,
        index: Int,
    ) {
        val contentId = episode.content.id
        TVerLog.sendEvent(
            true,
            false,
            screenName,
            category = "app",
            action = "click",
            label = "/0/${LABEL}/$index/${episode.type}/$contentId",
        )
        // The recommendation tap is tagged with a "recommends" segment, while the TVerLog label
        // above uses this tab's label.
        sendTVerTagEvent("app", "click", "/0/recommends/$index/${episode.type}/$contentId")
        startActivity(VideoActivity.createEpisodeIntent(requireContext(), contentId, episode.content.version))
        activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
    }

    override fun addSeriesFragment(seriesId: String, version: Int) {
        val fragment = SeriesFragment.createInstance(seriesId, version)
        // Registers this fragment so the series screen's own navigation callbacks, such as
        // addSpecialDetailFragment, come back here.
        fragment.setSeriesFragmentListener(this)
        addFragment(fragment)
    }

    override fun addSpecialDetailFragment(specialMainId: String, id: String?) {
        goToSpecialDetailFragment(specialMainId, id)
    }

    private fun goToSpecialDetailFragment(specialMainID: String, id: String?) {
        // Open modals are closed before the transition event is published, so the new screen is
        // not left under a modal.
        EventBus.publish(CloseAllModalEvent())
        EventBus.publish(
            TransitionToSpecialDetailEvent(specialMainID, id),
        )
    }

    override fun refreshPage() {
        viewModel.apply {
            // Both lists become INVISIBLE, not GONE, while the loading layout shows; the observers
            // hide the loading layout when data or an error arrives.
            binding.loadingLayout.visibility = View.VISIBLE
            binding.noDataRecycler.visibility = View.INVISIBLE
            binding.laterRecycler.visibility = View.INVISIBLE

            getWatchLater()
        }
    }

    /**
     * Carries the series id and index from onClickMenuButton into the modal's arguments; the
     * close-button and outside-tap callbacks clear it.
     */
    internal val bundler = InformationModalBundler()
    override fun onClickCloseInformationModal(modal: BaseInformationModal) {
        bundler.clear()
        viewModel.myPageWatchLaterEpisodeDescription?.run {
            // The close reason is appended to the stored label, e.g.
            // "/0/later/3/episode/abc/close".
            sendTVerTagEvent("app", "description/close", this.label + "/close")
        }
    }

    override fun onClickOutsideModal(modal: BaseModalDialogFragment) {
        bundler.clear()
        viewModel.myPageWatchLaterEpisodeDescription?.run {
            sendTVerTagEvent("app", "description/close", this.label + "/outside")
        }
    }

    override fun onSheetHidden(modal: BaseModalDialogFragment) {
        // Calls the listener interface's default first, then tags the close with the "/swipe"
        // suffix.
        super<BaseInformationModal.ModalEventListener>.onSheetHidden(modal)
        viewModel.myPageWatchLaterEpisodeDescription?.run {
            sendTVerTagEvent("app", "description/close", this.label + "/swipe")
        }
    }

    override fun onBackPressed(modal: BaseModalDialogFragment) {
        // Like a swipe, a back press tags the close with the "/swipe" suffix after the interface's
        // default runs.
        super<BaseInformationModal.ModalEventListener>.onBackPressed(modal)
        viewModel.myPageWatchLaterEpisodeDescription?.run {
            sendTVerTagEvent("app", "description/close", this.label + "/swipe")
        }
    }

    /**
     * Opens the episode the modal names, which may differ from the row that opened the modal.
     */
    override fun onClickEpisode(episodeID: String, version: Int, modal: EpisodeInformationModal) {
        viewModel.myPageWatchLaterEpisodeDescription?.run {
            sendTVerTagEvent("app", "click", this.label + "/episode_thumbnail")
        }
        startActivity(VideoActivity.createEpisodeIntent(requireContext(), episodeID, version))
        activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
    }

    override fun onClickGood(episodeID: String, good: Boolean, modal: EpisodeInformationModal) {
        // The interface default runs before the tag event, which is sent only when a modal label
        // was stored.
        super<EpisodeInformationModal.OnClickItemListener>.onClickGood(episodeID, good, modal)
        viewModel.myPageWatchLaterEpisodeDescription?.run {
            sendTVerTagEvent("app", if (good) "like/add" else "like/remove", this.label)
        }
    }

    override fun onClickLater(episodeID: String, later: Boolean, modal: EpisodeInformationModal) {
        // Tags "later/add" or "later/remove" against the stored modal label after the interface
        // default runs.
        super<EpisodeInformationModal.OnClickItemListener>.onClickLater(episodeID, later, modal)
        viewModel.myPageWatchLaterEpisodeDescription?.run {
            sendTVerTagEvent("app", if (later) "later/add" else "later/remove", this.label)
        }
    }

    override fun onClickShare(text: String, url: String, modal: BaseInformationModal) {
        viewModel.myPageWatchLaterEpisodeDescription?.run {
            sendTVerTagEvent("app", "share", this.label)
        }
        // Text and URL are joined with a newline when both are non-empty, e.g. "Show" and "u" give
        // "Show\nu"; otherwise the non-empty text alone, else the URL as given, even if empty.
        val message = when {
            !text.isNullOrEmpty() && !url.isNullOrEmpty() -> "$text\n$url"
            !text.isNullOrEmpty() -> text
            url != null -> url
            else -> ""
        }
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, message)
        intent.type = "text/plain"
        // A null title leaves the chooser's heading to the system.
        startActivity(Intent.createChooser(intent, null))
    }

    override fun onTalentSelected(index: Int, talent: BaseTalentEntity, modal: BaseInformationModal) {
        val titleID = talent.content.id
        viewModel.myPageWatchLaterEpisodeDescription?.run {
            // The talent's position and id are appended to the modal label, e.g. index 2 and id
            // "t1" give ".../2/talent/t1".
            sendTVerTagEvent("app", "click", "${this.label}/$index/talent/$titleID")
        }
        // All modals are closed before the talent transition, as in goToSpecialDetailFragment.
        EventBus.publish(CloseAllModalEvent())
        EventBus.publish(
            TransitionToTalentEvent(titleID),
        )
    }
}
