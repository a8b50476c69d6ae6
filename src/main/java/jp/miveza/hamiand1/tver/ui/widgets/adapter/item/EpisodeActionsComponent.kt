/*
 * Drives the row of like, share, watch-later and favorite buttons for one episode, keeping each
 * toggle's state in fields and redrawing the buttons from them. A tap marks that toggle as in
 * progress, which disables its button. It then asks a presenter to add or remove the entry and
 * logs the tap. The presenter's success or error callback clears the in-progress flag and redraws.
 * Event-bus subscriptions keep like and favorite state in step with changes for the same episode
 * or series. Presenter listeners and subscriptions last from the owner's onCreate to its
 * onDestroy, while the binding lasts only from onBind to onUnbind, so state that changes while
 * unbound is drawn on the next bind.
 */
package jp.miveza.hamiand1.tver.ui.widgets.adapter.item

import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import io.reactivex.disposables.CompositeDisposable

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemVideoTopActionsBinding
import jp.miveza.hamiand1.tver.database.base.DataRepository
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.eventbus.bus.EventBus
import jp.miveza.hamiand1.tver.eventbus.event.FavoriteSeriesRegistrationChangedEvent
import jp.miveza.hamiand1.tver.eventbus.event.GoodRegistrationChangedEvent
import jp.miveza.hamiand1.tver.logEvent.TverLog
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesRegistrationPresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiGoodRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiGoodRegistrationPresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenterListener
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.NumberUtil

/**
 * エピソード：　いいね・シェア・あとで見る・お気に入りの表示とタップ処理
 */
class EpisodeActionsComponent(
    private val episodeId: String,
    private val seriesId: String,
    private var isGood: Boolean,
    private var isLater: Boolean,
    private var isFavorite: Boolean,
    private var goodCount: Long,
    private val shareClickListener: () -> Unit,
    private val errorDialogLauncher: (error: ApiServiceError) -> Unit,
    private val screenName: String = "",
    ownerLifecycle: LifecycleOwner
) : ComponentBinder<ListItemVideoTopActionsBinding>(
    R.layout.list_item_video_top_actions,
    ListItemVideoTopActionsBinding::class
), DefaultLifecycleObserver,
    ApiGoodRegistrationPresenterListener,
    ApiLaterRegistrationPresenterListener,
    ApiFavoriteSeriesRegistrationPresenterListener {

    /**
     * Set in onBind and nulled in onUnbind; the update methods draw nothing while it is null.
     */
    private var mBinding: ListItemVideoTopActionsBinding? = null

    /**
     * Holds the event-bus subscriptions made in onCreate so onDestroy can cancel them together.
     */
    private val mDisposables = CompositeDisposable()

    /**
     * Told only of successful watch-later changes, never of errors or like and favorite changes.
     */
    var onSeeLaterStateChangedListener: SeeLaterStateChangeListener? = null

    /**
     * Each presenter reports back through this class's listener methods once onCreate has set the
     * listeners.
     */
    private val mGoodRegistrationPresenter = ApiGoodRegistrationPresenter()
    private val mLaterRegistrationPresenter = ApiLaterRegistrationPresenter()
    private val mFavoriteRegistrationPresenter = ApiFavoriteSeriesRegistrationPresenter()

    /**
     * True from a tap until the matching presenter callback; while true the button stays disabled
     * and its icon is not redrawn.
     */
    private var mGoodRegistering = false
    private var mLaterRegistering = false
    private var mFavoriteRegistering = false

    /**
     * Ties onCreate and onDestroy to the owner's lifecycle; an owner already past creation still
     * dispatches onCreate when the observer is added.
     */
    init {
        ownerLifecycle.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        mGoodRegistrationPresenter.setListener(this)
        mLaterRegistrationPresenter.setListener(this)
        mFavoriteRegistrationPresenter.setListener(this)

        // Only this handler changes goodCount; the presenter callbacks set isGood but leave the
        // count alone. With a count of 10, an event with isGood true for this episode makes it 11,
        // and isGood false makes it 9.
        mDisposables.add(EventBus.subscribe(GoodRegistrationChangedEvent::class.java) {
            if (episodeId == it.episodeId) {
                isGood = it.isGood
                goodCount += if (it.isGood) 1 else -1
                updateGoodStateView()
            }
        })

        // Events for other series are ignored, so several components on one screen each react only
        // to their own series.
        mDisposables.add(EventBus.subscribe(FavoriteSeriesRegistrationChangedEvent::class.java) {
            if (seriesId == it.seriesId) {
                isFavorite = it.isFavorite
                updateFavoriteStateView()
            }
        })
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        mGoodRegistrationPresenter.setListener(null)
        mLaterRegistrationPresenter.setListener(null)
        mFavoriteRegistrationPresenter.setListener(null)

        // clear() cancels the subscriptions but leaves the container usable, so a later onCreate
        // can add new ones.
        mDisposables.clear()
    }

    /**
     * Draws the current state first, so a component rebound after scrolling shows any changes made
     * while it was unbound.
     */
    override fun onBind(binding: ListItemVideoTopActionsBinding) {
        mBinding = binding
        updateGoodStateView()
        updateLaterStateView()
        updateFavoriteStateView()

        binding.good.setOnClickListener {
            Exclusive.normal().tap {
                // The flag is set and the button disabled before the request, so a second tap
                // can't start another request until a callback arrives.
                mGoodRegistering = true
                updateGoodStateView()

                // The current state picks the request: a liked episode is unliked, otherwise
                // liked, and the log label also depends on DVR mode.
                if (isGood) {
                    mGoodRegistrationPresenter.unregisterEpisode(episodeId)
                    if (DataRepository.isDVR()) {
                        TverLog.sendEvent(
                            true, true, false, screenName,
                            TverLog.GAType.EVENT,
                            "app", "like/remove", "/episode/$episodeId",
                            "【タップ】エピソード詳細DVR_プレイヤー_いいね削除"
                        )
                    } else {
                        TverLog.sendEvent(
                            true, true, false, screenName,
                            TverLog.GAType.EVENT,
                            "app", "like/remove", "/episode/$episodeId",
                            "【タップ】エピソード詳細_いいね削除"
                        )
                    }
                } else {
                    mGoodRegistrationPresenter.registerEpisode(episodeId)
                    if (DataRepository.isDVR()) {
                        TverLog.sendEvent(
                            true, true, false, screenName,
                            TverLog.GAType.EVENT,
                            "app", "like/add", "/episodes/$episodeId",
                            "【完了】エピソード詳細DVR_プレイヤー_いいね"
                        )
                    } else {
                        TverLog.sendEvent(
                            true, true, false, screenName,
                            TverLog.GAType.EVENT,
                            "app", "like/add", "/episodes/$episodeId",
                            "【完了】エピソード詳細_いいね"
                        )
                    }
                }
            }
        }

        binding.share.setOnClickListener {
            Exclusive.normal().tap {
                // 代理
                shareClickListener?.invoke()
                // Logs the share tap after the share action has been handed to the caller's
                // callback.
                TverLog.sendEvent(true, true, false, screenName,
                    TverLog.GAType.EVENT,
                    "app", "share", "", "【タップ】エピソード詳細_シェア")
            }
        }

        binding.seeLater.setOnClickListener {
            Exclusive.normal().tap {
                // Follows the same flag-then-request order as the like button, so repeat taps are
                // blocked while a request is pending.
                mLaterRegistering = true
                updateLaterStateView()

                // Unlike the like branch, only the log label depends on DVR mode; the request and
                // action type are the same in both modes.
                if (isLater) {
                    mLaterRegistrationPresenter.unregisterEpisode(episodeId)
                    TverLog.sendEvent(
                        true, true, false, screenName,
                        TverLog.GAType.EVENT,
                        "app", "later/remove", "/episode/$episodeId",
                        if (DataRepository.isDVR()) {
                            "【タップ】エピソード詳細DVR_あとで見る削除"
                        } else {
                            "【タップ】エピソード詳細_あとで見る削除"
                        }
                    )
                } else {
                    mLaterRegistrationPresenter.registerEpisode(episodeId)
                    TverLog.sendEvent(
                        true, true, false, screenName,
                        TverLog.GAType.EVENT,
                        "app", "later/add", "/episodes/$episodeId",
                        if (DataRepository.isDVR()) {
                            "【完了】エピソード詳細DVR_あとで見る"
                        } else {
                            "【完了】エピソード詳細_あとで見る"
                        }
                    )
                }
            }
        }

        binding.favorite.setOnClickListener {
            Exclusive.normal().tap {
                // Disables the favorite button until a favorite callback clears the flag.
                mFavoriteRegistering = true
                updateFavoriteStateView()

                if (isFavorite) {
                    mFavoriteRegistrationPresenter.unregisterFavoriteSeries(seriesId)
                    TverLog.sendEvent(
                        true, true, false, screenName,
                        TverLog.GAType.EVENT,
                        "app", "fav/remove", "/series/$seriesId",
                        "【タップ】エピソード詳細_お気に入り削除"
                    )
                } else {
                    // The when below matches a fixed string literal, so the branch keyed
                    // "storerelease" supplies the key sent as params.
                    mFavoriteRegistrationPresenter.registerFavoriteSeries(seriesId)

                    // build variant
                    val pageCreatedKey = when ("storerelease") {
                            "development" -> "ip10na"
                            "staging" -> "32orjj"
                            "storerelease" -> "z6ubyn"
                        else -> ""
                        }

                    // Unlike the other taps, this event passes true as its third flag, an extra
                    // map with empty category and title, and the key chosen above.
                    TverLog.sendEvent(true, true, true, screenName,
                        additional = mapOf(
                            "content_category" to "",
                            "title" to ""
                        ),
                        params = pageCreatedKey,
                        actionName = "app", actionType = "fav/add", accessTo = "/series/$seriesId", i0n = if(!DataRepository.isDVR()) {
                            "【完了】エピソード詳細_お気に入り登録"
                        } else {
                            "【完了】エピソード詳細DVR_お気に入り登録"
                        }
                    )
                }
            }
        }
    }

    /**
     * Only the binding is dropped; state fields and subscriptions stay, so later callbacks update
     * the fields and the next bind draws them.
     */
    override fun onUnbind(binding: ListItemVideoTopActionsBinding) {
        mBinding = null
    }

    /**
     * While a request is pending only the button's enabled state changes; the icon keeps the state
     * from before the tap.
     */
    private fun updateGoodStateView() {
        val binding = mBinding ?: return

        if (mGoodRegistering) {
            binding.good.isEnabled = false
        } else {
            binding.good.isEnabled = true
            binding.good.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context, when (isGood) {
                        false -> R.mipmap.ic_40_btn_like_active
                        true -> R.mipmap.ic_40_btn_like_active_on
                    }
                )
            )
        }

        // The count text is refreshed even while a request is pending, so event-bus count changes
        // show at once.
        binding.goodCount.text = NumberUtil.expressRounded(goodCount)
    }

    private fun updateLaterStateView() {
        val binding = mBinding ?: return

        if (mLaterRegistering) {
            binding.seeLater.isEnabled = false
        } else {
            binding.seeLater.isEnabled = true
            binding.seeLater.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context, when (isLater) {
                        false -> R.mipmap.ic_40_btn_pin_active
                        true -> R.mipmap.ic_40_btn_pin_active_on
                    }
                )
            )
        }
    }

    private fun updateFavoriteStateView() {
        val binding = mBinding ?: return

        if (mFavoriteRegistering) {
            binding.favorite.isEnabled = false
        } else {
            binding.favorite.isEnabled = true
            binding.favorite.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context, when (isFavorite) {
                        true -> R.mipmap.ic_40_btn_fav_active_on
                        false -> R.mipmap.ic_40_btn_fav_active
                    }
                )
            )
        }
    }

    override fun onApiGoodRegistered() {
        isGood = true
        mGoodRegistering = false
        updateGoodStateView()
    }

    override fun onApiGoodUnregistered() {
        isGood = false
        mGoodRegistering = false
        updateGoodStateView()
    }

    /**
     * isGood is left as it was, so re-enabling redraws the icon from before the tap, and then the
     * caller's dialog shows the error.
     */
    override fun onApiGoodRegistrationError(error: ApiServiceError) {
        mGoodRegistering = false
        updateGoodStateView()
        errorDialogLauncher?.invoke(error)
    }

    /**
     * The outer listener hears of the new state before the button is re-enabled and redrawn.
     */
    override fun onApiLaterRegistered() {
        isLater = true
        onSeeLaterStateChangedListener?.onChangedState(true)

        mLaterRegistering = false
        updateLaterStateView()
    }

    override fun onApiLaterUnregistered() {
        isLater = false
        onSeeLaterStateChangedListener?.onChangedState(false)

        mLaterRegistering = false
        updateLaterStateView()
    }

    /**
     * isLater is left unchanged and the outer listener is not called, so callers only hear of
     * watch-later changes that succeeded.
     */
    override fun onApiLaterRegistrationError(error: ApiServiceError) {
        mLaterRegistering = false
        updateLaterStateView()
        errorDialogLauncher?.invoke(error)
    }

    override fun onApiFavoriteSeriesRegistered() {
        isFavorite = true
        mFavoriteRegistering = false
        updateFavoriteStateView()
    }

    override fun onApiFavoriteSeriesUnregistered() {
        isFavorite = false
        mFavoriteRegistering = false
        updateFavoriteStateView()
    }

    /**
     * Re-enables the button with the icon from before the tap, then passes the error to the
     * caller's dialog launcher.
     */
    override fun onApiFavoriteSeriesRegistrationError(error: ApiServiceError) {
        mFavoriteRegistering = false
        updateFavoriteStateView()
        errorDialogLauncher?.invoke(error)
    }

    /**
     * Lets a screen react when this component's watch-later state changes after a successful
     * request.
     */
    interface SeeLaterStateChangeListener {
        fun onChangedState(isLater: Boolean)
    }

}
