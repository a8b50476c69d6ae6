/*
 * Shows the my-page favorites tab: favorite series, talents and specials that the user can filter
 * by tag, sort, limit to main stories and remove through a popup menu and a confirmation dialog.
 * User actions call methods on a view model scoped to the parent fragment. LiveData observers
 * registered in onViewCreated then swap the recycler's adapter between the all-content, filtered
 * and recommendation adapters and toggle the loading layout. After a reload with the loading flag
 * set, the spinner is cleared by the list adapters' submit callbacks, so it stays up until the new
 * list is applied. Filter tags are built once per view in onResume after the stored filter loads,
 * and only when the SDK reports it is initialized; bus subscriptions and any open popup are torn
 * down in onDestroyView.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.rework

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentReworkMyPageFavoriteBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.TransitionToSpecialDetailEvent
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.domain.model.Resume
import jp.miveza.hamiand1.tver.domain.model.mypage.FavoriteItem
import jp.miveza.hamiand1.tver.domain.model.mypage.MyPageContentType
import jp.miveza.hamiand1.tver.eventbus.event.CloseAllModalEvent
import jp.miveza.hamiand1.tver.eventbus.event.FavoriteSeriesRegistrationChangedEvent
import jp.miveza.hamiand1.tver.eventbus.event.FavoriteTalentRegistrationChangedEvent
import jp.miveza.hamiand1.tver.eventbus.event.MyPageDeepLinkEvent
import jp.miveza.hamiand1.tver.ui.activities.MainActivity
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.fragments.RemoveFavoriteDialogFragment
import jp.miveza.hamiand1.tver.ui.fragments.mypage.rework.favoritesettings.ReworkMyPageFavoriteSettingModalFragment
import jp.miveza.hamiand1.tver.ui.fragments.mypage.rework.favoritesettings.ReworkMyPageFavoriteSettingModalFragmentViewModel
import jp.miveza.hamiand1.tver.ui.fragments.series.SeriesFragment
import jp.miveza.hamiand1.tver.ui.fragments.talent.TalentFragment
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework.MyPageFavoriteAllContentAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework.MyPageFavoriteFilteredParentAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework.MyPageFavoriteHorizontalScrollTouchListener
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework.ReworkFavoriteFilterTagAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework.ReworkFavoriteRecommendAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework.ReworkFilterType
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework.ReworkSortMode
import jp.miveza.hamiand1.tver.util.Exclusive
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ReworkMyPageFavoriteFragment : Hilt_ReworkMyPageFavoriteFragment()
    , ReworkFavoriteFilterTagAdapter.ReworkOnFilterSelectedListener
    , ReworkFavoriteRecommendAdapter.ReworkFavoriteRecommendItemListener
    , ReworkMyPagePopupWindow.OnClickPopupWindow
    , RemoveFavoriteDialogFragment.Callback
    , ReworkIMyPage
{

    /**
     * お気に入りのリストを各ラベルタップ時に呼び出すイベントリスナ
     */
    private val itemClickListener = object : OnFavoriteItemClickListener {
        // Logs the tapped position and then opens the content. Items without a content id are
        // ignored completely: nothing is logged and nothing opens. Live items first go through a
        // status check, because the screen to open depends on the status that is passed back to
        // afterCheckStatusScreenTransition.
        override fun onFavoriteItemClicked(content: FavoriteItem, verticalIndex: Int, horizontalIndex: Int?) {
            val type = content.type
            content.content?.id?.let { id ->
                val pair: Pair<Int, Int> = if (horizontalIndex == null) {
                    0 to verticalIndex
                } else {
                    verticalIndex to horizontalIndex
                }
                val (vertical, horizontal) = pair
                // 表示されている一覧の内、何番目かを計算する
                sendTVerTagEvent(
                    "app",
                    "click",
                    "/$vertical/fav/$horizontal/$type/${id}",
                    Gson().toJson(TVerTagCustomFavoriteItem(content.isNew, content.resume))
                )

                when (type) {
                    MyPageContentType.LIVE -> {
                        viewModel.checkLiveStatus(
                            id,
                            type.value,
                            this@ReworkMyPageFavoriteFragment::afterCheckStatusScreenTransition
                        )
                    }
                    else -> {
                        // Non-live items open as an episode with the content's own version. The
                        // slide-in animation is applied only while the fragment is attached to an
                        // activity.
                        startActivity(VideoActivity.createEpisodeIntent(requireContext(), id, content.content.version))
                        activity?.let {
                            it.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
                        }
                    }
                }
            }
        }

        override fun onMoreClicked(
            content: FavoriteItem,
            filterType: ReworkFilterType,
            position: Int,
            view: View
        ) {
            // The popup needs the favorite entry itself, so items without one get no menu.
            val favoriteContent = content.favorite?.content
            if (favoriteContent != null) {
                showMenu(favoriteContent, filterType, position, view)
            }
        }
    }

    companion object {
        private const val TAG = "ReworkMyPageFavoriteFragment"
        const val SCREEN_NAME = "/mypage/fav"
        const val LABEL = "fav"

        fun createInstance() : ReworkMyPageFavoriteFragment {
            return ReworkMyPageFavoriteFragment()
        }
    }

    // Also passed to the recommendation adapter and to deep-link view logging.
    override val screenName = SCREEN_NAME
    override val label = LABEL

    private var _binding: FragmentReworkMyPageFavoriteBinding? = null
    // Throws outside the view lifecycle; showContentAndHideLoading reads _binding directly so it
    // can return quietly instead.
    private val binding get() = _binding ?: throw IllegalStateException("binding can only be accessed between onCreateView and onDestroyView")

    // Scoped to the parent fragment, so any fragment that asks the parent for this model gets the
    // same instance. Sort mode, filter and loading state therefore outlive this view, and sortMode
    // is read back in onViewCreated.
    private val viewModel: ReworkMyPageFavoriteViewModel by viewModels({ requireParentFragment() })
    // Activity-scoped and created with the no-argument factory. Only its force-open flag is read
    // and cleared here.
    private val parentViewModel: ReworkMyPagePagerViewModel by activityViewModels(
        factoryProducer = { ViewModelProvider.NewInstanceFactory() }
    )
    // Holds the bus subscriptions made in onViewCreated. onDestroyView clears it rather than
    // disposing it, so the same container takes new subscriptions when the view is created again.
    private val mDisposable = CompositeDisposable()

    // Assigned in setupFilterTagUI, which runs from onResume once per view. The all-tag click
    // handler calls into it, so it has to be set by then.
    private lateinit var filterTagAdapter: ReworkFavoriteFilterTagAdapter
    // Starts with no items; the recommendation observer fills it and installs it in place of the
    // favorites adapters.
    private val recommendAdapter = ReworkFavoriteRecommendAdapter(emptyList(), this, screenName)
    private val allContentAdapter = MyPageFavoriteAllContentAdapter(itemClickListener)
    private val filteredContentAdapter = MyPageFavoriteFilteredParentAdapter(
        itemClickListener,
        MyPageFavoriteHorizontalScrollTouchListener {
            // Looks the pager up in the parent's view on every call, so the parent view must exist
            // when the touch callback fires. The callback's flag goes straight to isSwipeEnabled,
            // letting the pager's swipe be switched off while a horizontal row in the filtered
            // list is being scrolled.
            val pager = requireParentFragment().requireView()
                .findViewById<NonSwipeableViewPager>(R.id.favorite_and_watch_later_pager)
            pager?.isSwipeEnabled = it
        }
    )

    // Scoped to this fragment; its updateParent signal reloads the list with the loading screen.
    private val modalViewModel: ReworkMyPageFavoriteSettingModalFragmentViewModel by viewModels(
        factoryProducer = { ViewModelProvider.NewInstanceFactory() }
    )

    // True while the floating settings button is animating. The scroll listener uses it to cancel
    // a running animation before showing the button and to avoid starting a second hide.
    private var animatingShowMyPageFavoriteModalButton = false
    // At most one popup is kept. showMenu dismisses the previous one before creating a new one,
    // and each menu callback dismisses it after acting.
    private var currentPopupWindow: ReworkMyPagePopupWindow? = null
    // Reset in onDestroyView so that a recreated view builds its tags again.
    private var isFilterTagInitialized = false // フィルタータグが初期化済みかを判定

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here; the fragment framework adds the returned root to the container.
        _binding = FragmentReworkMyPageFavoriteBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelから前回のソート順を反映
        binding.sortOrderText.setText(viewModel.sortMode.textResId)

        // While loading, the list and the settings button are hidden. When loading ends they are
        // shown again, after first scrolling to the top if the view model asks for it.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it) {
                showLoadingAndHideContent()
            } else {
                // タブに戻った際に一番上にスクロール
                if (viewModel.shouldResetScrollPosition) {
                    binding.favoritesRecycler.scrollToPosition(0)
                }
                showContentAndHideLoading()
            }
        }
        // The list arrives paired with the filter it was built for, so the adapter choice follows
        // the data rather than the tag currently selected. An empty list detaches the adapter and
        // returns before any submitList, so on that path no submit callback clears the loading
        // flag.
        viewModel.myList.observe(viewLifecycleOwner) { (myFavoriteList, filterTypeOfList) ->
            if (myFavoriteList.isEmpty()) {
                binding.favoritesRecycler.adapter = null
                return@observe
            }
            // Without an item animator, list diffs are applied with no change animations.
            binding.favoritesRecycler.itemAnimator = null
            // フィルタータグが「全て」であれば全てと同様のアダプタを使い回す
            if (filterTypeOfList != null && filterTypeOfList != ReworkFilterType.ALL) {
                // The adapter is assigned only when switching, because setting any adapter again
                // makes the recycler drop and rebind its views.
                if (binding.favoritesRecycler.adapter != filteredContentAdapter) {
                    binding.favoritesRecycler.adapter = filteredContentAdapter
                }
                // Set before submitList so that rows bound for the new list see the new filter.
                filteredContentAdapter.filterType = filterTypeOfList
                // Loading is cleared only after the diff is committed, so the spinner covers the
                // whole update.
                filteredContentAdapter.submitList(myFavoriteList) {
                    viewModel.setLoading(false)
                }
            } else {
                // アダプタが前回と異なる場合のみ設定し直す
                if (binding.favoritesRecycler.adapter != allContentAdapter) {
                    binding.favoritesRecycler.adapter = allContentAdapter
                }
                allContentAdapter.submitList(myFavoriteList) {
                    viewModel.setLoading(false)
                }
            }
        }
        // A recommendation list replaces whichever favorites adapter was attached and shows the
        // recycler directly, without going through the loading flag.
        viewModel.recommendList.observe(viewLifecycleOwner) {
            binding.loadingLayout.visibility = View.GONE
            binding.showFavoriteModalButton.visibility = View.VISIBLE
            recommendAdapter.update(it)
            binding.favoritesRecycler.adapter = recommendAdapter
            binding.favoritesRecycler.visibility = View.VISIBLE
        }
        // The error is reported under this fragment's tag, the loading layout is hidden and the
        // shared error UI is shown. The recycler's visibility is left unchanged.
        viewModel.error.observe(viewLifecycleOwner) {
            it.sendNRErrorAnalysis(context, TAG)
            binding.loadingLayout.visibility = View.GONE
            binding.showFavoriteModalButton.visibility = View.VISIBLE
            showCommonError(it)
        }

        // Tapping the all tag only clears the selection in the tag adapter.
        binding.selectAllFilterTag.setOnClickListener {
            filterTagAdapter.deselect()
        }

        // 特定コンテンツのみ表示を切り替え
        binding.excludeNotMainStory.setOnClickListener {
            // The log is chosen from the state before the toggle. If main-only is currently on,
            // the tap turns it off, so "main_only/off" is logged.
            if (viewModel.getCurrentExcludedMainStory())
                sendTVerTagEvent("app", "main_only/off")
            else
                sendTVerTagEvent("app", "main_only/on")
            // The flag is toggled before the reload so the new list uses the new setting. Unlike
            // refreshPage, this path does not set the loading flag.
            viewModel.changeExcludeNotMainStory()
            viewModel.getMyList()
        }

        // 特定コンテンツのみ表示のチェック状態を設定
        viewModel.excludeNotMainStory.observe(viewLifecycleOwner) {
            if (it) {
                binding.excludeNotMainStoryIcon.setImageResource(R.drawable.checkbox_check_on)
            } else {
                binding.excludeNotMainStoryIcon.setImageResource(R.drawable.checkbox_check_off)
            }
        }

        binding.showFavoriteModalButton.setOnClickListener {
            sendTVerTagEvent("app", "click", "/0/fav/settings")
            // Shown on childFragmentManager, so the modal is a child of this fragment.
            ReworkMyPageFavoriteSettingModalFragment().also {
                it.show(childFragmentManager, it.javaClass.name)
            }
        }

        /**
         *　スクロールするとモーダルを呼び出すフローティングボタンを非表示にする
         */
        binding.favoritesRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Dragging fades the settings button out and slides it down by its own height plus 50
            // px; going idle brings it back. The settling state matches neither branch, so the
            // button stays hidden through a fling until scrolling stops.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // A hide may still be running when scrolling stops. It is cancelled and
                        // alpha is forced to 0, so the show always starts from fully transparent.
                        if (animatingShowMyPageFavoriteModalButton) {
                            binding.showFavoriteModalButton.animate().cancel()
                        }
                        binding.showFavoriteModalButton.alpha = 0f
                        binding.showFavoriteModalButton.animate()
                            .withStartAction {
                                animatingShowMyPageFavoriteModalButton = true
                            }
                            .withEndAction {
                                animatingShowMyPageFavoriteModalButton = false
                            }
                            .translationY(0f)
                            .alpha(1f)
                            .setDuration(300)
                            .start()
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // Any running animation, hide or show, blocks a new hide, so repeated drag
                        // events don't restart it. A drag that starts during the show therefore
                        // leaves the button visible.
                        if (animatingShowMyPageFavoriteModalButton) {
                            return
                        }
                        binding.showFavoriteModalButton.animate()
                            .withStartAction {
                                animatingShowMyPageFavoriteModalButton = true
                            }
                            .withEndAction {
                                animatingShowMyPageFavoriteModalButton = false
                            }
                            .alpha(0f)
                            .translationY(binding.showFavoriteModalButton.height + 50f)
                            .setDuration(300)
                            .start()
                    }
                }
            }
        })

        binding.sortOrder.setOnClickListener {
            Exclusive.normal().tap {
                // No content, filter or position is passed, so the popup receives nulls and shows
                // the sort menu anchored under the sort button.
                showMenu(anchorView = binding.sortOrder)
            }
        }

        // Changes made in the settings modal trigger a full reload with the loading screen.
        modalViewModel.updateParent.observe(viewLifecycleOwner) {
            refreshPage()
        }
        // Once an unregister finishes, the popup is closed if it is still open and the list is
        // reloaded with the loading screen.
        viewModel.completedUnregister.observe(viewLifecycleOwner) {
            currentPopupWindow?.dismiss()
            refreshPage()
        }

        // These subscriptions live until onDestroyView. Registration changes made on other screens
        // reload the list without the loading layout, while SDK completion goes through
        // refreshPage, which shows it.
        mDisposable.addAll(
            EventBus.subscribe(SdkInitFinishedEvent::class.java) {
                initSdkAfterProcess()
            },
            EventBus.subscribe(FavoriteSeriesRegistrationChangedEvent::class.java) {
                viewModel.getMyList()
            },
            EventBus.subscribe(FavoriteTalentRegistrationChangedEvent::class.java) {
                viewModel.getMyList()
            },
            EventBus.subscribe(MyPageDeepLinkEvent.Fav::class.java) {
                it.sendViewLogForDeeplink(screenName)
            }
        )
    }

    // The all filter has its own button, so it is left out of the tag list, and an index of -1
    // means no tag is selected. For example, a stored TALENT filter selects TALENT's index in the
    // reduced list, while null or ALL leaves every tag unselected and highlights the all button.
    private fun setupFilterTagUI(initialFilter: ReworkFilterType?) {
        val tags = ReworkFilterType.values().filter { it != ReworkFilterType.ALL }
        val initialIndex = if (initialFilter == null || initialFilter == ReworkFilterType.ALL) {
            -1
        } else {
            tags.indexOf(initialFilter).takeIf { it != -1 } ?: -1
        }

        filterTagAdapter = ReworkFavoriteFilterTagAdapter(tags, initialIndex, this)
        binding.filterTagRecycler.adapter = filterTagAdapter

        binding.selectAllFilterTag.isVisible = true

        // 全てのフィルターUIの状態を更新
        val isAllSelected = initialFilter == null || initialFilter == ReworkFilterType.ALL
        setStateSelectAllFilterTag(isAllSelected)
    }

    override fun onResume() {
        super.onResume()
        // Everything except the last-viewed-time update waits for the SDK. Until the SDK is ready,
        // SdkInitFinishedEvent triggers the reload instead.
        if (TVerApplication.isInitSdk()) {
            // A pending request to force this tab open is consumed here so it is not acted on
            // again.
            if (parentViewModel.isForceOpenMyPageFavoriteTab.value == true) {
                parentViewModel.forceOpenMyPageFavoriteTab(false)
            }
            // Runs in the view's lifecycle scope, so the stored-filter load is cancelled if the
            // view is destroyed while waiting.
            viewLifecycleOwner.lifecycleScope.launch {
                // Tags are built once per view; later resumes go straight to the reload.
                if (!isFilterTagInitialized) {
                    // suspend関数での過去データの読み込みを待つ
                    val filterType = viewModel.loadFilterType()
                    // データをUIに反映させる
                    setupFilterTagUI(filterType)
                    isFilterTagInitialized = true
                }
                // 他タブからお気に入りタブに戻った際にも表示を更新
                initSdkAfterProcess()
            }
        }
        // Paired with saveCacheLastViewedTime in onPause.
        viewModel.updateCacheLastViewedTime()
    }

    override fun onPause() {
        super.onPause()
        viewModel.saveCacheLastViewedTime()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops bus events from reaching a fragment that has no view; the next onViewCreated
        // subscribes again.
        mDisposable.clear()
        binding.favoritesRecycler.clearOnScrollListeners()
        binding.favoritesRecycler.adapter = null
        binding.filterTagRecycler.adapter = null
        binding.showFavoriteModalButton.setOnClickListener(null)
        binding.selectAllFilterTag.setOnClickListener(null)
        // An open popup's buttons read binding, so it goes with the view.
        currentPopupWindow?.dismiss()
        currentPopupWindow = null
        // The next view has a new tag recycler, so its tag adapter has to be built and attached
        // again.
        isFilterTagInitialized = false
        // Cleared last, because every step above reads binding.
        _binding = null
    }

    /**
     * コンタンツ情報角取得時のエラーを表すダイアログのPositiveボタン押下時
     * 再度ホームからコンテンツを選択してもらう
     */
    override fun onBackClickedOnErrorDialog() {
        (requireActivity() as? MainActivity)?.toHome()
    }

    // The close-all event is published before the transition event, so modals are asked to close
    // before the special detail screen opens.
    private fun goToSpecialDetailFragment(specialMainID: String, supportSpecialId: String?){
        EventBus.publish(CloseAllModalEvent())
        EventBus.publish(TransitionToSpecialDetailEvent(specialMainID, supportSpecialId))
    }

    /**
     * ページをリロードする。
     */
    override fun refreshPage() {
        // Unlike the direct getMyList calls elsewhere, this shows the loading layout. The list
        // adapters' submit callbacks clear it again; an empty result does not.
        viewModel.setLoading(true)
        viewModel.getMyList()
    }

    /**
     * フィルタータグのラベルを選択した時のイベントリスナ
     * 既にフィルタリングされていた場合は解除する
     */
    override fun onFilterSelected(selected: ReworkFilterType, position: Int, beforePosition: Int) {
        // Stores the filter, logs the change, reloads the list, then recolors the all button. The
        // off and on logs use labels resolved from the previous and new positions, and both are
        // skipped when switching to all.
        val isSelectedAll = selected == ReworkFilterType.ALL

        viewModel.setFilterTypeAndStore(selected)

        if (!isSelectedAll) {
            val (beforeLabel, beforeFrom) = viewModel.getFavoriteFilterTypeFromSelectedPosition(beforePosition)
            sendTVerTagEvent("app", "fav_group/off", "/0/fav_group/$beforeLabel/$beforeFrom")
            val (afterLabel, afterFrom) = viewModel.getFavoriteFilterTypeFromSelectedPosition(position)
            sendTVerTagEvent("app", "fav_group/on", "/0/fav_group/$afterLabel/$afterFrom")
        }
        viewModel.getMyList()

        setStateSelectAllFilterTag(isSelectedAll)
    }

    /**
     * 「全て」のフィルタータグの状態を変更する
     */
    private fun setStateSelectAllFilterTag(
        isSelectedAll: Boolean
    ) {
        // The accent color marks all as active and the primary color marks it inactive; the same
        // resolved color tints both the icon and the text.
        val colorId = if (isSelectedAll) {
            ContextCompat.getColor(binding.selectAllFilterTag.context, R.color.content_accent)
        } else {
            ContextCompat.getColor(binding.selectAllFilterTag.context, R.color.content_primary)
        }
        binding.selectAllFilterIcon.setColorFilter(colorId)
        binding.selectAllFilterText.setTextColor(colorId)
    }

    /**
     * 「ソート設定」ボタンタップ時または「more」ボタンタップ時に呼び出され、
     * PopupWindowを表示する
     */
    private fun showMenu(
        content: FavoriteItem.FavoriteContent? = null,
        type: ReworkFilterType? = null,
        position: Int? = null,
        anchorView: View?
    ) {
        // Closes any popup already open so that two never stack.
        currentPopupWindow?.let { popup ->
            popup.dismiss()
        }
        currentPopupWindow = null
        currentPopupWindow = ReworkMyPagePopupWindow(
            fragment = this,
            content = content,
            filterType = type,
            position = position,
            popupType = ReworkMyPagePopupWindow.PopupType.FAVORITE
        )

        // Without an anchor, the popup is placed at the bottom of the fragment's root view.
        currentPopupWindow?.showAtBottomOf(
            view = anchorView ?: binding.root,
        )
    }

    /**
     * お気に入りから削除する時にお気に入りラベルのPositionを取得して
     * RemoveFavoriteDialogFragmentを表示する
     */
    private fun showRemoveFavoriteDialog(seriesID: String, type: String, position: Int) {
        // Showing a dialog after state has been saved would throw, so taps that arrive before
        // STARTED are dropped.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)){
            return
        }

        // Only one remove dialog is shown at a time; another tap while one is up does nothing.
        val isShown = childFragmentManager.fragments.any { it is RemoveFavoriteDialogFragment }
        if (isShown) {
            return
        }
        RemoveFavoriteDialogFragment.createInstance(seriesID, type, position)
            .show(childFragmentManager, null)
    }

    /**
     * PopupWindow 「最上位に移動する」ボタンのイベントリスナ
     * 種別に応じた遷移先に遷移する。
     */
    override fun onClickMoveTop(id: String, version: Int, type: ReworkFilterType, position: Int) {
        // Each branch logs a click with its position and opens the matching detail screen. ALL and
        // any other type only close the popup.
        when (type) {
            ReworkFilterType.SERIES -> onClickSeriesLabel(position, id, version)
            ReworkFilterType.TALENT -> onClickTalentLabel(position, id, version)
            ReworkFilterType.SPECIAL -> onClickSpecialLabel(position, id, version)
            else -> {  }
        }
        currentPopupWindow?.dismiss()
    }

    /**
     * PopupWindow 「お気に入りから削除」ボタンのイベントリスナ
     */
    override fun onClickRemoveFavorite(id: String, type: ReworkFilterType, position: Int) {
        // The dialog carries the type's log label, and onRemoveFavorite later matches that label
        // to choose the unregister call.
        showRemoveFavoriteDialog(id, type.logLabel, position)
        currentPopupWindow?.dismiss()
    }

    // The stored sort and its label are updated before the reload, which is called with the flag
    // set. OPEN_AT logs as "newer" and every other mode as "ender".
    override fun onClickSort(sortMode: ReworkSortMode) {
        viewModel.sortMode = sortMode
        binding.sortOrderText.setText(sortMode.textResId)
        viewModel.getMyList(true)
        val from = if (sortMode == ReworkSortMode.OPEN_AT) "newer" else "ender"
        sendTVerTagEvent("app", "sort/$from")
        currentPopupWindow?.dismiss()
    }

    /**
     * ダイアログ：削除するボタン押下時にViewModelに渡す
     */
    override fun onRemoveFavorite(id: String, type: String, position: Int) {
        // The type string is compared with each filter type's log label. A label that matches none
        // is still logged, but nothing is unregistered and no reload follows.
        sendTVerTagEvent("app", "fav/remove", "/0/fav/$position/$type/$id")
        when {
            type == ReworkFilterType.SERIES.logLabel -> viewModel.unregisterSeries(id)
            type == ReworkFilterType.TALENT.logLabel -> viewModel.unregisterTalent(id)
            type == ReworkFilterType.SPECIAL.logLabel -> viewModel.unregisterSpecial(id)
            else -> {}
        }
        currentPopupWindow?.dismiss()
    }

    /**
     * ダイアログ：キャンセルするボタン押下時に発火する
     * キャンセルボタン押下時特に処理することがなければ空実装で可
     */
    override fun onCancelRemoveFavorite() {
    }


    private fun onClickSeriesLabel(
        position: Int,
        seriesId: String,
        version: Int
    ) {
        sendTVerTagEvent("app", "click", "/0/fav/$position/series/$seriesId")
        // Opens the series screen with the version carried by the popup.
        addFragment(SeriesFragment.createInstance(seriesId, version))
    }

    private fun onClickTalentLabel(
        position: Int,
        talentId: String,
        version: Int
    ) {
        sendTVerTagEvent("app", "click", "/0/fav/$position/talent/$talentId")
        // The talent screen is created from the id alone.
        addFragment(TalentFragment.createInstance(talentId))
    }

    private fun onClickSpecialLabel(
        position: Int,
        specialMainId: String,
        version: Int
    ) {
        sendTVerTagEvent("app", "click", "/0/fav/$position/special/$specialMainId")
        // Special details open through the event bus, with no supporting id, rather than through a
        // fragment added here.
        goToSpecialDetailFragment(specialMainId, null)
    }

    // Recommendations open as series with the given version; the type string is used only in the
    // log path.
    override fun onClickRecommendItem(index: Int, type: String, seriesId: String, version: Int) {
        sendTVerTagEvent("app", "click", "/0/recommends/${index}/${type}/${seriesId}")
        addFragment(SeriesFragment.createInstance(seriesId, version))
    }

    // ライブ状態の確認後、種別に応じて動画画面に遷移する。
    fun afterCheckStatusScreenTransition(type: String, contentID: String, version: Int){
        // The type string comes from the live status check: vod opens the episode screen, live and
        // dvr open the live detail screen, and anything else opens nothing.
        when (type) {
            "vod" -> {
                startActivity(VideoActivity.createEpisodeIntent(requireContext(), contentID, version))
                activity?.let {
                    it.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
                }
            }
            "live", "dvr" -> {
                startActivity(VideoActivity.createLiveDetailIntent(requireContext(), contentID, version))
                activity?.let {
                    it.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
                }
            }
            // それ以外の種別では遷移しない
        }
    }

    /**
     * SDK初期化完了後などに呼ばれ、ページを再読み込みする
     */
    private fun initSdkAfterProcess() {
        // Called from the SDK-finished event and from every onResume once the SDK is ready, so
        // each of these reloads shows the loading screen.
        refreshPage()
    }

    /**
     * コンテンツを表示し、ローディングを非表示にする
     */
    private fun showContentAndHideLoading() {
        // Returns quietly when the view is gone instead of throwing as binding would.
        val binding = _binding ?: return
        binding.loadingLayout.visibility = View.GONE
        binding.showFavoriteModalButton.visibility = View.VISIBLE
        binding.favoritesRecycler.visibility = View.VISIBLE
    }

    private fun showLoadingAndHideContent() {
        // Reads binding, so it must only run while the view exists.
        binding.loadingLayout.visibility = View.VISIBLE
        binding.favoritesRecycler.visibility = View.GONE
        binding.showFavoriteModalButton.visibility = View.GONE
    }

    /**
     * お気に入り一覧の項目のイベントリスナ
     *
     * [onFavoriteItemClicked]項目タップ時に呼び出され
     * 項目の種別に応じて動画画面へ遷移させる
     *
     * [onMoreClicked]「more」ボタンタップ時に呼び出され
     * PopupWindowを表示する
     */
    interface OnFavoriteItemClickListener {
        /**
         * verticalIndex is the row. horizontalIndex is null for items outside a horizontal row,
         * which changes the logged position.
         */
        fun onFavoriteItemClicked(content: FavoriteItem, verticalIndex: Int, horizontalIndex: Int?)
        fun onMoreClicked(content: FavoriteItem, filterType: ReworkFilterType, position: Int, view: View)
    }

    // Serialized with Gson as the custom payload of the item-click tag event.
    private data class TVerTagCustomFavoriteItem(
        val isNew: Boolean,
        val resume: Resume?,
    )
}
