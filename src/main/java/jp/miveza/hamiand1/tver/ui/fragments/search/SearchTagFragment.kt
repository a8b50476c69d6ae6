/*
 * Shows the programs carrying one tag, with filter chips and a sort menu, and falls back to a
 * recommendation list when the tag has no results. onViewCreated attaches this fragment as
 * listener to three presenters and requests the search filter once the SDK is initialised, either
 * at once or when SdkInitFinishedEvent arrives. The filter response fills
 * horizontalSearchTagAdapter and calls tagSearch, which requests programs with mSortType and the
 * extra selected tags. A non-empty tag search result installs ProgramRecyclerAdapter; an empty one
 * requests recommendations, which RecommendAdapter shows. Picking a sort and confirming a
 * condition dialog (onDecideFilter) both lead back to tagSearch, and binding is usable only
 * between onCreateView and onDestroyView.
 */
package jp.miveza.hamiand1.tver.ui.fragments.search

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.load.engine.DiskCacheStrategy
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentSearchTagBinding
import jp.miveza.hamiand1.databinding.ItemSearchHasDataHeaderBinding
import jp.miveza.hamiand1.databinding.ItemSearchNoDataHeaderBinding
import jp.miveza.hamiand1.databinding.ListItemSearchProgramBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.core.common.ui.extension.popEntryPoint
import jp.miveza.hamiand1.tver.core.common.ui.extension.popQueryParams
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRecommendSearchContent
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRecommendSearchResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSearchFilterContent
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSearchFilterResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSearchFilterTag
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiTagSearchResponseEntity
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiRecommendSearchPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiRecommendSearchPresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiSearchFilterPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiSearchFilterPresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiTagSearchPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiTagSearchPresenterListener
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar
import jp.miveza.hamiand1.tver.ui.widgets.search.searchcondition.HorizontalSearchTagAdapter
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.NumberUtil
import jp.miveza.hamiand1.tver.util.StringUtil
import jp.renmeto.appsdk.TVerApp

/**
 * Receives filter, tag search and recommendation results through the three presenter listener
 * interfaces. Through SearchConditionFragment.ISearchFilter it exposes getTagList, getSelectedTags
 * and onDecideFilter to the condition dialogs opened on childFragmentManager.
 */
@AndroidEntryPoint
class SearchTagFragment : Hilt_SearchTagFragment(), ApiSearchFilterPresenterListener,
    ApiTagSearchPresenterListener,
    ApiRecommendSearchPresenterListener,
    SearchConditionFragment.ISearchFilter
{

    companion object {
        /**
         * Passed as the label to every sendNRErrorAnalysis call in this class.
         */
        internal const val TAG = "SearchTagFragment"
        /**
         * Argument keys written by createInstance and read back by mTagId, onViewCreated and
         * onApiSearchFilterResponse.
         */
        private const val TAG_ID_KEY = "tag_id_key"
        private const val TAG_NAME_KEY = "tag_name_key"
        /**
         * The array under this key is used only once: onApiSearchFilterResponse overwrites it with
         * null after applying it, so later filter responses do not preselect these chips again.
         */
        private const val NOTIFICATION_FILTER_KEY = "notification_filter_key"
        private const val NOTIFICATION_SORT_KEY = "notification_sort_key"

        /**
         * Caps the recommendation rows. For example, 35 recommendations give 20 program rows plus
         * the header, 21 rows in all.
         */
        private const val MAX_RECOMMEND_ITEM_NUM = 20

        /**
         * Builds the fragment with its arguments. tagName may be null and is then replaced by the
         * server's name on the first tag search response. notificationSortKey is stored only when
         * non-null, so onViewCreated keeps the current sort.
         */
        fun createInstance(
            tagId: String,
            tagName: String? = null,
            notificationFilters: List<String> = emptyList(),
            notificationSortKey: String? = null
        ): SearchTagFragment {
            return SearchTagFragment().apply {
                // A new fragment normally has no arguments, so a fresh Bundle is created; if
                // arguments already exist, their other keys are kept.
                val bundle = arguments ?: Bundle()
                bundle.putString(TAG_ID_KEY, tagId)
                bundle.putString(TAG_NAME_KEY, tagName)
                // Always stored, even when empty. An empty array is still non-null, so
                // onApiSearchFilterResponse takes its preset branch with zero filters and then
                // clears the key.
                bundle.putStringArray(NOTIFICATION_FILTER_KEY, notificationFilters.toTypedArray())
                notificationSortKey?.let {
                    bundle.putString(NOTIFICATION_SORT_KEY, it)
                }
                arguments = bundle
            }
        }
    }

    // Backing field for binding. It is set in onCreateView and nulled at the end of onDestroyView,
    // after listeners and the toolbar have been released through binding.
    private var _binding: FragmentSearchTagBinding? = null
    private val binding
        get() = _binding ?: throw IllegalStateException("binding can only be accessed between onCreateView and onDestroyView")

    // Read from arguments on first use and then fixed. screenName, the chip adapter and every tag
    // search request use this value.
    private val mTagId: String by lazy { arguments?.getString(TAG_ID_KEY) ?: "" }
    // Starts as the argument name in onViewCreated and is overwritten by response.tag.name on each
    // tag search response.
    private var mTagName: String? = null

    // Built lazily because it needs mTagId from arguments. A chip click passes a filter type id,
    // which is logged to both logging calls as "/0/filter/<typeId>" and opens a condition dialog
    // limited to that one type.
    private val horizontalSearchTagAdapter: HorizontalSearchTagAdapter by lazy {
        HorizontalSearchTagAdapter(mTagId) { typeId ->
            TVerLog.sendEvent(true, false, screenName, TVerLog.GAType.EVENT, "app", "click", "/0/filter/${typeId}")
            sendTVerTagEvent("app", "click", "/0/filter/${typeId}")
            SearchConditionFragment.createSingleTypeInstance(typeId, screenName)
                .showDialog(childFragmentManager)
        }
    }

    // Created with the fragment, so they outlive its view. Listeners are attached in onViewCreated
    // and set back to null in onDestroyView.
    private val mApiSearchFilterPresenter = ApiSearchFilterPresenter()
    private val mApiTagSearchPresenter = ApiTagSearchPresenter()
    private val mApiRecommendSearchPresenter = ApiRecommendSearchPresenter()

    // Links each sort option's popup menu item id, title string, API sort id and log label. Both
    // lookups return null for an unknown value, and callers then leave mSortType unchanged.
    private enum class SortType(
        val itemId: Int,
        val titleRes: Int,
        val sortId: String,
        val logLabel: String
    ) {
        // Sorts by "open_at" and is logged as "new"; END_AT sorts by "close_at" and is logged as
        // "old".
        RESENT(
            itemId = R.id.open_at,
            titleRes = R.string.search_open_at_order,
            sortId = "open_at",
            logLabel = "new"
        ), END_AT(
            itemId = R.id.close_at,
            titleRes = R.string.search_close_at_order,
            sortId = "close_at",
            logLabel = "old"
        );

        companion object {
            /**
             * The starting value of mSortType.
             */
            val DEFAULT = RESENT

            /**
             * Resolves the sort key from the arguments. For example, "close_at" gives END_AT, and
             * any other string gives null.
             */
            fun getTypeBySortId(sortId: String): SortType? {
                return when (sortId) {
                    RESENT.sortId -> RESENT
                    END_AT.sortId -> END_AT
                    else -> null
                }
            }

            /**
             * Maps a popup menu item id back to its option. showSortMenu adds the items with these
             * same itemIds, so each item resolves to the entry that created it.
             */
            fun getTypeBySortResId(sortResId: Int): SortType? {
                return when (sortResId) {
                    RESENT.itemId -> RESENT
                    END_AT.itemId -> END_AT
                    else -> null
                }
            }
        }
    }

    // The current sort. tagSearch sends it, the header shows its title, and it is changed by the
    // argument sort key or by the sort menu. It is a fragment field, so it keeps its value across
    // view recreation.
    private var mSortType = SortType.DEFAULT
    // Holds the EventBus subscription made in onViewCreated. It is cleared rather than disposed in
    // onDestroyView, so the next onViewCreated can add to it again.
    private val mDisposable = CompositeDisposable()

    /**
     * Overrides
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here; the fragment framework attaches the returned root
        // itself.
        _binding = FragmentSearchTagBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set before any request is made, so the first filter response already
        // reaches this fragment.
        mApiSearchFilterPresenter.setListener(this@SearchTagFragment)
        mApiTagSearchPresenter.setListener(this@SearchTagFragment)
        mApiRecommendSearchPresenter.setListener(this@SearchTagFragment)

        // Covers the case where SDK initialisation finishes after the view is created. The
        // isInitSdk check at the end of this method covers the case where it finished before.
        mDisposable.add(
            EventBus.subscribe(SdkInitFinishedEvent::class.java) {
                mApiSearchFilterPresenter.getSearchFilter()
            }
        )

        mTagName = arguments?.getString(TAG_NAME_KEY)
        // Shows the argument name, which may be null, until a tag search response supplies the
        // server's name.
        binding.toolBar.setToolBarType(mTagName, CustomToolBar.ToolBarType.BACK)
        binding.toolBar.setOnToolBarClickListener(CustomToolBar.OnClickBackIconListener(::backPressed))

        (binding.resultRecycler.itemAnimator as? SimpleItemAnimator)?.apply {
            supportsChangeAnimations = false
        }

        (binding.searchTagRecycler.itemAnimator as? SimpleItemAnimator)?.apply {
            supportsChangeAnimations = false
        }

        binding.searchTagRecycler.adapter = horizontalSearchTagAdapter

        // The body runs inside Exclusive.normal().tap. It opens a dialog with all condition types
        // for mTagId and logs the click as "/0/filter/detail".
        binding.buttonAllCondition.setOnClickListener {
            Exclusive.normal().tap {
                SearchConditionFragment.createAllConditionInstance(mTagId, screenName)
                    .showDialog(childFragmentManager)
                TVerLog.sendEvent(true, false, screenName, TVerLog.GAType.EVENT, "app", "click", "/0/filter/detail")
                sendTVerTagEvent("app", "click", "/0/filter/detail")
            }
        }

        // A recognised sort key from the arguments replaces the current sort; an unknown key
        // leaves it unchanged.
        arguments?.getString(NOTIFICATION_SORT_KEY)?.let { sortId ->
            SortType.getTypeBySortId(sortId)?.let { mSortType = it }
        }

        // The loading layout stays visible until the first filter response or error hides it.
        showLoadingLayout()
        // When the SDK is not initialised yet, the SdkInitFinishedEvent subscription above makes
        // this request later.
        if (TVerApplication.isInitSdk()) {
            mApiSearchFilterPresenter.getSearchFilter()
        }
    }

    // Listeners and the toolbar are released through binding before _binding is nulled, because
    // the binding getter throws afterwards. The EventBus subscription is cleared last.
    override fun onDestroyView() {
        super.onDestroyView()

        mApiSearchFilterPresenter.setListener(null)
        mApiTagSearchPresenter.setListener(null)
        mApiRecommendSearchPresenter.setListener(null)
        binding.toolBar.setOnToolBarClickListener(null)
        binding.toolBar.release()
        _binding = null
        mDisposable.clear()
    }

    // Both pop calls take their value for this resume. Query params are appended to the screen
    // name; for example, tag "t1" with params "a=1" logs "/tags/t1?a=1", and without params it
    // logs "/tags/t1".
    override fun sendScreenViewLogOnResume() {
        val entryPoint: String? = popEntryPoint()
        val queryParams = popQueryParams()
        var logScreenName: String = screenName
        if (queryParams != null) {
            logScreenName = screenName + "?" + queryParams
        }

        TVerLog.sendTVerTagView(logScreenName, null, entryPoint)
    }

    // Derived from mTagId on each read. It is used as the log screen name and passed to the
    // condition dialogs.
    override val screenName: String
        get() = "/tags/${mTagId}"

    // Called when a condition dialog confirms its choice. The chips are redrawn first, then a new
    // search runs with the updated selection.
    override fun onDecideFilter() {
        horizontalSearchTagAdapter.notifyTagListChanged()
        tagSearch()
    }

    // Hides the loader, fills the chips and starts a tag search, which shows the loader again
    // until the search result arrives.
    override fun onApiSearchFilterResponse(response: ApiSearchFilterResponseEntity) {
        hideLoadingLayout()
        val notificationFilters = arguments?.getStringArray(NOTIFICATION_FILTER_KEY)
        if (notificationFilters != null) {
            // Preselects the chips named in the arguments.
            horizontalSearchTagAdapter.updateTagList(response, *notificationFilters)
            // Clearing the key makes the preset one-shot. When arguments is null, getStringArray
            // also yields null and the plain update runs.
            arguments?.putStringArray(NOTIFICATION_FILTER_KEY, null)
        } else {
            horizontalSearchTagAdapter.updateTagList(response)
        }
        tagSearch()
    }

    // No tag search follows a filter error, so the result list stays as it was after the common
    // error is shown.
    override fun onApiSearchFilterError(error: ApiServiceError) {
        error.sendNRErrorAnalysis(context, TAG)
        this.showCommonError(error)
        hideLoadingLayout()
    }

    // Each response replaces the result adapter and refreshes the toolbar title from the server's
    // tag name.
    override fun onApiTagSearchResponse(response: ApiTagSearchResponseEntity) {
        hideLoadingLayout()
        mTagName = response.tag.name
        binding.toolBar.title = response.tag.name
        // For an empty result, the loader is shown again and the old list removed while
        // recommendations load. The loader is hidden again in onApiRecommendSearchResponse or
        // onApiRecommendSearchError.
        if (response.contents.isEmpty()) {
            showLoadingLayout()
            binding.resultRecycler.adapter = null
            mApiRecommendSearchPresenter.getSearchRecommend()
        } else {
            // The sort callback ignores a null sort. Otherwise it stores the sort, redraws the
            // header, logs "sort/<logLabel>" and searches again; that search installs a fresh
            // adapter when its response arrives.
            binding.resultRecycler.adapter =
                ProgramRecyclerAdapter(response.contents) { adapter: ProgramRecyclerAdapter, sort: SortType? ->
                    sort?.let {
                        mSortType = sort
                        adapter.notifyUpdateSortType()
                        TVerLog.sendEvent(
                            true,
                            false,
                            screenName,
                            TVerLog.GAType.EVENT,
                            "app",
                            "sort/${sort.logLabel}",
                            ""
                        )
                        sendTVerTagEvent("app", "sort/${sort.logLabel}")
                        tagSearch()
                    }
                }
        }
    }

    override fun onApiTagSearchError(error: ApiServiceError) {
        error.sendNRErrorAnalysis(context, TAG)
        this.showCommonError(error)
        hideLoadingLayout()
    }

    // Replaces the list with recommendations; this happens only after an empty tag search result.
    override fun onApiRecommendSearchResponse(response: ApiRecommendSearchResponseEntity) {
        binding.resultRecycler.adapter =
            RecommendAdapter(response.contents)
        hideLoadingLayout()
    }

    override fun onApiRecommendSearchError(error: ApiServiceError) {
        error.sendNRErrorAnalysis(context, TAG)
        this.showCommonError(error)
        hideLoadingLayout()
    }

    // VISIBLE and GONE are the only two states used; hideLoadingLayout sets GONE.
    private fun showLoadingLayout() {
        binding.loadingLayout.visibility = View.VISIBLE
    }

    private fun hideLoadingLayout() {
        binding.loadingLayout.visibility = View.GONE
    }

    // Separates the selected tags that belong to the filter group containing mTagId from the
    // additional ones. For example, if that group holds [A, B, mTagId] and the selection is [A,
    // C], then additionalTagIds is [C]. If no group contains mTagId, every selected tag counts as
    // additional.
    private fun tagSearch() {
        this.showLoadingLayout()
        val selectedTagIds: List<String> = getSelectedTags().map { tag -> tag.id }
        val searchTagFilterIds =
            getTagList()
                .firstOrNull { tagFilter ->
                    tagFilter.tags.any { tag -> tag.id == mTagId }
                }
                ?.tags
                ?.map { tag -> tag.id } ?: emptyList()

        val additionalTagIds = selectedTagIds.filterNot { tag -> tag in searchTagFilterIds }
        // The all-conditions button uses the "_bl" icon when any additional tag applies and the
        // "_bk" icon otherwise.
        binding.buttonAllCondition.setBackgroundResource(
            if (additionalTagIds.isEmpty()) {
                R.mipmap.ic_32_sort_all_bk
            } else {
                R.mipmap.ic_32_sort_all_bl
            }
        )
        // The result arrives in onApiTagSearchResponse or onApiTagSearchError; both hide the
        // loader shown at the start of this method.
        mApiTagSearchPresenter.getTagSearch(mTagId, mSortType.sortId, additionalTagIds)
    }

    // Position 0 is a header with the total count and sort menu, and each later position shows
    // programs[position - 1]. The sort callback passes this adapter back so the fragment can
    // redraw its header.
    private inner class ProgramRecyclerAdapter(
        private val programs: List<ApiTagSearchResponseEntity.SearchContent>,
        private val onClickSort: (
            adapter: ProgramRecyclerAdapter,
            sort: SortType?
        ) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * An empty list gives no rows, not even a header; otherwise there is one extra row, so 5
         * programs give 6 rows.
         */
        override fun getItemCount() = if (programs.isEmpty()) 0 else programs.size + 1

        override fun getItemViewType(position: Int): Int {
            return if (position == 0) {
                RecyclerViewType.HEADER.type
            } else {
                RecyclerViewType.ITEM.type
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return when (viewType) {
                RecyclerViewType.HEADER.type -> {
                    HeaderViewHolder(parent)
                }

                RecyclerViewType.ITEM.type -> {
                    ProgramViewHolder(parent)
                }

                else -> {
                    // Only HEADER and ITEM are ever returned by getItemViewType.
                    throw IllegalArgumentException("Invalid viewType: $viewType")
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is HeaderViewHolder -> {
                    // Rebinding the header, for example through notifyUpdateSortType, refreshes
                    // the sort title from mSortType.
                    holder.setSortTitle(mSortType.titleRes)
                }
                is ProgramViewHolder -> {
                    // Converts the adapter position to a list index. The same index appears in the
                    // click log path.
                    val pos = position - 1
                    val info = programs[pos]
                    val thumbnailUrl = TVerApp.getEpisodeThumbnailURL(
                        info.content.id,
                        info.content.version,
                        TVerApp.ThumbnailSize.SMALL
                    )
                    // A null isNHKContent is treated as false.
                    val isNHK = info.content.isNHKContent == true
                    (holder as ProgramViewHolder).apply {
                        title = info.content.seriesTitle
                        subTitle = info.content.title

                        // Chooses the date texts and label by content type string; a type matching
                        // none of the branches leaves those fields unchanged.
                        when (info.type) {
                            ApiContentEntity.Type.LIVE.type -> {
                                broadcastDate =
                                    DateUtil.getLiveStreamingDateText(info.content)
                                endDate = null
                                // A missing endAt counts as 0, so such content is never on air.
                                val now = TVer.getCurrentTime()
                                val isOnAir =
                                    (info.content.endAt ?: 0L) > now
                                // True when the DVR flag is set, the live has ended, and now lies
                                // inside the DVR window. For example, endAt 100, DVR window 50 to
                                // 200 and now 150 gives true while isOnAir is false. Because isDvr
                                // needs endAt < now and isOnAir needs endAt > now, at most one of
                                // them holds.
                                val isDvr =
                                    info.content.dvr != null && info.content.dvr.isDVR == true &&
                                            (info.content.endAt ?: 0L) < now &&
                                            (info.content.dvr.startAt ?: 0L) < now &&
                                            (info.content.dvr.endAt ?: 0L) > now
                                if (isDvr) {
                                    setLabel(
                                        R.string.chasing_playback_text,
                                        R.color.dvr_label_text_color
                                    )
                                } else if (isOnAir) {
                                    setLabel(
                                        if (info.content.isSpecialLive) {
                                            R.string.special_live_label
                                        } else {
                                            R.string.realtime_delivery_text
                                        },
                                        R.color.realtime_label_text_color
                                    )
                                } else {
                                    // Resets the end date style, which a recycled holder may have
                                    // turned bold and coloured for a live label.
                                    setLabel(0, 0)
                                }
                            }
                            // endDate is set before setLabel(0, 0), which keeps that text and only
                            // restores the normal colour and typeface.
                            ApiContentEntity.Type.EPISODE.type -> {
                                broadcastDate = StringUtil.broadcastInfoString(info.content)
                                endDate = info.content.endAt?.let { DateUtil.getEndAtText(it) }
                                setLabel(0, 0)
                            }
                            ApiContentEntity.Type.SERIES.type -> {
                                broadcastDate = null
                                endDate = null
                            }
                        }

                        setThumbnail(thumbnailUrl)
                        setRibbon(info.content.ribbonID)

                        // isNHK items have the pin icon hidden and its click listener removed; the
                        // others toggle "later" registration.
                        iconVisible = !isNHK
                        updateIcon(info.isLater)
                        if (isNHK) setOnIconClickListener(null)
                        else setOnIconClickListener { view: View ->
                            view.startAnimation(
                                AnimationUtils.loadAnimation(view.context, R.anim.bounce)
                            )

                            // A new presenter is made per click. Its callbacks update the holder
                            // captured at bind time and the item's isLater flag.
                            val presenter = ApiLaterRegistrationPresenter()
                            presenter.setListener(object :
                                ApiLaterRegistrationPresenterListener {
                                override fun onApiLaterRegistered() {
                                    // Writes the new state into the item itself, so later rebinds
                                    // of this row show the same pin state.
                                    info.isLater = true
                                    (holder as ProgramViewHolder).updateIcon(info.isLater)
                                    TVerLog.sendEvent(
                                        true,
                                        false,
                                        "/search",
                                        TVerLog.GAType.EVENT,
                                        "app",
                                        "later/add",
                                        "/episode/${info.content.id}"
                                    )
                                    sendTVerTagEvent(
                                        "app",
                                        "later/add",
                                        "/episode/${info.content.id}"
                                    )
                                }

                                override fun onApiLaterUnregistered() {
                                    info.isLater = false
                                    (holder as ProgramViewHolder).updateIcon(info.isLater)
                                    TVerLog.sendEvent(
                                        true,
                                        false,
                                        "/search",
                                        TVerLog.GAType.EVENT,
                                        "app",
                                        "later/remove",
                                        "/episode/${info.content.id}"
                                    )
                                    sendTVerTagEvent(
                                        "app",
                                        "later/remove",
                                        "/episode/${info.content.id}"
                                    )
                                }

                                override fun onApiLaterRegistrationError(error: ApiServiceError) {
                                    error.sendNRErrorAnalysis(context, TAG)
                                    showCommonError(error)
                                }
                            })
                            // The current flag decides the call: a registered item is
                            // unregistered, and any other item is registered.
                            if (info.isLater) {
                                presenter.unregisterEpisode(info.content.id)
                            } else {
                                presenter.registerEpisode(info.content.id)
                            }
                        }

                        // Every content type opens the episode intent here; RecommendAdapter, by
                        // contrast, opens the live detail intent for LIVE items.
                        setOnClickListener { view: View? ->
                            TVerLog.sendEvent(
                                true,
                                false,
                                "/search",
                                TVerLog.GAType.EVENT,
                                "app",
                                "click",
                                "/0/search/$pos/${info.type}/${info.content.id}"
                            )
                            sendTVerTagEvent(
                                "app",
                                "click",
                                "/0/search/$pos/${info.type}/${info.content.id}"
                            )
                            requireContext().also {
                                startActivity(
                                    VideoActivity.createEpisodeIntent(
                                        it,
                                        info.content.id,
                                        info.content.version
                                    )
                                )
                            }
                            // Runs after startActivity so the new screen slides in from the bottom
                            // while this one fades out.
                            activity?.overridePendingTransition(
                                R.anim.slide_in_bottom,
                                android.R.anim.fade_out
                            )
                        }
                    }
                }
            }
        }

        /**
         * Redraws only the header row. The guard skips the notification when there is no header,
         * which is the case when the list is empty.
         */
        fun notifyUpdateSortType() {
            if (itemCount > 0) {
                notifyItemChanged(0)
            }
        }

        /**
         * The count text is set once, when the holder is created, from programs.size. Tapping the
         * sort text opens the sort menu, whose choice reaches onClickSort.
         */
        private inner class HeaderViewHolder(private val binding: ItemSearchHasDataHeaderBinding) :
            RecyclerView.ViewHolder(binding.root) {

            constructor(parent: ViewGroup) :
                this(
                    ItemSearchHasDataHeaderBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )

            fun setSortTitle(@StringRes titleRes: Int) {
                binding.sortOrderText.setText(titleRes)
            }

            init {
                // The total count goes through NumberUtil.expressRounded before being put into the
                // header string.
                binding.totalCountTextView.text = binding.root.context.getString(
                    R.string.search_has_data_header,
                    NumberUtil.expressRounded(programs.size)
                )
                binding.sortOrderText.setOnClickListener { view: View ->
                    showSortMenu(view, onClickSort)
                }
            }

            /**
             * Adds one menu item per SortType entry in enum order. The chosen item is mapped back
             * through getTypeBySortResId, and returning true marks the click as handled.
             */
            private fun showSortMenu(
                v: View,
                onMenuItemClick: (
                    adapter: ProgramRecyclerAdapter,
                    sort: SortType?
                ) -> Unit
            ) {
                PopupMenu(v.context, v).apply {
                    SortType.entries.forEach { type ->
                        menu.add(0, type.itemId, 0, type.titleRes)
                    }
                    setOnMenuItemClickListener { menuItem: MenuItem ->
                        onMenuItemClick(
                            this@ProgramRecyclerAdapter,
                            SortType.getTypeBySortResId(menuItem.itemId)
                        )
                        return@setOnMenuItemClickListener true
                    }
                    show()
                }
            }

        }

    }

    // Unlike ProgramRecyclerAdapter, the header is always present; an empty recommendation list
    // gives a single header row.
    private inner class RecommendAdapter(private val programs: List<ApiRecommendSearchContent>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            // For example, 3 recommendations give 4 rows, and 25 give 21.
            return programs.size.coerceAtMost(MAX_RECOMMEND_ITEM_NUM) + 1
        }

        override fun getItemViewType(position: Int): Int {
            return if (position == 0) {
                RecyclerViewType.HEADER.type
            } else {
                RecyclerViewType.ITEM.type
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return when (viewType) {
                RecyclerViewType.HEADER.type -> {
                    HeaderViewHolder(parent)
                }

                RecyclerViewType.ITEM.type -> {
                    ProgramViewHolder(parent)
                }

                else -> {
                    throw IllegalArgumentException("Invalid viewType: $viewType")
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is ProgramViewHolder -> {
                    // Only ProgramViewHolder needs binding; the header has no data, and the cap in
                    // getItemCount keeps position - 1 below 20.
                    val info = programs[position - 1]
                    val thumbnailUrl = TVerApp.getEpisodeThumbnailURL(
                        info.content.id,
                        info.content.version,
                        TVerApp.ThumbnailSize.SMALL
                    )
                    // A null isNHKContent is treated as false, as in ProgramRecyclerAdapter.
                    val isNHK = info.content.isNHKContent == true
                    (holder as ProgramViewHolder).apply {
                        title = info.content.seriesTitle
                        subTitle = info.content.title

                        setThumbnail(thumbnailUrl)
                        setRibbon(info.content.ribbonID)

                        when (info.type) {
                            ApiContentEntity.Type.LIVE.type -> {
                                broadcastDate =
                                    DateUtil.getLiveStreamingDateText(info.content)
                                endDate = null
                                val now = TVer.getCurrentTime()
                                val isOnAir =
                                    (info.content.endAt ?: 0L) > now
                                // Same DVR window test as in ProgramRecyclerAdapter: the live has
                                // ended and now is inside the DVR start and end times.
                                val isDvr =
                                    info.content.dvr != null && info.content.dvr.isDVR == true &&
                                            (info.content.endAt ?: 0L) < now &&
                                            (info.content.dvr.startAt ?: 0L) < now &&
                                            (info.content.dvr.endAt ?: 0L) > now
                                if (isDvr) {
                                    setLabel(
                                        R.string.chasing_playback_text,
                                        R.color.dvr_label_text_color
                                    )
                                } else if (isOnAir) {
                                    setLabel(
                                        if (info.content.isSpecialLive) {
                                            R.string.special_live_label
                                        } else {
                                            R.string.realtime_delivery_text
                                        },
                                        R.color.realtime_label_text_color
                                    )
                                } else {
                                    setLabel(0, 0)
                                }
                            }
                            ApiContentEntity.Type.EPISODE.type -> {
                                broadcastDate = StringUtil.broadcastInfoString(info.content)
                                endDate = info.content.endAt?.let { DateUtil.getEndAtText(it) }
                                setLabel(0, 0)
                            }
                            ApiContentEntity.Type.SERIES.type -> {
                                broadcastDate = null
                                endDate = null
                            }
                        }

                        iconVisible = !isNHK
                        // isLater is nullable for recommendations, so null is shown as not pinned.
                        updateIcon(info.isLater == true)
                        if (isNHK) setOnIconClickListener(null)
                        else setOnIconClickListener { view: View ->
                            view.startAnimation(
                                AnimationUtils.loadAnimation(view.context, R.anim.bounce)
                            )

                            val presenter = ApiLaterRegistrationPresenter()
                            presenter.setListener(object :
                                ApiLaterRegistrationPresenterListener {
                                override fun onApiLaterRegistered() {
                                    info.isLater = true
                                    (holder as ProgramViewHolder).updateIcon(info.isLater == true)
                                    TVerLog.sendEvent(
                                        true,
                                        false,
                                        "/search",
                                        TVerLog.GAType.EVENT,
                                        "app",
                                        "later/add",
                                        "/episode/${info.content.id}"
                                    )
                                    sendTVerTagEvent(
                                        "app",
                                        "later/add",
                                        "/episode/${info.content.id}"
                                    )
                                }

                                override fun onApiLaterUnregistered() {
                                    info.isLater = false
                                    (holder as ProgramViewHolder).updateIcon(info.isLater == true)
                                    TVerLog.sendEvent(
                                        true,
                                        false,
                                        "/search",
                                        TVerLog.GAType.EVENT,
                                        "app",
                                        "later/remove",
                                        "/episode/${info.content.id}"
                                    )
                                    sendTVerTagEvent(
                                        "app",
                                        "later/remove",
                                        "/episode/${info.content.id}"
                                    )
                                }

                                override fun onApiLaterRegistrationError(error: ApiServiceError) {
                                    error.sendNRErrorAnalysis(context, TAG)
                                    showCommonError(error)
                                }
                            })
                            // A null isLater registers the episode; afterwards the flag is set to
                            // true or false by the callbacks.
                            if (info.isLater == true) {
                                presenter.unregisterEpisode(info.content.id)
                            } else {
                                presenter.registerEpisode(info.content.id)
                            }
                        }

                        setOnClickListener { view: View? ->
                            TVerLog.sendEvent(
                                true,
                                false,
                                "/search",
                                TVerLog.GAType.EVENT,
                                "app",
                                "click",
                                "/0/search/${position - 1}/${info.type}/${info.content.id}"
                            )
                            sendTVerTagEvent(
                                "app",
                                "click",
                                "/0/search/${position - 1}/${info.type}/${info.content.id}"
                            )
                            // A LIVE item opens the live detail intent; every other type opens the
                            // episode intent.
                            requireContext().also {
                                startActivity(
                                    if (info.type == ApiContentEntity.Type.LIVE.type) {
                                        VideoActivity.createLiveDetailIntent(
                                            it,
                                            info.content.id,
                                            info.content.version
                                        )
                                    } else {
                                        VideoActivity.createEpisodeIntent(
                                            it,
                                            info.content.id,
                                            info.content.version
                                        )
                                    }
                                )
                            }
                            activity?.overridePendingTransition(
                                R.anim.slide_in_bottom,
                                android.R.anim.fade_out
                            )
                        }
                    }
                }
            }
        }

        /**
         * A header with no bound data; the binding is used only to inflate the root view.
         */
        private inner class HeaderViewHolder(binding: ItemSearchNoDataHeaderBinding) :
            RecyclerView.ViewHolder(binding.root) {

            constructor(parent: ViewGroup) :
                this(
                    ItemSearchNoDataHeaderBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
        }
    }

    // Shared by both adapters. init hides broadcastingDate, badge and newEpisode; the date setters
    // show their views again only for non-empty text, while badge and newEpisode stay hidden.
    private inner class ProgramViewHolder(private val binding: ListItemSearchProgramBinding) :
        RecyclerView.ViewHolder(binding.root) {

        constructor(parent: ViewGroup) :
            this(ListItemSearchProgramBinding.inflate(layoutInflater, parent, false))

        init {
            binding.broadcastingDate.visibility = View.GONE
            binding.badge.visibility = View.GONE
            binding.newEpisode.visibility = View.GONE
        }

        var title: CharSequence?
            get() = binding.title.text
            set(value) {
                binding.title.text = value
            }

        var subTitle: CharSequence?
            get() = binding.subTitle.text
            set(value) {
                binding.subTitle.text = value
                // Null or empty text hides the subtitle view, so rows without a subtitle take no
                // space for it.
                binding.subTitle.isVisible = value != null && value.isNotEmpty()
            }

        var broadcastDate: CharSequence?
            get() = binding.broadcastingDate.text
            set(value) {
                binding.broadcastingDate.text = value
                binding.broadcastingDate.isVisible = value != null && value.isNotEmpty()
            }

        var endDate: CharSequence?
            get() = binding.endDate.text
            set(value) {
                binding.endDate.text = value
                binding.endDate.isVisible = value != null && value.isNotEmpty()
            }

        var iconVisible: Boolean
            get() = binding.icon.isVisible
            set(value) {
                binding.icon.isVisible = value
            }

        /**
         * Both Glide caches are skipped, so each bind loads the image again; the placeholder shows
         * until the image loads.
         */
        fun setThumbnail(url: String) {
            GlideApp.with(binding.program)
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.img_program_noimage)
                .into(binding.program)
        }

        /**
         * isPinned selects the active or the inactive pin icon.
         */
        fun updateIcon(isPinned: Boolean) {
            binding.icon.setImageResource(
                if (isPinned) {
                    R.mipmap.ic_32_btn_pin_active
                } else {
                    R.mipmap.ic_32_btn_pin_inactive
                }
            )
        }

        fun setOnIconClickListener(listener: View.OnClickListener?) {
            binding.icon.setOnClickListener(listener)
        }

        fun setOnClickListener(listener: View.OnClickListener?) {
            binding.root.setOnClickListener(listener)
        }

        /**
         * A zero strRes keeps the current endDate text and restores the normal colour and
         * typeface. A non-zero strRes replaces the text with the label. A non-zero colorRes then
         * applies that colour in bold. For example, the DVR case shows the chasing playback text
         * in the DVR colour and bold.
         */
        fun setLabel(@StringRes strRes: Int, @ColorRes colorRes: Int) {
            if (strRes == 0) {
                binding.endDate.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.program_date_text_color
                    )
                )
                binding.endDate.typeface = Typeface.DEFAULT
            } else {
                binding.endDate.setText(strRes)
                // Visibility follows the label text, so a label string that resolves to empty text
                // hides the view.
                binding.endDate.isVisible = !binding.endDate.text.isNullOrEmpty()
            }

            if (colorRes != 0) {
                binding.endDate.setTextColor(itemView.context.getColor(colorRes))
                binding.endDate.typeface = Typeface.DEFAULT_BOLD
            }
        }

        /**
         * Ribbon ids 1, 2 and 3 show the ribbon with its rounded background; any other id,
         * including null, clears the text and sets it invisible, so it keeps its layout space.
         */
        fun setRibbon(ribbonId: Int?) {
            when (ribbonId) {
                1, 2, 3 -> {
                    binding.ribbon.apply {
                        setupBackground(
                            R.color.ribbon_background_color,
                            resources.getDimension(R.dimen.program_ribbon_background_radius)
                        )
                        isVisible = true
                        // The ribbon text is replaced only when RibbonType finds a type for the
                        // id.
                        ApiContentEntity.RibbonType.getType(ribbonId)?.also {
                            text = resources.getText(it.stringResId)
                        }
                    }
                }
                else -> {
                    binding.ribbon.apply {
                        text = ""
                        isInvisible = true
                    }
                }
            }
        }

    }

    // The integer view types returned by both adapters' getItemViewType and matched in their
    // onCreateViewHolder.
    private enum class RecyclerViewType(val type: Int) {
        HEADER(0), ITEM(1)
    }

    // Both getters read the chip adapter's current state; tagSearch uses them as well as the
    // condition dialogs.
    override fun getTagList(): List<ApiSearchFilterContent> =
        horizontalSearchTagAdapter.tagList

    override fun getSelectedTags(): List<ApiSearchFilterTag> =
        horizontalSearchTagAdapter.selectedTags
}
