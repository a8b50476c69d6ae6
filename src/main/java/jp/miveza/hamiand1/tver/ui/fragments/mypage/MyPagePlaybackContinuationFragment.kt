/*
 * Shows the signed-in user's list of resume items and reacts to taps on them, on the delete dialog
 * and on the information modals. A refresh starts in onResume or on SdkInitFinishedEvent:
 * refreshPage shows the loading layout and calls viewModel.resume(). The view model's resumeList,
 * error and isVisibleEmptyMessage observers then switch between the loading layout, the list, the
 * empty message and the error. A delete tap first stores the item and its index in the view model,
 * and the dialog callbacks read them back to log and unregister. Modal callbacks only log events
 * under the view model's description label, share text, or navigate.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentMyPagePlaybackContinuationBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.DeleteResumeEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.TransitionToTalentEvent
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseModalDialogFragment
import jp.miveza.hamiand1.tver.core.common.ui.viewmodel.viewModelProviderFactoryOf
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.domainModel.entities.api.BaseTalentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.MyPageResume
import jp.miveza.hamiand1.tver.eventbus.event.CloseAllModalEvent
import jp.miveza.hamiand1.tver.eventbus.event.MyPageDeepLinkEvent
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.fragments.DeleteResumeFragment
import jp.miveza.hamiand1.tver.ui.fragments.episode.BaseInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.EpisodeInformationModal

/**
 * Is the adapter's listener, the listener for both information modal types, the delete dialog's
 * callback and an IMyPage page, so every one of those callbacks arrives here.
 */
@AndroidEntryPoint
class MyPagePlaybackContinuationFragment :
    Hilt_MyPagePlaybackContinuationFragment(),
    MyPageResumeAdapter.MyPageResumeAdapterListener,
    BaseInformationModal.ModalEventListener,
    EpisodeInformationModal.OnClickItemListener,
    DeleteResumeFragment.Callback,
    IMyPage {

    override val screenName: String get() = SCREEN_NAME
    override val label: String get() = LABEL

    /**
     * Holds the EventBus subscriptions of the current view; clear() rather than dispose() keeps it
     * usable when the view is created again.
     */
    private val disposable = CompositeDisposable()

    /**
     * Scoped to the parent fragment, so the instance and its stored resume item outlive this
     * fragment's view, and the factory runs only when the parent has none yet.
     */
    private val viewModel: MyPagePlaybackContinuationViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = {
            viewModelProviderFactoryOf { MyPagePlaybackContinuationViewModel() }
        },
    )

    private val bundler = InformationModalBundler()
    /**
     * Created once per fragment instance, so it outlives each view; onDestroyView detaches it from
     * the recycler.
     */
    private val myPageResumeAdapter = MyPageResumeAdapter(this)

    private var _binding: FragmentMyPagePlaybackContinuationBinding? = null
    /**
     * Any access before onCreateView or after onDestroyView throws IllegalStateException,
     * including from callbacks that reach refreshPage.
     */
    private val binding: FragmentMyPagePlaybackContinuationBinding
        get() = checkNotNull(_binding) { "binding can only be accessed between onCreateView and onDestroyView" }

    companion object {
        const val LABEL = "resume"
        const val SCREEN_NAME = "/mypage/resume"

        fun createInstance() = MyPagePlaybackContinuationFragment()

        private const val TAG = "MyPagePlaybackContinuationFragment"
    }

    // region override

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMyPagePlaybackContinuationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so observers are dropped with the view and added again on
        // the next one; a delivered list ends the loading state started by refreshPage.
        viewModel.resumeList.observe(viewLifecycleOwner) {
            binding.loadingLayout.visibility = View.GONE
            binding.playbackRecycler.visibility = View.VISIBLE
            myPageResumeAdapter.updateItems(it)
        }

        // Hides the loading layout but leaves the recycler hidden, so only the error UI stays.
        viewModel.error.observe(viewLifecycleOwner) {
            it.sendNRErrorAnalysis(context, TAG)
            binding.loadingLayout.visibility = View.GONE
            showCommonError(it)
        }

        // The empty message and the recycler are always shown opposite each other.
        viewModel.isVisibleEmptyMessage.observe(viewLifecycleOwner) {
            binding.noContentMessageView.isVisible = it
            binding.playbackRecycler.isVisible = !it
        }

        binding.playbackRecycler.adapter = myPageResumeAdapter
        // Read once per view creation; logging in or out later does not update it until the view
        // is rebuilt.
        binding.notLoggedInContent.isGone = TVer.isLoggedIn()

        // Added on every view creation and cleared in onDestroyView, so each view has exactly one
        // pair of subscriptions.
        disposable.addAll(
            EventBus.subscribe(SdkInitFinishedEvent::class.java) {
                refreshPage()
            },
            EventBus.subscribe(MyPageDeepLinkEvent.Resume::class.java) {
                it.sendViewLogForDeeplink(screenName)
            },
        )
    }

    override fun onResume() {
        super.onResume()

        // Before the SDK is ready, the refresh is left to the SdkInitFinishedEvent subscription.
        if (TVerApplication.isInitSdk()) {
            refreshPage()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Subscriptions go first so no event can reach refreshPage after _binding becomes null.
        disposable.clear()
        // The adapter outlives the view, so it is taken off the list to let the old view go.
        binding.playbackRecycler.adapter = null

        _binding = null
    }

    // endregion override

    // region override -> IMyPage

    override fun refreshPage() {
        // The resumeList observer undoes these two lines when data arrives.
        binding.playbackRecycler.isGone = true
        binding.loadingLayout.isVisible = true

        viewModel.resume()
    }

    // endregion override -> IMyPage

    // region override -> MyPageResumeAdapter.MyPageResumeAdapterListener

    override fun onClickEpisode(episode: MyPageResume, index: Int) {
        val episodeID = episode.content.id

        // For index 3 the logged path is "/0/resume/3/" followed by the item's type and content
        // id.
        sendTVerTagEvent("app", "click", "/0/resume/$index/${episode.type}/$episodeID")

        startActivity(
            VideoActivity.createEpisodeIntent(
                requireContext(),
                episodeID,
                episode.content.version,
            ),
        )
        // Called right after startActivity so the new activity slides in from the bottom.
        activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
    }

    override fun onClickDeleteResume(episode: MyPageResume, index: Int) {
        sendTVerTagEvent("app", "description/open", "/0/resume/$index/${episode.type}/${episode.content.id}")

        // Keeps the index and item in the view model so the dialog callbacks can log them and
        // unregister the right entry.
        viewModel.storeResumeEpisode(index, episode)
        showDeleteResume()
    }

    // endregion override -> MyPageResumeAdapter.MyPageResumeAdapterListener

    // region override -> DeleteResumeFragment.Callback

    override fun onDeleteResume(isDelete: Boolean) {
        // With nothing stored, the fallbacks give the path "/0/resume/0//".
        val index = viewModel.resumeContentPosition ?: 0
        val type = viewModel.resumeContent?.type ?: ""
        val episodeId = viewModel.resumeContent?.content?.id ?: ""

        if (isDelete) {
            sendTVerTagEvent("app", "resume/remove", "/0/resume/$index/$type/$episodeId")
            viewModel.unregisterResume()
            // Published after unregisterResume so other listeners see the removal only once it has
            // been requested.
            EventBus.publish(DeleteResumeEvent)
        } else {
            sendTVerTagEvent("app", "description/close", "/0/resume/$index/$type/$episodeId")
        }
    }

    override fun onCancelDeleteResume() {
        val index = viewModel.resumeContentPosition ?: 0
        val type = viewModel.resumeContent?.type ?: ""
        val episodeId = viewModel.resumeContent?.content?.id ?: ""

        sendTVerTagEvent("app", "description/close", "/0/resume/$index/$type/$episodeId")
    }

    private fun showDeleteResume() {
        // Showing a dialog once the state may already be saved would fail, so the request is
        // dropped.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return

        // もし、既にダイアログが表示されていたら新しく表示しない
        if (childFragmentManager.fragments.any { it is DeleteResumeFragment }) {
            return
        }

        // No tag is given; the type check above is the only guard against duplicates.
        DeleteResumeFragment.createInstance().show(childFragmentManager, null)
    }

    // endregion override -> DeleteResumeFragment.Callback

    // region override -> BaseInformationModal.ModalEventListener

    override fun onClickCloseInformationModal(modal: BaseInformationModal) {
        // The bundler is reset on every way a modal closes, before logging.
        bundler.clear()

        // With no description in the view model the close is not logged.
        viewModel.myPagePlaybackEpisodeDescription?.let {
            sendTVerTagEvent("app", "description/close", "${it.label}/close")
        }
    }

    override fun onClickOutsideModal(modal: BaseModalDialogFragment) {
        bundler.clear()

        viewModel.myPagePlaybackEpisodeDescription?.let {
            sendTVerTagEvent("app", "description/close", "${it.label}/outside")
        }
    }

    override fun onClickShare(text: String, url: String, modal: BaseInformationModal) {
        viewModel.myPagePlaybackEpisodeDescription?.let {
            sendTVerTagEvent("app", "share", it.label)
        }

        // Text "t" with url "u" gives "t\nu"; empty text with url "u" gives "u"; text "t" with an
        // empty url gives "t".
        var shareText = if (text.isNullOrEmpty()) (url ?: "") else text

        if (text?.isNotEmpty() == true && !url.isNullOrEmpty()) {
            shareText += "\n$url"
        }

        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, shareText)
        intent.type = "text/plain"
        // A chooser with no title lets the user pick the app that receives the text.
        startActivity(Intent.createChooser(intent, null))
    }

    override fun onTalentSelected(index: Int, talent: BaseTalentEntity, modal: BaseInformationModal) {
        val id = talent.content.id

        viewModel.myPagePlaybackEpisodeDescription?.let {
            sendTVerTagEvent("app", "click", "${it.label}/$index/talent/$id")
        }

        // 全modalを閉じてTalent画面へ遷移する
        EventBus.publish(CloseAllModalEvent())
        // Sent after CloseAllModalEvent so the modals close before the talent screen opens.
        EventBus.publish(TransitionToTalentEvent(id))
    }

    /**
     * Only delegates; nothing is logged for collapse or expand.
     */
    override fun onSheetCollapsed(fragment: BaseModalDialogFragment) {
        super.onSheetCollapsed(fragment)
    }

    override fun onSheetExpanded(fragment: BaseModalDialogFragment) {
        super.onSheetExpanded(fragment)
    }

    /**
     * Logs with the same "/swipe" suffix as onBackPressed, so the two cannot be told apart in the
     * log.
     */
    override fun onSheetHidden(modal: BaseModalDialogFragment) {
        super.onSheetHidden(modal)

        viewModel.myPagePlaybackEpisodeDescription?.let {
            sendTVerTagEvent("app", "description/close", "${it.label}/swipe")
        }
    }

    override fun onBackPressed(modal: BaseModalDialogFragment) {
        super.onBackPressed(modal)

        viewModel.myPagePlaybackEpisodeDescription?.let {
            sendTVerTagEvent("app", "description/close", "${it.label}/swipe")
        }
    }

    // endregion override -> BaseInformationModal.ModalEventListener

    // region override -> EpisodeInformationModal.OnClickItemListener

    override fun onClickEpisode(episodeID: String, version: Int, modal: EpisodeInformationModal) {
        // Opens the episode the modal chose, using its own id and version rather than a list item.
        viewModel.myPagePlaybackEpisodeDescription?.let {
            sendTVerTagEvent("app", "click", "${it.label}/episode_thumbnail")
        }

        startActivity(
            VideoActivity.createEpisodeIntent(
                requireContext(),
                episodeID,
                version,
            ),
        )
        activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
    }

    /**
     * The super call runs first, then "like/add" or "like/remove" is logged by the new state.
     */
    override fun onClickGood(episodeID: String, good: Boolean, modal: EpisodeInformationModal) {
        super.onClickGood(episodeID, good, modal)

        viewModel.myPagePlaybackEpisodeDescription?.let {
            sendTVerTagEvent("app", if (good) "like/add" else "like/remove", it.label)
        }
    }

    /**
     * Same order as onClickGood, logging "later/add" or "later/remove".
     */
    override fun onClickLater(episodeID: String, later: Boolean, modal: EpisodeInformationModal) {
        super.onClickLater(episodeID, later, modal)

        viewModel.myPagePlaybackEpisodeDescription?.let {
            sendTVerTagEvent("app", if (later) "later/add" else "later/remove", it.label)
        }
    }

    // endregion override -> EpisodeInformationModal.OnClickItemListener
}
