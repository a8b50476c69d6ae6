/*
 * Shows the continue-watching list: a view model scoped to the parent fragment loads resume items
 * and pushes them through LiveData into a list adapter, while this fragment switches the loading,
 * error and empty views on the binding. Loading starts in refreshPage, which runs on resume once
 * the SDK is initialised, or later when an SDK-init event arrives on the event bus. Tapping an
 * item logs a tag event and opens the video screen. Tapping its menu stores the item and its index
 * in the view model and opens a delete dialog, whose callback reads them back to log the removal
 * and unregister the item.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.rework

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import io.reactivex.disposables.CompositeDisposable
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentReworkMyPagePlaybackContinuationBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.DeleteResumeEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.core.common.ui.viewmodel.viewModelProviderFactoryOf
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.domain.model.mypage.MyPageResumeItem
import jp.miveza.hamiand1.tver.eventbus.event.MyPageDeepLinkEvent
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.fragments.ReworkDeleteResumeFragment
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework.ReworkMyPageResumeContentAdapter

class ReworkMyPagePlaybackContinuationFragment : TVerBaseFragment(),
    ReworkDeleteResumeFragment.Callback, ReworkIMyPage {

    /**
     * Holds the event-bus subscriptions made in onViewCreated; it is cleared, not disposed, so it
     * can accept new subscriptions when the view is created again.
     */
    private val disposable = CompositeDisposable()

    private var _binding: FragmentReworkMyPagePlaybackContinuationBinding? = null
    /**
     * Throws IllegalStateException when used while no view exists, so every path that touches
     * views must run between onCreateView and onDestroyView.
     */
    private val binding: FragmentReworkMyPagePlaybackContinuationBinding
        get() = checkNotNull(_binding) { "binding can only be accessed between onCreateView and onDestroyView" }

    override val screenName: String
        get() = SCREEN_NAME
    override val label: String
        get() = LABEL

    // Shared with the parent fragment so the delete dialog and the list see the same state
    private val viewModel by viewModels<ReworkMyPagePlaybackContinuationViewModel>(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelProviderFactoryOf { ReworkMyPagePlaybackContinuationViewModel() } }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReworkMyPagePlaybackContinuationBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new list hides the loading view and shows the recycler; the empty-state observer
        // below may hide the recycler again, so the last emission decides what is visible.
        viewModel.resumeList.observe(viewLifecycleOwner) { episodes ->
            binding.loadingLayout.isGone = true
            binding.playbackRecycler.isVisible = true
            myPageResumeAdapter.submitList(episodes)
        }

        // Only the loading view is hidden here; the recycler stays as refreshPage left it, hidden.
        viewModel.error.observe(viewLifecycleOwner) { throwable ->
            throwable.sendNRErrorAnalysis(context, TAG)
            binding.loadingLayout.isGone = true
            showCommonError(throwable)
        }

        viewModel.isVisibleEmptyMessage().observe(viewLifecycleOwner) { isEmpty ->
            binding.noContentMessageView.isVisible = isEmpty
            binding.playbackRecycler.isGone = isEmpty
        }

        binding.playbackRecycler.adapter = myPageResumeAdapter

        disposable.addAll(
            EventBus.subscribe(SdkInitFinishedEvent::class.java) { refreshPage() },
            EventBus.subscribe(MyPageDeepLinkEvent.Resume::class.java) {
                it.sendViewLogForDeeplink(
                    screenName,
                )
            },
        )
    }

    override fun onResume() {
        super.onResume()
        // When the SDK is not ready yet, loading waits for the SdkInitFinishedEvent subscription
        // set up in onViewCreated.
        if (TVerApplication.isInitSdk()) {
            refreshPage()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing before the binding is nulled stops a late bus event from calling refreshPage
        // while no view exists.
        disposable.clear()
        // The adapter outlives the view, so it is taken off the list to let the old view go.
        binding.playbackRecycler.adapter = null
        _binding = null
    }

    override fun refreshPage() {
        // The recycler stays hidden and the loading view shown until the resumeList or error
        // observer fires.
        binding.playbackRecycler.isGone = true
        binding.loadingLayout.isVisible = true
        viewModel.resume()
    }

    override fun onCancelDeleteResume() {
    }

    override fun onDeleteResume(isDelete: Boolean) {
        // Falls back to 0 and an empty string when nothing was stored, so the tag path becomes
        // "/0/resume/0//".
        val index = viewModel.resumeContentPosition ?: 0
        val type = viewModel.resumeItem?.type ?: ""
        val contentId = viewModel.resumeItem?.content?.id ?: ""
        if (isDelete) {
            sendTVerTagEvent(
                "app",
                "resume/remove",
                "/0/resume/$index/$type/$contentId",
            )
            // Unregisters first, then publishes DeleteResumeEvent so other subscribers can react
            // to the removal.
            viewModel.unregisterResume()
            EventBus.publish(DeleteResumeEvent)
        }
    }

    private fun showDeleteResume() {
        // Skips the dialog below STARTED, since FragmentManager transactions after state is saved
        // throw.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }

        // Prevents a second dialog when the menu is tapped again while one is still open.
        val isExistsFragment =
            childFragmentManager.fragments.any { it is ReworkDeleteResumeFragment }
        if (isExistsFragment) {
            return
        }

        val dialog = ReworkDeleteResumeFragment.createInstance()
        dialog.show(childFragmentManager, null)
    }

    /**
     * Built once per fragment instance and reused across view recreations, which is why
     * onDestroyView detaches it.
     */
    private val myPageResumeAdapter by lazy {
        ReworkMyPageResumeContentAdapter(
            object :
                ReworkMyPageResumeContentAdapter.ReworkMyPageResumeItemListener {
                override fun onClickEpisode(episode: MyPageResumeItem, index: Int) {
                    val contentData = episode.content
                    val episodeId = contentData.id
                    sendTVerTagEvent(
                        "app",
                        "click",
                        "/0/resume/$index/${episode.type}/$episodeId",
                    )
                    startActivity(
                        VideoActivity.createEpisodeIntent(
                            requireContext(),
                            episodeId,
                            contentData.version
                        )
                    )
                    // The video screen slides in from the bottom while the current screen fades
                    // out.
                    activity?.overridePendingTransition(
                        R.anim.slide_in_bottom,
                        android.R.anim.fade_out,
                    )
                }

                override fun onClickMoreVert(episode: MyPageResumeItem, index: Int) {
                    // Stored so onDeleteResume can read the index and item after the dialog
                    // answers, even though the dialog passes back only a boolean.
                    viewModel.storeResumeEpisode(index, episode)
                    showDeleteResume()
                }
            }
        )
    }

    companion object {
        const val SCREEN_NAME = "/mypage/resume"
        const val LABEL = "resume"

        private const val TAG = "ReworkMyPagePlaybackContinuationFragment"

        fun createInstance(): ReworkMyPagePlaybackContinuationFragment {
            return ReworkMyPagePlaybackContinuationFragment()
        }
    }
}
