/*
 * Shows a talent's lives and episodes in a RecyclerView and routes taps either to playback or to
 * alarm registration. On view creation the fragment becomes the listener of two presenters and
 * requests the listing, right away if the SDK is already initialized, and again whenever
 * SdkInitFinishedEvent arrives. The view model filters the response, and the inner adapter binds
 * the result. Tapping a row runs an episode status check whose response picks a live or episode
 * intent for VideoActivity, while the alarm button goes through LocalNotificationHelper. Both API
 * calls retry on error up to one shared limit and then show a single common error. onDestroyView
 * undoes the listener and subscription setup made in onViewCreated.
 */
package jp.miveza.hamiand1.tver.ui.fragments.talent

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentTalentLiveBinding
import jp.miveza.hamiand1.databinding.ListItemTalentLiveBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.core.common.ui.viewmodel.viewModelProviderFactoryOf
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentAndTypeEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiTalentLiveResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiTalentLiveResponseEntity.ComponentType.EPISODE
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiTalentLiveResponseEntity.ComponentType.LIVE
import jp.miveza.hamiand1.tver.localNotification.AlarmPermissionDeniedListener
import jp.miveza.hamiand1.tver.localNotification.LocalNotificationStatus
import jp.miveza.hamiand1.tver.presenters.api.ApiEpisodeStatusCheckListener
import jp.miveza.hamiand1.tver.presenters.api.ApiEpisodeStatusCheckPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiTalentLivePresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiTalentLivePresenterListener
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment
import jp.miveza.hamiand1.tver.ui.fragments.common.CommonDialog
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar
import jp.miveza.hamiand1.tver.ui.widgets.LocalNotificationHelper
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.IntentResolver
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

@AndroidEntryPoint
class TalentLiveFragment : Hilt_TalentLiveFragment(), ApiTalentLivePresenterListener, ApiEpisodeStatusCheckListener, AlarmPermissionDeniedListener {

    /**
     * Built from talentId on every read, so it is "/talents//lives" when no id argument was given;
     * it is also the screen passed to the tag and analytics events below.
     */
    override val screenName: String get() = "/talents/$talentId/lives"

    private lateinit var mBinding: FragmentTalentLiveBinding
    /**
     * Set once the first exhausted retry shows an error; nothing in this class sets it back to
     * false, so later failures on this instance show nothing.
     */
    private var isShowErrorScreen: Boolean = false

    /**
     * Reads the id stored by createInstance and falls back to an empty string when arguments or
     * the key are missing.
     */
    private val talentId by lazy { arguments?.getString(TALENT_ID, "") ?: "" }

    private val mApiTalentLivePresenter = ApiTalentLivePresenter()
    /**
     * Number of retries already made for the listing request; it is reset to 0 on success and
     * after the error is shown.
     */
    private var mApiTalentLiveRetryCount = 0
    private val mApiEpisodeStatusCheckPresenter = ApiEpisodeStatusCheckPresenter()
    private var mApiEpisodeStatusCheckCount = 0
    /**
     * The last id and type sent to the status check are kept here so that
     * onApiEpisodeStatusCheckError can resend the same request.
     */
    private var mApiEpisodeStatusCheckId: String = ""
    private var mApiEpisodeStatusCheckType: String = ""

    /**
     * Holds the EventBus subscription made in onViewCreated; it is cleared in onDestroyView.
     */
    private val mDisposables = CompositeDisposable()

    private val viewModel: TalentLiveViewModel by viewModels { viewModelProviderFactoryOf { TalentLiveViewModel() } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentTalentLiveBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Presenter callbacks reach this fragment only after these calls, and onDestroyView passes
        // null again so that late responses do not touch a dead binding.
        mApiTalentLivePresenter.setListener(this)
        mApiEpisodeStatusCheckPresenter.setListener(this)

        mBinding.toolBar.apply {
            setOnToolBarClickListener(object : CustomToolBar.OnClickBackIconListener {
                override fun onClickLeftIcon() {
                    backPressed()
                }
            })
        }

        mBinding.detailRecycler.setHasFixedSize(true)

        // If the SDK is not ready yet, the listing is loaded by the SdkInitFinishedEvent
        // subscription below instead.
        if (TVerApplication.isInitSdk()) {
            mApiTalentLivePresenter.getTalentLive(talentId)
        }

        // Each SdkInitFinishedEvent requests the listing again for the same talentId.
        mDisposables.add(
            EventBus.subscribe(SdkInitFinishedEvent::class.java) {
                mApiTalentLivePresenter.getTalentLive(talentId)
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mApiTalentLivePresenter.setListener(null)
        mApiEpisodeStatusCheckPresenter.setListener(null)

        // The toolbar listener is dropped and the toolbar released before the binding's views go
        // away.
        mBinding.toolBar.setOnToolBarClickListener(null)
        mBinding.toolBar.release()

        // clear() disposes the subscription but keeps the container usable, so a recreated view
        // can add a new one in onViewCreated.
        mDisposables.clear()
    }


    private fun handleErrorResponseIfFirstError(error: ApiServiceError) {
        showCommonError(error)
    }


    /**
     * The id and type are stored before the call so that an error callback can repeat exactly this
     * request.
     */
    private fun callApiEpisodeStatusCheck(id: String, type: String) {
        mApiEpisodeStatusCheckId = id
        mApiEpisodeStatusCheckType = type

        mApiEpisodeStatusCheckPresenter.callEpisodeStatusCheck(id, type)
    }


    /**
     * Guards against stacking error screens when both APIs exhaust their retries.
     */
    private fun showIsErrorScreen(error: ApiServiceError) {
        if (!isShowErrorScreen) {
            isShowErrorScreen = true
            handleErrorResponseIfFirstError(error)
        }
    }

    //
    // API
    //

    override fun onApiTalentLiveResponse(response: ApiTalentLiveResponseEntity) {
        Timber.d("onApiTalentLiveResponse: $response")

        // A success resets the retry budget, so a later failure again gets the full number of
        // retries.
        mApiTalentLiveRetryCount = 0

        val nowMilliSec = TVer.getCurrentTime()

        // The view model drops entries from a mutable copy of the contents, using the current time
        // from TVer.getCurrentTime().
        val dropListContents = viewModel.dropTalentLiveAllowPlatforms(response.contents.toMutableList(), nowMilliSec)
        // A new adapter replaces any earlier one on each response, for example when the SDK event
        // triggers a second load.
        mBinding.detailRecycler.adapter = TalentLiveAdapter(dropListContents, false)
    }

    override fun onApiTalentLiveError(error: ApiServiceError) {
        error.sendNRErrorAnalysis(context, TAG)
        // With a limit of 3, errors at counts 0, 1 and 2 each resend the request, and the fourth
        // consecutive error shows the error screen and resets the count, so at most four requests
        // go out.
        if (mApiTalentLiveRetryCount < GET_DATA_RETRY_MAX_COUNT) {
            mApiTalentLivePresenter.getTalentLive(talentId)
            mApiTalentLiveRetryCount++
        } else {
            showIsErrorScreen(error)
            mApiTalentLiveRetryCount = 0
        }
    }

    override fun onApiEpisodeStatusCheckResponse(response: ApiContentAndTypeEntity) {
        // The response's type string, not the tapped row's, decides which screen opens; an unknown
        // type opens nothing.
        val type = ApiTalentLiveResponseEntity.getType(response.type)
        when (type) {
            LIVE -> {
                activity?.let {
                    val liveIntent = VideoActivity.createLiveDetailIntent(
                        it, response.content.id, response.content.version)

                    startActivity(liveIntent)
                    // The player slides in from the bottom while this screen fades out.
                    it.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
                }
            }
            EPISODE -> {
                activity?.let {
                    val episodeIntent = VideoActivity.createEpisodeIntent(
                        it, response.content.id, response.content.version)

                    startActivity(episodeIntent)
                    it.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
                }
            }
            else -> {
            }
        }
        // Resets the retry count after any response, including one whose type matched neither
        // case.
        mApiEpisodeStatusCheckCount = 0
    }

    override fun onApiEpisodeStatusCheckError(error: ApiServiceError) {
        error.sendNRErrorAnalysis(context, TAG)
        // Same retry rule as the listing call, but each retry resends the id and type stored in
        // callApiEpisodeStatusCheck.
        if (mApiEpisodeStatusCheckCount < GET_DATA_RETRY_MAX_COUNT) {
            mApiEpisodeStatusCheckPresenter.callEpisodeStatusCheck(mApiEpisodeStatusCheckId, mApiEpisodeStatusCheckType)
            mApiEpisodeStatusCheckCount++
        } else {
            showIsErrorScreen(error)
            mApiEpisodeStatusCheckCount = 0
        }
    }

    //
    // LocalNotificationHelper.onClickView() 関連のシグナリング
    //

    override fun onAlarmPermissionDenied() {
        // The denial is logged as a tag event before the dialog is shown.
        sendTVerTagEvent(screenName, "log", "info", "{\"message\": \"onAlarmPermissionDenied)\"}")
        // Offers a cancel button and a button that opens this application's system settings page,
        // where the user can grant the alarm permission.
        CommonDialog()
            .title(getString(R.string.alarm_permission_denied_dialog_title))
            .message(getString(R.string.alarm_permission_denied_dialog_message))
            .isCancelable(true)
            .negativeTitle(getString(R.string.alarm_permission_denied_dialog_cancel))
            .positiveTitle(getString(R.string.alarm_permission_denied_dialog_settings))
            .onPositiveListener(DialogInterface.OnClickListener { _, _ ->
                startActivity(IntentResolver.createApplicationSettingsPageIntent(requireContext()))
            })
            .showDialog(childFragmentManager)
    }

    /**
     * Binds each content entry to one row; isTalentFragment only controls whether alarm add and
     * remove analytics events are sent.
     */
    inner class TalentLiveAdapter(private val liveEpisodes: List<ApiTalentLiveResponseEntity.ContentsEntity>, private val isTalentFragment: Boolean) : RecyclerView.Adapter<TalentLiveAdapter.ViewHolder>() {

        override fun getItemCount(): Int = liveEpisodes.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(parent)
        }

        /**
         * The row texts and thumbnail are always set, and the type then decides the label, the
         * alarm button and whether the row is clickable.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val content = liveEpisodes[position].content
            val type: String = liveEpisodes[position].type

            // A missing start or end time becomes 0, which counts as long past in the time
            // comparisons below.
            val onAirStartAt = content.onairStartAt ?: 0L
            val onAirEndAt = content.onairEndAt ?: 0L

            holder.setThumbnail(TVerApp.getLiveEpisodeThumbnailURL(content.id, content.version, TVerApp.ThumbnailSize.SMALL))
            holder.seriesTitle = content.seriesTitle
            holder.episodeTitle = content.title

            // A special live shows only its formatted start time, and any other item also gets the
            // end time appended as " H:mm".
            val starttime = DateUtil.formatUnixTime("M\u6708d\u65e5(EEE)H:mm\u301c", onAirStartAt)
            val airTime = if (content.isSpecialLive) starttime
                          else starttime + DateUtil.formatUnixTime(" H:mm", onAirEndAt)
            holder.airtime = airTime
            holder.update()

            val componentType = ApiTalentLiveResponseEntity.getType(type)
            when (componentType) {
                LIVE -> {
                    val now = TVer.getCurrentTime()
                    // True while the broadcast has not yet ended, whether or not it has started.
                    val onairFlag: Boolean = now < onAirEndAt
                    val dvr = content.dvr

                    // Catch-up state: the broadcast has ended, DVR is enabled, and the current
                    // time is inside the DVR window. For example, with the end at 10:00, the
                    // current time at 10:30 and DVR from 9:00 to 12:00, the catch-up label shows
                    // and the alarm is hidden.
                    if (dvr != null
                            && dvr.isDVR == true
                            && onAirEndAt < now
                            && (dvr.endAt ?: 0L) > now
                            && (dvr.startAt ?: 0L) <= now) {
                        holder.setLiveLabel(R.string.chasing_delivery_label_talent_live, R.color.chasing_delivery_text_color)
                        holder.alarmVisible = false

                    } else if (onairFlag) {
                        // During or before the broadcast, the label shows as special live or
                        // simultaneous delivery.
                        holder.setLiveLabel(
                            if (content.isSpecialLive) R.string.special_live_label else R.string.simultaneous_delivery_label_title,
                            R.color.simultaneous_delivery_text_color)
                        // The alarm button appears only before the start; once the broadcast is
                        // under way there is nothing left to remind about.
                        holder.alarmVisible = now < onAirStartAt

                    } else {
                        // An ended broadcast with no active DVR window shows neither the label nor
                        // the alarm.
                        holder.labelVisible = false
                        holder.alarmVisible = false
                    }
                    // Listeners are set again on every bind, because a recycled holder must not
                    // keep a previous row's content.
                    holder.setClickListeners(content, type)
                }
                EPISODE -> {
                    holder.labelVisible = false
                    holder.alarmVisible = false
                    holder.setClickListeners(content, type)
                }
                else -> holder.clearClickListeners()
            }
        }

        inner class ViewHolder(private val binding: ListItemTalentLiveBinding) : RecyclerView.ViewHolder(binding.root) {

            /**
             * Inflates the row with the fragment's layoutInflater, which is why ViewHolder is an
             * inner class of an inner class.
             */
            constructor(parent: ViewGroup) : this(
                ListItemTalentLiveBinding.inflate(layoutInflater, parent, false))

            /**
             * Updates the alarm view's state from LocalNotificationHelper for the content id of
             * the item at this holder's adapter position.
             */
            fun update() {
                LocalNotificationHelper.updateView(binding.alarm, liveEpisodes[adapterPosition].content.id)
            }

            /**
             * Both Glide caches are skipped, so every bind loads the image again; a failed load
             * shows the no-image placeholder.
             */
            fun setThumbnail(url: String) {
                GlideApp
                    .with(itemView.context)
                    .load(url)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.mipmap.img_episode_noimage)
                    .into(binding.thumbnail)
            }

            var seriesTitle: CharSequence?
                get() = binding.seriesTitle.text
                set(value) {
                    binding.seriesTitle.text = value
                }

            var episodeTitle: CharSequence?
                get() = binding.episodeTitle.text
                set(value) {
                    binding.episodeTitle.text = value
                }

            var airtime: CharSequence?
                get() = binding.time.text
                set(value) {
                    binding.time.text = value
                }

            /**
             * Also makes the label visible, so callers need not set labelVisible after it.
             */
            fun setLiveLabel(@StringRes textRes: Int, @ColorRes colorRes: Int) {
                binding.liveLabel.setText(textRes)
                binding.liveLabel.setTextColor(ContextCompat.getColor(binding.liveLabel.context, colorRes))
                binding.liveLabel.visibility = View.VISIBLE
            }

            var labelVisible: Boolean
                get() = binding.liveLabel.visibility == View.VISIBLE
                set(value) {
                    binding.liveLabel.visibility = if (value) View.VISIBLE else View.GONE
                }

            var alarmVisible: Boolean
                get() = binding.alarm.visibility == View.VISIBLE
                set(value) {
                    binding.alarm.visibility = if (value) View.VISIBLE else View.GONE
                }

            fun setClickListeners(content: ApiContentEntity, type: String) {
                // The bounce animation plays on every tap, before LocalNotificationHelper decides
                // whether to add or remove the alarm.
                binding.alarm.setOnClickListener { button ->
                    button?.startAnimation(AnimationUtils.loadAnimation(button.context, R.anim.bounce))

                    // The start and end times are passed with 0 for missing values, as in
                    // onBindViewHolder, and the callback receives the resulting notification
                    // status.
                    LocalNotificationHelper.onClickView(
                        binding.alarm,
                        content.id, content.version, content.seriesTitle, content.onairStartAt ?: 0L, content.onairEndAt ?: 0L, content.isSpecialLive
                    ) { status ->
                        if (status == LocalNotificationStatus.PermissionDenied) {
                            // A missing permission always raises the settings dialog, whatever
                            // isTalentFragment is.
                            onAlarmPermissionDenied()
                        } else if (isTalentFragment) {
                            // GAログ
                            val alertType = if (status == LocalNotificationStatus.Disable) "alert/remove" else "alert/add"
                            // The event action is "alert/remove" when the result is Disable and
                            // "alert/add" for any other status, labeled with the live's path.
                            TVerLog.sendEvent(true, false, screenName, TVerLog.GAType.EVENT, "app", alertType, "/live/" + content.id)
                        }
                    }
                }
                // A row tap does not open the player directly; it first checks the content's
                // status, and the response decides between the live and episode screens.
                binding.talentLiveCellLayout.setOnClickListener { callApiEpisodeStatusCheck(content.id, type) }
            }

            /**
             * Used for unknown types so that a recycled holder keeps no listeners from a previous
             * row.
             */
            fun clearClickListeners() {
                binding.alarm.setOnClickListener(null)
                binding.talentLiveCellLayout.setOnClickListener(null)
            }
        }
    }


    companion object {
        private val TAG = "TalentLiveFragment"
        private const val TALENT_ID = "talentId"
        /**
         * Shared limit for both APIs: up to three retries after the first failure.
         */
        private const val GET_DATA_RETRY_MAX_COUNT = 3

        /**
         * Puts the talent id into the fragment arguments, which Android keeps when it recreates
         * the fragment, so the lazy talentId can read it back.
         */
        fun createInstance(talentId: String): TalentLiveFragment {
            val fragment = TalentLiveFragment()
            Timber.d("createInstance id=$talentId")
            fragment.arguments = Bundle().apply {
                putString(TALENT_ID, talentId)
            }
            return fragment
        }
    }
}
