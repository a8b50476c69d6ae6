/*
 * Runs the search landing screen, where one text field switches the view between three states: the
 * top list of navigation entries and server tags, recent search history, and keyword suggestions.
 * Setup waits for SDK initialisation, either at once in onViewCreated or later through
 * SdkInitFinishedEvent. Only then does initSdkAfterProcess wire the views and request the search
 * filter. A filter response builds the top list and then fetches the suggestion dictionary for the
 * reported version, which is cached and matched against mKeyword on each text change. Picking a
 * suggestion, a history row, a tag or a deep link records history through DataRepository where
 * relevant and pushes a detail fragment with addFragment.
 */
package jp.miveza.hamiand1.tver.ui.fragments.search

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ItemTouchHelper
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentSearchTopBinding
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking.V6HomeRankingChartPagerFragment
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.core.common.ui.extension.addDeeplinkArgument
import jp.miveza.hamiand1.tver.core.common.ui.extension.clearBackStack
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IFragmentTransition
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.core.common.ui.notifications.RemoteNotificationType
import jp.miveza.hamiand1.tver.core.common.utils.FragmentResolver
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.database.base.DataRepository
import jp.miveza.hamiand1.tver.database.entity.SearchHistory
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.apis.CdnServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSearchFilterContent
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSearchFilterResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSuggestDictionaryEntry
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSuggestDictionaryResponseEntry
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.eventbus.event.SearchDeepLinkEvent
import jp.miveza.hamiand1.tver.extension.hideKeyBoard
import jp.miveza.hamiand1.tver.presenters.api.ApiSearchFilterPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiSearchFilterPresenterListener
import jp.miveza.hamiand1.tver.presenters.cdn.CdnSuggestDictionaryPresenter
import jp.miveza.hamiand1.tver.presenters.cdn.CdnSuggestDictionaryPresenterListener
import jp.miveza.hamiand1.tver.ui.activities.MainActivity
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment
import jp.miveza.hamiand1.tver.ui.fragments.common.CommonDialog
import jp.miveza.hamiand1.tver.ui.fragments.programschedule.DescriptionModalFragment
import jp.miveza.hamiand1.tver.ui.fragments.programschedule.ProgramScheduleFragment
import jp.miveza.hamiand1.tver.ui.fragments.series.SeriesFragment
import jp.miveza.hamiand1.tver.ui.fragments.specialfeaturedetails.SpecialFeatureDetailsFragment
import jp.miveza.hamiand1.tver.ui.fragments.talent.TalentFragment
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.search.SearchHistoryAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.search.SearchSuggestAdapter
import jp.miveza.hamiand1.tver.ui.widgets.search.searchtop.SearchTopListAdapter
import jp.miveza.hamiand1.tver.ui.widgets.search.searchtop.SearchTopNavigationListItem
import timber.log.Timber

/**
 * Implements many listener interfaces so that presenters, adapters, the description modal and
 * SeriesFragment all call back into this one instance.
 */
@AndroidEntryPoint
class SearchTopFragment
    : Hilt_SearchTopFragment(),
    TextWatcher,
    ApiSearchFilterPresenterListener,
    DescriptionModalFragment.AddFragmentListener,
    CdnSuggestDictionaryPresenterListener,
    SearchTopListAdapter.ShowOnClickListener,
    INeedBackKeyView,
    SearchSuggestAdapter.OnClickSuggestListener,
    SeriesFragment.SeriesFragmentListener,
    SearchHistoryAdapter.SearchHistoryListener {

    companion object {
        /**
         * Passed as the source tag when search-filter errors are sent for analysis.
         */
        private const val TAG = "SearchTopFragment"

        /**
         * Deep-link query parameter read as the sort key; generateQueryList leaves it out of the
         * filter list.
         */
        private const val NOTIFICATION_SORT_KEY = "sortKey"

        /**
         * Used as this screen's name and as the screenName of the suggestion-click log.
         */
        const val SEARCH_SCREEN_NAME_HEAD = "/search"

        /**
         * Upper bound on suggestion matches, used both when the dictionary arrives and when the
         * suggestion state is entered.
         */
        private const val MAX_OPTIONAL_LIST_LENGTH = 100

        /**
         * Bundle key under which mKeyword survives fragment recreation.
         */
        private const val SAVED_KEYWORD_KEY = "saved_keyword_key"
    }

    // Set in onCreateView and nulled in onDestroyView; the fragment itself can outlive this view.
    private var _binding: FragmentSearchTopBinding? = null
    // Throws IllegalStateException outside the view's lifetime, so every binding use must happen
    // while the view exists.
    private val binding
        get() = checkNotNull(_binding) { "binding can only be accessed between onCreateView and onDestroyView" }

    // Supplied by Hilt; used only to build the chart fragments opened from the top list.
    @Inject
    lateinit var fragmentResolver: FragmentResolver

    // Scoped to this fragment by viewModels(); only consulted for the questionnaire check before
    // the program schedule opens.
    private val viewModel: SearchTopViewModel by viewModels()

    override val screenName: String = SEARCH_SCREEN_NAME_HEAD

    // 番組表フラグ
    private var isFirstAccess: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = FragmentSearchTopBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Order matters: observers and presenter listeners are attached before any request can be
    // made, and initSdkAfterProcess (views plus filter request) runs now only if the SDK is
    // already initialised.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
        mApiSearchFilterPresenter.setListener(this)
        mCdnSuggestDictionaryPresenter.setListener(this)
        if (TVerApplication.isInitSdk()) {
            initSdkAfterProcess()
        }
        // Restores the keyword after recreation; on a fresh instance it keeps the field's current
        // value, an empty string.
        mKeyword = savedInstanceState?.getString(SAVED_KEYWORD_KEY) ?: mKeyword

        // Both subscriptions are held in mDisposables, which onDestroyView clears, so events are
        // handled only while a view exists.
        mDisposables.addAll(
            EventBus.subscribe(SearchDeepLinkEvent::class.java) { event ->
                transitionToSubContent(event.target, event.entryPoint)
            },
            EventBus.subscribe(SdkInitFinishedEvent::class.java) {
                // Covers the case where the SDK finishes initialising after the view was created.
                initSdkAfterProcess()
            }
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the typed keyword so onViewCreated can put it back.
        outState.putString(SAVED_KEYWORD_KEY, mKeyword)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops EventBus deliveries first, because their handlers touch the binding.
        mDisposables.clear()

        // The presenters belong to the fragment and outlive the view, so their callbacks are
        // unhooked until the next onViewCreated.
        mApiSearchFilterPresenter.setListener(null)
        mCdnSuggestDictionaryPresenter.setListener(null)

        // Detaches the swipe-to-delete helper from the history list; initViews creates a new one
        // for the next view.
        mHistoryDeleteHelper?.attachToRecyclerView(null)
        mHistoryDeleteHelper = null

        // Uses _binding with safe calls so teardown does not throw when initViews never ran.
        _binding?.searchOptionalList?.setOnTouchListener(null)
        _binding?.recentSearchList?.setOnTouchListener(null)

        _binding = null
    }

    // Back is always consumed: the host goes home when it is a MainActivity, and true is returned
    // either way.
    override fun onBackPressed(): Boolean {
        (requireActivity() as? MainActivity)?.toHome()
        return true
    }

    // Created in initViews and kept only so onDestroyView can detach it.
    private var mHistoryDeleteHelper: ItemTouchHelper? = null

    // Latest suggestion dictionary; while it is null, the suggestion state shows an empty list.
    private var mSuggestDictionaryResponseEntry: CdnSuggestDictionaryResponseEntry? = null

    // Created once per fragment instance; listener set in onViewCreated and cleared in
    // onDestroyView.
    private val mApiSearchFilterPresenter = ApiSearchFilterPresenter()
    private val mCdnSuggestDictionaryPresenter = CdnSuggestDictionaryPresenter()

    // Adapters live on the fragment, so their items persist across view recreation and are
    // reattached in initViews.
    private val mOptionalRecyclerAdapter = SearchSuggestAdapter(listener = this)
    private val mHistoryRecyclerAdapter = SearchHistoryAdapter(this)

    // Records the last state passed to changeScreenType.
    private var mScreenType = ScreenType.SEARCH_TOP
    // Current query text; the history and top states reset it to an empty string.
    private var mKeyword = ""
    // Cleared by clearKeywords while it resets the field, so afterTextChanged ignores that change.
    private var mIfKeywordChangeEnable = true

    private val mDisposables = CompositeDisposable()

    // region Viewで利用するEditTextのListener

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Ignores programmatic clears and any change made while the fragment is not RESUMED.
        if (!mIfKeywordChangeEnable || lifecycle.currentState != Lifecycle.State.RESUMED) {
            return
        }
        // An empty field shows history; a new non-empty value updates mKeyword and recomputes
        // suggestions, e.g. typing "b" after "a" moves mKeyword from "a" to "ab".
        if (s.isNullOrEmpty()) {
            changeScreenType(ScreenType.RESENT_SEARCH_HISTORY)
            Timber.d("mKeyword is empty")
        } else {
            // Text equal to mKeyword causes no switch and no duplicate view log.
            if (s.toString() != mKeyword) {
                mKeyword = s.toString()
                changeScreenType(ScreenType.SEARCH_OPTIONAL_LIST)
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    // endregion

    override fun onApiSearchFilterResponse(response: ApiSearchFilterResponseEntity) {
        // The dictionary fetch is chained here, so suggestions load only after the filter request
        // succeeds, at the version it reports.
        initSearchTopAdapter(response.contents)
        Timber.d("update suggest dictionary data, version=" + response.suggestVersion)
        mCdnSuggestDictionaryPresenter.getSuggestDictionaryData(response.suggestVersion)
    }

    override fun onApiSearchFilterError(error: ApiServiceError) {
        // On failure the dictionary is never requested, so suggestions stay empty for this view.
        error.sendNRErrorAnalysis(context, TAG)
        showCommonError(error)
    }

    override fun onCdnSuggestDictionaryResponse(response: CdnSuggestDictionaryResponseEntry) {
        // Caches the dictionary and matches it against the current keyword, so text typed before
        // it arrived is still reflected.
        mSuggestDictionaryResponseEntry = response
        mOptionalRecyclerAdapter.update(
            response.getMatchedList(mKeyword, MAX_OPTIONAL_LIST_LENGTH)
        )
    }

    override fun onCdnSuggestDictionaryError(error: CdnServiceError) {
        // Shows the shared error display; the cached dictionary is left as it was.
        showCommonError(error)
    }

    // Listener callback for the description modal, also called directly by onClickProgramSchedule;
    // passes the isFirstAccess value it last read.
    override fun addFragment() {
        val fragment = ProgramScheduleFragment.createInstance(isFirstAccess)
        addModalFragment(fragment)
    }

    override fun addSearchTagFragment(tagId: String, tagName: String) {
        // Tag search keeping the tag name for display.
        transitionTagSearch(tagId, tagName)
    }

    override fun addSearchTagFragment(tagId: String, filterKey: String, tagName: String) {
        // This overload drops tagName and sends filterKey as the single notification filter.
        transitionTagSearch(tagId, notificationFilters = listOf(filterKey))
    }

    // region 入力補完のonクリック

    override fun onClickSuggest(entry: CdnSuggestDictionaryEntry, position: Int) {
        // Each suggestion click is logged twice, to GA through TVerLog and as a tag event, with
        // one label built from name, position, t and id.
        TVerLog.sendEvent(
            useGA = true,
            useAdjust = false,
            screenName = SEARCH_SCREEN_NAME_HEAD,
            category = "app",
            action = "click",
            label = "/0/suggest/${entry.name}/$position/${entry.t}/${entry.id}"
        )
        sendTVerTagEvent("app", "click", "/0/suggest/${entry.name}/$position/${entry.t}/${entry.id}")
        // Series and talent entries open their detail pages and record typed history; DEFAULT runs
        // a keyword search; any other type is ignored.
        when (entry.type) {
            CdnSuggestDictionaryEntry.Type.SERIES -> {
                transitionToSeries(entry.name, entry.id, entry.v, entry.isShowThumbnail())
            }
            CdnSuggestDictionaryEntry.Type.TALENT -> {
                transitionToTalent(entry.name, entry.id, entry.v, entry.isShowThumbnail())
            }
            CdnSuggestDictionaryEntry.Type.DEFAULT -> {
                onClickKeywordItem(entry.name)
            }
            else -> {
                Unit
            }
        }
    }

    // endregion

    // region 履歴のonクリック

    override fun onClickDeleteAllHistory() {
        // Nothing is deleted unless the positive button is pressed; the dialog cannot be dismissed
        // any other way.
        CommonDialog()
            .message(getString(R.string.delete_all_history_data_dialog_text))
            .isCancelable(false)
            .negativeTitle(getString(R.string.cancel))
            .positiveTitle(getString(R.string.delete_dialog_positive_button_text))
            .onPositiveListener { _, _ ->
                DataRepository.deleteAllSearchHistoryAndRefresh { histories ->
                    TVerLog.sendEvent(
                        useGA = true,
                        useAdjust = false,
                        screenName = screenName,
                        gaType = TVerLog.GAType.EVENT,
                        category = "app",
                        action = "history/clear/all",
                        label = "/history/${histories.size}"
                    )
                    // The logged count is the size of the list handed to the repository's
                    // callback.
                    sendTVerTagEvent("app", "history/clear/all", "/history/${histories.size}")
                }
            }
            .showDialog(parentFragmentManager)
    }

    override fun onClickHistoryItem(item: SearchHistory, position: Int) {
        // Each history kind is logged and reopened the way it was first opened; any other kind
        // does nothing.
        when (item) {
            is SearchHistory.SearchKeywordHistory -> {
                sendTVerTagEvent("app", "search", "/0/history/${item.keyWord}/$position")
                // Re-running a keyword search inserts that keyword into history again.
                onClickKeywordItem(item.keyWord)
            }
            is SearchHistory.SearchSeriesHistory -> {
                val keyWord = item.keyWord
                sendTVerTagEvent("app", "click", "/0/history/$keyWord/$position/series/${item.seriesId}")
                transitionToSeries(item.keyWord, item.seriesId, item.version, item.isShowThumbnail)
            }
            is SearchHistory.SearchTalentHistory -> {
                val keyWord = item.keyWord
                sendTVerTagEvent("app", "click", "/0/history/$keyWord/$position/talent/${item.talentId}")
                transitionToTalent(item.keyWord, item.talentId, item.version, item.isShowThumbnail)
            }
            else -> Unit
        }
    }

    override fun onDeleteHistory(victim: SearchHistory) {
        // Visibility is recomputed from the adapter's current count; the list contents are
        // refreshed through the allHistory observer.
        DataRepository.deleteSearchHistory(victim)
        onChangeHistoryEntries()
        sendTVerTagEvent("app", "history/clear", "/history/${victim.keyWord}")
    }

    // endregion

    // region 初期化

    private fun initViews() {
        // Runs only from initSdkAfterProcess, so until the SDK is ready the field, lists and
        // buttons have no listeners.
        binding.run {
            searchOptionalList.adapter = mOptionalRecyclerAdapter
            recentSearchList.adapter = mHistoryRecyclerAdapter
            // Adds swipe-to-delete to the history list and keeps the helper so onDestroyView can
            // detach it.
            mHistoryDeleteHelper = mHistoryRecyclerAdapter.createSwipeDeleteHelper(requireContext()).apply {
                attachToRecyclerView(recentSearchList)
            }
            // Returning to the top state also clears the keyword and hides the keyboard.
            backSearchTop.setOnClickListener {
                searchHideKeyboard()
                changeScreenType(ScreenType.SEARCH_TOP)
            }
            editText.addTextChangedListener(this@SearchTopFragment)
            // Gaining focus hides the search icon and shows history or suggestions by whether
            // mKeyword is empty; losing focus hides the soft keyboard.
            editText.setOnFocusChangeListener { container, hasFocus ->
                if (hasFocus) {
                    searchIcon.visibility = View.GONE
                    if (mKeyword.isEmpty()) {
                        changeScreenType(ScreenType.RESENT_SEARCH_HISTORY)
                    } else {
                        changeScreenType(ScreenType.SEARCH_OPTIONAL_LIST)
                    }
                } else {
                    context?.getSystemService(InputMethodManager::class.java)
                        ?.hideSoftInputFromWindow(container.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
            // Any touch on either list drops the field's focus, which hides the keyboard. Only
            // ACTION_UP is consumed, through performClick, so scrolling still reaches the list.
            listOf(searchOptionalList, recentSearchList).forEach { recycler ->
                recycler.setOnTouchListener { v, event ->
                    editText.clearFocus()
                    if (event.action == MotionEvent.ACTION_UP) {
                        v.performClick()
                    } else {
                        false
                    }
                }
            }
            // Only the IME search action is consumed; the keyboard hides even when the keyword is
            // empty.
            editText.setOnEditorActionListener { _, actionId: Int, _ ->
                var result = false
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (mKeyword.isNotEmpty()) {
                        // Copied first because transitionKeywordSearch enters the top state, which
                        // clears mKeyword.
                        val keyword = mKeyword
                        insertKeywordHistory(keyword)
                        TVerLog.sendEvent(
                            useGA = true,
                            useAdjust = false,
                            screenName = screenName,
                            gaType = TVerLog.GAType.EVENT,
                            category = "app",
                            action = "search",
                            label = "/query/$mKeyword"
                        )
                        sendTVerTagEvent("app", "search", "/query/$mKeyword")

                        transitionKeywordSearch(keyword)
                    }
                    searchHideKeyboard()
                    result = true
                }
                result
            }
            // Clears without firing the watcher, then shows history explicitly.
            textDeleteBtn.setOnClickListener {
                clearKeywords()
                searchHideKeyboard()
                changeScreenType(ScreenType.RESENT_SEARCH_HISTORY)
            }
        }
    }

    // Five fixed navigation entries are shown alongside the server-provided tags, and each entry's
    // lambda pushes its screen with a slide-right transition.
    private fun initSearchTopAdapter(tagList: List<ApiSearchFilterContent>) {
        val navItems = listOf(
            // 新着
            SearchTopNavigationListItem(SearchTopNavigationListItem.NavigationType.NEWER) {
                addFragment(
                    fragmentResolver.createNewerEnderChartFragment("NEWER", null),
                    IFragmentTransition.eTransition.SLIDE_RIGHT,
                    "HomeNewerEnderChartPagerFragment"
                )
            },
            // 最終回
            SearchTopNavigationListItem(SearchTopNavigationListItem.NavigationType.ENDER) {
                addFragment(
                    fragmentResolver.createNewerEnderChartFragment("ENDER", null),
                    IFragmentTransition.eTransition.SLIDE_RIGHT,
                    "HomeNewerEnderChartPagerFragment"
                )
            },
            // ランキング
            SearchTopNavigationListItem(SearchTopNavigationListItem.NavigationType.RANKING) {
                // An empty ranking id is passed together with the episode ranking type.
                addFragment(
                    fragmentResolver.createRankingChartFragment(
                        rankingId = "",
                        apiTypeLabel = V6HomeRankingChartPagerFragment.RankingApiType.EPISODE_RANKING.label,
                    ),
                    IFragmentTransition.eTransition.SLIDE_RIGHT,
                    "HomeRankingChartPagerFragment"
                )
            },
            // 特集
            SearchTopNavigationListItem(SearchTopNavigationListItem.NavigationType.SPECIAL) {
                addFragment(
                    fragmentResolver.createSpecialChartFragment(),
                    IFragmentTransition.eTransition.SLIDE_RIGHT
                )
            },
            // 番組表 modal
            SearchTopNavigationListItem(SearchTopNavigationListItem.NavigationType.PROGRAM_SCHEDULE) {
                // The program schedule goes through the first-access and questionnaire check
                // instead of a direct push.
                onClickProgramSchedule()
            }
        )

        // A new adapter is built on each filter response, with this fragment passed for both
        // listener parameters.
        binding.searchTopRecyclerView.adapter = SearchTopListAdapter(navItems, tagList, this, this)
    }

    private fun initObservers() {
        // Registered against viewLifecycleOwner, so each view gets its own registration; every
        // emission replaces the adapter data and then updates the empty state.
        DataRepository.allHistory.observe(viewLifecycleOwner) { histories: List<SearchHistory> ->
            mHistoryRecyclerAdapter.update(histories)
            onChangeHistoryEntries()
        }
    }

    // endregion

    // region 内部処理

    private fun onChangeHistoryEntries() {
        // A count of 0 shows the empty placeholder and hides the list; any other count does the
        // reverse.
        val itemCount = mHistoryRecyclerAdapter.itemCount
        val empty = itemCount == 0
        binding.emptyResentLayout.visibility = if (empty) View.VISIBLE else View.GONE
        binding.recentSearchList.visibility = if (empty) View.GONE else View.VISIBLE
    }

    private fun insertKeywordHistory(keyword: String) {
        // After the insert, the callback reloads all history.
        DataRepository.insertSearchHistory(keyword) { DataRepository.getAllSearchHistory() }
    }

    // endregion

    // region 番組表

    private fun onClickProgramSchedule() {
        // The flag is read before the asynchronous check, and addFragment() later reuses this
        // value.
        searchHideKeyboard()
        isFirstAccess = SettingLocalStorageManager.getInstance().getIsProgramScheduleFirstAccess()

        // The callback value is named isQuestionNotAnswered; the condition below uses it as given.
        viewModel.hasQuestionnaireAnswer { isQuestionNotAnswered ->
            if (isFirstAccess && (!TVer.isLoggedIn() || !isQuestionNotAnswered)) { // 未ログインもしくはアンケート未回答時の初回
                SettingLocalStorageManager.getInstance().saveIsProgramScheduleFirstAccess()

                val title = resources.getString(R.string.program_schedule_modal_title)
                val description = resources.getString(R.string.program_schedule_modal_description)
                val buttonText = resources.getString(R.string.program_schedule_modal_button)

                val descriptionModal = DescriptionModalFragment.createInstance(
                    null,
                    title,
                    description,
                    buttonText
                    )
                // Lets the modal call back into addFragment() to open the schedule.
                descriptionModal.addFragmentListener = this

                addModalFragment(descriptionModal)
            } else {
                if (isFirstAccess) {
                    SettingLocalStorageManager.getInstance().saveIsProgramScheduleFirstAccess()
                }

                addFragment()
            }
        }
    }

    // endregion

    // region 画面・状態遷移

    private fun searchHideKeyboard() {
        // Clearing focus also fires the field's focus-loss listener.
        binding.root.clearFocus()
        binding.editText.hideKeyBoard()
    }

    // Each state sets the same six views, so any view added to one branch must also be set in the
    // other two.
    private fun changeScreenType(screenType: ScreenType) {
        mScreenType = screenType
        when (screenType) {
            ScreenType.SEARCH_TOP -> {
                // Clears the text with the watcher muted and hides the keyboard.
                clearKeywords()

                binding.searchTopRecyclerView.visibility = View.VISIBLE
                binding.backSearchTop.visibility = View.GONE
                binding.searchIcon.visibility = View.VISIBLE
                binding.resentNestedScrollView.visibility = View.GONE
                searchHideKeyboard()
                binding.searchOptionalList.visibility = View.GONE
                binding.textDeleteBtn.visibility = View.GONE
            }
            ScreenType.RESENT_SEARCH_HISTORY -> {
                // Resets mKeyword without touching the field's text.
                mKeyword = ""

                binding.searchTopRecyclerView.visibility = View.GONE
                binding.backSearchTop.visibility = View.VISIBLE
                binding.searchIcon.visibility = View.GONE
                binding.resentNestedScrollView.visibility = View.VISIBLE
                // The history is fetched here only to log its size.
                DataRepository.getAllSearchHistory { histories ->
                    TVerLog.sendEvent(
                        useGA = true,
                        useAdjust = false,
                        screenName = screenName,
                        gaType = TVerLog.GAType.EVENT,
                        category = "app",
                        action = "view",
                        label = "/history/${histories.size}"
                    )
                    sendTVerTagEvent("app", "view", "/history/${histories.size}")
                }
                binding.searchOptionalList.visibility = View.GONE
                binding.textDeleteBtn.visibility = View.GONE
            }
            ScreenType.SEARCH_OPTIONAL_LIST -> {
                // Without a cached dictionary the list is empty and the logged count is 0.
                val matchedList = mSuggestDictionaryResponseEntry?.getMatchedList(mKeyword, MAX_OPTIONAL_LIST_LENGTH) ?: emptyList()
                mOptionalRecyclerAdapter.update(matchedList)
                TVerLog.sendEvent(
                    useGA = true,
                    useAdjust = false,
                    screenName = screenName,
                    gaType = TVerLog.GAType.EVENT,
                    category = "app",
                    action = "view",
                    label = "/suggest/$mKeyword/${matchedList.size}"
                )
                sendTVerTagEvent("app", "view", "/suggest/$mKeyword/${matchedList.size}")

                binding.searchTopRecyclerView.visibility = View.GONE
                binding.backSearchTop.visibility = View.VISIBLE
                binding.searchIcon.visibility = View.GONE
                binding.resentNestedScrollView.visibility = View.GONE
                binding.searchOptionalList.visibility = View.VISIBLE
                binding.textDeleteBtn.visibility = View.VISIBLE
            }
        }
    }

    // setText calls afterTextChanged synchronously, so the flag must be false around it and
    // restored afterwards.
    private fun clearKeywords() {
        mIfKeywordChangeEnable = false
        binding.editText.setText("")
        mKeyword = ""
        mIfKeywordChangeEnable = true
    }

    // Shared by DEFAULT suggestions and keyword history rows: record history, hide the keyboard,
    // then search.
    private fun onClickKeywordItem(keyword: String) {
        mKeyword = keyword
        insertKeywordHistory(keyword)
        searchHideKeyboard()
        transitionKeywordSearch(keyword)
    }

    // tagName defaults to null and the sort key to an empty string; query and entryPoint are
    // attached as deep-link arguments.
    private fun transitionTagSearch(
        tagId: String,
        tagName: String? = null,
        notificationFilters: List<String> = emptyList(),
        notificationSortKey: String? = "",
        query: String? = null,
        entryPoint: String? = null
    ) {
        // すでにフラグメントバックスタックが蓄積されているようであればクリアする
        getRootFragment().childFragmentManager.clearBackStack()

        val fragment: Fragment = SearchTagFragment.createInstance(
            tagId = tagId,
            tagName = tagName,
            notificationFilters = notificationFilters,
            notificationSortKey = notificationSortKey
        )

        fragment.addDeeplinkArgument(query, entryPoint)

        addFragment(fragment, IFragmentTransition.eTransition.SLIDE_RIGHT, "javaClass")
    }

    private fun transitionKeywordSearch(
        keyword: String,
        notificationFilters: List<String> = emptyList(),
        notificationSortKey: String? = ""
    ) {
        // Resetting to the top state first means the top list is showing when the user comes back
        // from results.
        changeScreenType(ScreenType.SEARCH_TOP)
        addFragment(
            SearchFragment.createInstance(keyword, notificationFilters, notificationSortKey),
            IFragmentTransition.eTransition.SLIDE_RIGHT,
            "javaClass"
        )
    }

    private fun transitionToSubContent(target: String, entryPoint: String?) {
        // The target is parsed as a URI; a missing path becomes an empty string.
        val uri = Uri.parse(target)
        val query = uri.query
        val path = uri.path.orEmpty()
        // A missing sort-key parameter becomes an empty string.
        val filterKey = uri.getQueryParameter(NOTIFICATION_SORT_KEY).orEmpty()
        val queryList = generateQueryList(target)

        // Checked in order R_TAG, TAG, R_SEARCH, so the first match wins. The path must begin with
        // "<value>/", because when removePrefix changes nothing the method returns without
        // navigating.
        if (path.contains(RemoteNotificationType.R_TAG.value)) {
            val tagId = path.removePrefix("${RemoteNotificationType.R_TAG.value}/")
            if (tagId == path) return
            transitionTagSearch(tagId, notificationFilters = queryList, notificationSortKey = filterKey, query = query, entryPoint = entryPoint)
        } else if (path.contains(RemoteNotificationType.TAG.value)) {
            val tagId = path.removePrefix("${RemoteNotificationType.TAG.value}/")
            if (tagId == path) return
            transitionTagSearch(tagId, notificationFilters = queryList, notificationSortKey = filterKey, query = query, entryPoint = entryPoint)
        } else if (path.contains(RemoteNotificationType.R_SEARCH.value)) {
            val keyword = path.removePrefix("${RemoteNotificationType.R_SEARCH.value}/")
            if (keyword == path) return
            transitionKeywordSearch(keyword, notificationFilters = queryList, notificationSortKey = filterKey)
        } else {
            // Paths of no known type only log a screen view, with the query appended after "?"
            // when one exists.
            val screenName = query?.let { "${this.screenName}?$it" } ?: this.screenName
            TVerLog.sendTVerTagView(
                screenName = screenName,
                entryPoint = entryPoint
            )
        }
    }

    // The series is recorded in history before its page opens; the listener lets it call back into
    // this fragment.
    private fun transitionToSeries(keyword: String, seriesId: String, version: Int, isShowThumbnail: Boolean) {
        searchHideKeyboard()
        DataRepository.insertSearchSeriesHistory(keyword, seriesId, version, isShowThumbnail) {
            DataRepository.getAllSearchHistory()
        }
        val fragment = SeriesFragment.createInstance(seriesId, version)
        fragment.setSeriesFragmentListener(this)
        addFragment(fragment, IFragmentTransition.eTransition.SLIDE_RIGHT, "javaClass")
    }

    // Same as transitionToSeries, but the talent page is pushed without a listener.
    private fun transitionToTalent(keyword: String, talentId: String, version: Int, isShowThumbnail: Boolean) {
        searchHideKeyboard()
        DataRepository.insertSearchTalentHistory(keyword, talentId, version, isShowThumbnail) {
            DataRepository.getAllSearchHistory()
        }
        addFragment(TalentFragment.createInstance(talentId), IFragmentTransition.eTransition.SLIDE_RIGHT, "javaClass")
    }

    /**
     * Uriをクエリパラメータ毎のリストに変換して返す
     *
     * @param queryString クエリ
     * @return リスト
     */
    private fun generateQueryList(queryString: String): List<String> {
        // Example: "?f=a%20b&g=c&sortKey=new" yields a, b and c, with the sort key left out; an
        // empty value such as "f=" adds one empty string.
        val uri = Uri.parse(queryString)
        val queryNames = uri.queryParameterNames
        val queryList = mutableListOf<String>()
        queryNames.forEach { key ->

            val value = uri.getQueryParameter(key)
            // Reads one value per key, split on single spaces.
            val splitTags = value?.split(" ")
            if (key != NOTIFICATION_SORT_KEY && splitTags != null) {
                queryList.addAll(splitTags)
            }
        }
        return queryList
    }

    // endregion

    // region 初期化

    private fun initSdkAfterProcess() {
        // Views must be wired before the filter request, because its response writes into the
        // binding.
        initViews()
        mApiSearchFilterPresenter.getSearchFilter()
    }

    // endregion

    override fun addSeriesFragment(seriesId: String, version: Int) {
        // Called back by SeriesFragment; unlike transitionToSeries it records no history.
        val fragment = SeriesFragment.createInstance(seriesId, version)
        fragment.setSeriesFragmentListener(this)
        addFragment(fragment, IFragmentTransition.eTransition.SLIDE_RIGHT, "javaClass")
    }

    override fun addSpecialDetailFragment(specialMainId: String, id: String?) {
        // The transition is left to addFragment's default.
        addFragment(SpecialFeatureDetailsFragment.createInstance(specialMainId, id))
    }

    private enum class ScreenType {
        SEARCH_TOP,
        RESENT_SEARCH_HISTORY,
        SEARCH_OPTIONAL_LIST,
    }
}
