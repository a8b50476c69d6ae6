/*
 * Shows the user's watch-later list in one recycler or, when the view model emits recommendations
 * instead, a recommendation list in a second recycler, and hides the loading overlay whenever
 * either list arrives. ReworkMyPageWatchLaterViewModel supplies both lists and any error. It is
 * scoped to the parent fragment, so it outlives this fragment's view. refreshPage shows the
 * loading overlay and asks the view model to reload; onResume (once the SDK is initialised),
 * SDK-init and later-registration events, and a sort choice from the popup all lead to a reload.
 * Everything tied to the view is released in onDestroyView.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.rework

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import io.reactivex.disposables.CompositeDisposable
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentReworkMyPageWatchLaterBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.core.common.ui.viewmodel.viewModelProviderFactoryOf
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domain.model.mypage.WatchLaterItem
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageRecommendResponseEntity
import jp.miveza.hamiand1.tver.eventbus.event.LaterRegistrationChangedEvent
import jp.miveza.hamiand1.tver.eventbus.event.MyPageDeepLinkEvent
import jp.miveza.hamiand1.tver.ui.activities.MainActivity
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework.ReworkFilterType
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework.ReworkSortMode
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework.ReworkWatchLaterContentAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework.ReworkWatchLaterRecommendAdapter
import jp.miveza.hamiand1.tver.util.Exclusive

class ReworkMyPageWatchLaterFragment : TVerBaseFragment(), ReworkIMyPage, ReworkWatchLaterRecommendAdapter.ReworkWatchLaterRecommendAdapterListener,
    ReworkMyPagePopupWindow.OnClickPopupWindow {


    companion object {
        const val SCREEN_NAME = "/mypage/later"
        const val LABEL = "later"

        fun createInstance(): ReworkMyPageWatchLaterFragment = ReworkMyPageWatchLaterFragment()

        private const val TAG = "ReworkMyPageWatchLaterFragment"
    }

    override val screenName: String = SCREEN_NAME
    override val label: String = LABEL

    private var _binding: FragmentReworkMyPageWatchLaterBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val reworkMyPageWatchLaterItemListener = object : ReworkWatchLaterContentAdapter.ReworkMyPageWatchLaterItemListener {
        override fun onClickEpisode(episode: WatchLaterItem, index: Int) {
            val episodeId = episode.content.id
            // The tag path carries the list position, so the third item gives
            // "/0/later/2/<type>/<id>".
            sendTVerTagEvent("app", "click", "/0/later/$index/${episode.type}/$episodeId")

            startActivity(VideoActivity.createEpisodeIntent(requireContext(), episodeId, episode.content.version))
            activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
        }
    }

    /**
     * requireParentFragment throws IllegalStateException if this fragment is not hosted inside
     * another fragment.
     */
    private val viewModel: ReworkMyPageWatchLaterViewModel by viewModels(
        ownerProducer = { requireParentFragment() }, // 親のViewModelを共有
        factoryProducer = { viewModelProviderFactoryOf { ReworkMyPageWatchLaterViewModel() } }
    )

    /**
     * At most one popup is tracked; showMenu dismisses any earlier one before making a new one.
     */
    private var currentPopupWindow: ReworkMyPagePopupWindow? = null

    private val mHasDataAdapter = ReworkWatchLaterContentAdapter(reworkMyPageWatchLaterItemListener)
    /**
     * Starts empty and is filled only by the recommendList observer.
     */
    private val mNoDataAdapter = ReworkWatchLaterRecommendAdapter(emptyList(), this)
    private val mDisposable = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentReworkMyPageWatchLaterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // sortMode lives in the view model, so the label is restored from it each time the view is
        // rebuilt.
        binding.sortOrderText.setText(viewModel.sortMode.textResId)

        // This observer and the recommendList observer set opposite visibilities, so whichever
        // LiveData emitted last decides which recycler is shown.
        viewModel.watchLaterList.observe(viewLifecycleOwner) { watchLaterList ->
            val sortedList = watchLaterList // 各アダプターのsubmitList/updateDataに流し込む

            // ウォッチレイターのリストを適用。
            mHasDataAdapter.submitList(sortedList)

            // リコメンドのリストをクリア。
            mNoDataAdapter.clear()

            binding.noDataRecycler.visibility = View.GONE
            binding.laterRecycler.visibility = View.VISIBLE
            binding.loadingLayout.visibility = View.GONE
        }

        viewModel.recommendList.observe(viewLifecycleOwner) { recommendList ->

            // レコメンドの値が変更された場合
            recommendList.let { data ->

                // データがない場合、リコメンドのリストを適用。
                mNoDataAdapter.updateData(data)

                // ウォッチレイターのリストを空にする。
                mHasDataAdapter.submitList(listOf())

                // The watch-later recycler is GONE here, and the observer above sets it back to
                // VISIBLE when a watch-later list arrives.
                binding.laterRecycler.visibility = View.GONE
                binding.noDataRecycler.visibility = View.VISIBLE
                binding.loadingLayout.visibility = View.GONE
            }
        }

        // Only the loading overlay is hidden, so both recyclers stay in the INVISIBLE state that
        // refreshPage left them in.
        viewModel.error.observe(viewLifecycleOwner) { error ->
            error.sendNRErrorAnalysis(context, TAG)
            binding.loadingLayout.visibility = View.GONE
            showCommonError(error)
        }

        // ウォッチレイターがない場合リコメンドのアダプターを使用
        binding.noDataRecycler.adapter = mNoDataAdapter
        // ウォッチレイターがある場合のアダプター
        binding.laterRecycler.adapter = mHasDataAdapter

        // ソートボタンのクリックリスナー
        binding.sortOrder.setOnClickListener {
            Exclusive.normal().tap { showMenu(binding.sortOrder) }
        }

        // Subscriptions are added on every onViewCreated and cleared in onDestroyView, so each
        // view lifetime gets one set and events never call refreshPage after binding is gone.
        mDisposable.addAll(
            EventBus.subscribe(SdkInitFinishedEvent::class.java) {
                refreshPage() },
            EventBus.subscribe(LaterRegistrationChangedEvent::class.java) {
                refreshPage() },
            EventBus.subscribe(MyPageDeepLinkEvent.Later::class.java) {
                // A deep link only sends a view log and does not reload the list.
                it.sendViewLogForDeeplink(screenName)
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Before the SDK is initialised, the first load comes from the SdkInitFinishedEvent
        // subscription instead.
        if (TVerApplication.isInitSdk()) {
            refreshPage()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // These steps must run before _binding is nulled, because binding throws afterwards.
        binding.sortOrder.setOnClickListener(null)
        // The adapters outlive the view, so they are taken off its lists to let the old views go.
        binding.noDataRecycler.adapter = null
        binding.laterRecycler.adapter = null
        _binding = null
        // The popup is dismissed here because it was shown at a view of the layout that is being
        // torn down.
        currentPopupWindow?.dismiss()
        currentPopupWindow = null
        // clear(), unlike dispose(), leaves the CompositeDisposable usable, so the next
        // onViewCreated can add to it again.
        mDisposable.clear()
    }

    /** エラーダイアログで戻るが押されたときの処理 */
    override fun onBackClickedOnErrorDialog() {
        (requireActivity() as? MainActivity)?.toHome()
    }

    /**
     * おすすめ番組がクリックされたときの処理
     * **/
    override fun onClickEpisode(episode: ApiMyPageRecommendResponseEntity.ApiMyPageRecommendData, index: Int) {
        val episodeId = episode.content.id
        // The click is logged twice: a GA event with the /0/later/ path and a tag event with the
        // /0/recommends/ path.
        TVerLog.sendEvent(true, false, screenName, TVerLog.GAType.EVENT, "app", "click", "/0/later/$index/${episode.type}/$episodeId")
        sendTVerTagEvent("app", "click", "/0/recommends/$index/${episode.type}/$episodeId")
        startActivity(VideoActivity.createEpisodeIntent(requireContext(), episodeId, episode.content.version))
        activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
    }

    override fun onClickMoveTop(id: String, version: Int, type: ReworkFilterType, position: Int) {
    }

    override fun onClickRemoveFavorite(id: String, type: ReworkFilterType, position: Int) {
    }

    /** 再描画 */
    override fun refreshPage() {
        // INVISIBLE keeps both recyclers' layout space while loading; the observers later make one
        // VISIBLE and the other GONE.
        binding.loadingLayout.visibility = View.VISIBLE
        binding.noDataRecycler.visibility = View.INVISIBLE
        binding.laterRecycler.visibility = View.INVISIBLE
        viewModel.getWatchLater()
    }

    /** ソート選択時に呼ばれる */
    override fun onClickSort(sortMode: ReworkSortMode) {
        // The mode is stored on the view model, which is also where onViewCreated reads it to
        // restore the label; unlike refreshPage, no loading overlay is shown for this reload.
        viewModel.sortMode = sortMode
        binding.sortOrderText.setText(sortMode.textResId)
        viewModel.getWatchLater()

        // CREATED_AT maps to "adder" and any other mode maps to "ender", so the tag event is
        // "sort/adder" or "sort/ender".
        val action = if (sortMode == ReworkSortMode.CREATED_AT) "adder" else "ender"
        sendTVerTagEvent("app", "sort/$action")

        // The popup is dismissed, but the reference is kept until the next showMenu or
        // onDestroyView.
        currentPopupWindow?.dismiss()
    }

    /** ソート選択メニュー表示 */
    private fun showMenu(anchorView: View?) {
        currentPopupWindow?.dismiss()
        currentPopupWindow = null
        // This fragment is passed as the click listener, so a sort choice comes back through
        // onClickSort.
        currentPopupWindow = ReworkMyPagePopupWindow(
            this,
            null,
            null,
            null,
            ReworkMyPagePopupWindow.PopupType.WATCH_LATER
        )
        // When anchorView is null, the popup is anchored to the root view instead.
        currentPopupWindow!!.showAtBottomOf(anchorView ?: binding.root)
    }
}
