/*
 * Binds one recommended item (an episode, a series or a live program) into a list row, filling its
 * thumbnail, titles, broadcast info and count, and wiring a pin (watch later) button and a
 * favorite button to two registration presenters. The component observes the owner's lifecycle
 * from construction, attaches itself as presenter listener on create and detaches on destroy. A
 * tap sets a registering flag, redraws the button as disabled and calls the presenter. The
 * presenter callback flips the later or favorite state, clears the flag and redraws, or opens the
 * error dialog. The binding is held only between bind and unbind, so a callback that arrives while
 * unbound changes state only, and the next bind redraws from it.
 */
package jp.miveza.hamiand1.tver.ui.widgets.adapter.item

import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.bumptech.glide.load.engine.DiskCacheStrategy

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemVideoTopRecommendBinding
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.database.base.DataRepository
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentAndTypeEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRecommendEpisodeResponseEntity
import jp.miveza.hamiand1.tver.logEvent.TverLog
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesRegistrationPresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenterListener
import jp.miveza.hamiand1.tver.util.NumberUtil
import jp.miveza.hamiand1.tver.util.StringUtil
import jp.renmeto.appsdk.TVerApp

import kotlin.NoWhenBranchMatchedException

import timber.log.Timber

/**
 * index is used only in the analytics label of a row tap, and screenName only in analytics events.
 */
class RecommendComponent(
    private val recommend: ApiRecommendEpisodeResponseEntity.RecommendContentEntity,
    private val recommendContentScreenLauncher: ((ApiContentAndTypeEntity) -> Unit),
    private val errorDialogLauncher: ((ApiServiceError) -> Unit),
    ownerLifecycle: LifecycleOwner,
    private val screenName: String,
    private val index: Int
) : ComponentBinder<ListItemVideoTopRecommendBinding>(
    R.layout.list_item_video_top_recommend,
    ListItemVideoTopRecommendBinding::class
), DefaultLifecycleObserver, ApiLaterRegistrationPresenterListener,ApiFavoriteSeriesRegistrationPresenterListener {

    /**
     * Seeded from recommend on the first bind, then flipped by the presenter callbacks.
     */
    private var mIsLater: Boolean = false
    /**
     * Favorite state of the series or live program behind this row, handled the same way as
     * mIsLater.
     */
    private var mIsFavorite: Boolean = false
    /**
     * Makes recommend's flags seed the state only once, so rebinding after a toggle keeps the
     * toggled value instead of reverting to the values the entity was built with.
     */
    private var mStateSeeded: Boolean = false
    /**
     * True from a pin tap until a presenter callback arrives; while true the pin is disabled, so a
     * second request cannot be sent.
     */
    private var mLaterRegistering: Boolean = false
    /**
     * Same as mLaterRegistering, for the favorite button.
     */
    private var mFavoriteRegistering: Boolean = false
    /**
     * Non-null only between onBind and onUnbind; both update methods return early when it is null.
     */
    private var mBinding: ListItemVideoTopRecommendBinding? = null
    /**
     * Each component owns its own presenters, and they report back through the listener set in
     * onCreate.
     */
    private val mLaterRegistrationPresenter = ApiLaterRegistrationPresenter()
    private val mFavoriteRegistrationPresenter = ApiFavoriteSeriesRegistrationPresenter()

    /**
     * With AndroidX lifecycles, an observer added after the owner is already created still
     * receives onCreate, so the listeners are set either way.
     */
    init {
        ownerLifecycle.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        mLaterRegistrationPresenter.setListener(this)
        mFavoriteRegistrationPresenter.setListener(this)
    }

    /**
     * Clearing the listeners keeps presenter results that arrive after the owner is destroyed from
     * reaching this component or its dialog launcher.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        mLaterRegistrationPresenter.setListener(null)
        mFavoriteRegistrationPresenter.setListener(null)
    }

    override fun onBind(binding: ListItemVideoTopRecommendBinding) {
        // The state views below read mBinding, so it must be set before they are updated
        mBinding = binding
        // Which IDs get set depends on the content type: a non-null episodeID enables the pin
        // button and a non-null seriesID enables the favorite button further down.
        var episodeID: String? = null
        var seriesID: String? = null
        var seriesTitle: String? = null
        var episodeTitle: String? = null
        var thumbnailURL: String? = null
        if (!mStateSeeded) {
            mIsLater = (recommend.isLater == true)
            mIsFavorite = (recommend.isFavorite == true)
            mStateSeeded = true
        }

        // EPISODE shows the pin and SERIES or LIVE shows the favorite; any other type sets no ID,
        // so both buttons end up hidden and no thumbnail is loaded.
        when (ApiContentEntity.Type.getType(recommend.type)) {
            ApiContentEntity.Type.EPISODE -> {
                episodeID = recommend.content.id
                seriesTitle = recommend.content.seriesTitle
                episodeTitle = recommend.content.title
                thumbnailURL = TVerApp.getEpisodeThumbnailURL(
                    recommend.content.id,
                    recommend.content.version,
                    TVerApp.ThumbnailSize.SMALL
                )
                binding.pinned.visibility = View.VISIBLE
                binding.favorite.visibility = View.GONE
                updateLaterStateView()
            }

            ApiContentEntity.Type.SERIES -> {
                seriesID = recommend.content.id
                seriesTitle = recommend.content.title
                thumbnailURL = TVerApp.getSeriesThumbnailURL(
                    recommend.content.id,
                    recommend.content.version,
                    TVerApp.ThumbnailSize.SMALL
                )
                binding.pinned.visibility = View.GONE
                binding.favorite.visibility = View.VISIBLE
                updateFavoriteStateView()
            }

            // The live content's own id is used as seriesID, so its favorite button registers that
            // id as a series.
            ApiContentEntity.Type.LIVE -> {
                // ライブ番組
                seriesID = recommend.content.id
                seriesTitle = recommend.content.seriesTitle
                episodeTitle = recommend.content.title
                thumbnailURL = TVerApp.getLiveEpisodeThumbnailURL(
                    recommend.content.id,
                    recommend.content.version,
                    TVerApp.ThumbnailSize.SMALL
                )
                binding.pinned.visibility = View.GONE
                binding.favorite.visibility = View.VISIBLE
                updateFavoriteStateView()
            }

            else -> {
                Timber.w("Unspecified content type ${recommend.type}.")
            }
        }

        // Memory and disk caching are both turned off, so each bind fetches the image again; the
        // same no-image drawable serves as placeholder and error image.
        if (thumbnailURL != null) {
            GlideApp.with(binding.root)
                .load(thumbnailURL)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.img_episode_noimage_medium)
                .error(R.mipmap.img_episode_noimage_medium)
                .into(binding.thumbnail)
        }
        // A null or blank title hides its view instead of showing empty space.
        if (seriesTitle.isNullOrBlank()) {
            binding.seriesTitle.visibility = View.GONE
        } else {
            binding.seriesTitle.text = seriesTitle
            binding.seriesTitle.visibility = View.VISIBLE
        }
        if (episodeTitle.isNullOrBlank()) {
            binding.episodeTitle.visibility = View.GONE
        } else {
            binding.episodeTitle.text = episodeTitle
            binding.episodeTitle.visibility = View.VISIBLE
        }
        val broadcastDateLabel: String? = recommend.content.broadcastDateLabel
        val providerName: String? = recommend.content.productionProviderName
        binding.broadcastTime.text = StringUtil.broadcastInfoString(
            providerName,
            broadcastDateLabel
        )
        // The line is hidden only when both parts are null or empty; either one alone is enough to
        // show it.
        if (providerName.isNullOrEmpty() && broadcastDateLabel.isNullOrEmpty()) {
            binding.broadcastTime.visibility = View.GONE
        } else {
            binding.broadcastTime.visibility = View.VISIBLE
        }
        // A missing count is shown as 0, formatted by NumberUtil.
        binding.goodCount.text = NumberUtil.expressRounded(recommend.favoriteCount ?: 0L)
        // The tap chooses unregister or register from the current mIsLater; the flag itself
        // changes only in the presenter callback. For example, a tap while pinned disables the
        // button, sends the remove request and logs later/remove, and onApiLaterUnregistered later
        // sets mIsLater to false.
        if (episodeID != null) {
            binding.pinned.setOnClickListener(View.OnClickListener {
                mLaterRegistering = true
                updateLaterStateView()
                if (mIsLater) {
                    mLaterRegistrationPresenter.unregisterEpisode(episodeID)
                    TverLog.sendEvent(
                        notice = true,
                        sosover = true,
                        uaidCancel = false,
                        screenName = screenName,
                        log = TverLog.GAType.EVENT,
                        evtCtg = "app",
                        evtAct = "later/remove",
                        evtLbl = "/episode/${episodeID}",
                        pgName = if (DataRepository.isDVR()) "【タップ】エピソード詳細DVR_おすすめ_ピン留め" else "【タップ】エピソード詳細_おすすめ_ピン留め"
                    )
                } else {
                    mLaterRegistrationPresenter.registerEpisode(episodeID)
                    TverLog.sendEvent(
                        notice = true,
                        sosover = true,
                        uaidCancel = false,
                        screenName = screenName,
                        log = TverLog.GAType.EVENT,
                        evtCtg = "app",
                        evtAct = "later/add",
                        evtLbl = "/episode/${episodeID}",
                        pgName = if (DataRepository.isDVR()) "【タップ】エピソード詳細DVR_おすすめ_ピン留め" else "【タップ】エピソード詳細_おすすめ_ピン留め"
                    )
                }
            })
        } else {
            // This also overrides the VISIBLE set by an earlier branch, and clearing the listener
            // drops any handler left over from a previous bind of this view.
            binding.pinned.visibility = View.GONE
            binding.pinned.setOnClickListener(null)
        }
        // Works like the pin handler, but sends no analytics event.
        if (seriesID != null) {
            binding.favorite.setOnClickListener {
                mFavoriteRegistering = true
                updateFavoriteStateView()
                if (mIsFavorite) {
                    mFavoriteRegistrationPresenter.unregisterFavoriteSeries(seriesID)
                } else {
                    mFavoriteRegistrationPresenter.registerFavoriteSeries(seriesID)
                }
            }
        } else {
            binding.favorite.visibility = View.GONE
            binding.favorite.setOnClickListener(null)
        }
        // The launcher receives the whole recommend entity, which it gets as an
        // ApiContentAndTypeEntity.
        binding.recommendLayout.setOnClickListener(View.OnClickListener {
            recommendContentScreenLauncher.invoke(recommend)
            TverLog.sendEvent(
                notice = true,
                sosover = true,
                uaidCancel = false,
                screenName = screenName,
                log = TverLog.GAType.EVENT,
                evtCtg = "app",
                evtAct = "click",
                evtLbl = "/0/recommends/${index}/${recommend.type}/${recommend.content.id}",
                pgName = if (DataRepository.isDVR()) "【タップ】エピソード詳細DVR_おすすめ" else "【タップ】エピソード詳細_おすすめ"
            )
        })
    }

    /**
     * Dropping the binding makes later presenter callbacks update state only, without touching a
     * view that may now show another item.
     */
    override fun onUnbind(binding: ListItemVideoTopRecommendBinding) {
        super.onUnbind(binding)
        mBinding = null
    }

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
     * mIsLater is left unchanged, so the icon returns to how it looked before the tap, and only
     * then is the error dialog shown.
     */
    override fun onApiLaterRegistrationError(error: ApiServiceError) {
        mLaterRegistering = false
        updateLaterStateView()
        errorDialogLauncher.invoke(error)
    }

    /**
     * While a request is pending, the pin is disabled, drawn inactive and shown at half opacity;
     * otherwise it is enabled at full opacity, with the icon taken from mIsLater.
     */
    private fun updateLaterStateView() {
        val binding = mBinding ?: return
        if (mLaterRegistering) {
            binding.pinned.isEnabled = false
            binding.pinned
                .setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.mipmap.ic_32_btn_pin_inactive
                    )
                )
            binding.pinned.alpha = 0.5f
        } else {
            binding.pinned.isEnabled = true
            binding.pinned
                .setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        when {
                            mIsLater -> R.mipmap.ic_32_btn_pin_active
                            !mIsLater -> R.mipmap.ic_32_btn_pin_inactive
                            else -> throw NoWhenBranchMatchedException()
                        }
                    )
                )
            binding.pinned.alpha = 1f
        }
    }

    override fun onApiFavoriteSeriesRegistered() {
        mIsFavorite = true
        mFavoriteRegistering = false
        updateFavoriteStateView()
    }

    override fun onApiFavoriteSeriesUnregistered() {
        mIsFavorite = false
        mFavoriteRegistering = false
        updateFavoriteStateView()
    }

    /**
     * mIsFavorite is left unchanged, so the icon returns to its state before the tap, and then the
     * error dialog is shown.
     */
    override fun onApiFavoriteSeriesRegistrationError(error: ApiServiceError) {
        mFavoriteRegistering = false
        updateFavoriteStateView()
        errorDialogLauncher.invoke(error)
    }

    /**
     * Unlike the pin, a pending favorite request only disables the button and keeps its current
     * icon and opacity.
     */
    private fun updateFavoriteStateView() {
        val binding = mBinding ?: return
        if (mFavoriteRegistering) {
            binding.favorite.isEnabled = false
        } else {
            binding.favorite.isEnabled = true
            binding.favorite
                .setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        when {
                            mIsFavorite -> R.mipmap.ic_32_btn_fav_active
                            else -> R.mipmap.ic_32_btn_fav_inactive
                        }
                    )
                )
        }
    }
}
