/*
 * Renders one episode row in a season list and handles its taps and its watch-later toggle. onBind
 * fills the bound view from the episode entity along one of two paths. Live content gets live, DVR
 * and alarm badges and a live thumbnail, while every other type gets broadcast info, a see-later
 * pin and a regular thumbnail. onBind then loads the chosen thumbnail and wires the click
 * listeners. A see-later tap sets mLaterRegistering, makes this row the presenter's listener and
 * starts a register or unregister call. Each listener callback clears that flag and the listener,
 * then repaints the pin through mBinding, which is non-null only between onBind and onUnbind.
 */
package jp.miveza.hamiand1.tver.ui.widgets.adapter.item

import android.view.View

import androidx.core.content.ContextCompat

import com.bumptech.glide.load.engine.DiskCacheStrategy

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemVideoTopSeasonEpisodeBinding
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.database.base.DataRepository
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentAndTypeEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeasonEpisodesResponseEntity
import jp.miveza.hamiand1.tver.extension.setMargins
import jp.miveza.hamiand1.tver.logEvent.TverLog
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenterListener
import jp.miveza.hamiand1.tver.ui.widgets.LocalNotificationHelper
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.NumberUtil
import jp.miveza.hamiand1.tver.util.StringUtil
import jp.renmeto.appsdk.TVerApp

/**
 * Each row is built from one episode; index is used only in the tap log path, and isInLiveFrame
 * only picks the DVR label text.
 */
class SeasonEpisodeComponent(
    private val apiSeasonEpisode: ApiSeasonEpisodesResponseEntity.Episode,
    private val topMarginPx: Int,
    private val contentScreenLauncher: (ApiContentAndTypeEntity) -> Unit,
    private val screenName: String,
    private val index: Int,
    private val isInLiveFrame: Boolean = false
) : ComponentBinder<ListItemVideoTopSeasonEpisodeBinding>(
    R.layout.list_item_video_top_season_episode,
    ListItemVideoTopSeasonEpisodeBinding::class
), ApiLaterRegistrationPresenterListener {

    /**
     * Owned by this row; its listener is set to this row on a see-later tap and cleared again in
     * each callback.
     */
    private val mLaterRegistrationPresenter = ApiLaterRegistrationPresenter()

    /**
     * Kept so presenter callbacks that arrive after the tap can repaint the pin; when it is null
     * the callbacks update only the fields.
     */
    private var mBinding: ListItemVideoTopSeasonEpisodeBinding? = null

    // Loaded once from the entity; a null isLater counts as not saved.
    private var mIsLater : Boolean = apiSeasonEpisode.isLater ?: false

    /**
     * True from a see-later tap until a presenter callback arrives; while it is true the pin is
     * disabled and dimmed.
     */
    private var mLaterRegistering : Boolean = false

    override fun onBind(binding: ListItemVideoTopSeasonEpisodeBinding) {
        binding.root.setMargins(topMargin = topMarginPx)
        binding.name.text = apiSeasonEpisode.content.title
        val thumbnail = when (apiSeasonEpisode.type) {
            ApiContentEntity.Type.LIVE -> {
                val now = TVer.getCurrentTime()
                // The label text is set even when the DVR badge ends up hidden.
                binding.dvr.text = binding.root.context.getString(
                    if (isInLiveFrame) {
                        R.string.video_dvr_label_in_live_frame
                    } else {
                        R.string.video_dvr_label
                    }
                )
                // A missing endAt counts as 0, so an episode with no end time is never shown as
                // live.
                val isLive = (apiSeasonEpisode.content.endAt ?: 0) > now
                // DVR playback is current only when the DVR flag is set, the broadcast has ended
                // and now falls inside the DVR window. For example, endAt 100, a DVR window of 120
                // to 200 and now 150 give true. ?: binds tighter than &&, so a null dvr makes the
                // whole test false.
                val isDVRNow = apiSeasonEpisode.content.dvr?.isDVR() ?: false &&
                    (apiSeasonEpisode.content.endAt ?: 0) < now &&
                    (apiSeasonEpisode.content.dvr?.startAt ?: 0) < now && (apiSeasonEpisode.content.dvr?.endAt ?: 0) > now
                // Live takes priority over DVR, and liveImg stays hidden in all three cases.
                if (isLive) {
                    binding.live.visibility = View.VISIBLE
                    binding.liveImg.visibility = View.GONE
                    binding.dvr.visibility = View.GONE
                } else if (isDVRNow) {
                    binding.live.visibility = View.GONE
                    binding.liveImg.visibility = View.GONE
                    binding.dvr.visibility = View.VISIBLE
                } else {
                    binding.live.visibility = View.GONE
                    binding.liveImg.visibility = View.GONE
                    binding.dvr.visibility = View.GONE
                }
                // The chain yields VISIBLE only when a start time exists and formats to a non-null
                // string, and, for a live that is not special, an end time also exists. Any null
                // along the way falls through to GONE without setting the text.
                binding.airtime.visibility = apiSeasonEpisode.content.onairStartAt?.let { start ->
                    DateUtil.formatUnixTime("M月d日(EEE)H:mm〜", start)?.let { startStr ->
                        if (apiSeasonEpisode.content.isSpecialLive) {
                            binding.airtime.text = startStr
                            View.VISIBLE
                        } else {
                            apiSeasonEpisode.content.onairEndAt?.let { end ->
                                binding.airtime.text = startStr + DateUtil.formatUnixTime(" H:mm", end)
                                View.VISIBLE
                            }
                        }
                    }
                } ?: View.GONE
                // Live rows have no see-later pin, so updateLaterState is not called on this path.
                binding.seeLater.run { visibility = View.GONE }

                // A missing startAt counts as 0, which hides the alarm for any current time above
                // 0.
                val liveTStartAt = apiSeasonEpisode.content.startAt ?: 0
                // The alarm is offered only before the live start, and LocalNotificationHelper
                // sets its look for this content id.
                if (now < liveTStartAt) {
                    binding.alarm.run {
                        visibility = View.VISIBLE
                        LocalNotificationHelper.updateView(this, apiSeasonEpisode.content.id)
                    }
                    binding.alarm.setOnClickListener {
                        Exclusive.normal().tap {
                            LocalNotificationHelper.onClickView(binding.alarm, apiSeasonEpisode.content)
                        }
                    }
                } else {
                    binding.run { alarm.visibility = View.GONE }
                }

                // The value of this branch becomes thumbnail, which is loaded below.
                TVerApp.getLiveEpisodeThumbnailURL(
                    apiSeasonEpisode.content.id,
                    apiSeasonEpisode.content.version,
                    TVerApp.ThumbnailSize.SMALL
                )
            }
            else -> {
                // Hides every live-only view for non-live content.
                binding.live.visibility = View.GONE
                binding.liveImg.visibility = View.GONE
                binding.dvr.visibility = View.GONE
                binding.airtime.visibility = View.GONE
                binding.alarm.visibility = View.GONE
                val dateString = apiSeasonEpisode.content.broadcastDateLabel
                val providerString = apiSeasonEpisode.content.productionProviderName
                // The text is set before the visibility check. It shows when either the provider
                // name or the date label is non-empty, and it is hidden only when both are null or
                // empty.
                binding.airtime.text = StringUtil.broadcastInfoString(providerString, dateString)
                when {
                    !providerString.isNullOrEmpty() -> {
                        binding.airtime.visibility = View.VISIBLE
                    }
                    !dateString.isNullOrEmpty() -> {
                        binding.airtime.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.airtime.visibility = View.GONE
                    }
                }
                // NHK content gets no pin; for all other content updateLaterState paints it from
                // mIsLater and mLaterRegistering.
                binding.seeLater.run {
                    visibility =  if (apiSeasonEpisode.content.isNHKContent == true) View.GONE else View.VISIBLE }
                updateLaterState(binding)
                TVerApp.getEpisodeThumbnailURL(
                    apiSeasonEpisode.content.id,
                    apiSeasonEpisode.content.version,
                    TVerApp.ThumbnailSize.SMALL
                )
            }
        }

        // The count and its icon are both hidden for NHK content and shown otherwise.
        binding.favoriteCount.text = NumberUtil.expressRounded(apiSeasonEpisode.favoriteCount)

        if (apiSeasonEpisode.content.isNHKContent == true) {
            binding.favoriteCount.visibility = View.GONE
            binding.favoriteIcon.visibility = View.GONE
        } else {
            binding.favoriteCount.visibility = View.VISIBLE
            binding.favoriteIcon.visibility = View.VISIBLE
        }

        // Memory and disk caches are both skipped, so each bind fetches the thumbnail again. One
        // no-image drawable shows while loading and a different one on failure.
        GlideApp
            .with(binding.thumbnail)
            .load(thumbnail)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.mipmap.img_episode_noimage)
            .error(R.mipmap.img_episode_noimage_medium)
            .into(binding.thumbnail)

        // A tap opens the content screen, then logs an event. The path is tab 0, the episode
        // component, this row's index and the content id, and the label depends on
        // DataRepository.isDVR().
        binding.root.setOnClickListener {
            Exclusive.normal().tap {
                contentScreenLauncher(apiSeasonEpisode)
                TverLog.sendEvent(
                    true, true, false, screenName, TverLog.GAType.EVENT, "app", "click",
                    // タブ位置/コンポーネント名/ポジション/コンテンツID
                    "/0/episode/${index}/episode/${apiSeasonEpisode.content.id}",
                    if (DataRepository.isDVR()) {
                        "【タップ】エピソード詳細DVR_エピソード"
                    } else {
                        "【タップ】エピソード詳細_エピソード"
                    }
                )
            }
        }

        binding.seeLater.setOnClickListener {
            Exclusive.normal().tap {
                // The flag is set and the pin repainted before the request starts, so the pin
                // stays disabled while that request is pending.
                mLaterRegistering = true
                updateLaterState(binding)
                mLaterRegistrationPresenter.setListener(this)
                // The current mIsLater decides the direction: a saved episode is unregistered and
                // an unsaved one is registered.
                if (mIsLater) {
                    mLaterRegistrationPresenter.unregisterEpisode(apiSeasonEpisode.content.id)
                } else {
                    mLaterRegistrationPresenter.registerEpisode(apiSeasonEpisode.content.id)
                }
            }
        }

        // Stored only after every listener has been set.
        mBinding = binding
    }

    override fun onUnbind(binding: ListItemVideoTopSeasonEpisodeBinding) {
        // Dropping the view makes later presenter callbacks skip repainting a view this row no
        // longer holds.
        mBinding = null
    }

    /**
     * The pending state wins: the pin is disabled, shows the inactive drawable and is drawn at
     * half opacity. Otherwise it is enabled at full opacity, with the active drawable only when
     * saved.
     */
    private fun updateLaterState(binding: ListItemVideoTopSeasonEpisodeBinding) {
        if (mLaterRegistering) {
            binding.seeLater.isEnabled = false
            binding.seeLater.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context, R.mipmap.ic_32_btn_pin_inactive
                )
            )
            binding.seeLater.alpha = 0.5f
        } else {
            binding.seeLater.isEnabled = true
            binding.seeLater.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context, if (mIsLater) {
                        R.mipmap.ic_32_btn_pin_active
                    } else {
                        R.mipmap.ic_32_btn_pin_inactive
                    }
                )
            )
            binding.seeLater.alpha = 1.0f
        }
    }

    // <editor-fold desc="ApiLaterRegistrationPresenterListener">
    override fun onApiLaterRegistered() {
        // Success sets the saved state, ends the pending state and detaches this listener before
        // repainting.
        mIsLater = true
        mLaterRegistering = false
        mLaterRegistrationPresenter.setListener(null)
        mBinding?.let { binding ->
            updateLaterState(binding)
        }
    }

    override fun onApiLaterUnregistered() {
        mIsLater = false
        mLaterRegistering = false
        mLaterRegistrationPresenter.setListener(null)
        mBinding?.let { binding ->
            updateLaterState(binding)
        }
    }

    /**
     * On error mIsLater is left as it was, so the pin returns to how it looked before the tap.
     */
    override fun onApiLaterRegistrationError(error: ApiServiceError) {
        mLaterRegistering = false
        mLaterRegistrationPresenter.setListener(null)
        mBinding?.let { binding ->
            updateLaterState(binding)
        }
    }
    // </editor-fold desc="ApiLaterRegistrationPresenterListener">
}
