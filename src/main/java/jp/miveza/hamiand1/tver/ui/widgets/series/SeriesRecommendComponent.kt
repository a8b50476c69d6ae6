/*
 * Binds one recommended item of a series recommendation list to a row and lets the row's icon
 * toggle a per-type state: favorite for a series, "later" for an episode, a local notification
 * alarm for a live item. Taps set flags and call a presenter or the notification utility;
 * presenter callbacks then update the flags and redraw the icon through mBinding, which is only
 * set between onBind and onUnbind. Presenter listeners are attached in the owner lifecycle's
 * onCreate and detached in onDestroy, because the init block registers this component as an
 * observer. Tapping the row opens the content through the injected launcher and sends analytics
 * events.
 */
package jp.miveza.hamiand1.tver.ui.widgets.series

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemSeriesTopRecommendBinding
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentAndTypeEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRecommendSeriesResponseEntity
import jp.miveza.hamiand1.tver.localNotification.LocalNotificationUtil
import jp.miveza.hamiand1.tver.logEvent.TverLog
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesRegistrationPresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenterListener
import jp.miveza.hamiand1.tver.ui.widgets.adapter.item.ComponentBinder
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.StringUtil
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

/**
 * Position is used only in the analytics path of a row tap. The two lambdas let the host open the
 * content or show an API error, and the fragment supplies the activity and context for live
 * alarms.
 */
class SeriesRecommendComponent(private val screenName: String,
                               private val position: Int,
                               private val recommend: ApiRecommendSeriesResponseEntity.RecommendContentEntity,
                               private val recommendContentScreenLauncher: (content: ApiContentAndTypeEntity) -> Unit,
                               private val apiErrorLauncher: (error: ApiServiceError) -> Unit,
                               ownerLifecycle: LifecycleOwner,
                               private val fragment: Fragment): ComponentBinder<ListItemSeriesTopRecommendBinding>(
    R.layout.list_item_series_top_recommend,
    ListItemSeriesTopRecommendBinding::class), DefaultLifecycleObserver, ApiLaterRegistrationPresenterListener,
    ApiFavoriteSeriesRegistrationPresenterListener {
    /**
     * Non-null only between onBind and onUnbind; each update method returns early while it is
     * null, so a callback that arrives after unbinding changes the flags but not the view.
     */
    private var mBinding: ListItemSeriesTopRecommendBinding? = null
    // Loaded once from the entity; a null from the API counts as not in later (or not favorite).
    private var mIsLater = recommend.isLater ?: false
    /**
     * One busy flag shared by the series favorite and episode later requests: set on tap, cleared
     * by every success and error callback, and while true the icon is disabled and drawn at half
     * alpha.
     */
    private var mLaterRegistering = false
    /**
     * Each component owns its own presenters, so callbacks always refer to this row's content.
     */
    private val mLaterRegistrationPresenter: ApiLaterRegistrationPresenter = ApiLaterRegistrationPresenter()
    private val apiFavoriteSeriesRegistrationPresenter: ApiFavoriteSeriesRegistrationPresenter =
        ApiFavoriteSeriesRegistrationPresenter()
    /**
     * Starts false and is filled asynchronously by the local notification query in the LIVE branch
     * of onBind.
     */
    private var isAlarm = false
    private var isFavorite = recommend.isFavorite ?: false
   
    init {
        // Under androidx Lifecycle, an observer added after the owner has passed CREATED still
        // receives onCreate at once, so the listeners get attached even for late construction.
        ownerLifecycle.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        mLaterRegistrationPresenter.setListener(this)
        apiFavoriteSeriesRegistrationPresenter.setListener(this)
    }

    /**
     * Detaching the listeners stops presenter results from reaching this component once its owner
     * is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        mLaterRegistrationPresenter.setListener(null)
        apiFavoriteSeriesRegistrationPresenter.setListener(null)
    }

    /**
     * Stores the binding first because the update methods read mBinding, then fills the row by
     * recommend.type_2; the row click listener at the end is set for every type, including unknown
     * ones.
     */
    override fun onBind(binding: ListItemSeriesTopRecommendBinding) {
        mBinding = binding

        val content = recommend.content
        when (recommend.type_2) {
            ApiContentEntity.Type.SERIES -> {
                val url = TVerApp.getSeriesThumbnailURL(
                    content.id,
                    content.version,
                    TVerApp.ThumbnailSize.SMALL
                )

                // Memory and disk caches are both skipped, so each bind fetches the thumbnail
                // again; placeholder and error use the same no-image drawable.
                GlideApp.with(binding.root)
                    .load(url)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.img_episode_noimage)
                    .error(R.mipmap.img_episode_noimage)
                    .into(binding.thumbnail)

                binding.seriesTitle.setText(content.title)
                // A series row shows only its title, so the episode, broadcast and end time views
                // are hidden.
                binding.episodeTitle.visibility = View.GONE
                binding.broadcastTime.visibility = View.GONE
                binding.endTime.visibility = View.GONE

                // Despite its name, this draws the favorite icon from isFavorite and the busy
                // flag.
                updateLaterState()

                binding.registerIcon.setOnClickListener { v ->
                    v.startAnimation(AnimationUtils.loadAnimation(v.context, R.anim.bounce))

                    Exclusive.normal().tap {
                        // The busy flag is raised and the icon redrawn before the request, so it
                        // stays disabled until a favorite callback clears the flag.
                        mLaterRegistering = true
                        updateLaterState()
                        // The direction is decided by isFavorite at tap time; only registration
                        // sends the extra Repro event.
                        if (isFavorite) {
                            apiFavoriteSeriesRegistrationPresenter.unregisterFavoriteSeries(content.id)
                        } else {
                            apiFavoriteSeriesRegistrationPresenter.registerFavoriteSeries(content.id)
                            TverLog.sendSeriesFavoriteRegisterTapReproEvent(content.id)
                        }
                    }
                }
            }
            ApiContentEntity.Type.EPISODE -> {
                var url = TVerApp.getEpisodeThumbnailURL(
                    content.id,
                    content.version,
                    TVerApp.ThumbnailSize.SMALL
                )

                GlideApp.with(binding.root)
                    .load(url)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.img_episode_noimage)
                    .error(R.mipmap.img_episode_noimage)
                    .into(binding.thumbnail)

                binding.seriesTitle.setText(content.seriesTitle)
                binding.episodeTitle.setText(content.title)
                binding.episodeTitle.visibility = View.VISIBLE

                // Each text view is hidden when its text ends up empty; for example a null endAt
                // leaves the end time text null, so that view is GONE.
                binding.broadcastTime.text = StringUtil.broadcastInfoString(recommend.content)
                binding.broadcastTime.visibility =
                    if (binding.broadcastTime.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.endTime.text = recommend.content.endAt?.let { DateUtil.getEndAtText(it) }
                binding.endTime.visibility =
                    if (binding.endTime.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                // Plain colour and weight here, unlike the bold coloured labels set in the LIVE
                // branch.
                binding.endTime.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.home_contents_color
                    )
                )
                binding.endTime.typeface = Typeface.DEFAULT

                // Episode rows use the pin drawables of updateLaterStateView, driven by mIsLater.
                updateLaterStateView()

                binding.registerIcon.setOnClickListener { v ->
                    v.startAnimation(AnimationUtils.loadAnimation(v.context, R.anim.bounce))

                    Exclusive.normal().tap {
                        // Disables the icon until one of the later callbacks resets the flag.
                        mLaterRegistering = true
                        updateLaterStateView()
                        // Removes when mIsLater is true at tap time, otherwise adds; both paths
                        // also send a tag event with the matching later/remove or later/add action
                        // and the episode path.
                        if (mIsLater) {
                            mLaterRegistrationPresenter.unregisterEpisode(content.id)
                            TverLog.sendEvent(
                                true,
                                true,
                                false,
                                screenName,
                                TverLog.GAType.EVENT,
                                "app",
                                "later/remove",
                                "/episode/${content.id}",
                                "【タップ】シリーズ詳細_おすすめ_あとで見る削除"
                            )
                            TverLog.sendTVerTagEvent(
                                screenName,
                                "app",
                                "later/remove",
                                "/episode/${content.id}"
                            )
                        } else {
                            mLaterRegistrationPresenter.registerEpisode(content.id)
                            TverLog.sendEvent(
                                true,
                                true,
                                false,
                                screenName,
                                null,
                                "app",
                                "later/add",
                                "/episode/${content.id}",
                                "【完了】シリーズ詳細_おすすめ_あとで見る",
                                emptyMap()
                            )
                            TverLog.sendTVerTagEvent(
                                screenName,
                                "app",
                                "later/add",
                                "/episode/${content.id}"
                            )
                        }
                    }
                }
            }
            ApiContentEntity.Type.LIVE -> {
                val url = TVerApp.getLiveEpisodeThumbnailURL(
                    content.id,
                    content.version,
                    TVerApp.ThumbnailSize.SMALL
                )

                GlideApp.with(binding.root)
                    .load(url)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.img_episode_noimage)
                    .error(R.mipmap.img_episode_noimage)
                    .into(binding.thumbnail)

                binding.seriesTitle.setText(content.seriesTitle)
                binding.episodeTitle.setText(content.title)
                binding.episodeTitle.visibility = View.VISIBLE

                binding.broadcastTime.text = DateUtil.getLiveStreamingDateText(content)
                binding.broadcastTime.visibility =
                    if (binding.broadcastTime.text.isNullOrEmpty()) View.GONE else View.VISIBLE

                // Worked example with endAt 100, DVR window 90 to 200 and isDVR true: at time 150
                // isChasing is true and isStreaming false; at time 50 only isStreaming holds. A
                // missing endAt becomes 0, so isStreaming is then false.
                val currentTime = TVer.getCurrentTime()
                // Chase playback: the live stream has ended but the DVR window is still open.
                val isChasing =
                    content.dvr?.isDVR == true &&
                            (content.endAt ?: 0L) < currentTime &&
                            (content.dvr?.startAt ?: 0L) < currentTime &&
                            (content.dvr?.endAt ?: 0L) > currentTime
                val isStreaming =
                    (content.endAt ?: 0L) > currentTime

                binding.endTime.visibility = View.VISIBLE
                // Chasing needs endAt before now and streaming needs it after now, so at most one
                // holds; when endAt equals now, neither holds and the label is hidden.
                when {
                    isChasing -> {
                        binding.endTime.setText(R.string.chasing_playback_text)
                        binding.endTime.setTextColor(Color.rgb(74, 195, 112))
                        binding.endTime.typeface = Typeface.DEFAULT_BOLD
                    }
                    isStreaming -> {
                        // Streaming shows the special live label for special live content,
                        // otherwise the realtime delivery text.
                        binding.endTime.setText(if (content.isSpecialLive()) R.string.special_live_label else R.string.realtime_delivery_text)
                        binding.endTime.setTextColor(Color.rgb(244, 145, 59))
                        binding.endTime.typeface = Typeface.DEFAULT_BOLD
                    }
                    else -> {
                        binding.endTime.visibility = View.GONE
                    }
                }

                // The existence check reports back through a callback, so the icon is redrawn on
                // the UI thread; if the fragment has no activity, only isAlarm is updated.
                LocalNotificationUtil.queryLocalNotificationIsExist(content.id) {
                    isAlarm = it
                    fragment.activity?.runOnUiThread { updateLaterStateAlarm(it) }
                }

                binding.registerIcon.setOnClickListener { v ->
                    v.startAnimation(AnimationUtils.loadAnimation(v.context, R.anim.bounce))

                    Exclusive.normal().tap {
                        // Alarm rows have no busy state: the notification is set or removed
                        // directly and isAlarm is flipped at once, without waiting for a result.
                        if (isAlarm) {
                            // requireContext throws if the fragment is no longer attached. Missing
                            // fields are passed as empty strings or 0L.
                            LocalNotificationUtil.removeLocalNotification(fragment.requireContext(),
                                content.seriesTitle ?: "",
                                content.id,
                                content.version.toString(),
                                content.onairStartAt ?: 0L,
                                content.onairEndAt ?: 0L,
                                content.broadcasterName ?: "",
                                content.isSpecialLive()
                            )
                            TverLog.sendEvent(
                                false,
                                true,
                                false,
                                screenName,
                                null,
                                null,
                                null,
                                null,
                                "【タップ】シリーズ詳細_おすすめ_通知削除"
                            )

                            isAlarm = false
                        } else {
                            LocalNotificationUtil.setLocalNotification(fragment.requireContext(),
                                content.seriesTitle ?: "",
                                content.id,
                                content.version.toString(),
                                content.onairStartAt ?: 0L,
                                content.onairEndAt ?: 0L,
                                content.broadcasterName ?: "",
                                content.isSpecialLive()
                            )
                            TverLog.sendEvent(
                                false,
                                true,
                                false,
                                screenName,
                                null,
                                null,
                                null,
                                null,
                                "【完了】シリーズ詳細_おすすめ_通知"
                            )

                            isAlarm = true
                        }

                        // Redraws the bell icon right away from the flag just flipped.
                        updateLaterStateAlarm(isAlarm)
                    }
                }
            }
            else -> {
                Timber.w("Unspecified content type ${recommend.type}.")
            }
        }

        // The whole recommend entity goes to the launcher. With position 3 the logged path is
        // "/0/recommends/3/" followed by recommend.type and the content id.
        binding.recommendLayout.setOnClickListener { _ ->
            Exclusive.normal().tap {
                recommendContentScreenLauncher(recommend)
                TverLog.sendEvent(
                    true,
                    true,
                    false,
                    screenName,
                    TverLog.GAType.EVENT,
                    "app",
                    "click",
                    "/0/recommends/$position/${recommend.type}/${content.id}",
                    "【タップ】シリーズ詳細_おすすめ"
                )
                TverLog.sendTVerTagEvent(
                    screenName,
                    "app",
                    "click",
                    "/0/recommends/${position}/${recommend.type}/${content.id}"
                )
            }
        }
    }

    override fun onUnbind(binding: ListItemSeriesTopRecommendBinding) {
        super.onUnbind(binding)

        // Only the view reference is dropped; flags such as mIsLater and isFavorite keep their
        // values for the next bind.
        mBinding = null
    }

    /**
     * Later success callbacks set mIsLater to the confirmed state, clear the busy flag and redraw
     * the pin icon.
     */
    override fun onApiLaterRegistered() {
        mIsLater = true
        mLaterRegistering = false
        updateLaterStateView()
    }

    override fun onApiLaterUnregistered() {
        mIsLater = false
        mLaterRegistering = false
        updateLaterStateView()
    }

    /**
     * On failure mIsLater is left unchanged, so the icon returns to its previous state before the
     * error is passed to the host.
     */
    override fun onApiLaterRegistrationError(error: ApiServiceError) {
        mLaterRegistering = false
        updateLaterStateView()
        apiErrorLauncher(error)
    }

    /**
     * Busy state shows the inactive pin, disabled at alpha 0.5; otherwise it is enabled at full
     * alpha, active when mIsLater is true.
     */
    private fun updateLaterStateView() {
        val binding = mBinding ?: return

        if (mLaterRegistering) {
            binding.registerIcon.isEnabled = false
            binding.registerIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context,
                R.mipmap.ic_32_btn_pin_inactive))
            binding.registerIcon.alpha = 0.5f
        } else {
            binding.registerIcon.isEnabled = true
            binding.registerIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context,
                if (mIsLater) R.mipmap.ic_32_btn_pin_active else R.mipmap.ic_32_btn_pin_inactive))
            binding.registerIcon.alpha = 1f
        }
    }

    /**
     * Same layout as updateLaterStateView but with the favorite drawables and isFavorite; it
     * shares the busy flag mLaterRegistering.
     */
    private fun updateLaterState() {
        val binding = mBinding ?: return

        if (mLaterRegistering) {
            binding.registerIcon.isEnabled = false
            binding.registerIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context,
                R.mipmap.ic_32_btn_fav_inactive))
            binding.registerIcon.alpha = 0.5f
        } else {
            binding.registerIcon.isEnabled = true
            binding.registerIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context,
                if (isFavorite) R.mipmap.ic_32_btn_fav_active else R.mipmap.ic_32_btn_fav_inactive))
            binding.registerIcon.alpha = 1f
        }
    }

    /**
     * Takes the alarm state as a parameter and always leaves the icon enabled at full alpha,
     * because alarm changes never set the busy flag.
     */
    private fun updateLaterStateAlarm(isAlarm: Boolean) {
        val binding = mBinding ?: return

        binding.registerIcon.isEnabled = true
        binding.registerIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context,
            if (isAlarm) R.mipmap.ic_32_btn_annouce_active else R.mipmap.ic_32_btn_annouce_inactive))
        binding.registerIcon.alpha = 1f
    }

    /**
     * Favorite success callbacks set isFavorite to the confirmed state, clear the busy flag and
     * redraw the favorite icon.
     */
    override fun onApiFavoriteSeriesRegistered() {
        Timber.d( "onApiFavoriteSeriesRegistered")
        mLaterRegistering = false
        isFavorite = true
        updateLaterState()
    }

    override fun onApiFavoriteSeriesUnregistered() {
        Timber.d( "onApiFavoriteSeriesUnregistered")
        mLaterRegistering = false
        isFavorite = false
        updateLaterState()
    }

    /**
     * On failure isFavorite keeps its earlier value, the icon is re-enabled, and the error is
     * passed to the host's error launcher.
     */
    override fun onApiFavoriteSeriesRegistrationError(error: ApiServiceError) {
        Timber.d( "onApiFavoriteSeriesRegistrationError:  $error")
        mLaterRegistering = false
        updateLaterState()
        apiErrorLauncher(error)
    }
}
