/*
 * Drives a keyword search screen with four states: recent history, suggestions, results, and an
 * empty-result view with recommendations. Once the SDK is initialised, it fetches the filter tags.
 * That response starts the first keyword search and loads the suggestion dictionary, which a
 * main-looper Handler reloads every 120 seconds while the view exists. Typing, focus and IME
 * actions go through changeScreenType, which sets mScreenType, toggles the views and, for results,
 * calls keywordSearch. Search responses either install ProgramRecyclerAdapter or switch to the
 * empty state and request recommendations for RecommendAdapter. Two flags mute the text and focus
 * listeners while the code edits the field itself.
 */
package jp.miveza.hamiand1.tver.ui.fragments.search

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentSearchBinding
import jp.miveza.hamiand1.databinding.ItemSearchHasDataHeaderBinding
import jp.miveza.hamiand1.databinding.ItemSearchNoDataHeaderBinding
import jp.miveza.hamiand1.databinding.ListItemSearchProgramBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IFragmentTransition
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.database.base.DataRepository
import jp.miveza.hamiand1.tver.database.entity.SearchHistory
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.apis.CdnServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiKeywordSearchResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRecommendSearchContent
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRecommendSearchResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSearchFilterContent
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSearchFilterResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSearchFilterTag
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSuggestDictionaryEntry
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSuggestDictionaryResponseEntry
import jp.miveza.hamiand1.tver.extension.hideKeyBoard
import jp.miveza.hamiand1.tver.extension.loadGlideImage
import jp.miveza.hamiand1.tver.extension.setMargins
import jp.miveza.hamiand1.tver.localNotification.AlarmPermissionDeniedListener
import jp.miveza.hamiand1.tver.localNotification.LocalNotificationUtil
import jp.miveza.hamiand1.tver.presenters.api.ApiKeywordSearchPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiKeywordSearchPresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiRecommendSearchPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiRecommendSearchPresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiSearchFilterPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiSearchFilterPresenterListener
import jp.miveza.hamiand1.tver.presenters.cdn.CdnSuggestDictionaryPresenter
import jp.miveza.hamiand1.tver.presenters.cdn.CdnSuggestDictionaryPresenterListener
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment
import jp.miveza.hamiand1.tver.ui.fragments.common.CommonDialog
import jp.miveza.hamiand1.tver.ui.fragments.series.SeriesFragment
import jp.miveza.hamiand1.tver.ui.fragments.talent.TalentFragment
import jp.miveza.hamiand1.tver.ui.widgets.LocalNotificationHelper
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.search.SearchHistoryAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.search.SearchSuggestAdapter
import jp.miveza.hamiand1.tver.ui.widgets.search.searchcondition.HorizontalSearchTagAdapter
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.IntentResolver
import jp.miveza.hamiand1.tver.util.NumberUtil
import jp.miveza.hamiand1.tver.util.StringUtil
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

/**
 * The fragment is its own listener for the four presenters, the text field, the suggestion and
 * history adapters, the filter dialog and the alarm-permission callback. Each of those callbacks
 * therefore runs on this instance and may reach mBinding.
 */
@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment(),
    TextWatcher,
    ApiRecommendSearchPresenterListener,
    ApiSearchFilterPresenterListener,
    CdnSuggestDictionaryPresenterListener,
    ApiKeywordSearchPresenterListener,
    SearchConditionFragment.ISearchFilter,
    SearchSuggestAdapter.OnClickSuggestListener,
    SearchHistoryAdapter.SearchHistoryListener,
    AlarmPermissionDeniedListener
{
    companion object{
        internal const val TAG: String = "SearchFragment"

        /**
         * RecommendAdapter.getItemCount caps recommendations at 20 rows. A longer list is cut
         * there, and the header is added as one extra row.
         */
        private const val MAX_RECOMMEND_ITEM_NUM: Int = 20
        private const val KEYWORD_KEY = "keyword_key"
        /**
         * Limits the suggestion matches taken from getMatchedList to 100 entries. The limit
         * applies when a dictionary arrives and when the suggestion screen opens.
         */
        private const val MAX_OPTIONAL_LIST_LENGTH: Int = 100
//      サジェストリスト更新間隔
        private const val SUGGEST_DICTIONARY_RELOAD_TIME: Long = 120 * 1000
        /**
         * The filter array is consumed once, in onApiSearchFilterResponse. The sort key is read
         * once, in onViewCreated.
         */
        private const val NOTIFICATION_FILTER_KEY = "notification_filter_key"
        private const val NOTIFICATION_SORT_KEY = "notification_sort_key"

        /**
         * A new fragment has null arguments, so a fresh Bundle receives three values: the keyword,
         * the filter list as a String array (empty by default) and the sort key, which may be
         * null. Example: createInstance("news", listOf("a"), "open_at") opens with keyword "news"
         * and sort RESENT, and passes "a" to updateTagList with the first filter response.
         */
        fun createInstance(keyword: String, notificationFilters: List<String> = emptyList(), notificationSortKey: String? = null): SearchFragment {
            return SearchFragment().apply { arguments = (arguments ?: Bundle()).apply { putString(KEYWORD_KEY, keyword) }
                .apply {
                    putStringArray(NOTIFICATION_FILTER_KEY, notificationFilters.toTypedArray())
                }
                .apply {
                    putString(NOTIFICATION_SORT_KEY, notificationSortKey)
                }
            }
        }
    }

    // Both adapters use these row types: position 0 is the header and every later position is an
    // item.
    private enum class RecyclerViewType(val type: Int) {
        HEADER(0),
        ITEM(1)
    }

    // Each value fixes which of the history scroll view, the suggestion list and the program list
    // is visible. hideLoadingLayout also derives the filter bar's visibility from it.
    private enum class ScreenType {
        //  検索履歴一覧が出ている状態
        RESENT_SEARCH_HISTORY,
        //  サジェストワードが一覧で出ている状態
        SEARCH_OPTIONAL_LIST,
        //  検索後の一覧が表示されている状態(検索結果が1件以上の場合)
        SEARCH_RESULT,
        //  検索後の一覧が表示されている状態(検索結果が0件の場合)
        SEARCH_NOT_RESULT
    }

    // Each sort ties together a popup menu item id, the title shown in the result header, the id
    // sent to getKeywordSearch and the label used in sort logs. Example: RESENT sends "open_at"
    // and logs "sort/new".
    internal enum class SortType(
        @IdRes val itemId: Int,
        @StringRes val titleRes: Int,
        val sortId: String,
        val logLabel: String
    ) {
        SCORE(
            itemId = R.id.score,
            titleRes = R.string.search_score_order,
            sortId = "score",
            logLabel = "score"
        ),
        RESENT(
            itemId = R.id.open_at,
            titleRes = R.string.search_open_at_order,
            sortId = "open_at",
            logLabel = "new"
        ),
        END_AT(
            itemId = R.id.close_at,
            titleRes = R.string.search_close_at_order,
            sortId = "close_at",
            logLabel = "old"
        );
        companion object {
            /**
             * SCORE is applied on every new keyword. It also stays in place when the argument sort
             * id is missing or unknown.
             */
            val DEFAULT: SortType
                get() = SCORE

            /**
             * Maps an API sort id back to its type. Any other string returns null, so callers keep
             * their current sort. Example: "close_at" gives END_AT and "foo" gives null.
             */
            fun getTypeBySortId(sortId: String): SortType? = when {
                sortId == SCORE.sortId -> SCORE
                sortId == RESENT.sortId -> RESENT
                sortId == END_AT.sortId -> END_AT
                else -> null
            }

            /**
             * Maps a popup menu item id to its type. An unknown id gives null, which the sort
             * callback in onApiKeywordSearchResponse ignores.
             */
            fun getTypeBySortResId(@IdRes sortResId: Int): SortType? = when {
                sortResId == SCORE.itemId -> SCORE
                sortResId == RESENT.itemId -> RESENT
                sortResId == END_AT.itemId -> END_AT
                else -> null
            }
        }
    }

//    変数
    private var _binding: FragmentSearchBinding? = null
    // Throws IllegalStateException before onCreateView and after onDestroyView. Any callback that
    // can arrive late must therefore be detached before the binding is nulled.
    private val mBinding: FragmentSearchBinding
        get() = _binding ?: throw IllegalStateException(
            "binding can only be accessed between onCreateView and onDestroyView"
        )

    // Kept so onDestroyView can detach the swipe-to-delete helper from the history RecyclerView.
    private var mHistoryDeleteHelper: ItemTouchHelper? = null
    // Both flags start false, so focus and text changes are ignored until the code first
    // re-enables them. The keyword flag becomes true in changeScreenType(SEARCH_RESULT) or
    // clearKeywords. The focus flag becomes true at the end of the first searchHideKeyboard call.
    private var mIfFocusChangeEnable = false
    private var mIfKeywordChangeEnable = false

//  サジェスト辞書データ
    private var mSuggestDictionaryResponseEntry: CdnSuggestDictionaryResponseEntry? = null
    // Handles a tag chip click. It logs the filter type id to both log sinks under screenName,
    // then opens SearchConditionFragment limited to that single type in the child fragment
    // manager.
    private val horizontalSearchTagAdapter: HorizontalSearchTagAdapter = HorizontalSearchTagAdapter { typeId ->
        TVerLog.sendEvent(
            true,
            false,
            screenName,
            category = "app",
            action = "click",
            label = "/0/filter/$typeId",
        )

        sendTVerTagEvent(
            action = "app",
            category = "click",
            label = "/0/filter/$typeId"
        )

        SearchConditionFragment.createSingleTypeInstance(
            typeId,
            screenName
        ).showDialog(childFragmentManager)
    }

    // getTagList and getSelectedTags satisfy ISearchFilter by returning the tag adapter's own
    // lists. The condition dialog and this screen therefore read the same selection.
    override fun getTagList(): List<ApiSearchFilterContent> {
        return horizontalSearchTagAdapter.tagList
    }
    override fun getSelectedTags(): List<ApiSearchFilterTag> {
        return horizontalSearchTagAdapter.selectedTags
    }

    // After construction, only changeScreenType assigns this. hideLoadingLayout and the
    // recommendation, dictionary and keyword-search handlers branch on it.
    private var mScreenType: ScreenType = ScreenType.SEARCH_RESULT
    // Holds the current query. It becomes "" whenever the history screen is shown, and
    // onApiKeywordSearchResponse drops any response whose keyword differs from it.
    private var mKeyword: String = ""
    // Every new keyword resets this to DEFAULT, and the sort callback changes it. Its sortId is
    // sent with each keyword search.
    private var mSortType: SortType = SortType.DEFAULT

//    ログ用
    override val screenName: String
        get() = "/search/$mKeyword"

    // Each presenter is created once per fragment instance. Listeners are set in onViewCreated and
    // cleared in onDestroyView, so this fragment is not their listener while it has no view.
    private val mApiRecommendSearchPresenter: ApiRecommendSearchPresenter = ApiRecommendSearchPresenter()
    internal val mCdnSuggestDictionaryPresenter: CdnSuggestDictionaryPresenter = CdnSuggestDictionaryPresenter()
    private val mApiSearchFilterPresenter: ApiSearchFilterPresenter = ApiSearchFilterPresenter()
    private val mApiKeywordSearchPresenter: ApiKeywordSearchPresenter = ApiKeywordSearchPresenter()

//  recyclerのアダプター
    private val mOptionalRecyclerAdapter = SearchSuggestAdapter(listener = this)
    private val mHistoryRecyclerAdapter = SearchHistoryAdapter(this)
    private val mDisposable = CompositeDisposable()
    // NewInstanceFactory builds SearchViewModel through its no-argument constructor. The view
    // model filters both keyword and recommendation results by platform against the current time.
    private val viewModel: SearchViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentSearchBinding.inflate(inflater, container, false).also { _binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing keyword argument becomes "". The first keywordSearch after the filter tags
        // load still sends that empty keyword to getKeywordSearch.
        val keyword = arguments?.getString(KEYWORD_KEY).orEmpty()
        this.mKeyword = keyword

        mApiRecommendSearchPresenter.setListener(this)
        mCdnSuggestDictionaryPresenter.setListener(this)
        mApiSearchFilterPresenter.setListener(this)
        mApiKeywordSearchPresenter.setListener(this)
        // If the SDK finishes initialising later, the event runs initSdkAfterProcess. mDisposable
        // holds the subscription, and onDestroyView clears it.
        mDisposable.add(EventBus.subscribe(SdkInitFinishedEvent::class.java) { initSdkAfterProcess() })

        initViews()
        initObservers()

        // An argument sort id overrides DEFAULT only when getTypeBySortId recognises it.
        arguments?.getString(NOTIFICATION_SORT_KEY)?.let {
            SortType.getTypeBySortId(it)?.let {
                mSortType = it
            }
        }

        // The loading layout stays up until a presenter response or error calls hideLoadingLayout.
        showLoadingLayout()

//        SDK初期化済みの場合は初期化後の処理を行う
        if (TVerApplication.isInitSdk()) {
            initSdkAfterProcess()
        }
        ((mBinding.programRecycler.itemAnimator) as SimpleItemAnimator).supportsChangeAnimations = false
        // The program list starts without an adapter, so it shows nothing until a keyword or
        // recommendation response installs one. Change animations were turned off just above, so
        // notifyItemChanged redraws rows such as the sort header in place without a crossfade.
        mBinding.programRecycler.adapter = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners are cleared because their callbacks use mBinding, which throws once _binding
        // is null.
        mApiRecommendSearchPresenter.setListener(null)
        mCdnSuggestDictionaryPresenter.setListener(null)
        mApiSearchFilterPresenter.setListener(null)
        mApiKeywordSearchPresenter.setListener(null)
        mHistoryDeleteHelper?.attachToRecyclerView(null)
        mHistoryDeleteHelper = null
        // clear() disposes the event-bus subscription but leaves mDisposable usable if the view is
        // created again.
        mDisposable.clear()
        _binding?.searchOptionalList?.setOnTouchListener(null)
        _binding?.recentSearchList?.setOnTouchListener(null)
        // Removing the pending reload ends the 120-second chain. Without a view,
        // startSuggestDictionaryTask would not reschedule anyway.
        suggestDictionaryReloadHandler.removeCallbacks(suggestDictionaryReloadTask)
        // _binding is nulled last so the touch-listener cleanup above can still reach the views.
        _binding = null
    }

//  絞り込み条件が決定された
    override fun onDecideFilter() {
        horizontalSearchTagAdapter.notifyTagListChanged()
        keywordSearch()
    }

//  入力内容に応じて画面を切り替える
    override fun afterTextChanged(s: Editable?) {
        // Returns early while the code itself writes into the field. This keeps setText in
        // clearKeywords and changeScreenType from moving the screen to suggestions or history.
        if (!mIfKeywordChangeEnable) {
            return
        }

        // Example: with mKeyword "ab", typing "c" sets mKeyword to "abc" and shows suggestions,
        // while identical text changes nothing. Clearing the field switches to history, which also
        // resets mKeyword to "".
        if (!s.isNullOrEmpty()){
            if (s.toString() != this.mKeyword) {
                mKeyword = s.toString()
                changeScreenType(ScreenType.SEARCH_OPTIONAL_LIST)
            }
        }else{
            changeScreenType(ScreenType.RESENT_SEARCH_HISTORY)
            Timber.d("mKeyword is empty")
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    // This is the first response in the startup chain; the keyword search, dictionary load and
    // reload timer all start from here.
    override fun onApiSearchFilterResponse(response: ApiSearchFilterResponseEntity) {
        hideLoadingLayout()

        // Filters passed to createInstance are applied only to the first response. Nulling the
        // argument afterwards means later filter responses load tags with no preselection.
        arguments?.getStringArray(NOTIFICATION_FILTER_KEY)?.let {
            horizontalSearchTagAdapter.updateTagList(response, *it)
            arguments?.putStringArray(NOTIFICATION_FILTER_KEY, null)
        } ?: run {
            horizontalSearchTagAdapter.updateTagList(response)
        }

        // Runs the first keyword search, using the keyword, the sort and any preselected tags set
        // up before this point.
        keywordSearch()
        Timber.d("update suggest dictionary data, version=${response.suggestVersion}")

        // Requests the dictionary for the version in this response. The reload task repeats the
        // same pair of requests every 120 seconds.
        mCdnSuggestDictionaryPresenter.getSuggestDictionaryData(response.suggestVersion)

        startSuggestDictionaryTask()
    }


    // On a filter error, the common error is shown and loading is hidden. Neither the keyword
    // search nor the dictionary timer starts in this case.
    override fun onApiSearchFilterError(error: ApiServiceError) {
        error.sendNRErrorAnalysis(context, TAG)
        showCommonError(error)
        hideLoadingLayout()
    }


    override fun onApiRecommendSearchResponse(response: ApiRecommendSearchResponseEntity) {
        hideLoadingLayout()

        // Recommendations are shown only while the screen is still in the empty-result state. If
        // the user has moved on, for example by typing, the response is discarded.
        if (mScreenType == ScreenType.SEARCH_NOT_RESULT) {
            val contents = viewModel.dropRecommendNotAllowPlatforms(response.contents.toMutableList(), TVer.getCurrentTime())

            mBinding.programRecycler.adapter = RecommendAdapter(contents)
        }
    }


    override fun onApiRecommendSearchError(error: ApiServiceError) {
        error.sendNRErrorAnalysis(context, TAG)
        showCommonError(error)
        hideLoadingLayout()
    }

    // The latest dictionary always replaces the stored one. The visible list is refreshed only
    // while suggestions are showing; otherwise the dictionary is used the next time that screen
    // opens.
    override fun onCdnSuggestDictionaryResponse(response: CdnSuggestDictionaryResponseEntry) {
        mSuggestDictionaryResponseEntry = response

        if (mScreenType == ScreenType.SEARCH_OPTIONAL_LIST) {
            mOptionalRecyclerAdapter.update(response.getMatchedList(mKeyword, MAX_OPTIONAL_LIST_LENGTH))
        }
    }

    // A dictionary failure only shows the common error; any previously stored dictionary stays in
    // use.
    override fun onCdnSuggestDictionaryError(error: CdnServiceError) {
        showCommonError(error)
    }

    override fun onApiKeywordSearchResponse(response: ApiKeywordSearchResponseEntity) {
        hideLoadingLayout()

        // Responses for an older keyword are dropped after loading is hidden. Example: if the user
        // searches "a" and then "ab", a late response for "a" changes nothing on screen.
        if (response.keyword == mKeyword) {
            val contents = viewModel.dropKeywordNotAllowPlatforms(response.contents.toMutableList(), TVer.getCurrentTime())
            // The empty state is chosen both when the API reports zero results and when the view
            // model filters out every returned item.
            if (response.resultCount == 0 || contents.isEmpty()) {
                // hideLoadingLayout above ran with the previous screen type. This switch shows the
                // filter bar, loading is shown again and the old list is cleared. The
                // recommendation response then hides loading and keeps the filter bar only if tags
                // are selected.
                changeScreenType(ScreenType.SEARCH_NOT_RESULT)
                showLoadingLayout()

                mBinding.programRecycler.adapter = null
                mApiRecommendSearchPresenter.getSearchRecommend()
            } else {
                // The sort callback receives null when a menu id matches no SortType, and then
                // does nothing.
                mBinding.programRecycler.adapter = ProgramRecyclerAdapter(alarmPermissionDeniedListener = this, programs = contents) { adapter, sortType ->
                    if (sortType != null) {
                        mSortType = sortType

                        // The header is redrawn with the new sort title immediately, before the
                        // new search result replaces this adapter.
                        adapter.notifyUpdateSortType()

                        TVerLog.sendEvent(
                            true,
                            false,
                            screenName,
                            category = "app",
                            action = "sort/${sortType.logLabel}",
                            label = ""
                        )

                        sendTVerTagEvent(
                            action = "app",
                            category = "sort/${sortType.logLabel}"
                        )

                        keywordSearch()
                    }
                }
                // needApi is false because this response already holds the results; passing true
                // would start another identical search.
                changeScreenType(ScreenType.SEARCH_RESULT, false)
            }
        }
    }

    override fun onApiKeywordSearchError(error: ApiServiceError) {
        error.sendNRErrorAnalysis(context, TAG)
        showCommonError(error)
        hideLoadingLayout()
    }

    // Both logs use the fixed "/search" screen name rather than screenName.
    override fun onClickSuggest(entry: CdnSuggestDictionaryEntry, position: Int) {
        TVerLog.sendEvent(
            true,
            false,
            "/search",
            category = "app",
            action = "click",
            label = "/0/suggest/${entry.name}/${position}/${entry.t}/${entry.id}"
        )
        TVerLog.sendTVerTagEvent(
            screenName = "/search",
            action = "app",
            category = "click",
            label = "/0/suggest/${entry.name}/${position}/${entry.t}/${entry.id}"
        )
        // Series and talent entries open their own screens and record that kind of history.
        // Default entries run a normal keyword search.
        when (entry.type) {
            CdnSuggestDictionaryEntry.Type.SERIES -> transitionToSeries(entry.name, entry.id, entry.v, entry.isShowThumbnail())
            CdnSuggestDictionaryEntry.Type.TALENT -> transitionToTalent(entry.name, entry.id, entry.v, entry.isShowThumbnail())
            CdnSuggestDictionaryEntry.Type.DEFAULT -> onClickKeywordItem(entry.name)
        }
    }

    // The dialog is not cancelable, so only the positive button deletes. Its callback recomputes
    // whether the empty-history layout is shown.
    override fun onClickDeleteAllHistory() {
        CommonDialog()
            .message(getString(R.string.delete_all_history_data_dialog_text))
            .isCancelable(false)
            .negativeTitle(getString(R.string.cancel))
            .positiveTitle(getString(R.string.delete_dialog_positive_button_text))
            .onPositiveListener { _, _ ->
                DataRepository.deleteAllSearchHistoryAndRefresh {
                    onChangeHistoryEntries()
                }
            }
            .showDialog(childFragmentManager)
    }

    // Dispatches by history subclass: a keyword item reruns its search, and series or talent items
    // reopen those screens. Any other subclass does nothing.
    override fun onClickHistoryItem(item: SearchHistory, position: Int) {
        if (item is SearchHistory.SearchKeywordHistory) {
            sendTVerTagEvent(
                action = "app",
                category = "search",
                label = "/0/history/${item.keyWord}/$position"
            )
            onClickKeywordItem(item.keyWord)
        } else if(item is SearchHistory.SearchSeriesHistory) {
            sendTVerTagEvent(
                action = "app",
                category = "click",
                label = "/0/history/${item.keyWord}/$position/series/${item.seriesId}"
            )
            transitionToSeries(item.keyWord, item.seriesId, item.version, item.isShowThumbnail)
        } else if(item is SearchHistory.SearchTalentHistory) {
            sendTVerTagEvent(
                action = "app",
                category = "click",
                label = "/0/history/${item.keyWord}/$position/talent/${item.talentId}"
            )

            transitionToTalent(item.keyWord, item.talentId, item.version, item.isShowThumbnail)
        }
    }

    // Deletes the swiped entry, recomputes the empty-state layout from the adapter's count and
    // logs the cleared keyword.
    override fun onDeleteHistory(victim: SearchHistory) {
        DataRepository.deleteSearchHistory(victim)
        onChangeHistoryEntries()
        TVerLog.sendTVerTagEvent(
            screenName = "/search",
            category = "history/clear",
            action = "app",
            label = "/history/${victim.keyWord}"
        )
    }

    // Runs from onViewCreated after the binding exists and before initSdkAfterProcess can start
    // any request. Every handler set here reads mKeyword at event time.
    private fun initViews() {
        ((mBinding.searchTagRecycler.itemAnimator) as? SimpleItemAnimator)?.supportsChangeAnimations = false
        mBinding.searchTagRecycler.adapter = horizontalSearchTagAdapter

        mBinding.searchOptionalList.adapter = mOptionalRecyclerAdapter
        mBinding.recentSearchList.adapter = mHistoryRecyclerAdapter
        // The history adapter supplies the swipe helper, and onDestroyView detaches it again.
        mHistoryRecyclerAdapter.createSwipeDeleteHelper(requireContext()).apply {
            attachToRecyclerView(mBinding.recentSearchList)
            mHistoryDeleteHelper = this
        }

        mBinding.editText.addTextChangedListener(this)
        // Gaining focus hides the search icon and shows history for an empty keyword, or
        // suggestions otherwise. Losing focus hides the soft keyboard. The whole handler is
        // skipped while mIfFocusChangeEnable is false.
        mBinding.editText.setOnFocusChangeListener { view, focus ->
            if (!mIfFocusChangeEnable) {
                return@setOnFocusChangeListener
            }

            if (focus) {
                mBinding.searchIcon.visibility = View.GONE

                if (mKeyword.isEmpty()) {
                    changeScreenType(ScreenType.RESENT_SEARCH_HISTORY)
                } else {
                    changeScreenType(ScreenType.SEARCH_OPTIONAL_LIST)
                }
            } else {
                context?.getSystemService(InputMethodManager::class.java)
                    ?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }

        // Touching either list clears the text focus; when the focus flag is on, the focus handler
        // then hides the keyboard. ACTION_UP returns performClick()'s result, and other actions
        // return false, leaving them to the list's own handling.
        arrayOf(mBinding.searchOptionalList, mBinding.recentSearchList).forEach { view ->
            view.setOnTouchListener{ v, event ->
                mBinding.editText.clearFocus()
                when(event.action){
                    MotionEvent.ACTION_UP -> {
                        v.performClick()
                    }
                    else -> false
                }
            }
        }

        // Consumes IME_ACTION_SEARCH even with an empty keyword, which then only hides the
        // keyboard. A non-empty keyword starts a fresh search: filters are cleared, the sort is
        // reset and the result screen runs keywordSearch, followed by the history insert and the
        // logs.
        mBinding.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchHideKeyboard()

                if (mKeyword.isNotEmpty()) {
                    horizontalSearchTagAdapter.clearFilters()
                    mSortType = SortType.DEFAULT

                    changeScreenType(ScreenType.SEARCH_RESULT)
                    insertKeywordHistory(mKeyword)

                    TVerLog.sendEvent(
                        true,
                        false,
                        "/search",
                        TVerLog.GAType.EVENT,
                        "app",
                        "search",
                        "/query/$mKeyword"
                    )
                    sendTVerTagEvent(
                        action = "app",
                        category = "search",
                        label = "/query/$mKeyword"
                    )
                }
                true
            } else {
                false
            }
        }

        // Opens the condition dialog for all filter types; Exclusive.normal().tap wraps the dialog
        // and both log calls.
        mBinding.buttonAllCondition.setOnClickListener {
            Exclusive.normal().tap {
                SearchConditionFragment.createAllConditionInstance(
                    null,
                    screenName
                ).showDialog(childFragmentManager)

                TVerLog.sendEvent(
                    true,
                    false,
                    screenName,
                    category = "app",
                    action = "click",
                    label = "/0/filter/detail"
                )
                sendTVerTagEvent(
                    action = "app",
                    category = "click",
                    label = "/0/filter/detail"
                )
            }
        }

        mBinding.backSearchTop.setOnClickListener {
            searchHideKeyboard()
            backPressed()
        }
        // Empties the field with the text watcher muted, then hides the keyboard and shows
        // history.
        mBinding.textDeleteBtn.setOnClickListener {
            clearKeywords()
            searchHideKeyboard()
            changeScreenType(ScreenType.RESENT_SEARCH_HISTORY)
        }
    }

    private fun initObservers() {
        // Each allHistory emission replaces the history adapter's data and recomputes the empty
        // layout. The list is asserted non-null.
        DataRepository.allHistory.observe(viewLifecycleOwner) { list ->
            mHistoryRecyclerAdapter.update(list!!)
            onChangeHistoryEntries()
        }
    }

    // Zero history items swap the list for the empty layout; one or more items show the list
    // instead.
    private fun onChangeHistoryEntries() {
        val isEmptyHistory = mHistoryRecyclerAdapter.itemCount == 0
        mBinding.emptyResentLayout.visibility = if (isEmptyHistory) View.VISIBLE else View.GONE
        mBinding.recentSearchList.visibility = if (isEmptyHistory) View.GONE else View.VISIBLE
    }

    private fun insertKeywordHistory(keyWord: String) {
        DataRepository.insertSearchHistory(keyWord, DataRepository::refreshAllHistory)
    }

    // Any pending reload is removed before posting, so at most one is queued. With no view,
    // nothing is scheduled and the reload chain stops.
    internal fun startSuggestDictionaryTask() {
        view ?: return
        suggestDictionaryReloadHandler.removeCallbacks(suggestDictionaryReloadTask)
        suggestDictionaryReloadHandler.postDelayed(suggestDictionaryReloadTask, SUGGEST_DICTIONARY_RELOAD_TIME)
    }

    // The flag is lowered around setText so the watcher ignores the cleared field, and mKeyword is
    // reset directly instead.
    private fun clearKeywords() {
        mIfKeywordChangeEnable = false
        mBinding.editText.setText("")
        mKeyword = ""
        mIfKeywordChangeEnable = true
    }

    // Clearing root focus fires the edit text's focus handler, which skips because the flag is
    // lowered. Hiding the keyboard here therefore does not switch screens. The flag is set true at
    // the end, which is also how it first becomes true.
    private fun searchHideKeyboard() {
        mIfFocusChangeEnable = false
        mBinding.root.clearFocus()
        hideKeyBoard(mBinding.editText)
        mIfFocusChangeEnable = true
    }

    private fun showLoadingLayout() {
        mBinding.loadingLayout.visibility = View.VISIBLE
    }

    // Sets the filter bar from mScreenType. It is visible for results, visible for the empty state
    // only when at least one tag is selected, and hidden for suggestions and history.
    private fun hideLoadingLayout() {
        mBinding.loadingLayout.visibility = View.GONE
        mBinding.searchConditionLayout.visibility = when (mScreenType) {
            ScreenType.SEARCH_RESULT -> View.VISIBLE

            ScreenType.SEARCH_NOT_RESULT ->
                if (horizontalSearchTagAdapter.selectedTags.isEmpty()) View.GONE else View.VISIBLE

            ScreenType.SEARCH_OPTIONAL_LIST, ScreenType.RESENT_SEARCH_HISTORY ->
                View.GONE
        }
    }

    // All screen switches go through here. Example: changeScreenType(SEARCH_RESULT) writes
    // mKeyword into the field, runs keywordSearch and shows the program list. With needApi false,
    // only the views change.
    private fun changeScreenType(screenType: ScreenType, needApi: Boolean = true) {
        Timber.d("SearchFragment changeScreenType:$screenType, mKeyword:$mKeyword")
        mScreenType = screenType
        when (mScreenType) {
            ScreenType.SEARCH_RESULT -> {
                // Muting matters for an empty keyword: setText("") would otherwise reach
                // afterTextChanged's empty branch and jump to history.
                mIfKeywordChangeEnable = false
                mBinding.editText.setText(mKeyword)
                mIfKeywordChangeEnable = true

                if (needApi) {
                    keywordSearch()
                }

                mBinding.backSearchTop.visibility = View.VISIBLE
                mBinding.searchIcon.visibility = View.GONE
                mBinding.programRecycler.visibility = View.VISIBLE
                mBinding.resentNestedScrollView.visibility = View.GONE
                mBinding.searchConditionLayout.visibility = View.VISIBLE
                mBinding.searchOptionalList.visibility = View.GONE
                // The clear button shows only when a keyword exists.
                mBinding.textDeleteBtn.visibility = if (mKeyword.isNotEmpty()) View.VISIBLE else View.GONE
            }


            ScreenType.SEARCH_OPTIONAL_LIST -> {
                // Before the first dictionary arrives, the suggestion list is empty and the log
                // reports zero, for example "/suggest/abc/0".
                mSuggestDictionaryResponseEntry.let { response ->
                    val list = response?.getMatchedList(mKeyword, MAX_OPTIONAL_LIST_LENGTH) ?: emptyList()
                    mOptionalRecyclerAdapter.update(list)

                    TVerLog.sendEvent(
                        true,
                        false,
                        "/search",
                        TVerLog.GAType.EVENT,
                        "app",
                        "view",
                        "/suggest/${mKeyword}/${list.size}"
                    )

                    sendTVerTagEvent(
                        action = "app",
                        category = "view",
                        label = "/suggest/${mKeyword}/${list.size}"
                    )
                }

                mBinding.backSearchTop.visibility = View.VISIBLE
                mBinding.searchIcon.visibility = View.GONE
                mBinding.resentNestedScrollView.visibility = View.GONE
                mBinding.programRecycler.visibility = View.GONE
                mBinding.searchConditionLayout.visibility = View.GONE
                mBinding.searchOptionalList.visibility = View.VISIBLE
                mBinding.textDeleteBtn.visibility = View.VISIBLE
            }


            ScreenType.RESENT_SEARCH_HISTORY -> {
                // Entering history forgets the keyword, so the next non-empty text counts as a
                // change in afterTextChanged.
                mKeyword = ""

                mBinding.backSearchTop.visibility = View.VISIBLE
                mBinding.searchIcon.visibility = View.GONE
                mBinding.resentNestedScrollView.visibility = View.VISIBLE

                // The callback here is empty; the history rows on screen come from the allHistory
                // observer.
                DataRepository.getAllSearchHistory { }
                mBinding.programRecycler.visibility = View.GONE
                mBinding.searchConditionLayout.visibility = View.GONE
                mBinding.searchOptionalList.visibility = View.GONE
                mBinding.textDeleteBtn.visibility = View.GONE
            }


            // The views match the result screen except for the filter bar rule in
            // hideLoadingLayout. The list shows recommendations once they arrive.
            ScreenType.SEARCH_NOT_RESULT -> {
                mBinding.backSearchTop.visibility = View.VISIBLE
                mBinding.searchIcon.visibility = View.GONE
                mBinding.resentNestedScrollView.visibility = View.GONE
                mBinding.programRecycler.visibility = View.VISIBLE
                mBinding.searchConditionLayout.visibility = View.VISIBLE
                mBinding.searchOptionalList.visibility = View.GONE
                mBinding.textDeleteBtn.visibility = if (mKeyword.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    // A picked keyword starts a fresh search. It is recorded in history, filters are cleared and
    // the sort is reset, then the result screen runs keywordSearch.
    private fun onClickKeywordItem(keyword: String) {
        mKeyword = keyword
        insertKeywordHistory(keyword)
        horizontalSearchTagAdapter.clearFilters()
        mSortType = SortType.DEFAULT
        changeScreenType(screenType = ScreenType.SEARCH_RESULT)
    }

    // Each search hides the keyboard, shows loading and sends the current keyword, the sort id and
    // the selected tag ids. The all-conditions button shows one icon when no tags are selected and
    // another when any are.
    private fun keywordSearch() {
        searchHideKeyboard()
        showLoadingLayout()

        val tagIds = horizontalSearchTagAdapter.selectedTags.map { it.id }
        mBinding.buttonAllCondition.setBackgroundResource(if (tagIds.isEmpty()) R.mipmap.ic_32_sort_all_bk else R.mipmap.ic_32_sort_all_bl)
        mApiKeywordSearchPresenter.getKeywordSearch(
            mKeyword,
            mSortType.sortId,
            tagIds
        )
    }

    // Uses the main looper, so the reload task starts on the UI thread.
    private val suggestDictionaryReloadHandler = Handler(Looper.getMainLooper())

    // 検索フィルタを再取得してサジェスト辞書を更新する
    private val suggestDictionaryReloadTask = Runnable {
        // Each run creates a fresh filter presenter, separate from mApiSearchFilterPresenter, so a
        // reload never calls onApiSearchFilterResponse or reruns the keyword search. On success,
        // it fetches the dictionary for the returned version. Success and failure both schedule
        // the next run.
        ApiSearchFilterPresenter().apply {
            setListener(object : ApiSearchFilterPresenterListener {
                override fun onApiSearchFilterResponse(response: ApiSearchFilterResponseEntity) {
                    mCdnSuggestDictionaryPresenter.getSuggestDictionaryData(response.suggestVersion)
                    startSuggestDictionaryTask()
                }

                override fun onApiSearchFilterError(error: ApiServiceError) {
                    startSuggestDictionaryTask()
                }
            })
        }.getSearchFilter()
    }

    // Hides the keyboard, records a series history entry, then adds the series screen with a
    // slide-right transition.
    private fun transitionToSeries(keyword: String, seriesId: String, version: Int, isShowThumbnail: Boolean) {
        searchHideKeyboard()

        DataRepository.insertSearchSeriesHistory(keyword, seriesId, version, isShowThumbnail, DataRepository::refreshAllHistory)

        addFragment(
            SeriesFragment.createInstance(
                seriesId,
                version
            ),
            IFragmentTransition.eTransition.SLIDE_RIGHT,
            "javaClass"
        )
    }

    // Works like transitionToSeries but for talent; the fragment is added under TalentFragment's
    // class name.
    private fun transitionToTalent(keyword: String, talentId: String, version: Int, isShowThumbnail: Boolean) {
        searchHideKeyboard()

        DataRepository.insertSearchTalentHistory(keyword, talentId, version, isShowThumbnail, DataRepository::refreshAllHistory)

        addFragment(
            TalentFragment.createInstance(
                talentId
            ),
            IFragmentTransition.eTransition.SLIDE_RIGHT,
            TalentFragment::class.java.name
        )
    }

    // Switches to the result layout without searching. The search runs later, from
    // onApiSearchFilterResponse, once the tags requested here arrive.
    private fun initSdkAfterProcess() {
        changeScreenType(ScreenType.SEARCH_RESULT, false)
        mApiSearchFilterPresenter.getSearchFilter()
    }

    // Holds a header at row 0 followed by one row per program. Example: 3 programs give 4 rows,
    // with positions 1 to 3 binding programs[0] to programs[2]. An empty list gives 0 rows, so no
    // header. onClickSort receives this adapter and the chosen sort.
    internal inner class ProgramRecyclerAdapter(
        private val programs: List<ApiKeywordSearchResponseEntity.SearchContent>,
        val alarmPermissionDeniedListener: AlarmPermissionDeniedListener,
        private val onClickSort: (ProgramRecyclerAdapter, SortType?) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return if (programs.isEmpty()) 0 else programs.size + 1
        }

        override fun getItemViewType(position: Int): Int {
            return if (position == 0) RecyclerViewType.HEADER.type else RecyclerViewType.ITEM.type
        }

        /**
         * The header shows programs.size formatted by NumberUtil.expressRounded, and the sort
         * label view starts hidden.
         */
        inner class HeaderViewHolder(private val binding: ItemSearchHasDataHeaderBinding): RecyclerView.ViewHolder(binding.root) {
            init {
                binding.totalCountTextView.text = itemView.context.getString(R.string.search_has_data_header,
                    NumberUtil.expressRounded(programs.size))
                binding.sortOrderText.visibility = View.GONE
            }
            constructor(parent: ViewGroup) : this(ItemSearchHasDataHeaderBinding.inflate(this@SearchFragment.layoutInflater,parent,false))

            fun setSortTitle(@StringRes titleRes: Int) {
                binding.sortOrderText.setText(titleRes)
            }

            private fun showSortMenu(v: View, onMenuItemClick: (ProgramRecyclerAdapter, SortType?) -> Unit) {
                PopupMenu(v.context, v).apply {
                    SortType.values().forEach { type ->
                        menu.add(Menu.NONE, type.itemId, Menu.NONE, type.titleRes)
                    }
                    setOnMenuItemClickListener {
                        val type = SortType.getTypeBySortResId(it.itemId)
                        onClickSort(this@ProgramRecyclerAdapter, type)
                        true
                    }
                    show()
                }
            }
        }

        /**
         * Any view type other than header or item throws.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
            RecyclerViewType.HEADER.type -> {
                HeaderViewHolder(parent)
            }
            RecyclerViewType.ITEM.type -> {
                ProgramViewHolder(parent)
            }
            else -> throw IllegalArgumentException("Invalid viewType: $viewType")
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when {
                holder is HeaderViewHolder -> {
                    // The header title comes from the fragment's mSortType at bind time, which is
                    // what notifyUpdateSortType relies on after a change.
                    holder.setSortTitle(mSortType.titleRes)
                }


                holder is ProgramViewHolder -> {
                    // Positions are shifted by one for the header. realPosition is also the index
                    // logged on click.
                    val realPosition = position - 1
                    val item = programs[realPosition]

                    // LIVE content gets the live layout; every other content type is bound as an
                    // episode.
                    when (item.contentType) {
                        ApiContentEntity.Type.LIVE -> {
                            setupLive(holder, item, realPosition)
                        }
                        else -> {
                            setupEpisode(holder, item, realPosition)
                        }
                    }
                }
            }
        }


        /**
         * Redraws only row 0; an empty adapter has no header to update.
         */
        fun notifyUpdateSortType() {
            if (itemCount > 0) {
                notifyItemChanged(0)
            }
        }

        private fun setupEpisode(holder: ProgramViewHolder, item: ApiKeywordSearchResponseEntity.SearchContent, index: Int) {
            val imageUrl = TVerApp.getEpisodeThumbnailURL(item.content.id, item.content.version, TVerApp.ThumbnailSize.SMALL)
            val isNHK = item.content.isNHKContent == true

            holder.broadcastDate = StringUtil.broadcastInfoString(item.content)

            holder.title = item.content.seriesTitle
            holder.subTitle = item.content.title

            // A null endAt hides the end-date line through the endDate setter.
            holder.endDate = item.content.endAt?.let { DateUtil.getEndAtText(it) }

            // Resets the end-date colour and typeface, since a recycled holder may still carry a
            // bold, coloured live label.
            holder.setLabel(0, 0)

            holder.setThumbnail(imageUrl)
            holder.setRibbon(item.content.ribbonID)

            // Content whose isNHKContent is true hides the later icon and has its icon click
            // listener removed.
            holder.iconVisible = !isNHK
            holder.setLaterIcon(item.isLater == true)

            if (isNHK) {
                holder.setOnIconClickListener(null)
            } else {
                // Each tap builds a new presenter and toggles from the current isLater: true
                // unregisters, anything else registers. The result updates both the item and the
                // icon, so a rebind keeps the new state.
                holder.setOnIconClickListener {
                    ApiLaterRegistrationPresenter().apply {
                        setListener(object : ApiLaterRegistrationPresenterListener {
                            override fun onApiLaterRegistered() = onApiLaterRegistrationResponse(true)
                            override fun onApiLaterUnregistered() = onApiLaterRegistrationResponse(false)
                            fun onApiLaterRegistrationResponse(isLater: Boolean) {
                                item.isLater = isLater
                                holder.setLaterIcon(isLater)
                            }

                            override fun onApiLaterRegistrationError(error: ApiServiceError) {
                                error.sendNRErrorAnalysis(context, TAG)
                                showCommonError(error)
                            }
                        })
                        if (item.isLater == true) {
                            unregisterEpisode(item.content.id)
                        } else {
                            registerEpisode(item.content.id)
                        }
                    }
                }
            }

            // On click, logs the row index, type and id, hides the keyboard and opens the episode
            // video screen with a slide-in animation.
            holder.setOnClickListener {
                TVerLog.sendEvent(
                    true,
                    false,
                    "/search",
                    category = "app",
                    action = "click",
                    label = "/0/search/${index}/${item.type}/${item.content.id}"
                )
                TVerLog.sendTVerTagEvent(
                    screenName = "/search",
                    category = "click",
                    action = "app",
                    label = "/0/search/${index}/${item.type}/${item.content.id}"
                )
                searchHideKeyboard()
                startActivity(VideoActivity.createEpisodeIntent(
                    requireContext(),
                    item.content.id,
                    item.content.version
                ))
                activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
            }
        }

        private fun setupLive(holder: ProgramViewHolder, item: ApiKeywordSearchResponseEntity.SearchContent, index: Int) {
            holder.title = item.content.seriesTitle
            holder.subTitle = item.content.title
            holder.broadcastDate = DateUtil.getLiveStreamingDateText(item.content)
            // endDate is cleared first, so the label set below is the only text in that view.
            holder.endDate = null
            // The icon starts hidden; setNoticeIcon makes it visible only for broadcasts that have
            // not started yet.
            holder.iconVisible = false
            holder.scoreVisible = false
            holder.setRibbon(null)
            holder.setThumbnail(TVerApp.getLiveEpisodeThumbnailURL(item.content.id, item.content.version, TVerApp.ThumbnailSize.SMALL))

            val currentTime = TVer.getCurrentTime()
            // A live row gets the real-time or special-live label while endAt is in the future; a
            // null endAt counts as 0 and never qualifies. Otherwise, the DVR label needs isDVR and
            // startAt ≤ now ≤ endAt, inclusive. Example: a DVR window of 100 to 200 with now at
            // 150 shows the DVR label.
            if ((item.content.endAt ?: 0L) > currentTime) {
                holder.setLabel(if (item.content.isSpecialLive) R.string.special_live_label_text else R.string.realtime_label_text, R.color.realtime_label_text_color)
            } else
            {
                val dvr = item.content.dvr
                val isShowDVRLabel: Boolean = dvr?.isDVR == true
                && (dvr.startAt ?: 0L) <= currentTime
                && currentTime <= (dvr.endAt ?: 0L)
                if (isShowDVRLabel) {
                    holder.setLabel(R.string.dvr_label_text, R.color.dvr_label_text_color)
                }else{
                    holder.setLabel(0, 0)
                }
            }


            Timber.d("startAt=${item.content.startAt ?: "null"}, currentTime=${currentTime}")
            // For a future startAt, the query callback sets the icon from whether a notification
            // exists. A tap goes to LocalNotificationHelper, whose callback redraws this row at
            // the item's index plus one for the header.
            if ((item.content.startAt ?: 0L) > currentTime) {
                LocalNotificationUtil.queryLocalNotificationIsExist(item.content.id) { isExist ->
                    holder.setNoticeIcon(isExist)
                }
                holder.setOnIconClickListener {
                    LocalNotificationHelper.onClickView(
                        holder.icon,
                        item.content
                    ) {
                        notifyItemChanged(programs.indexOf(item) + 1)
                    }
                }
            } else {
                // Broadcasts that have already started get no icon action.
                holder.setOnIconClickListener(null)
            }

            // Unlike episode rows, a live row sends only the tag event before opening the live
            // detail screen.
            holder.setOnClickListener {
                TVerLog.sendTVerTagEvent(
                    screenName = "/search",
                    category = "click",
                    action = "app",
                    label = "/0/search/${index}/${item.type}/${item.content.id}"
                )
                searchHideKeyboard()
                startActivity(VideoActivity.createLiveDetailIntent(
                    requireContext(),
                    item.content.id,
                    item.content.version
                ))
                activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
            }
        }
    }

    // Logs the denial and offers a dialog whose positive button opens this app's settings page.
    override fun onAlarmPermissionDenied() {
        sendTVerTagEvent(
            screenName,
            "log",
            "info",
            "{\"message\": \"onAlarmPermissionDenied)\"}"
        )

        CommonDialog()
            .title(getString(R.string.alarm_permission_denied_dialog_title))
            .message(getString(R.string.alarm_permission_denied_dialog_message))
            .isCancelable(true)
            .negativeTitle(getString(R.string.alarm_permission_denied_dialog_cancel))
            .positiveTitle(getString(R.string.alarm_permission_denied_dialog_settings))
            .onPositiveListener { _, _ -> startActivity(IntentResolver.createApplicationSettingsPageIntent(requireContext())) }
        .showDialog(childFragmentManager)
    }

    // Both adapters use this holder. The setters hide their view when the value is null or empty,
    // so the binding code sets each field to overwrite whatever a recycled row showed.
    internal inner class ProgramViewHolder(private val binding: ListItemSearchProgramBinding) : RecyclerView.ViewHolder(binding.root) {


        /**
         * The date, badge and new-episode views start hidden. The badge and new-episode views are
         * not changed anywhere else in this class.
         */
        init {
            binding.broadcastingDate.visibility = View.GONE
            binding.endDate.visibility = View.GONE
            binding.badge.visibility = View.GONE
            binding.newEpisode.visibility = View.GONE
        }

        constructor(parent:ViewGroup) : this(ListItemSearchProgramBinding.inflate(this@SearchFragment.layoutInflater,parent,false))

        var title: CharSequence?
            get() = binding.title.text
            set(value) { binding.title.text = value }

        var subTitle: CharSequence?
            get() = binding.subTitle.text
            set(value) {
                binding.subTitle.text = value
                binding.subTitle.visibility = if(!value.isNullOrEmpty()) View.VISIBLE else View.GONE
            }

        var broadcastDate: CharSequence?
            get() = binding.broadcastingDate.text
            set(value) {
                binding.broadcastingDate.text = value
                binding.broadcastingDate.visibility = if(!value.isNullOrEmpty()) View.VISIBLE else View.GONE
            }

        var endDate: CharSequence?
            get() = binding.endDate.text
            set(value) {
                binding.endDate.text = value
                binding.endDate.visibility = if(!value.isNullOrEmpty()) View.VISIBLE else View.GONE
            }

        val icon: ImageView
            get() = binding.icon

        var iconVisible: Boolean
            get() = binding.icon.isVisible
            set(value) {
                binding.icon.isVisible = value
            }

        var scoreVisible: Boolean
            get() = binding.scoreLayout.isVisible
            set(value) { binding.scoreLayout.isVisible = value }

        /**
         * A null URL shows the no-image drawable directly. Otherwise, loadGlideImage receives the
         * URL with that drawable as its fallback argument.
         */
        fun setThumbnail(url: String?) {
            if (url == null) {
                binding.program.setImageResource(R.drawable.img_program_noimage)
            } else {
                binding.program.loadGlideImage(url, R.drawable.img_program_noimage)
            }
        }

        fun setLaterIcon(isLater: Boolean) {
            binding.icon.setImageResource(
                if (isLater) {
                    R.mipmap.ic_32_btn_pin_active
                } else {
                    R.mipmap.ic_32_btn_pin_inactive
                }
            )
        }

        /**
         * Makes the icon visible and passes it to LocalNotificationHelper.setAlarmIcon with the
         * reserved state.
         */
        fun setNoticeIcon(isReserved: Boolean) {
            iconVisible = true
            LocalNotificationHelper.setAlarmIcon(binding.icon, isReserved)
        }

        fun setOnIconClickListener(listener: View.OnClickListener?) {
            binding.icon.setOnClickListener(listener)
        }

        fun setOnClickListener(listener: View.OnClickListener?) {
            binding.root.setOnClickListener(listener)
        }

        /**
         * Writes into the end-date view. A strRes of 0 restores the normal colour and regular
         * typeface but leaves text and visibility alone. A non-zero strRes sets the text and shows
         * the view if that text is non-empty. A non-zero colorRes then applies that colour in
         * bold. Example: setLabel(R.string.dvr_label_text, R.color.dvr_label_text_color) gives
         * bold, coloured DVR text.
         */
        fun setLabel(@StringRes strRes : Int = 0, @ColorRes colorRes: Int = 0) {
            //  strRes が 0 の場合は文字色と書体だけを通常に戻す
            if(strRes == 0) {
                binding.endDate.setTextColor(ContextCompat.getColor(itemView.context, R.color.program_date_text_color))
                binding.endDate.typeface = Typeface.DEFAULT
            }else{
                binding.endDate.setText(strRes)
                binding.endDate.isVisible = !binding.endDate.text.isNullOrEmpty()
            }
            if(colorRes != 0) {
                binding.endDate.setTextColor(itemView.context.getColor(colorRes))
                binding.endDate.typeface = Typeface.DEFAULT_BOLD
            }
        }

        fun setScore(score: Int) {
            binding.scoreIcon1.setImageResource((if (score == 1) R.mipmap.ic_16_score5_bk else if (score > 1) R.mipmap.ic_16_score10_bk else R.mipmap.ic_16_score0_bk))
            binding.scoreIcon2.setImageResource((if (score == 3) R.mipmap.ic_16_score5_bk else if (score > 3) R.mipmap.ic_16_score10_bk else R.mipmap.ic_16_score0_bk))
            binding.scoreIcon3.setImageResource((if (score == 5) R.mipmap.ic_16_score5_bk else if (score > 5) R.mipmap.ic_16_score10_bk else R.mipmap.ic_16_score0_bk))
            binding.scoreIcon4.setImageResource((if (score == 7) R.mipmap.ic_16_score5_bk else if (score > 7) R.mipmap.ic_16_score10_bk else R.mipmap.ic_16_score0_bk))
            binding.scoreIcon5.setImageResource((if (score == 9) R.mipmap.ic_16_score5_bk else if (score > 9) R.mipmap.ic_16_score10_bk else R.mipmap.ic_16_score0_bk))
        }

        /**
         * Only ribbon ids 1, 2 and 3 show the ribbon, with text from RibbonType when it resolves.
         * Any other id, including null, blanks the ribbon and makes it INVISIBLE, so the row keeps
         * its space.
         */
        fun setRibbon(ribbonId: Int?) {
            if (ribbonId == 1 || ribbonId == 2 || ribbonId == 3) {
                binding.ribbon.setupBackground(R.color.ribbon_background_color, binding.ribbon.resources.getDimension(R.dimen.program_ribbon_background_radius))
                binding.ribbon.visibility = View.VISIBLE
                ApiContentEntity.RibbonType.getType(ribbonId)?.let {
                    binding.ribbon.text = binding.ribbon.resources.getText(it.stringResId)
                }
            } else {
                binding.ribbon.text = ""
                binding.ribbon.visibility = View.INVISIBLE
            }
        }
    }

//    おすすめリスト
    private inner class RecommendAdapter(private val programs: List<ApiRecommendSearchContent>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The count is min(size, 20) plus the header, so an empty list still shows one header row.
         * Example: 25 items give 21 rows, and items 20 to 24 are never bound.
         */
        override fun getItemCount(): Int {
            return programs.size.coerceAtMost(MAX_RECOMMEND_ITEM_NUM) + 1
        }

        override fun getItemViewType(position: Int): Int {
            return if (position == 0) RecyclerViewType.HEADER.type else RecyclerViewType.ITEM.type
        }

        /**
         * This header binds no data; each holder inflates the fixed no-data layout.
         */
        inner class HeaderViewHolder(binding: ItemSearchNoDataHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
            constructor(parent: ViewGroup) : this(ItemSearchNoDataHeaderBinding.inflate(this@SearchFragment.layoutInflater,parent,false))
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder =
        when (viewType) {
            RecyclerViewType.HEADER.type -> HeaderViewHolder(parent)
            RecyclerViewType.ITEM.type -> {
                // Recommendation rows hide the ribbon view and give the image equal top and bottom
                // margins from program_image_margin_vertical_without_ribbon.
                ProgramViewHolder(parent).also {
                    it.itemView.findViewById<View>(R.id.ribbon)?.visibility = View.GONE
                    val padding = it.itemView.context.resources.getDimension(R.dimen.program_image_margin_vertical_without_ribbon).toInt()
                    it.itemView.findViewById<View>(R.id.program)?.setMargins(top = padding, bottom = padding)
                }
            }
            else -> throw IllegalArgumentException("Invalid viewType: $viewType")
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ProgramViewHolder) {
                // Uses the same one-row header offset as ProgramRecyclerAdapter.
                val item = programs[position - 1]
                val imageUrl = TVerApp.getEpisodeThumbnailURL(item.content.id, item.content.version, TVerApp.ThumbnailSize.SMALL)
                val isNHK = item.content.isNHKContent == true

                holder.title = item.content.seriesTitle
                holder.subTitle = item.content.title

                // Dates and labels depend on the raw type string for live, episode and series. The
                // series case clears both dates, and other types set no dates.
                when (item.type) {
                    ApiContentEntity.Type.LIVE.type -> {
                        holder.broadcastDate = DateUtil.getLiveStreamingDateText(item.content)
                        holder.endDate = null

                        val currentTime = TVer.getCurrentTime()
                        val isLiveBroadCasting = (item.content.endAt ?: 0L) > currentTime

                        // Chasing playback is checked before live. It needs isDVR, an endAt before
                        // now and now strictly inside the DVR window. Example: endAt 90, a window
                        // of 100 to 200 and now at 150 give the chasing label; endAt 300 with now
                        // at 150 gives the real-time label.
                        val isChasingPlayback =
                            (item.content.dvr?.isDVR ?: false)
                            && (item.content.endAt ?: 0L) < currentTime
                            && (item.content.dvr?.startAt ?: 0L) < currentTime
                            && currentTime < (item.content.dvr?.endAt ?: 0L)

                        when{
                            isChasingPlayback -> holder.setLabel(R.string.chasing_playback_text, R.color.dvr_label_text_color)
                            isLiveBroadCasting -> holder.setLabel(if (item.content.isSpecialLive) R.string.special_live_label else R.string.realtime_delivery_text, R.color.realtime_label_text_color)
                            else -> holder.setLabel(0, 0)
                        }
                    }
                    ApiContentEntity.Type.EPISODE.type -> {
                        holder.broadcastDate = StringUtil.broadcastInfoString(item.content)
                        holder.endDate = item.content.endAt?.let { DateUtil.getEndAtText(it) }
                        holder.setLabel(0, 0)
                    }
                    ApiContentEntity.Type.SERIES.type -> {
                        holder.broadcastDate = null
                        holder.endDate = null
                    }
                    else -> {
                    }
                }

                holder.setThumbnail(imageUrl)

                // The later icon toggles as in setupEpisode: it is hidden for isNHKContent items,
                // and taps register or unregister from the current isLater.
                holder.iconVisible = !isNHK
                holder.setLaterIcon(item.isLater == true)
                if (isNHK) {
                    holder.setOnIconClickListener(null)
                } else {
                    holder.setOnIconClickListener {
                        ApiLaterRegistrationPresenter().apply {
                            setListener(object : ApiLaterRegistrationPresenterListener {
                                override fun onApiLaterRegistered() = onApiLaterRegistrationResponse(true)
                                override fun onApiLaterUnregistered() = onApiLaterRegistrationResponse(false)
                                fun onApiLaterRegistrationResponse(isLater: Boolean) {
                                    item.isLater = isLater
                                    holder.setLaterIcon(isLater)
                                }

                                override fun onApiLaterRegistrationError(error: ApiServiceError) {
                                    error.sendNRErrorAnalysis(context, TAG)
                                    showCommonError(error)
                                }
                            })
                            if (item.isLater == true) {
                                unregisterEpisode(item.content.id)
                            } else {
                                registerEpisode(item.content.id)
                            }
                        }
                    }
                }

                // realPosition comes from the position captured at bind time. LIVE items open the
                // live detail screen, and every other type opens the episode screen.
                holder.setOnClickListener {
                    val realPosition = position - 1
                    TVerLog.sendEvent(
                        true,
                        false,
                        "/search",
                        category = "app",
                        action = "click",
                        label = "/0/search/$realPosition/${item.type}/${item.content.id}"
                    )

                    this@SearchFragment.sendTVerTagEvent(
                        action = "app",
                        category = "click",
                        label = "/0/search/$realPosition/${item.type}/${item.content.id}"
                    )

                    searchHideKeyboard()
                    startActivity(
                        if (item.type == ApiContentEntity.Type.LIVE.type) {
                            VideoActivity.createLiveDetailIntent(
                                requireContext(),
                                item.content.id,
                                item.content.version
                            )
                        } else {
                            VideoActivity.createEpisodeIntent(
                                requireContext(),
                                item.content.id,
                                item.content.version
                            )
                        }
                    )
                    activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
                }
            }
        }
    }
}
