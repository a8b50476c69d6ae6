/*
 * Shows the user's favorites on the My Page tab: the favorited content, either all of it or
 * narrowed to one filter tag, or a recommendation list, together with a sort menu, a
 * main-story-only toggle and a button that opens the favorite settings modal. Each control writes
 * its choice into the parent-scoped MyPageFavoriteViewModel and calls getMyList, and the LiveData
 * observers set up in onViewCreated pick and fill the recycler adapter that matches the result.
 * Loading starts through refreshPage, either from onResume once the SDK reports it is initialised
 * or from a later SdkInitFinishedEvent. A menu tap on an item opens a live or episode information
 * modal; the modal's callbacks return here and reuse the label stored in the view model for their
 * tag events. EventBus subscriptions and view listeners made in onViewCreated are dropped in
 * onDestroyView before the binding is cleared.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentMyPageFavoriteBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.TransitionToSpecialDetailEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.TransitionToTalentEvent
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseModalDialogFragment
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyListDetailResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.BaseTalentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ResumeEntity
import jp.miveza.hamiand1.tver.eventbus.event.CloseAllModalEvent
import jp.miveza.hamiand1.tver.eventbus.event.FavoriteSeriesRegistrationChangedEvent
import jp.miveza.hamiand1.tver.eventbus.event.FavoriteTalentRegistrationChangedEvent
import jp.miveza.hamiand1.tver.eventbus.event.MyPageDeepLinkEvent
import jp.miveza.hamiand1.tver.extension.setCompoundDrawableStart
import jp.miveza.hamiand1.tver.ui.activities.MainActivity
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment
import jp.miveza.hamiand1.tver.ui.fragments.episode.BaseInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.EpisodeInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.live.LiveInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.mypage.favoritesettings.MyPageFavoriteSettingModalFragment
import jp.miveza.hamiand1.tver.ui.fragments.mypage.favoritesettings.MyPageFavoriteSettingModalFragmentViewModel
import jp.miveza.hamiand1.tver.ui.fragments.series.SeriesFragment
import jp.miveza.hamiand1.tver.ui.fragments.talent.TalentFragment
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.BaseFavoriteEpisodesAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.FavoriteAllContentAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.FavoriteFilterTagAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.FavoriteFilteredContentAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.FavoriteRecommendAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.FilterType
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.SortMode
import jp.miveza.hamiand1.tver.util.extensions.hasModalDialogFragment
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Implements the listener interfaces of its own adapters, of the series fragments it opens and of
 * the information modals it shows, so each tap and modal callback is handled in this class.
 */
@AndroidEntryPoint
class MyPageFavoriteFragment : Hilt_MyPageFavoriteFragment(), SeriesFragment.SeriesFragmentListener,
  FavoriteFilterTagAdapter.OnFilterSelectedListener,
  BaseFavoriteEpisodesAdapter.FavoriteItemListener,
  FavoriteRecommendAdapter.FavoriteRecommendItemListener,
  BaseInformationModal.ModalEventListener,
  LiveInformationModal.OnClickItemListener,
  EpisodeInformationModal.OnClickItemListener,
  IMyPage {

  companion object {
    private const val TAG = "MyPageFavoriteFragment"
    /**
     * Used as screenName and passed to the recommend adapter, the live modal and the deep-link
     * view log.
     */
    const val SCREEN_NAME = "/mypage/fav"
    const val LABEL = "fav"

    /**
     * Takes no arguments, so the new fragment gets no arguments bundle.
     */
    fun createInstance(): MyPageFavoriteFragment {
      return MyPageFavoriteFragment()
    }
  }

  override val screenName: String = SCREEN_NAME
  override val label: String = LABEL

  private var _binding: FragmentMyPageFavoriteBinding? = null
  /**
   * Throws outside the view's lifetime, so callbacks that touch the binding must not run after
   * onDestroyView sets _binding to null.
   */
  private val binding: FragmentMyPageFavoriteBinding
    get() = _binding ?: throw IllegalStateException(
      "binding can only be accessed" + " between onCreateView and onDestroyView"
    )

  /**
   * Holds the EventBus subscriptions; onDestroyView calls clear rather than dispose, so the same
   * container can take new subscriptions when the view is created again.
   */
  private val mDisposable = CompositeDisposable()
  /**
   * True while a show or hide animation of the settings button is running; it is set by the
   * animations' start actions and reset by their end actions.
   */
  private var animatingShowMyPageFavoriteModalButton = false

  /**
   * Lazy so the parent-scoped viewModel is first read in onViewCreated. When getFilterType returns
   * null, indexOf gives -1, so no tag starts selected.
   */
  private val filterTagAdapter: FavoriteFilterTagAdapter by lazy {
    val filterTypeList = FilterType.values().toMutableList()
    val selectedIndex = filterTypeList.indexOf(viewModel.getFilterType())
    FavoriteFilterTagAdapter(filterTypeList, selectedIndex, this)
  }
  private val recommendAdapter = FavoriteRecommendAdapter(emptyList(), this, screenName)
  private val allContentAdapter = FavoriteAllContentAdapter(emptyList(), this)
  /**
   * The filter type given here is replaced by the one passed to each update call in the myList
   * observer.
   */
  private val filteredContentAdapter = FavoriteFilteredContentAdapter(
    emptyList(), FilterType.SERIES, this
  )

  /**
   * Owned by the parent fragment, so the filter, sort and main-story state it keeps outlives this
   * fragment's view while the parent lives.
   */
  internal val viewModel: MyPageFavoriteViewModel by viewModels({ requireParentFragment() })
  /**
   * Scoped to the activity; only its force-open flag for the favorites tab is used here.
   */
  private val parentViewModel: MyPagePagerViewModel by activityViewModels()
  /**
   * Scoped to this fragment; its updateParent signal triggers a full refreshPage.
   */
  private val modalViewModel: MyPageFavoriteSettingModalFragmentViewModel by viewModels()

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    _binding = FragmentMyPageFavoriteBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The label is taken from the view model so it matches a sort mode kept from before the view
    // was recreated.
    binding.sortOrderText.setText(viewModel.getSortMode().textResId)

    // Each emission is a pair of the content list and the active filter type, where null means all
    // content.
    viewModel.myList.observe(viewLifecycleOwner) { returnData ->
      val contentList = returnData.first
      val filterType = returnData.second
      // On an empty list the recycler loses its adapter and the loading layout and settings button
      // are left as they were.
      if (contentList.isEmpty()) {
        binding.favoritesRecycler.adapter = null
        return@observe
      }
      binding.loadingLayout.visibility = View.GONE
      binding.showFavoriteModalButton.visibility = View.VISIBLE
      // Passing true when a filter is set greys out the "all" tag.
      setStateSelectAllFilterTag(filterType != null)
      if (filterType != null) {
        // The adapter is set only when it changes, because setting it again would make
        // RecyclerView drop and rebind every row.
        if (binding.favoritesRecycler.adapter != filteredContentAdapter) {
          binding.favoritesRecycler.adapter = filteredContentAdapter
        }
        filteredContentAdapter.update(contentList, filterType)
      } else {
        if (binding.favoritesRecycler.adapter != allContentAdapter) {
          binding.favoritesRecycler.adapter = allContentAdapter
        }
        allContentAdapter.updateItem(contentList)
      }
      binding.favoritesRecycler.visibility = View.VISIBLE
    }

    // Recommendations always replace the adapter that is currently shown.
    viewModel.recommendList.observe(viewLifecycleOwner) { recommends ->
      binding.loadingLayout.visibility = View.GONE
      binding.showFavoriteModalButton.visibility = View.VISIBLE
      recommendAdapter.update(recommends)
      binding.favoritesRecycler.adapter = recommendAdapter
      binding.favoritesRecycler.visibility = View.VISIBLE
    }

    // The error is reported for analysis before the common error UI is shown.
    viewModel.error.observe(viewLifecycleOwner) {
      it.sendNRErrorAnalysis(context, TAG)
      binding.loadingLayout.visibility = View.GONE
      binding.showFavoriteModalButton.visibility = View.VISIBLE
      showCommonError(it)
    }

    viewModel.isVisibleController.observe(viewLifecycleOwner) { isVisible ->
      binding.filterView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    binding.filterTagRecycler.adapter = filterTagAdapter
    // Paints the "all" tag as active first, then clears the selection in the tag adapter.
    binding.selectAllFilterTag.setOnClickListener {
      binding.selectAllFilterTag.apply {
        setTextColor(
          this@MyPageFavoriteFragment.resources.getColor(
            R.color.blue, this@MyPageFavoriteFragment.context?.theme
          )
        )
        setCompoundDrawableStart(R.mipmap.ver2_ic_32_list_active)
      }
      filterTagAdapter.deselect()
    }

    // The tag name is built from the state before the toggle: when main-only is on, the tap sends
    // "main_only/off", and then the list is reloaded.
    binding.excludeNotMainStory.setOnClickListener {
      val isExcludeMainStory = viewModel.getCurrentExcludedMainStory()
      val name = if (isExcludeMainStory) "main_only/off" else "main_only/on"
      sendTVerTagEvent("app", name)
      viewModel.changeExcludeNotMainStory()
      viewModel.getMyList()

    }
    // The checked icon is set by resource id; the unchecked one is loaded as a Drawable so that
    // its alpha (216 on the 0 to 255 scale) can be set before use.
    viewModel.excludeNotMainStory.observe(viewLifecycleOwner) {
      val isExclude = it
      val imageId =
        if (isExclude) R.mipmap.ic_32_btn_check_active else R.mipmap.ic_32_btn_check_inactive_01
      if (isExclude) {
        binding.excludeNotMainStory.setCompoundDrawablesWithIntrinsicBounds(imageId, 0, 0, 0)
      } else {
        // チェックなしのアイコンにはアルファ値を手動で設定する
        val disabledBitmap =
          ContextCompat.getDrawable(binding.root.context, imageId)?.apply { alpha = 216 }

        binding.excludeNotMainStory.setCompoundDrawablesWithIntrinsicBounds(
          disabledBitmap, null, null, null
        )
      }
    }

    // The modal is shown in the child fragment manager, so it is tied to this fragment's lifetime.
    binding.showFavoriteModalButton.setOnClickListener {
      val text = "/0/fav/settings"
      sendTVerTagEvent("app", "click", text)
      val fragment = MyPageFavoriteSettingModalFragment()
      fragment.show(childFragmentManager, fragment.javaClass.name)
    }

    // Dragging fades the settings button out and slides it down by its own height plus 50 pixels,
    // so a 120-pixel button moves 170 pixels; when the list settles, the button fades and slides
    // back in.
    binding.favoritesRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
          RecyclerView.SCROLL_STATE_IDLE -> {
            // A hide still running when scrolling stops is cancelled so the show animation can
            // start from the new state.
            if (animatingShowMyPageFavoriteModalButton) {
              binding.showFavoriteModalButton.animate().cancel()
            }
            // Alpha is set to 0 first so the show animation always fades in from invisible.
            binding.showFavoriteModalButton.alpha = 0.0f
            binding.showFavoriteModalButton.animate()
              .withStartAction { animatingShowMyPageFavoriteModalButton = true }
              .withEndAction { animatingShowMyPageFavoriteModalButton = false }
              .translationY(0.0f).alpha(1.0f).setDuration(300).start()
          }
          RecyclerView.SCROLL_STATE_DRAGGING -> {
            // While any animation is running, a new drag starts no hide, so a show already in
            // progress finishes.
            if (animatingShowMyPageFavoriteModalButton) return
            binding.showFavoriteModalButton.animate()
              .withStartAction { animatingShowMyPageFavoriteModalButton = true }
              .withEndAction { animatingShowMyPageFavoriteModalButton = false }
              .alpha(0.0f).translationY(binding.showFavoriteModalButton.height + 50f)
              .setDuration(300).start()
          }
        }
      }
    })

    // Builds the sort menu on each tap, with one item per favorite sort mode, keyed by that mode's
    // itemId.
    binding.sortOrderText.setOnClickListener {
      PopupMenu(
        it.context,
        it,
        Gravity.END,
        0,
        R.style.MyPageSortOrderPopupMenu
      ).apply {
        SortMode.myPageFavoriteValues().forEach {
          menu.add(0, it.itemId, 0, it.textResId)
        }
        setOnMenuItemClickListener {
          // An item id that matches no sort mode returns false and leaves the current sort
          // unchanged.
          val sortMode = SortMode.findByItemId(it.itemId) ?: return@setOnMenuItemClickListener false
          viewModel.setSortMode(sortMode)
          binding.sortOrderText.setText(sortMode.textResId)
          viewModel.getMyList()
          // Only OPEN_AT is tagged "newer"; every other mode is tagged "ender".
          val label = if (sortMode == SortMode.OPEN_AT) "newer" else "ender"
          sendTVerTagEvent("app", "sort/$label")
          true
        }
        show()
      }
    }

    modalViewModel.updateParent.observe(viewLifecycleOwner) {
      refreshPage()
    }

    // Registration changes reload the list without showing the loading layout; the deep-link event
    // only sends a view log for this screen.
    mDisposable.addAll(
      EventBus.subscribe(SdkInitFinishedEvent::class.java) { initSdkAfterProcess() },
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

  override fun onResume() {
    super.onResume()
    // Loading waits for SDK initialisation; if the SDK is not ready yet, SdkInitFinishedEvent
    // triggers the same refresh later.
    if (TVerApplication.isInitSdk()) {
      // Resets the request to force the favorites tab open, so it is acted on only once.
      if (parentViewModel.isForceOpenMyPageFavoriteTab.value == true) {
        parentViewModel.forceOpenMyPageFavoriteTab(false)
      }
      initSdkAfterProcess()
    }
    // Runs on every resume, whether or not the SDK is ready.
    viewModel.updateCacheLastViewedTime()
  }

  override fun onPause() {
    super.onPause()
    viewModel.saveCacheLastViewedTime()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Subscriptions are cleared first so no EventBus callback reaches the binding after it is set
    // to null below.
    mDisposable.clear()
    binding.favoritesRecycler.clearOnScrollListeners()
    // The adapters outlive the view, so they are taken off its lists to let the old views go.
    binding.favoritesRecycler.adapter = null
    binding.filterTagRecycler.adapter = null
    binding.showFavoriteModalButton.setOnClickListener(null)
    binding.selectAllFilterTag.setOnClickListener(null)
    binding.excludeNotMainStory.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    _binding = null
  }

  override fun onBackClickedOnErrorDialog() {
    (requireActivity() as? MainActivity)?.toHome()
  }

  /**
   * Registers this fragment as the new series fragment's listener, so that fragment can call back
   * here.
   */
  override fun addSeriesFragment(seriesId: String, version: Int) {
    val seriesFragment = SeriesFragment.createInstance(seriesId, version)
    seriesFragment.setSeriesFragmentListener(this)
    addFragment(seriesFragment)
  }

  override fun addSpecialDetailFragment(specialMainId: String, id: String?) {
    goToSpecialDetailFragment(specialMainId, id)
  }

  /**
   * All modals are closed before the transition is published, so none stays above the special
   * detail screen.
   */
  private fun goToSpecialDetailFragment(specialMainID: String, id: String?) {
    EventBus.publish(CloseAllModalEvent())
    EventBus.publish(TransitionToSpecialDetailEvent(specialMainID, id))
  }

  /**
   * Shows the loading layout and hides the list and the button until one of the observers receives
   * the reloaded data.
   */
  override fun refreshPage() {
    binding.loadingLayout.visibility = View.VISIBLE
    binding.favoritesRecycler.visibility = View.GONE
    binding.showFavoriteModalButton.visibility = View.GONE
    viewModel.getMyList()
  }

  override fun onFilterSelected(selected: FilterType?, position: Int, beforePosition: Int) {
    // When no filter was active and none is chosen, for example a tap on "all" while all content
    // already shows, nothing is logged or reloaded.
    if (viewModel.getFilterType() != null || selected != null) {
      // Logs "off" for the tag at the previous position, then "on" for the new one, each with the
      // pair returned for that position.
      viewModel.getFavoriteFilterTypeFromSelectedPosition(beforePosition).apply {
        sendTVerTagEvent("app", "fav_group/off", "/0/fav_group/$first/$second")
      }
      viewModel.getFavoriteFilterTypeFromSelectedPosition(position).apply {
        sendTVerTagEvent("app", "fav_group/on", "/0/fav_group/$first/$second")
      }
      viewModel.setFilterType(selected)
      viewModel.getMyList()
    }
    // Runs in both cases, so the "all" tag always matches the adapter's current selection.
    setStateSelectAllFilterTag(filterTagAdapter.isSelected())
  }

  private fun setStateSelectAllFilterTag(isSelectedFilter: Boolean) {
    if (isSelectedFilter) {
      binding.selectAllFilterTag.apply {
        setTextColor(
          this@MyPageFavoriteFragment.resources.getColor(
            R.color.show_all_episode_inactive_text_color, this@MyPageFavoriteFragment.context?.theme
          )
        )
        setCompoundDrawableStart(R.mipmap.ver2_ic_32_list_inactive)
      }
    } else {
      binding.selectAllFilterTag.apply {
        setTextColor(
          this@MyPageFavoriteFragment.resources.getColor(
            R.color.show_all_episode_active_text_color, this@MyPageFavoriteFragment.context?.theme
          )
        )
        setCompoundDrawableStart(R.mipmap.ver2_ic_32_list_active)
      }
    }
  }

  /**
   * The click goes to two loggers; a missing content id becomes an empty string in the label, and
   * a missing isNew is sent as false.
   */
  override fun onSelectFavoriteItem(content: ApiMyListDetailResponseEntity.FavoriteContent, index: Int) {
    val type = content.type
    val videoId = content.content?.id ?: ""
    TVerLog.sendEvent(
      true,
      false,
      screenName,
      category = "app",
      action = "click",
      label = "/0/fav/$index/$type/$videoId",
    )
    sendTVerTagEvent(
      "app",
      "click",
      "/0/fav/$index/$type/${videoId}",
      Gson().toJson(TVerTagCustomFavoriteItem(content.isNew ?: false, content.resume)),
    )

    // Live items go through a status check whose callback picks the screen; every other type opens
    // the episode screen, with version 0 when the content is missing.
    if (type == "live") {
      viewModel.checkLiveStatus(videoId, type, ::afterCheckStatusScreenTransition)
    } else {
      startActivity(
        VideoActivity.createEpisodeIntent(
          requireContext(), videoId, content.content?.version ?: 0
        )
      )
      activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
    }
  }

  /**
   * Serialized with Gson for the tag event's custom field, so its property names become the JSON
   * keys.
   */
  private data class TVerTagCustomFavoriteItem
    (val isNew: Boolean, val resume: ResumeEntity?)

  /**
   * Content of type LIVE gets the live modal; every other type goes through the episode info
   * request.
   */
  override fun onClickMenuButton(content: ApiMyListDetailResponseEntity.FavoriteContent, index: Int) {
    val type = ApiContentEntity.Type.getType(content.type)
    if (type == ApiContentEntity.Type.LIVE) {
      showModalOnClickLiveMenuButton(content, index)
      return
    }
    showModalOnMenuButton(content, index)
  }


  private fun showModalOnClickLiveMenuButton(
    content: ApiMyListDetailResponseEntity.FavoriteContent,
    index: Int,
  ) {
    // Returns early while another modal dialog is already showing, and also when the item has no
    // content.
    if (hasModalDialogFragment) return
    val favoriteContent = content.content ?: return

    // For index 3 of type live the label starts "/0/fav/3/live/" followed by the content id; it is
    // kept in the view model so later modal callbacks log under the same label.
    val key = "/0/fav/$index/${content.type}/${favoriteContent.id}"
    val modalFragment = LiveInformationModal.createInstance(
      screenName,
      favoriteContent.id,
      favoriteContent.version,
      favoriteContent.isSpecialLive,
      favoriteContent.seriesTitle,
      favoriteContent.onairStartAt,
      favoriteContent.onairEndAt
    )
    val custom = buildJsonObject {
      put("isNew", content.isNew ?: false)
    }.toString()

    sendTVerTagEvent(
      "app",
      "description/open",
      key,
      custom
    )

    viewModel.setEpisodeDescription(MyPageFavoriteViewModel.MyPageFavoriteEpisodeDescription(key, custom))

    // モーダルの引数にシリーズIDと位置を追加
    val addArguments = bundler.addArguments(
      modalFragment.javaClass.name,
      favoriteContent.seriesID,
      index
    )
    // The function returned by bundler.addArguments is applied to the modal's existing arguments,
    // or to a new Bundle when it has none.
    modalFragment.arguments = (modalFragment.arguments ?: Bundle()).also(addArguments)
    modalFragment.show(childFragmentManager, modalFragment.javaClass.name)
  }

  private fun showModalOnMenuButton(
    content: ApiMyListDetailResponseEntity.FavoriteContent,
    index: Int,
  ) {
    if (hasModalDialogFragment) return
    val favoriteContent = content.content ?: return
    // No modal is shown here; the id and a ShowModalAction holding the index, the item and this
    // fragment are handed to the view model's episodeInfo.
    viewModel.episodeInfo(favoriteContent.id, ShowModalAction(index, content, favoriteContent, this))
  }

  override fun onClickSeriesLabel(index: Int, seriesId: String, version: Int) {
    sendTVerTagEvent("app", "click", "/0/fav/$index/series/$seriesId")
    val seriesFragment = SeriesFragment.createInstance(seriesId, version)
    seriesFragment.setSeriesFragmentListener(this)
    addFragment(seriesFragment)
  }

  override fun onClickTalentLabel(index: Int, talentId: String, version: Int) {
    sendTVerTagEvent("app", "click", "/0/fav/$index/talent/$talentId")
    val talentFragment = TalentFragment.createInstance(talentId)
    addFragment(talentFragment)
  }

  override fun onClickSpecialLabel(index: Int, specialMainId: String, version: Int) {
    sendTVerTagEvent("app", "click", "/0/fav/$index/special/$specialMainId")
    goToSpecialDetailFragment(specialMainId, null)
  }

  /**
   * Each recommendation opens a series page and is logged under the recommends path rather than
   * the fav path.
   */
  override fun onClickRecommendItem(index: Int, type: String, seriesId: String, version: Int) {
    sendTVerTagEvent("app", "click", "/0/recommends/$index/${type}/$seriesId")
    val seriesFragment = SeriesFragment.createInstance(seriesId, version)
    seriesFragment.setSeriesFragmentListener(this)
    addFragment(seriesFragment)
  }

  /**
   * Keeps the extra modal arguments; it is cleared when the modal is closed by an outside tap or
   * by its close button.
   */
  internal val bundler = InformationModalBundler()

  /**
   * Each close callback logs "description/close" with the stored label, adding a suffix for how
   * the modal was closed.
   */
  override fun onClickOutsideModal(modal: BaseModalDialogFragment) {
    bundler.clear()
    viewModel.myPageFavoriteEpisodeDescription?.let { desc ->
      sendTVerTagEvent("app", "description/close", desc.label + "/outside", desc.custom)
    }
  }

  override fun onSheetHidden(modal: BaseModalDialogFragment) {
    super.onSheetHidden(modal)
    viewModel.myPageFavoriteEpisodeDescription?.let { desc ->
      sendTVerTagEvent("app", "description/close", desc.label + "/swipe", desc.custom)
    }
  }

  override fun onBackPressed(modal: BaseModalDialogFragment) {
    super.onBackPressed(modal)
    viewModel.myPageFavoriteEpisodeDescription?.let { desc ->
      sendTVerTagEvent("app", "description/close", desc.label + "/swipe", desc.custom)
    }
  }

  override fun onClickCloseInformationModal(modal: BaseInformationModal) {
    bundler.clear()
    viewModel.myPageFavoriteEpisodeDescription?.let { desc ->
      sendTVerTagEvent("app", "description/close", desc.label + "/close", desc.custom)
    }
  }

  override fun onClickShare(text: String, url: String, modal: BaseInformationModal) {
    viewModel.myPageFavoriteEpisodeDescription?.let { desc ->
      sendTVerTagEvent("app", "share", desc.label, desc.custom)
    }

    // Both present gives "text", a newline, then "url"; an empty text gives only the url; an empty
    // url gives only the text.
    val shareText = when {
      !text.isNullOrEmpty() && !url.isNullOrEmpty() -> "$text\n$url"
      text.isNullOrEmpty() -> url
      else -> text
    } ?: ""
    val intent = Intent().apply {
      action = Intent.ACTION_SEND
      putExtra(Intent.EXTRA_TEXT, shareText)
      type = "text/plain"
    }
    // A chooser with no title lets the user pick the app that receives the plain-text share.
    startActivity(Intent.createChooser(intent, null))
  }

  override fun onTalentSelected(index: Int, talent: BaseTalentEntity, modal: BaseInformationModal) {
    val talentId = talent.content.id
    viewModel.myPageFavoriteEpisodeDescription?.let { desc ->
      sendTVerTagEvent("app", "click", "${desc.label}/$index/talent/$talentId", desc.custom)
    }

    // All modals are closed before moving to the talent page.
    EventBus.publish(CloseAllModalEvent())
    EventBus.publish(TransitionToTalentEvent(talentId))
  }

  override fun onClickEpisode(episodeID: String, version: Int, modal: EpisodeInformationModal) {
    viewModel.myPageFavoriteEpisodeDescription?.let { desc ->
      sendTVerTagEvent("app", "click", "${desc.label}/episode_thumbnail", desc.custom)
    }

    startActivity(VideoActivity.createEpisodeIntent(requireContext(), episodeID, version))
    activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
  }

  /**
   * The super call runs first, and the tag event is sent only when a description label is stored.
   */
  override fun onClickGood(episodeID: String, good: Boolean, modal: EpisodeInformationModal) {
    super.onClickGood(episodeID, good, modal)
    viewModel.myPageFavoriteEpisodeDescription?.let { desc ->
      sendTVerTagEvent("app", if (good) "like/add" else "like/remove", desc.label, desc.custom)
    }
  }

  override fun onClickLater(episodeID: String, later: Boolean, modal: EpisodeInformationModal) {
    super.onClickLater(episodeID, later, modal)
    viewModel.myPageFavoriteEpisodeDescription?.let { desc ->
      sendTVerTagEvent("app", if (later) "later/add" else "later/remove", desc.label, desc.custom)
    }
  }

  override fun onClickLiveEpisode(liveID: String, version: Int, modal: LiveInformationModal) {
    viewModel.myPageFavoriteEpisodeDescription?.let { desc ->
      sendTVerTagEvent("app", "click", desc.label + "/episode_thumbnail", desc.custom)
    }

    startActivity(VideoActivity.createLiveDetailIntent(requireContext(), liveID, version))
    activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
  }

  override fun onClickReservation(liveID: String, reserved: Boolean, modal: LiveInformationModal) {
    super.onClickReservation(liveID, reserved, modal)
    viewModel.myPageFavoriteEpisodeDescription?.let { desc ->
      sendTVerTagEvent("app", if (reserved) "alert/add" else "alert/remove", desc.label, desc.custom)
    }
  }

  /**
   * Live and dvr open the live detail screen, vod opens the episode screen, and any other status
   * opens nothing.
   */
  private fun afterCheckStatusScreenTransition(type: String, contentID: String, version: Int) {
    when (type) {
      "dvr", "live" -> {
        startActivity(VideoActivity.createLiveDetailIntent(requireContext(), contentID, version))
        activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
      }
      "vod" -> {
        startActivity(VideoActivity.createEpisodeIntent(requireContext(), contentID, version))
        activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
      }
    }
  }

  /**
   * Fully reloads the list with the loading layout shown.
   */
  private fun initSdkAfterProcess() {
    refreshPage()
  }
}
