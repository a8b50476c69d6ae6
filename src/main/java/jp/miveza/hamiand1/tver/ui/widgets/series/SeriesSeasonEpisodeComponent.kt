/*
 * Fills one list row for a season entry and picks its thumbnail, labels, button and tap action
 * from the entry's type: episode, live or DVR. For episodes, the pin button registers or
 * unregisters the entry through a presenter owned by this component. The presenter answers through
 * the listener callbacks below, which update mIsLater and mLaterRegistering and then redraw the
 * button through the binding kept between onBind and onUnbind. For live entries, the same button
 * works a local notification through helper objects instead. A tap on the row goes to
 * addEpisodeFragmentListener, and every row-tap listener set here also sends an analytics event
 * that carries positionOutter.
 */
package jp.miveza.hamiand1.tver.ui.widgets.series

import android.view.View

import androidx.core.content.ContextCompat

import com.bumptech.glide.load.engine.DiskCacheStrategy

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemSeriesChartSeasonEpisodeBinding
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeasonEpisodesResponseEntity
import jp.miveza.hamiand1.tver.localNotification.LocalNotificationUtil
import jp.miveza.hamiand1.tver.logEvent.TverLog
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenterListener
import jp.miveza.hamiand1.tver.ui.widgets.LocalNotificationHelper
import jp.miveza.hamiand1.tver.ui.widgets.adapter.item.ComponentBinder
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.NumberUtil
import jp.miveza.hamiand1.tver.util.StringUtil
import jp.renmeto.appsdk.TVerApp

/**
 * errorLauncher is called only when the presenter reports a registration error, and positionOutter
 * is only ever placed in the path of the row-tap event.
 */
class SeriesSeasonEpisodeComponent(
    private val screenName : String,
    private val apiSeasonEpisode: ApiSeasonEpisodesResponseEntity.Episode,
    private val errorLauncher: (ApiServiceError) -> Unit,
    private val positionOutter : Int
) : ComponentBinder<ListItemSeriesChartSeasonEpisodeBinding>(
    R.layout.list_item_series_chart_season_episode,
    ListItemSeriesChartSeasonEpisodeBinding::class
), ApiLaterRegistrationPresenterListener {

    /**
     * Each component builds its own presenter and registers itself as the listener, so the results
     * of requests sent from this row come back to this instance even after the row is unbound.
     */
    private val mLaterRegistrationPresenter: ApiLaterRegistrationPresenter =
        ApiLaterRegistrationPresenter().also { it.setListener(this) }

    /**
     * The owner implements this interface: episode rows call addEpisodeFragment, while live and
     * DVR rows call createLiveDetailIntent, each passing the entry's id and version.
     */
    interface AddEpisodeFragmentListener {
        fun addEpisodeFragment(episodeId: String, version: Int)
        fun createLiveDetailIntent(id: String, version: Int)
    }

    //  リスナ
    var addEpisodeFragmentListener: AddEpisodeFragmentListener? = null
    /**
     * Holds the binding from the end of onBind until onUnbind so that presenter callbacks, which
     * arrive later, can redraw the button; while it is null the callbacks change only the state
     * fields.
     */
    private var mBinding: ListItemSeriesChartSeasonEpisodeBinding? = null
    /**
     * Set to true from the pin tap until any presenter callback arrives; while it is true,
     * updateLaterState disables and dims the button so a second request cannot start.
     */
    private var mLaterRegistering = false
    /**
     * Starts from the episode's flag, then changed only by the register and unregister callbacks.
     * A tap reads it to choose between unregistering and registering.
     */
    private var mIsLater = apiSeasonEpisode.isLater == true

    /**
     * tag, liveLabel and icon are hidden before the type switch, so each branch only turns on the
     * views it uses.
     */
    override fun onBind(binding: ListItemSeriesChartSeasonEpisodeBinding) {
        val content = apiSeasonEpisode.content

        // Only the LIVE type uses the live thumbnail URL; EPISODE, DVR and unknown types all use
        // the episode thumbnail, and both requests ask for the SMALL size.
        val thumbnailUrl =
            if (ApiSeasonEpisodesResponseEntity.getType(apiSeasonEpisode.type) == ApiSeasonEpisodesResponseEntity.ComponentType.LIVE) {
                TVerApp.getLiveEpisodeThumbnailURL(
                    content.id, content.version, TVerApp.ThumbnailSize.SMALL
                )
            } else {
                TVerApp.getEpisodeThumbnailURL(
                    content.id, content.version, TVerApp.ThumbnailSize.SMALL
                )
            }

        // Both the memory cache and the disk cache are turned off, so each bind loads the image
        // again; if the load fails, the no-image mipmap is shown.
        GlideApp.with(binding.root.context).load(thumbnailUrl).skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE).error(R.mipmap.img_episode_noimage)
            .into(binding.thumbnail)

        binding.title.text = content.title


        // 放送開始時刻（スペシャルライブ以外は終了時刻も付ける）
        val onairStartAtText = DateUtil.formatUnixTime("M\u6708d\u65e5(EEE)H:mm\u301c", content.onairStartAt ?:0) + if (content.isSpecialLive) "" else DateUtil.formatUnixTime(" H:mm", content.onairEndAt ?:0)
        binding.airtime.text = onairStartAtText

        binding.numberOfLikesText.text = NumberUtil.expressRounded(apiSeasonEpisode.favoriteCount)

        binding.tag.visibility = View.GONE
        binding.liveLabel.visibility = View.GONE
        binding.icon.visibility = View.GONE
        // An unknown type reaches the empty else branch, so the row keeps the start/end text, all
        // three views stay hidden, and no tap listener is set on the cell.
        when (ApiSeasonEpisodesResponseEntity.getType(apiSeasonEpisode.type)) {

            /**
             * エピソード：放送情報/いいね数/あとで見るボタン
             */
            ApiSeasonEpisodesResponseEntity.ComponentType.EPISODE -> {
                val broadcastDateLabel = apiSeasonEpisode.content.broadcastDateLabel
                val productionProviderName = apiSeasonEpisode.content.productionProviderName

                // Episodes replace the start/end text with provider and broadcast-label text. The
                // line is hidden only when both values are null or empty: a null provider with a
                // non-empty label still shows it.
                binding.airtime.text =
                    StringUtil.broadcastInfoString(productionProviderName, broadcastDateLabel)
                if (productionProviderName.isNullOrEmpty()) {
                    if (broadcastDateLabel.isNullOrEmpty()) {
                        binding.airtime.visibility = View.GONE
                    } else {
                        binding.airtime.visibility = View.VISIBLE
                    }
                } else {
                    binding.airtime.visibility = View.VISIBLE
                }


                //クイック登録ボタンの表示設定
                if (apiSeasonEpisode.content.isNHKContent == true) {
                    binding.icon.visibility = View.GONE
                    binding.numberOfLikesImage.visibility = View.GONE
                    binding.numberOfLikesText.visibility = View.GONE
                } else {
                    binding.icon.visibility = View.VISIBLE
                    binding.numberOfLikesImage.visibility = View.VISIBLE
                    binding.numberOfLikesText.visibility = View.VISIBLE
                    // Draws the button from the current mIsLater before the listener exists, so
                    // the initial state matches the entry's flag.
                    updateLaterState(binding)


                    binding.icon.setOnClickListener {
                        // The busy state is set and drawn before the request goes out. The branch
                        // below still reads the old mIsLater, because only the presenter callbacks
                        // change it.
                        mLaterRegistering = true
                        updateLaterState(binding)
                        if (mIsLater) {
                            mLaterRegistrationPresenter.unregisterEpisode(apiSeasonEpisode.content.id)
                            TverLog.sendEvent(
                                true,
                                true,
                                false,
                                screenName,
                                TverLog.GAType.EVENT,
                                "app",
                                "later/remove",
                                "/episode/${apiSeasonEpisode.content.id}",
                                "\u3010\u30bf\u30c3\u30d7\u3011\u30b7\u30ea\u30fc\u30ba\u8a73\u7d30_\u304a\u3059\u3059\u3081_\u3042\u3068\u3067\u898b\u308b\u524a\u9664"
                            )
                        } else {
                            mLaterRegistrationPresenter.registerEpisode(apiSeasonEpisode.content.id)
                            TverLog.sendEvent(
                                true,
                                true,
                                false,
                                screenName,
                                TverLog.GAType.EVENT,
                                "app",
                                "later/add",
                                "/episode/${apiSeasonEpisode.content.id}",
                                "\u3010\u5b8c\u4e86\u3011\u30b7\u30ea\u30fc\u30ba\u8a73\u7d30_\u304a\u3059\u3059\u3081_\u3042\u3068\u3067\u898b\u308b"
                            )
                        }
                    }
                }

                // If no listener has been set, the tap only sends the analytics event.
                binding.seasonEpisodeCell.setOnClickListener {
                    addEpisodeFragmentListener?.addEpisodeFragment(
                        apiSeasonEpisode.content.id,
                        apiSeasonEpisode.content.version
                    )

                    TverLog.sendEvent(
                        true,
                        false,
                        false,
                        screenName,
                        TverLog.GAType.EVENT,
                        "app",
                        "click",
                        "/0/episode/${positionOutter}/episode/${apiSeasonEpisode.content.id}"
                    )

                }
            }

            /**
             * ライブ：同時配信/チェイス配信ラベルと通知アラートボタン
             */
            ApiSeasonEpisodesResponseEntity.ComponentType.LIVE -> {
                binding.airtime.visibility = View.VISIBLE

                // The server time from TVer is compared directly with the entry's endAt,
                // onairStartAt and DVR times.
                val currentTime = TVer.getCurrentTime()
                // The elvis operator binds tighter than the comparison, so this reads (endAt ?: 0)
                // > currentTime and is true while the live has not yet ended; a null endAt gives
                // false.
                val isLiveStartTime: Boolean = apiSeasonEpisode.content.endAt ?: 0 > currentTime

                // Chasing delivery needs the DVR flag set, the live already ended, and now
                // strictly inside the DVR window. For example, endAt 100, a window of 50 to 200
                // and now 150 gives true. A missing dvr gives false.
                val isChasingDelivery = apiSeasonEpisode.content.dvr?.let { dvr ->
                    dvr.isDVR == true && apiSeasonEpisode.content.endAt ?: 0 < currentTime && dvr.startAt ?: 0 < currentTime && currentTime < dvr.endAt ?: 0
                } ?: false


                // The simultaneous label takes priority over the chasing label; when neither
                // applies, liveLabel stays hidden from the reset above.
                if (isLiveStartTime) {
                    binding.tag.visibility = View.GONE
                    binding.liveLabel.visibility = View.VISIBLE
                    binding.liveLabel.text =
                        binding.root.context.getText(R.string.simultaneous_delivery_label_title)
                    binding.liveLabel.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.simultaneous_delivery_text_color
                        )
                    )


                } else if (isChasingDelivery == true) {
                    binding.liveLabel.visibility = View.VISIBLE
                    binding.liveLabel.text =
                        binding.root.context.getText(R.string.chasing_delivery_label_title)
                    binding.liveLabel.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.chasing_delivery_text_color
                        ),
                    )
                }


                //通知アラートボタン
                if (apiSeasonEpisode.content.onairStartAt ?: 0 > currentTime) {
                    binding.icon.visibility = View.VISIBLE
                    LocalNotificationHelper.updateView(
                        binding.icon,
                        apiSeasonEpisode.content.id
                    )

                    binding.icon.setOnClickListener {

                        // The analytics event is chosen from the existence result that the query
                        // passes to its callback, while onClickView is called right after the
                        // query is started, not inside that callback.
                        LocalNotificationUtil.queryLocalNotificationIsExist(content.id) { exist ->
                            if (exist) {
                                TverLog.sendEvent(
                                    true,
                                    true,
                                    false,
                                    screenName,
                                    TverLog.GAType.EVENT,
                                    "app",
                                    "alert/remove",
                                    "/episode/${apiSeasonEpisode.content.id}",
                                    "\u3010\u30bf\u30c3\u30d7\u3011\u30b7\u30ea\u30fc\u30ba\u8a73\u7d30_\u304a\u3059\u3059\u3081_\u901a\u77e5\u524a\u9664"
                                )
                            } else {
                                TverLog.sendEvent(
                                    true,
                                    true,
                                    false,
                                    screenName,
                                    TverLog.GAType.EVENT,
                                    "app",
                                    "alert/add",
                                    "/episode/${apiSeasonEpisode.content.id}",
                                    "\u3010\u5b8c\u4e86\u3011\u30b7\u30ea\u30fc\u30ba\u8a73\u7d30_\u304a\u3059\u3059\u3081_\u901a\u77e5"
                                )
                            }

                        }
                        LocalNotificationHelper.onClickView(
                            binding.icon,
                            apiSeasonEpisode.content
                        )


                    }
                }


                // Unlike episode rows, a live row opens the live detail through
                // createLiveDetailIntent.
                binding.seasonEpisodeCell.setOnClickListener {
                    addEpisodeFragmentListener?.createLiveDetailIntent(
                        apiSeasonEpisode.content.id,
                        apiSeasonEpisode.content.version
                    )

                    TverLog.sendEvent(
                        true,
                        false,
                        false,
                        screenName,
                        TverLog.GAType.EVENT,
                        "app",
                        "click",
                        "/0/episode/${positionOutter}/episode/${apiSeasonEpisode.content.id}"
                    )

                }

            }

            /**
             * DVR：ボタンは表示しない
             */
            ApiSeasonEpisodesResponseEntity.ComponentType.DVR -> {
                // DVR rows show the start/end text built above and never show the button.
                binding.airtime.visibility = View.VISIBLE
                binding.icon.visibility = View.GONE

                binding.seasonEpisodeCell.setOnClickListener {
                    addEpisodeFragmentListener?.createLiveDetailIntent(
                        apiSeasonEpisode.content.id,
                        apiSeasonEpisode.content.version
                    )
                    TverLog.sendEvent(
                        true,
                        false,
                        false,
                        screenName,
                        TverLog.GAType.EVENT,
                        "app",
                        "click",
                        "/0/episode/${positionOutter}/episode/${apiSeasonEpisode.content.id}"
                    )

                }


            }
            else -> {
            }
        }
        // The binding is stored only after all views are set, so callbacks never draw into a
        // partly bound row.
        mBinding = binding
    }

    /**
     * Once the binding is cleared, callbacks that arrive after the unbind leave the detached views
     * untouched.
     */
    override fun onUnbind(binding: ListItemSeriesChartSeasonEpisodeBinding) {
        mBinding = null
    }

    /**
     * A success sets mIsLater to the new server state, ends the busy state and redraws only if the
     * row is still bound.
     */
    override fun onApiLaterRegistered() {
        mIsLater = true
        mLaterRegistering = false
        mBinding?.let { updateLaterState(it) }
    }

    override fun onApiLaterUnregistered() {
        mIsLater = false
        mLaterRegistering = false
        mBinding?.let { updateLaterState(it) }
    }


    /**
     * On error mIsLater is left as it was, so the button returns to its state before the tap, and
     * then the error is passed to errorLauncher.
     */
    override fun onApiLaterRegistrationError(error: ApiServiceError) {
        mLaterRegistering = false
        mBinding?.let { updateLaterState(it) }
        errorLauncher.invoke(error)
    }

    /**
     * あとで見るボタンの状態更新
     *
     */
    private fun updateLaterState(binding: ListItemSeriesChartSeasonEpisodeBinding) {
        // While a request is in progress, the button is disabled and shows the inactive image at
        // half opacity; otherwise it is enabled at full opacity, and the image follows mIsLater.
        if (mLaterRegistering) {
            binding.icon.isEnabled = false
            binding.icon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.mipmap.ic_32_btn_pin_inactive))
            binding.icon.alpha = .5f
        } else {
            binding.icon.isEnabled = true
            binding.icon.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    if (mIsLater) {
                        R.mipmap.ic_32_btn_pin_active
                    } else {
                        R.mipmap.ic_32_btn_pin_inactive
                    }
                )
            )
            binding.icon.alpha = 1f

        }
    }
}
