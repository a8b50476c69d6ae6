/*
 * Shows a day's TV program grid for one broadcast area: a column per network, a row per minute
 * band, with a sticky network header row, a current-time line and genre colour highlighting.
 * Loading starts in fetchProgramSchedule once the SDK is ready, and the presenter hands the
 * response to setProgramScheduleEntity. That method keeps the entity and posts it to
 * programScheduleLiveData, whose observer runs setUpResponseData to rebuild the adapters. Tab,
 * area, date and genre changes all go the same way: update the selection state, request again, and
 * redraw from the entity already held. Scroll callbacks keep the header in step, place the time
 * line and briefly hide the genre button.
 */
package jp.miveza.hamiand1.tver.ui.fragments.programschedule

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentProgramScheduleBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.TransitionToSeriesEvent
import jp.miveza.hamiand1.tver.core.common.ui.extension.popEntryPoint
import jp.miveza.hamiand1.tver.core.common.ui.extension.popQueryParams
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.AreaInfo
import jp.miveza.hamiand1.tver.domainModel.entities.BroadcasterEntity
import jp.miveza.hamiand1.tver.domainModel.entities.ProgramScheduleEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentAndTypeEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiLiveEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeriesV2ResponseEntity
import jp.miveza.hamiand1.tver.domainModel.preferences.EncryptLocalStorageManager
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.domainModel.viewmodel.GenreEmphasisViewModel
import jp.miveza.hamiand1.tver.domainModel.viewmodel.NewsroomProgramsViewModel
import jp.miveza.hamiand1.tver.domainModel.viewmodel.ProgramInformationViewModel
import jp.miveza.hamiand1.tver.eventbus.event.CloseAllModalEvent
import jp.miveza.hamiand1.tver.extension.dpToPx
import jp.miveza.hamiand1.tver.localNotification.AlarmPermissionDeniedListener
import jp.miveza.hamiand1.tver.presenters.ProgramSchedulePresenter
import jp.miveza.hamiand1.tver.presenters.ProgramSchedulePresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiEpisodeStatusCheckListener
import jp.miveza.hamiand1.tver.presenters.api.ApiEpisodeStatusCheckPresenter
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.fragments.common.CommonDialog
import jp.miveza.hamiand1.tver.ui.widgets.programschedule.HorizontalLayoutManager
import jp.miveza.hamiand1.tver.ui.widgets.programschedule.NewsroomAdapter
import jp.miveza.hamiand1.tver.ui.widgets.programschedule.NewsroomProgramsView
import jp.miveza.hamiand1.tver.ui.widgets.programschedule.ProgramInformationColor
import jp.miveza.hamiand1.tver.ui.widgets.programschedule.ProgramScheduleHorizontalItemDecoration
import jp.miveza.hamiand1.tver.ui.widgets.programschedule.ProgramScheduleTableContentsScrollView
import jp.miveza.hamiand1.tver.ui.widgets.programschedule.ProgramScheduleTableItemAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.programschedule.AreaListAdapter
import jp.miveza.hamiand1.tver.util.AreaUtil
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.IntentResolver
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

@AndroidEntryPoint
class ProgramScheduleFragment : Hilt_ProgramScheduleFragment(),
    ProgramScheduleTableContentsScrollView.ProgramScheduleTableContentScrollListener,
    HorizontalLayoutManager.ProgramInformationScrollListener,
    ProgramSchedulePresenterListener,
    NewsroomProgramsView.ProgramChannelViewListener,
    AreaListAdapter.OnItemSelectListener,
    CalendarFragment.SelectedCalendarListener,
    GenreEmphasisSettingFragment.DecisionGenresListener,
    ApiEpisodeStatusCheckListener,
    AlarmPermissionDeniedListener {
    /**
     * Inflated in onCreateView before init runs, because init and every click handler read views
     * through it.
     */
    private lateinit var binding: FragmentProgramScheduleBinding
    override val screenName: String
        get() = "/program"

    private val programTableAdapter : ProgramScheduleTableItemAdapter by lazy { ProgramScheduleTableItemAdapter(requireContext()) }
    private val newsroomAdapter : NewsroomAdapter by lazy { NewsroomAdapter(requireContext()) }

    /**
     * Program rows keyed by network id, rebuilt from each response for the selected date; setData
     * reads it in the order of newsrooms.
     */
    private var programListMap : Map<String, List<ProgramInformationViewModel>> = emptyMap()
    /**
     * Filled in place by setData and handed to programTableAdapter as its list, so its order is
     * the order of the grid columns.
     */
    private var newsroomProgramsList = ArrayList<NewsroomProgramsViewModel>()
    private var newsrooms: ArrayList<BroadcasterEntity> = ArrayList()
    /**
     * Genres currently highlighted; set by changeDecisionGenres, which on the first response
     * selects every genre.
     */
    private var selectedGenreEmphasisViewModels: ArrayList<GenreEmphasisViewModel> = ArrayList()
    /**
     * Every genre in the latest response, rebuilt on each setUpResponseData; a genre's colour is
     * looked up by its position in this list.
     */
    private var allGenreEmphasisViewModels: ArrayList<GenreEmphasisViewModel> = ArrayList()

    /**
     * Last response from the presenter; kept so that tab, area, date and genre changes can redraw
     * at once while a new request runs.
     */
    private var _programScheduleEntity : ProgramScheduleEntity? = null
    val programScheduleEntity : ProgramScheduleEntity?
        get() = _programScheduleEntity

    private var nowScale: Float = TV_TABLE_ITEM_DEFAULT_SCALE
    private lateinit var nowTimeLineView: FrameLayout
    /**
     * Y position of the current-time line, written by showHourNow and read again in
     * setSelectedCalendar to decide whether to scroll down.
     */
    private var timeLineY: Float = 0f

    /**
     * Set when a close-all event arrives while the fragment is not resumed; onResume then pops the
     * screen.
     */
    private var mNeedClose = false
    private val presenter = ProgramSchedulePresenter()
    /**
     * Responses are posted here so that setUpResponseData runs on the main thread, and only while
     * the view's lifecycle is active.
     */
    private val programScheduleLiveData = MutableLiveData<ProgramScheduleEntity>()

    /**
     * false means terrestrial (OTA) listings, true means BS; picks the presenter call in
     * fetchProgramSchedule.
     */
    private var isSelectedBS = false
    override var selectedAreaInfo: AreaInfo? = null
    /**
     * Only areas flagged as shown, ordered by AreaIdSelector and then PrefectureCodeSelector;
     * computed once, on first access.
     */
    override val areaList: List<AreaInfo> by lazy {
        AreaUtil.getAreaInfoList(requireContext()).filter { it.showing }.sortedWith(compareBy(AreaIdSelector, PrefectureCodeSelector))
    }
    private val mApiEpisodeStatusCheckPresenter = ApiEpisodeStatusCheckPresenter()
    private val mDisposables = CompositeDisposable()
    /**
     * true until the first response arrives, when the genre lists are built and every genre is
     * selected.
     */
    private var fetchApiAtFirst = true



    private val calendarViewModel: CalendarViewModel by viewModels()

    private lateinit var leftTimeView: LinearLayout

    companion object {
        private const val TAG = "ProgramScheduleFragment"
        private const val IS_FIRST_ACCESS_OR_POSTAL_CODE_NO_ANSWER = "isFirstAccessOrPostalCodeNoAnswer"
        const val TV_TABLE_ITEM_DEFAULT_SCALE = 1.0f
        private const val DEFAULT_AREA_ID = 10

        /**
         * Puts the flag in the arguments; onCreateView opens the area dialog when the flag is true
         * and no saved state says otherwise.
         */
        fun createInstance(isFirstAccessOrPostalCodeNoAnswer: Boolean): ProgramScheduleFragment {
            val f = ProgramScheduleFragment()
            val b = Bundle()
            b.putBoolean(IS_FIRST_ACCESS_OR_POSTAL_CODE_NO_ANSWER, isFirstAccessOrPostalCodeNoAnswer)
            f.arguments = b
            return f

        }
    }

    /**
     * Order matters: init builds the views and picks the area; the listeners are set before any
     * fetch so that the response can arrive; the SDK check then fetches at once or waits for
     * SdkInitFinishedEvent.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProgramScheduleBinding.inflate(inflater, container, false)
        init()
        presenter.listener = this
        mApiEpisodeStatusCheckPresenter.setListener(this)
        if (TVerApplication.isInitSdk()) {
            initSdkAfterProcess()
        }

        // onSaveInstanceState always writes true, so after recreation this is true and the area
        // dialog is not opened a second time.
        val isFirstAccessOrPostalCodeNoAnswer: Boolean = savedInstanceState?.getBoolean(IS_FIRST_ACCESS_OR_POSTAL_CODE_NO_ANSWER) ?: false
        val isPostalCodeNoAnswer = if (isFirstAccessOrPostalCodeNoAnswer) false else (arguments?.getBoolean(IS_FIRST_ACCESS_OR_POSTAL_CODE_NO_ANSWER) ?: false)
        if (isPostalCodeNoAnswer) {

            showChoiceAreaDialog()
        }
        showHourNow(isFirst = true)
        setObservers()

        // Subscriptions live in mDisposables and are cleared in onDestroyView, so events stop
        // reaching a destroyed view.
        mDisposables.addAll(
            EventBus.subscribe(CloseAllModalEvent::class.java) {
                Timber.d("Called onBackPressed by CloseAllVideoModalActivitiesEvent")
                // onBackPressed is deferred until onResume when the fragment is not resumed;
                // mNeedClose holds the request meanwhile.
                if (this.isResumed)
                    requireActivity().onBackPressed()
                else
                    mNeedClose = true
            },
            EventBus.subscribe(SdkInitFinishedEvent::class.java) {
                initSdkAfterProcess()
            }
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData passes the last date already set when the observer becomes active, so a
        // recreated view applies the chosen date again and refetches.
        calendarViewModel.selectedDateLiveData.observe(viewLifecycleOwner) { selectedDate ->
            setSelectedCalendar(selectedDate)
        }
    }

    override fun onResume() {
        super.onResume()
        if (mNeedClose) {
            mNeedClose = false
            // A failure while popping is logged and not thrown again, so a resume cannot crash
            // here.
            try {
                requireActivity().onBackPressed()
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }

    override fun sendScreenViewLogOnResume() {
        val entryPoint = popEntryPoint()
        val query = popQueryParams()

        // Query parameters are appended to the screen path, for example "/program?x=1"; with none,
        // only "/program" is sent.
        val query_url = query?.let { "${this.screenName}?${it}" } ?: this.screenName
        TVerLog.sendTVerTagView(query_url, entryPoint = entryPoint)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written as true whatever the argument said; it is a marker that the dialog decision has
        // already been made.
        outState.putBoolean(IS_FIRST_ACCESS_OR_POSTAL_CODE_NO_ANSWER, true)
        super.onSaveInstanceState(outState)
    }

    /**
     * Detaches both presenters and clears the subscriptions, so no late response or event touches
     * the old binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.listener = null
        mApiEpisodeStatusCheckPresenter.setListener(null)
        mDisposables.clear()
    }

    private fun init() {

        // Places the time line so that its centre sits at the current minute: minute value times
        // the per-minute height, minus half the line's height and half a dp. With a value of 600,
        // a 2px minute height, a 20px line and a 1px dp, that gives 1200 - 10 - 0.5 = 1189.5.
        val y = DateUtil.getMinute(Date()) * resources.getDimension(R.dimen.minutesHeight) - binding.nowTime.height / 2f - requireContext().dpToPx(1) / 2f
        timeLineY = y
        nowTimeLineView = binding.nowTime
        nowTimeLineView.y = timeLineY

        val fmt = SimpleDateFormat("HH:mm")
        // Times are always shown in Japan time, whatever the device time zone is.
        fmt.timeZone = TimeZone.getTimeZone("Asia/Tokyo")
        binding.timeText.text = fmt.format(Date())

        binding.newsroomRecyclerView.setNestedScrollingEnabled(true)
        val programScheduleTableRecyclerView = binding.programScheduleTableRecyclerView
        programScheduleTableRecyclerView.setNestedScrollingEnabled(true)
        leftTimeView = binding.oneDayHour
        // A pivot at the top-left corner means any scaling of the hour column grows down and to
        // the right from its origin.
        leftTimeView.pivotX = 0f
        leftTimeView.pivotY = 0f
        binding.scrollViewLayout.scrollListener = this

        newsrooms = ArrayList()
        newsroomProgramsList = ArrayList()
        binding.newsroomRecyclerView.adapter = newsroomAdapter
        programScheduleTableRecyclerView.adapter = programTableAdapter

        val horizontalLayoutManager = HorizontalLayoutManager(requireContext())
        horizontalLayoutManager.scrollListener = this
        // The grid's layout manager reports horizontal scrolls back through scrollHorizontallyBy,
        // which moves the header row by the same dx.
        programScheduleTableRecyclerView.layoutManager = horizontalLayoutManager

        val width = resources.getDimension(R.dimen.tableColumnWidth).toInt()
        // Each column is decorated as 24 table-row heights tall, the full day.
        val height = (resources.getDimension(R.dimen.tableColumnHeight) * 24).toInt()
        programScheduleTableRecyclerView.addItemDecoration(ProgramScheduleHorizontalItemDecoration(width, height))

        binding.newsroomRecyclerView.layoutManager = HorizontalLayoutManager(requireContext())
        val entitySize = resources.getDimension(R.dimen.tableColumnWidth).toInt()
        val decorationHeight = resources.getDimension(R.dimen.minutesWidth).toInt()
        binding.newsroomRecyclerView.addItemDecoration(ProgramScheduleHorizontalItemDecoration(entitySize, decorationHeight))
        // The header recycler passes its touch events on to the grid, so a drag on the header
        // scrolls the programs.
        binding.newsroomRecyclerView.dispatchView = programScheduleTableRecyclerView


        setDateText(calendarViewModel.selectedDate)
        val programScheduleAreaId = SettingLocalStorageManager.getInstance().getProgramScheduleArea()

        // A stored area id of 0 means none has been chosen. In that case the logged-in profile's
        // prefecture code is used, or else the saved questionnaire answer. If neither matches a
        // shown area, the area with DEFAULT_AREA_ID is used.
        selectedAreaInfo = if (programScheduleAreaId == 0) {
            // スケジュールエリアが未設定の場合
            val profileArea = areaList.firstOrNull { areaInfo ->
                try {
                    // A missing code makes that area fail to match, so the search moves to the
                    // next area and then to the default.
                    areaInfo.prefectureCode == if(TVer.isLoggedIn()) TVer.getCurrentProfile().profilePrefCode ?: return@firstOrNull false
                    else EncryptLocalStorageManager.instance.getQuestionAnswerPrefCode()?.toIntOrNull() ?: return@firstOrNull false
                } catch (e: NumberFormatException) {
                    // パース例外の場合はfalseを返却
                    false
                }
            }

            profileArea ?: areaList.firstOrNull { it.id == DEFAULT_AREA_ID }
        } else {
            // A stored id that is not among the shown areas leaves selectedAreaInfo null, and
            // fetchProgramSchedule then sends area 0.
            areaList.firstOrNull { it.id == programScheduleAreaId }
        }
        binding.choiceArea.text = selectedAreaInfo?.areaName

        setClickEvent()
    }

    private fun setClickEvent() {
        binding.backImage.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // The tab styles are restyled on every tap, but a new request is made only when the mode
        // actually changes, so repeated taps on the active tab do nothing else.
        binding.terrestrialDigital.setOnClickListener {
            binding.terrestrialDigital.setBackgroundResource(R.drawable.select_terrestrial_digital_shape_tab_button_normal)
            binding.terrestrialDigital.setTextColor(requireContext().getColor(R.color.epg_broadcast_style_active_text_color))
            binding.bs.setBackgroundResource(R.drawable.no_select_bs_shape_tab_button_normal)
            binding.bs.setTextColor(requireContext().getColor(R.color.epg_broadcast_style_inactive_text_color))
            if (isSelectedBS) {
                isSelectedBS = false
                TVerLog.sendEvent(true, false, screenName, TVerLog.GAType.EVENT, "app", "switch/type/tb", "")
                sendTVerTagEvent("app", "switch/type/tb")
                fetchProgramSchedule()
                // Redraws from the entity already held while the new request for the other
                // broadcast type is pending.
                programScheduleEntity?.let { setUpResponseData(it) }
            }
        }

        binding.bs.setOnClickListener {
            binding.terrestrialDigital.setBackgroundResource(R.drawable.noselect_terrestrial_digital_shape_tab_button_normal)
            binding.terrestrialDigital.setTextColor(requireContext().getColor(R.color.epg_broadcast_style_inactive_text_color))
            binding.bs.setBackgroundResource(R.drawable.select_bs_shape_tab_button_normal)
            binding.bs.setTextColor(requireContext().getColor(R.color.epg_broadcast_style_active_text_color))
            if (!isSelectedBS) {
                isSelectedBS = true
                TVerLog.sendEvent(true, false, screenName, TVerLog.GAType.EVENT, "app", "switch/type/bs", "")
                sendTVerTagEvent("app", "switch/type/bs")

                fetchProgramSchedule()
                programScheduleEntity?.let { setUpResponseData(it) }
            }
        }

        binding.btnDate.setOnClickListener {
            val calendarFragment = CalendarFragment.createInstance()
            // The calendar is limited to the dates allowed by the current response; before any
            // response arrives the list is empty.
            calendarViewModel.initAllowDateList(programScheduleEntity?.allowViewDate ?: emptyList())
            calendarFragment.show(childFragmentManager, null)
        }

        binding.choiceArea.setOnClickListener {
            TVerLog.sendEvent(true, false, screenName, TVerLog.GAType.EVENT, "app", "click", "area")
            sendTVerTagEvent("app", "click", "area")
            showChoiceAreaDialog()
        }
        binding.genrePopBtn.setOnClickListener {
            TVerLog.sendEvent(
                true,
                false,
                screenName,
                TVerLog.GAType.EVENT,
                "app",
                "click",
                "/genre/highlight"
            )
            sendTVerTagEvent("app", "click", "/genre/highlight")
            // The dialog gets both the current selection and the full genre list; its choice comes
            // back through changeDecisionGenres.
            val fragment = GenreEmphasisSettingFragment.createInstance(selectedGenreEmphasisViewModels, allGenreEmphasisViewModels)
            fragment.decisionGenresListener = this
            fragment.show(childFragmentManager, null)
        }
    }

    private fun setObservers() {
        // Each posted response rebuilds the grid; programScheduleLiveData is the only place that
        // calls setUpResponseData with fresh data.
        programScheduleLiveData.observe(viewLifecycleOwner) {
            setUpResponseData(it)
        }
    }

    /**
     * Builds one NewsroomProgramsViewModel per network, in the order of newsrooms. Networks with
     * no entry in programListMap get no row. The callback runs after newsroomProgramsList is
     * complete.
     */
    private fun setData(callback: (()-> Unit)? = null) {
        val sortedMap = mutableMapOf<String, List<ProgramInformationViewModel>>()
        // Emptied in place, because programTableAdapter may hold this same list object.
        newsroomProgramsList.removeAll(newsroomProgramsList)
        newsrooms.forEach {
            if (programListMap[it.id] != null) {
                sortedMap[it.id] = programListMap[it.id]!!
            }
        }
        val networksList = sortedMap
        for ((key, value) in networksList) {
            var prePixel = 0
            // Walks the programs from last to first, so each one gets the topPixel of the program
            // after it in list order, and the last program gets 0.
            value.reversed().forEach {
                it.setSpannableString(requireContext(), prePixel)
                prePixel = it.topPixel
            }
            val emphasisModel = NewsroomProgramsViewModel(key)
            emphasisModel.programViewModel = value
            for (programInfo in value) {
                // A program whose genres equals a selected genre's id gets that genre's fill
                // colour, with a grey stroke and two corner values set.
                for (geEmphasisVM in selectedGenreEmphasisViewModels) {
                    if (programInfo.genres == geEmphasisVM.genreId) {
                        val color = ProgramInformationColor().apply {
                            setStrokeColor(Color.parseColor("#B3B3B3"))
                            setFillColor(genreColor(genreIndex(geEmphasisVM.genreTitle)))
                            setStrokeWidth(resources.getDimension(R.dimen.small_dp_1dp))
                            setStrokeRadio(floatArrayOf(
                                0f,
                                0f,
                                resources.getDimension(R.dimen.small_dp_0_5dp),
                                resources.getDimension(R.dimen.small_dp_0_5dp)
                            ))
                        }
                        programInfo.setProgramInformationGenreColor(color)
                    }
                }
            }
            newsroomProgramsList.add(emphasisModel)
        }
        // The callback runs only after every row is built, so the adapters never see a partly
        // filled list.
        callback?.invoke()
    }

    /**
     * An index above the list size falls back to 0, and getOrNull turns any index that is still
     * out of range into the background colour. With 3 genres, index 5 gives genre 0's colour and
     * index 3 gives the background colour.
     */
    private fun genreColor(index: Int): Int {
        val findIndex = if (index > allGenreEmphasisViewModels.size)
            0
        else
            index
        return allGenreEmphasisViewModels.getOrNull(findIndex)?.genreColor ?: requireContext().getColor(R.color.background_color)
    }

    /**
     * A title that is not found maps to 0, so an unknown genre takes the first genre's colour.
     */
    private fun genreIndex(genreTitle: String): Int {
        val index = allGenreEmphasisViewModels.indexOfFirst { it.genreTitle == genreTitle }
        return if (index >= 0)
            index
        else
            0
    }

    /**
     * Rebuilds everything from one response: the network order, the program map for the selected
     * date, the genre list, then the rows and both adapters.
     */
    private fun setUpResponseData(programScheduleEntity: ProgramScheduleEntity) {
        newsrooms.removeAll(newsrooms)
        newsrooms.addAll(programScheduleEntity.getNetworks())

        // Uses calendarViewModel.selectedDate, so the date must be set before this runs, or the
        // programs come from another day.
        programListMap = ProgramInformationViewModel.convertToProgramInfoList(programScheduleEntity, calendarViewModel.selectedDate)
        setGenreTitleListAndColorList(programScheduleEntity)
        setData {
            programTableAdapter.programsArrays = newsroomProgramsList
            newsroomAdapter.updateNewsroomList(programScheduleEntity.getNetworks().map { it.name })

            // Each row's view model is told which adapter position to refresh when its content
            // changes.
            newsroomProgramsList.forEachIndexed { index, newsroomProgramsViewModel ->
                newsroomProgramsViewModel.init(this) { _, _ ->
                    programTableAdapter.notifyItemChanged(index)
                }
            }
            programTableAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Moves the current-time line and shows it for 3 seconds. The line is hidden when the selected
     * page does not hold the present moment. On first display it also scrolls the grid so the line
     * is in view.
     */
    private fun showHourNow(isFirst: Boolean = false) {

        // 日付の違うページを表示時または本日以外は非表示
        if (!isNowPage()) {
            nowTimeLineView.removeCallbacks(hourInvisibleTask)
            nowTimeLineView.visibility = View.GONE
            return
        }

        val hourNow = Date()
        val fmt = SimpleDateFormat("HH:mm")
        fmt.timeZone = TimeZone.getTimeZone("Asia/Tokyo")
        binding.timeText.text = fmt.format(hourNow)

        val y = DateUtil.getMinute(hourNow) * resources.getDimension(R.dimen.minutesHeight) - nowTimeLineView.height / 2 - requireContext().dpToPx(1) / 2f

        timeLineY = y
        nowTimeLineView.y = timeLineY
        if (isFirst) {
            // Scrolls only when the line is below the first table row. It is posted so that the
            // scroll view has been laid out before scrollTo runs, and the line ends up half a row
            // below the top edge.
            if (timeLineY > resources.getDimension(R.dimen.tableColumnHeight)) {
                binding.scrollViewLayout.post {
                    val y = timeLineY - resources.getDimension(R.dimen.tableColumnHeight) / 2 * nowScale
                    binding.scrollViewLayout.scrollTo(0, y.toInt())
                }
            }
        }
        nowTimeLineView.visibility = View.VISIBLE
        // Removing the pending hide before posting it again means the 3 seconds count from the
        // last scroll.
        nowTimeLineView.removeCallbacks(hourInvisibleTask)
        nowTimeLineView.postDelayed(hourInvisibleTask, 3000L)
    }

    /**
     * The genre button is hidden while scrolling and comes back 1 second after the last call.
     */
    private fun startShowGenreButtonTask() {
        binding.genrePopBtn.visibility = View.GONE
        binding.genrePopBtn.removeCallbacks(genreButtonVisibleTask)
        binding.genrePopBtn.postDelayed(genreButtonVisibleTask, 1000L)
    }

    private val hourInvisibleTask = Runnable {
        nowTimeLineView.visibility = View.GONE
    }

    private val genreButtonVisibleTask = Runnable {
        binding.genrePopBtn.visibility = View.VISIBLE
    }

    private fun setDateText(nowDate: Calendar) {
        // Uses the device's default locale, so the weekday name follows the device language.
        val timeLabelFormat = SimpleDateFormat("M月d日(EEE)")
        binding.btnDate.text = timeLabelFormat.format(nowDate.time)
    }

    /**
     * Sends the selected date as yyyy/MM/dd with the selected area id, or 0 when no area is set.
     * The loading overlay shown here is hidden in setProgramScheduleEntity.
     */
    private fun fetchProgramSchedule() {
        val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.JAPANESE)
        val selectedDate = sdf.format(calendarViewModel.selectedDate.time)
        val areaId = selectedAreaInfo?.id ?: 0
        if (isSelectedBS) {
            presenter.getBSProgramScheduleEntity(selectedDate, areaId)
        } else {
            presenter.getOTAProgramScheduleEntity(selectedDate, areaId)
        }
        binding.loadingLayout.visibility = View.VISIBLE
    }

    /**
     * 現在時刻の位置を取得するに渡すカレンダーデータが本日か
     * @return true 本日または0時~5時までのデータ、本日の前日
     */
    private fun isNowPage(): Boolean {
        // The broadcast day runs from 5:00 to the next 5:00, so times from midnight to 5:00 belong
        // to the day before. If the 10th is selected, 03:00 on the 11th gives a difference of 22h,
        // which is true; 06:00 on the 11th gives 25h, which is false.
        val currentDateTime = calendarViewModel.selectedDate
        // 選択された日付の5時0分を基準時刻とする
        val fiveAMOfSelectedDateTime = Calendar.getInstance().apply {
            set(Calendar.YEAR, currentDateTime[Calendar.YEAR])
            set(Calendar.MONTH, currentDateTime[Calendar.MONTH])
            set(Calendar.DAY_OF_MONTH, currentDateTime[Calendar.DAY_OF_MONTH])
            set(Calendar.HOUR_OF_DAY, 5)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            timeZone = TimeZone.getTimeZone("GMT+09:00")
        }
        val nowCalendar = Calendar.getInstance().apply {
            timeZone = TimeZone.getTimeZone("GMT+09:00")
        }
        val diff = nowCalendar.timeInMillis - fiveAMOfSelectedDateTime.timeInMillis
        // The upper bound is exclusive, so exactly 5:00 on the next day already counts as the next
        // page.
        return diff >= 0 && diff < 60 * 60 * 24 * 1000
    }

    /**
     * Vertical scroll: the grid adapter gets the visible range, the time line is placed again and
     * the genre button hides for a moment.
     */
    override fun onScrollChanged(top: Int, bottom: Int) {
        programTableAdapter.onScroll(top, bottom)
        showHourNow()
        startShowGenreButtonTask()
    }

    /**
     * 横スクロール(予定表のスクロール時)
     * @param dx スクロールされた距離
     */
    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Keeps the network header row in line with the grid by scrolling it by the same
        // horizontal distance.
        binding.newsroomRecyclerView.scrollBy(dx, 0)
        showHourNow()
        startShowGenreButtonTask()
    }

    override fun onScrollUpStart() {

    }

    private fun showChoiceAreaDialog() {
        // Tablets get a popup anchored under the area button, and phones a dialog fragment. The
        // popup is posted so that it shows only after the button is laid out.
        if (resources.getBoolean(R.bool.is_tablet)) {
            val menu = ChoiceAreaSettingPopupWindow(requireContext(), this)
            val offsetY = binding.root.bottom - binding.choiceArea.bottom
            binding.choiceArea.post {
                menu.showAtBottomOf(binding.choiceArea, offsetY)
            }
        } else {
            val fragment = ChoiceAreaSettingFragment.createInstance()
            fragment.show(childFragmentManager, null)
        }
    }

    /**
     *  番組スケジュールのタッチイベント
     *  @param program: ProgramInformationViewModel
     */
    override fun clickedTVerTextView(program: ProgramInformationViewModel) {
        Timber.d("liveEpisodeId:${program?.liveEpisodeId}, seriesId:${program?.seriesId}")
        // A live episode is first checked with the SDK. If the check has no error, live detail
        // opens; if it fails, the series page opens as a fallback. Programs with no live id go
        // straight to the series.
        if (program?.liveEpisodeId != null) {
            TVerApp.callEpisodeStatusCheck(program.liveEpisodeId, "live") { response ->
                if (response.error == null) {
                    transitionToLiveDetail(program.liveEpisodeId)
                } else if (program.seriesId != null) {
                    transitionToSeries(program.seriesId)
                }
            }
        } else if (program?.seriesId != null) {
            transitionToSeries(program.seriesId)
        }
    }

    /**
     * 番組スケジュールのAPIレスポンス
     *  @param programScheduleEntity: ProgramScheduleEntity
     */
    override fun setProgramScheduleEntity(programScheduleEntity: ProgramScheduleEntity) {
        // Stores the entity before posting it, so redraws that are triggered straight away read
        // the new data.
        _programScheduleEntity = programScheduleEntity
        programScheduleLiveData.postValue(programScheduleEntity)

        // 初回取得時にGenre情報取得
        if (fetchApiAtFirst) {
            setGenreTitleListAndColorList(programScheduleEntity)
            changeDecisionGenres(allGenreEmphasisViewModels)
            fetchApiAtFirst = false
        }
        binding.loadingLayout.visibility = View.GONE
    }

    /**
     * 番組スケジュールのAPIエラー
     * @param error
     */
    override fun onProgramScheduleResponseError(error: ApiServiceError) {
        error.sendNRErrorAnalysis(context, TAG)
        showCommonError(error)
    }

    override fun onBackClickedOnErrorDialog() {
        requireActivity().onBackPressed()
    }

    /**
     * vod opens the episode player; dvr and live open live detail. Any other type does nothing.
     */
    override fun onApiEpisodeStatusCheckResponse(response: ApiContentAndTypeEntity) {
        when (response.type) {
            "vod" -> {
                startActivity(VideoActivity.createEpisodeIntent(requireContext(), response.content.id, response.content.version))
                activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
            }

            "dvr",
            "live" -> {
                startActivity(VideoActivity.createLiveDetailIntent(requireContext(), response.content.id, response.content.version))
                activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
            }

        }
    }

    override fun onApiEpisodeStatusCheckError(error: ApiServiceError) {
        error.sendNRErrorAnalysis(context, TAG)
    }

    /**
     * エリア変更
     * @param selected
     */
    override fun onAreaSelected(selected: AreaInfo) {
        // The chosen area is saved, so init picks it again the next time this screen opens.
        this.selectedAreaInfo = selected
        val areaId = selected.id
        TVerLog.sendEvent(true, false, screenName, TVerLog.GAType.EVENT, "app", "switch/area", "$areaId")
        sendTVerTagEvent("app", "switch/area", areaId.toString())
        SettingLocalStorageManager.getInstance().putProgramScheduleArea(areaId)
        binding.choiceArea.text = selected.areaName

        fetchProgramSchedule()
        programScheduleEntity?.let { setUpResponseData(it) }
    }

    /**
     * 日付変更
     * @param calendar
     */
    override fun setSelectedCalendar(calendar: Calendar) {
        // Month is zero-based in Calendar, so one is added; 5 March 2024 is logged as
        // "2024-03-05".
        val date = String.format("%04d-%02d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
        TVerLog.sendEvent(true, false, screenName, TVerLog.GAType.EVENT, "app", "switch/date", date)
        sendTVerTagEvent("app", "switch/date", date)

        setDateText(calendar)

        fetchProgramSchedule()
        programScheduleEntity?.let { setUpResponseData(it) }

        // The scroll target comes from the current time, not from the selected date. It is used
        // only when the last line position was below the first row; otherwise the grid goes back
        // to the top.
        val y = DateUtil.getMinute(Date()) * resources.getDimension(R.dimen.minutesHeight) - nowTimeLineView.height / 2 - requireContext().dpToPx(1) / 2f

        val scrollY = if (timeLineY > resources.getDimension(R.dimen.tableColumnHeight)) {
            val jumpY = y - resources.getDimension(R.dimen.tableColumnHeight) / 2 * nowScale
            jumpY.toInt()
        } else {
            0
        }
        // Posted so that the scroll happens after the redraw above has laid out the grid.
        binding.scrollViewLayout.post {
            binding.scrollViewLayout.scrollTo(0, scrollY)
        }
    }

    private fun setGenreTitleListAndColorList(programScheduleEntity: ProgramScheduleEntity) {
        allGenreEmphasisViewModels = GenreEmphasisViewModel.convertToGenreEmphasisInfo(programScheduleEntity)
    }

    /**
     * Replaces the highlighted genres and redraws from the held entity. It does nothing visible
     * until a response exists.
     */
    override fun changeDecisionGenres(decisionGenreEmphasisViewModels: ArrayList<GenreEmphasisViewModel>) {
        selectedGenreEmphasisViewModels = decisionGenreEmphasisViewModels
        programScheduleEntity?.let { setUpResponseData(it) }
    }

    override fun onAlarmPermissionDenied() {
        // Logs the denial as an info event before the dialog opens. The positive button goes to
        // this app's system settings page.
        sendTVerTagEvent(screenName, "log", "info", "{\"message\": \"onAlarmPermissionDenied)\"}")
        CommonDialog().title(getString(R.string.alarm_permission_denied_dialog_title))
            .message(getString(R.string.alarm_permission_denied_dialog_message))
            .isCancelable(true)
            .negativeTitle(getString(R.string.alarm_permission_denied_dialog_cancel))
            .positiveTitle(getString(R.string.alarm_permission_denied_dialog_settings))
            .onPositiveListener { dialog, which ->
                startActivity(IntentResolver.createApplicationSettingsPageIntent(requireContext()))
            }
            .showDialog(childFragmentManager)
    }

    internal fun transitionToLiveDetail(liveEpisodeId: String) {
        // Reads the live episode's content version from the JSON result, using 0 when it is
        // absent. An SDK error or a parse failure leaves the screen where it is.
        TVerApp.callLiveEpisode(liveEpisodeId) { response ->
            if (response.error == null) {
                try {
                    val gson = Gson()
                    val iLiveEntity = gson.fromJson(response.result, ApiLiveEpisodeResponseEntity::class.java)

                    val liveDetailVersion = iLiveEntity?.episode?.content?.version ?: 0

                    goToLiveDetailFragment(liveEpisodeId, liveDetailVersion)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    internal fun transitionToSeries(seriesId: String) {
        // Same pattern as transitionToLiveDetail, for a series; the version defaults to 0 when it
        // is missing.
        TVerApp.callSeriesV2(seriesId) { response ->
            if (response.error == null) {
                try {
                    val gson = Gson()
                    val iSeriesV2Entity = gson.fromJson(response.result, ApiSeriesV2ResponseEntity::class.java)

                    val version = iSeriesV2Entity?.content?.content?.version ?: 0

                    goToSeriesFragment(seriesId, version)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Publishes the series navigation and then a close-all event. This fragment's own subscription
     * then pops this screen, or marks it to close on its next resume.
     */
    private fun goToSeriesFragment(seriesId: String, version: Int) {
        val seriesEvent = TransitionToSeriesEvent(seriesId, version)
        EventBus.publish(seriesEvent)
        EventBus.publish(CloseAllModalEvent())
    }

    private fun goToLiveDetailFragment(liveEpisodeId: String, version: Int ) {
        startActivity(VideoActivity.createLiveDetailIntent(requireContext(), liveEpisodeId, version))
        activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
    }


    /**
     * Reached from onCreateView or from SdkInitFinishedEvent: requests the listings and redraws
     * from any entity already held.
     */
    private fun initSdkAfterProcess() {
        fetchProgramSchedule()
        programScheduleEntity?.let { setUpResponseData(it) }
    }
}
