/*
 * Shows a series thumbnail, a favorite button and a favorite count, keeping its own copies of the
 * favorite state and the count. The init block registers it as a lifecycle observer. onCreate then
 * attaches the presenter listener and subscribes to FavoriteSeriesRegistrationChangedEvent, and
 * onDestroy undoes both. A click logs the action and asks the presenter to register or unregister,
 * but the success callbacks are empty. The displayed state changes only when a matching bus event
 * arrives, and updateFavorite draws it only while a binding is held, between onBind and onUnbind.
 */
package jp.miveza.hamiand1.tver.ui.widgets.series

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.CompositeDisposable
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemFavoriteCountComponentBinding
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.eventbus.bus.EventBus
import jp.miveza.hamiand1.tver.eventbus.event.FavoriteSeriesRegistrationChangedEvent
import jp.miveza.hamiand1.tver.logEvent.TverLog
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesRegistrationPresenterListener
import jp.miveza.hamiand1.tver.ui.fragments.IHasScreenName
import jp.miveza.hamiand1.tver.ui.widgets.adapter.item.ComponentBinder
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.NumberUtil
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

/**
 * favoriteCount and isFavorite are only starting values; bus events change them after
 * construction.
 */
class FavoriteCountComponent(

    private val seriesId: String,     /** お気に入り対象ID(シリーズID) */
    private val version: Int,         /** サムネイル更新用バージョンコード*/
    private var favoriteCount: Int,
    private var isFavorite: Boolean,
    private val hasScreenName: IHasScreenName,
    lifecycleOwner: LifecycleOwner,
    private val errorDialogLauncher: (ApiServiceError) -> Unit,
    private val onClickFavorite: (Boolean) -> Unit

) : ComponentBinder<ListItemFavoriteCountComponentBinding>(
    R.layout.list_item_favorite_count_component,
    ListItemFavoriteCountComponentBinding::class
),
    DefaultLifecycleObserver,
    ApiFavoriteSeriesRegistrationPresenterListener {

    /**
     * The listener is set in onCreate and cleared in onDestroy, so results reach this component
     * only during that span.
     */
    private val mFavoritePresenter = ApiFavoriteSeriesRegistrationPresenter()
    /**
     * This holds the single bus subscription, which is disposed in onDestroy.
     */
    private val mDisposables = CompositeDisposable()
    /**
     * While this is null, updateFavorite draws nothing, but the fields still change, so the next
     * onBind shows the latest values.
     */
    private var mBinding: ListItemFavoriteCountComponentBinding? = null

    /**
     * Lifecycle brings a new observer up to the owner's current state, so onCreate still runs if
     * the owner is already created.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        mFavoritePresenter.setListener(this)
        mDisposables.add(
            EventBus.subscribe(FavoriteSeriesRegistrationChangedEvent::class.java) {
                // Events for other series are ignored.
                if (seriesId == it.seriesId) {
                    // お気に入り状態の変更通知
                    if (isFavorite == it.isFavorite) return@subscribe
                    // A repeated event is skipped so the count is not changed twice. For example,
                    // with count 10 and isFavorite already true, another true event leaves 10; a
                    // true event while false gives 11, and a later false event returns it to 10.
                    isFavorite = it.isFavorite
                    favoriteCount = if (it.isFavorite) favoriteCount + 1 else favoriteCount - 1
                    updateFavorite()
                }
            }
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        mFavoritePresenter.setListener(null)
        mDisposables.clear()
    }

    /**
     * The thumbnail and click listener are set first, then updateFavorite draws the current state
     * onto the new binding.
     */
    override fun onBind(binding: ListItemFavoriteCountComponentBinding) {
        super.onBind(binding)
        mBinding = binding

        // サムネイル
        GlideApp.with(binding.favSeriesThumbnail)
            .load(
                TVerApp.getSeriesThumbnailURL(
                    seriesId,
                    version,
                    TVerApp.ThumbnailSize.SMALL
                )
            )
            .placeholder(R.mipmap.img_episode_noimage_medium)
            .error(R.mipmap.img_episode_noimage_medium)
            .into(binding.favSeriesThumbnail)

        // お気に入りボタン
        binding.favoriteButton.setOnClickListener {
            // isFavorite is not flipped here. The callback, both logs and the choice of request
            // all use the state from before the click, and it changes only when the bus event
            // arrives.
            Exclusive.normal().tap {
                // クリックを親に通知
                onClickFavorite(isFavorite)
                // ログ送信
                TverLog.sendTVerTagEvent(
                    hasScreenName,
                    "app",
                    if (isFavorite) "fav/remove" else "fav/add",
                    "/series/$seriesId"
                )
                TverLog.sendEvent(
                    true,
                    false,
                    false,
                    hasScreenName.screenName,
                    TverLog.GAType.EVENT,
                    "app",
                    if (isFavorite) "fav/remove" else "fav/add",
                    "/series/$seriesId"
                )

                // プレゼンターで通信開始
                if (isFavorite) {
                    // Outcomes come back through the listener overrides below.
                    mFavoritePresenter.unregisterFavoriteSeries(seriesId)
                } else {
                    mFavoritePresenter.registerFavoriteSeries(seriesId)
                }
            }
        }

        // 表示設定
        updateFavorite()
    }

    /**
     * Dropping the reference keeps later bus events from drawing onto a binding that has been
     * handed to another row.
     */
    override fun onUnbind(binding: ListItemFavoriteCountComponentBinding) {
        super.onUnbind(binding)
        mBinding = null
    }

    private fun updateFavorite() {
        val binding = mBinding ?: return
        binding.favoriteButton.setImageResource(
            if (isFavorite) {
                R.mipmap.btn_fav_active
            } else {
                R.mipmap.btn_fav_inactive
            }
        )
        // The count is passed through NumberUtil.expressRounded before it is placed into the
        // format string.
        binding.favCount.text = binding.favCount.context.getString(
            R.string.favorite_count_component_format,
            NumberUtil.expressRounded(favoriteCount)
        )
    }

    //
    // ApiFavoriteSeriesRegistrationPresenterListener Override
    //

    override fun onApiFavoriteSeriesRegistered() {
        // リストに登録完了
    }

    /**
     * Neither success callback touches the display, because the bus event already updates it.
     */
    override fun onApiFavoriteSeriesUnregistered() {
        // リストから除外完了

    }

    override fun onApiFavoriteSeriesRegistrationError(error: ApiServiceError) {
        // お気に入りの登録・解除でエラー
        Timber.d("onApiFavoriteSeriesRegistrationError error:$error")
        // No state is rolled back here, since the click never changed isFavorite or favoriteCount.
        errorDialogLauncher(error)
    }
}
