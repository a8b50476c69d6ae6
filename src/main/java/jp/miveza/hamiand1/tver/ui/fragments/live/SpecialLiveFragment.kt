/*
 * Shows a list of special live programmes grouped under sticky day headers, and opens playback for
 * an item the user taps. The timeline is fetched by a presenter when the SDK-initialised event
 * arrives, or in onResume if the SDK is already initialised. Each response is filtered by the view
 * model against the current time and then handed to the adapter, which replaces its items and its
 * time snapshot. Row taps go through an episode status check whose response picks a VideoActivity
 * intent. Alarm taps toggle a local notification, and a permission denial comes back to this
 * fragment, which shows a dialog.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration
import com.bumptech.glide.load.engine.DiskCacheStrategy
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.Calendar
import java.util.concurrent.TimeUnit
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentSpecialLiveBinding
import jp.miveza.hamiand1.databinding.ListItemLiveDateBinding
import jp.miveza.hamiand1.databinding.ListItemSpecialLiveContentBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.ReselectedTabEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.TabReselectedEvent
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.core.common.ui.extension.popEntryPoint
import jp.miveza.hamiand1.tver.core.common.ui.extension.popQueryParams
import jp.miveza.hamiand1.tver.core.common.ui.viewmodel.viewModelProviderFactoryOf
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentAndTypeEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSpecialLiveTimelineResponseEntity
import jp.miveza.hamiand1.tver.localNotification.AlarmPermissionDeniedListener
import jp.miveza.hamiand1.tver.localNotification.LocalNotificationStatus
import jp.miveza.hamiand1.tver.presenters.api.ApiEpisodeStatusCheckListener
import jp.miveza.hamiand1.tver.presenters.api.ApiEpisodeStatusCheckPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiSpecialLiveTimelinePresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiSpecialLiveTimelinePresenterListener
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment
import jp.miveza.hamiand1.tver.ui.fragments.common.CommonDialog
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar
import jp.miveza.hamiand1.tver.ui.widgets.LocalNotificationHelper
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.IntentResolver
import jp.miveza.hamiand1.tver.util.extensions.isVisibleSubtitle
import jp.renmeto.appsdk.TVerApp

@AndroidEntryPoint
class SpecialLiveFragment: TVerBaseFragment(), ApiSpecialLiveTimelinePresenterListener,
    CustomToolBar.OnClickIconListener, ApiEpisodeStatusCheckListener, AlarmPermissionDeniedListener {

    /**
     * Used as the screen path in the screen-view log and as the category of the alarm-denied tag
     * event.
     */
    override val screenName: String = "/live/specials"

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var mBinding: FragmentSpecialLiveBinding

    /**
     * Both presenters live as long as the fragment; their listeners are attached in onViewCreated
     * and detached in onDestroyView.
     */
    private val mApiSpecialLiveTimelinePresenter = ApiSpecialLiveTimelinePresenter()
    private val mApiEpisodeStatusCheckPresenter = ApiEpisodeStatusCheckPresenter()

    /**
     * Lazy, so one adapter instance serves every view the fragment creates; as an inner class it
     * reaches the fragment's presenter for row taps and reports alarm permission denials back to
     * the fragment.
     */
    private val mTimelineAdapter by lazy {
        LiveTimelineAdapter().apply { alarmPermissionDeniedListener = this@SpecialLiveFragment }
    }

    /**
     * Holds the EventBus subscriptions made in onViewCreated; clear() in onDestroyView empties it
     * but keeps it usable for the next view.
     */
    private val mDisposable: CompositeDisposable = CompositeDisposable()

    private val viewModel: SpecialLiveViewModel by viewModels {
        viewModelProviderFactoryOf { SpecialLiveViewModel() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentSpecialLiveBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolbar.setToolBarType(getString(R.string.special_live), CustomToolBar.ToolBarType.BACK)
        mBinding.toolbar.setOnToolBarClickListener(this)

        // The sticky decoration asks the same adapter for header ids and header views, so items
        // and headers come from one list.
        mBinding.timeline.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mTimelineAdapter
            addItemDecoration(StickyHeaderDecoration(mTimelineAdapter))
        }

        mApiEpisodeStatusCheckPresenter.setListener(this)
        mApiSpecialLiveTimelinePresenter.setListener(this)

        // Covers the case where the SDK finishes initialising after this view exists; onResume
        // covers the case where it was already done.
        mDisposable.add(EventBus.subscribe(
            SdkInitFinishedEvent::class.java,
            {
                // SDK初期化完了後に処理したい処理
                mApiSpecialLiveTimelinePresenter.getSpecialLiveTimeline()
            })
        )

        // Reselecting the LIVE tab calls popBackStack(null, false); reselecting any other tab does
        // nothing.
        EventBus.subscribe(TabReselectedEvent::class.java) { event ->
            when (event.tab) {
                ReselectedTabEvent.Tab.LIVE -> {
                    popBackStack(null, false)
                }
                else -> {
                    // nothing to do
                }
            }
        }.addTo(mDisposable)
    }

    /**
     * Runs on every resume, so returning to the screen refetches the timeline and the adapter's
     * time snapshot is taken again.
     */
    override fun onResume() {
        super.onResume()
        if (TVerApplication.isInitSdk()) {
            // SDK初期化済みの場合はここでも呼び出す
            mApiSpecialLiveTimelinePresenter.getSpecialLiveTimeline()
        }
    }

    /**
     * Listeners are nulled so a response arriving after the view is gone does not touch the
     * destroyed binding, and subscriptions are cleared so the next onViewCreated does not stack
     * duplicates.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mApiEpisodeStatusCheckPresenter.setListener(null)
        mApiSpecialLiveTimelinePresenter.setListener(null)
        mDisposable.clear()
        mBinding.toolbar.release()
    }

    /**
     * The popped query is appended only when present, e.g. "a=1" gives "/live/specials?a=1";
     * otherwise the bare screenName is logged.
     */
    override fun sendScreenViewLogOnResume() {
        val entryPoint = popEntryPoint()
        val query = popQueryParams()
        val screenPath = if (query == null) screenName else "$screenName?$query"
        TVerLog.sendTVerTagView(screenPath, entryPoint = entryPoint)
    }

    /**
     * Cached header views were measured for the old configuration, so every sticky decoration on
     * the list drops its cache and rebuilds its headers.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        for (i in 0 until mBinding.timeline.itemDecorationCount) {
            val decoration = mBinding.timeline.getItemDecorationAt(i)
            if (decoration is StickyHeaderDecoration) decoration.clearHeaderCache()
        }
    }

    /**
     * Items are filtered against the current time before display; the adapter then takes its own
     * time snapshot for its on-air and day-label checks.
     */
    override fun onApiSpecialLiveTimelineResponse(response: ApiSpecialLiveTimelineResponseEntity) {
        val currentTimeline = viewModel.dropTimeLineNotAllowPlatforms(response, TVer.getCurrentTime())
        mTimelineAdapter.updateTimeline(currentTimeline)
    }

    override fun onApiSpecialLiveTimelineError(error: ApiServiceError) {
        error.sendNRErrorAnalysis(context, TAG)
        showCommonError(error)
    }

    /**
     * The response's type string chooses the intent: live detail or episode playback, both built
     * from the content's id and version; any other type gives null and nothing is launched.
     */
    override fun onApiEpisodeStatusCheckResponse(response: ApiContentAndTypeEntity) {
        val intent: Intent? = when (response.type) {
            ApiContentEntity.Type.LIVE.type -> VideoActivity.createLiveDetailIntent(
                requireContext(), response.content.id, response.content.version)

            ApiContentEntity.Type.EPISODE.type -> VideoActivity.createEpisodeIntent(
                requireContext(), response.content.id, response.content.version)

            else -> null
        }

        intent?.let {
            startActivity(it)
            // The activity may already be detached, in which case the transition override is
            // skipped.
            activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
        }
    }

    override fun onApiEpisodeStatusCheckError(error: ApiServiceError) {
        error.sendNRErrorAnalysis(context, TAG)
        showCommonError(error)
    }

    override fun onClickLeftIcon() {
        backPressed()
    }

    override fun onClickSettingIcon() {
        // nothing to do
    }

    override fun onClickCastIcon() {
    }

    override fun onClickNotificationIcon() {
        // nothing to do
    }

    override fun onClickCompleteBtn() {
    }

    override fun onClickCloseIcon() {
        // nothing to do
    }

    /**
     * Logs the denial, then offers a dialog whose positive button opens the device's settings page
     * for this app; the negative button only closes it.
     */
    override fun onAlarmPermissionDenied() {
        sendTVerTagEvent(screenName, "log", "info", "{\"message\": \"onAlarmPermissionDenied)\"}")

        // ダイアログを表示
        CommonDialog()
            .title(getString(R.string.alarm_permission_denied_dialog_title))
            .message(getString(R.string.alarm_permission_denied_dialog_message))
            .isCancelable(true)
            .negativeTitle(getString(R.string.alarm_permission_denied_dialog_cancel))
            .positiveTitle(getString(R.string.alarm_permission_denied_dialog_settings))
            .onPositiveListener { _, _ ->
                // 端末のアプリ設定画面を起動
                startActivity(IntentResolver.createApplicationSettingsPageIntent(requireContext()))
            }
            .showDialog(childFragmentManager)
    }

    companion object {
        private const val TAG = "SpecialLiveFragment"

        fun createInstance(): SpecialLiveFragment {
            return SpecialLiveFragment()
        }
    }

    /**
     * Serves both the rows and the sticky day headers; items are grouped under headers by the day
     * id that getHeaderId returns.
     */
    private inner class LiveTimelineAdapter :
        RecyclerView.Adapter<LiveTimelineAdapter.LiveContentViewHolder>(),
        StickyHeaderAdapter<LiveTimelineAdapter.DateHeaderViewHolder> {

        var alarmPermissionDeniedListener: AlarmPermissionDeniedListener? = null
        private val items: MutableList<ApiSpecialLiveTimelineResponseEntity.Content> = mutableListOf()
        private var mNow: Long = TVer.getCurrentTime()

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveContentViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ListItemSpecialLiveContentBinding.inflate(inflater, parent, false)
            return LiveContentViewHolder(binding)
        }

        override fun onBindViewHolder(holder: LiveContentViewHolder, position: Int) {
            val content = items[position]

            with(holder) {
                binding.seriesTitle.text = content.content.seriesTitle
                binding.episodeTitle.text = content.content.title
                // onairStartAt is in seconds, the same unit the header code passes to
                // formatUnixTime.
                binding.broadcastTime.text = DateUtil.formatUnixTime("M月d日(EEE)H:mm〜", content.onairStartAt)

                binding.subTitle.run {
                    visibility = if (content.content.isVisibleSubtitle()) View.VISIBLE else View.GONE
                }

                binding.broadcaster.text = content.broadcaster.label

                val thumbnailUrl = TVerApp.getLiveEpisodeThumbnailURL(
                    content.content.id, content.content.version, TVerApp.ThumbnailSize.SMALL)

                // Memory and disk caching are both off, so each bind loads the thumbnail again,
                // with the no-image mipmap shown while loading and on failure.
                GlideApp.with(binding.root)
                    .load(thumbnailUrl)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.img_episode_noimage_medium)
                    .error(R.mipmap.img_episode_noimage_medium)
                    .into(binding.thumbnail)

                // The listener is replaced on every bind, so a recycled holder always acts on the
                // content at its current position.
                binding.alarm.setOnClickListener {
                    it.startAnimation(AnimationUtils.loadAnimation(it.context, R.anim.bounce))
                    Exclusive.normal().tap {
                        // PermissionDenied goes to the fragment's dialog; Disable logs
                        // "alert/remove"; every other status logs "alert/add", with the content id
                        // in the label.
                        LocalNotificationHelper.onClickView(binding.alarm, content.content, { status ->
                            if (status == LocalNotificationStatus.PermissionDenied) {
                                alarmPermissionDeniedListener?.onAlarmPermissionDenied()
                            } else {
                                sendTVerTagEvent(
                                    "app",
                                    action = if (status == LocalNotificationStatus.Disable) "alert/remove" else "alert/add",
                                    label = "/live/spot/${content.content.id}"
                                )
                            }
                        })
                    }
                }
                // Recycled holders carry the previous item's alarm state, so the view is reset to
                // this content id's stored state on each bind.
                LocalNotificationHelper.updateView(binding.alarm, content.content.id)

                // Three cases against mNow: not yet started keeps the normal background with the
                // alarm shown; started but not yet ended (e.g. mNow 1000, startAt 900, endAt 1100)
                // gets the on-air background; ended gets the normal background. The alarm is
                // hidden in both of the last two cases.
                if (content.startAt > mNow) {
                    binding.root.setBackgroundColor(itemView.context.getColor(R.color.background_color))
                    binding.alarm.visibility = View.VISIBLE
                } else {
                    if (content.endAt > mNow) {
                        binding.root.setBackgroundColor(
                            itemView.context.getColor(R.color.on_air_program_background_color))
                    } else {
                        binding.root.setBackgroundColor(itemView.context.getColor(R.color.background_color))
                    }
                    binding.alarm.visibility = View.GONE
                }

                // The tap does not open the player directly; the status check's answer arrives in
                // onApiEpisodeStatusCheckResponse, which builds the intent.
                binding.root.setOnClickListener {
                    Exclusive.normal().tap {
                        // エピソードの状態を確認してから視聴画面へ遷移する
                        mApiEpisodeStatusCheckPresenter.callEpisodeStatusCheck(content.content.id, content.type)
                    }
                }
            }
        }

        /**
         * Returns local midnight, in milliseconds, of the item's broadcast day: clear() zeroes
         * every field before year, month and day are set back, so items starting at 09:00 and
         * 21:00 on the same day get the same id and share one header.
         */
        override fun getHeaderId(position: Int): Long {
            val date = items[position]

            val timestamp = date.onairStartAt
            val onairStartAt: Calendar = DateUtil.createCalendar(timestamp)
            val broadcastDate = Calendar.getInstance().apply {
                val y = onairStartAt.get(Calendar.YEAR)
                val m = onairStartAt.get(Calendar.MONTH)
                val d = onairStartAt.get(Calendar.DAY_OF_MONTH)
                clear()
                set(Calendar.YEAR, y)
                set(Calendar.MONTH, m)
                set(Calendar.DAY_OF_MONTH, d)
            }.timeInMillis
            return broadcastDate
        }

        /**
         * parent is nullable in this interface; its context is used to inflate the header.
         */
        override fun onCreateHeaderViewHolder(parent: ViewGroup?): DateHeaderViewHolder {
            val inflater = LayoutInflater.from(parent?.context)
            val binding = ListItemLiveDateBinding.inflate(inflater, parent, false)
            return DateHeaderViewHolder(binding)
        }

        /**
         * Labels the header today, yesterday or tomorrow relative to mNow, and otherwise shows the
         * formatted date; only the year, month and day fields are compared, never the time.
         */
        override fun onBindHeaderViewHolder(holder: DateHeaderViewHolder?, position: Int) {
            val todayCalendar = Calendar.getInstance()
            todayCalendar.timeInMillis = TimeUnit.SECONDS.toMillis(mNow)
            val y = todayCalendar.get(Calendar.YEAR)
            val m = todayCalendar.get(Calendar.MONTH)
            val d = todayCalendar.get(Calendar.DAY_OF_MONTH)


            // Calendar is lenient, so day 0 or day 32 rolls into the neighbouring month: on the
            // 1st, d - 1 becomes the last day of the previous month.
            val yesterdayTimeInMill = Calendar.getInstance().apply {
                set(y, m, d - 1)
            }
            val tomorrowTimeInMill = Calendar.getInstance().apply {
                set(y, m, d + 1)
            }

            val target = Calendar.getInstance().apply {
                timeInMillis = getHeaderId(position)
            }

            val dateText = if (target.get(Calendar.YEAR) == y && target.get(Calendar.MONTH) == m && target.get(
                    Calendar.DAY_OF_MONTH) == d) {
                "今日"
            } else if (target.get(Calendar.YEAR) == yesterdayTimeInMill.get(Calendar.YEAR)
                && target.get(Calendar.MONTH) == yesterdayTimeInMill.get(Calendar.MONTH)
                && target.get(Calendar.DAY_OF_MONTH) == yesterdayTimeInMill.get(Calendar.DAY_OF_MONTH)
            ) {
                "昨日"
            } else if (target.get(Calendar.YEAR) == tomorrowTimeInMill.get(Calendar.YEAR)
                && target.get(Calendar.MONTH) == tomorrowTimeInMill.get(Calendar.MONTH)
                && target.get(Calendar.DAY_OF_MONTH) == tomorrowTimeInMill.get(Calendar.DAY_OF_MONTH)
            ) {
                "明日"
            } else {
                // The header id is in milliseconds, so it is converted back to seconds for
                // formatUnixTime.
                DateUtil.formatUnixTime("M月d日(EEE)", TimeUnit.MILLISECONDS.toSeconds(target.timeInMillis))
            }
            holder?.binding?.date?.text = dateText
        }

        /**
         * mNow is refreshed before the rows are rebound, so every row's state and every header
         * label use the same instant; the whole list is replaced and fully redrawn.
         */
        fun updateTimeline(newTimeline: ApiSpecialLiveTimelineResponseEntity) {
            mNow = TVer.getCurrentTime()
            items.clear()
            items.addAll(newTimeline.contents)
            notifyDataSetChanged()
        }

        inner class DateHeaderViewHolder(
            val binding: ListItemLiveDateBinding
        ) : RecyclerView.ViewHolder(binding.root)

        inner class LiveContentViewHolder(
            val binding: ListItemSpecialLiveContentBinding
        ) : RecyclerView.ViewHolder(binding.root)

    }
}
