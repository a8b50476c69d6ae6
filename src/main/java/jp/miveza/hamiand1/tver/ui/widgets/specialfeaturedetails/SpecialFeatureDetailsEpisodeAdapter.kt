/*
 * Binds a RecyclerView list of special-feature items, each treated as either a live broadcast or
 * an episode, and sets thumbnail, airtime text, labels and tap actions per row. Live rows get a
 * chase, simultaneous or empty label by comparing end times and the DVR window with the SDK's
 * current time, plus a notification toggle. Episode rows get a "later" pin whose state lives in
 * isLaterList and whose last bound icon is kept in pinIconList, both keyed by content id.
 * updateLaterState redraws that icon from the map and the shared mLaterRegistering flag, which a
 * tap sets before calling ApiLaterRegistrationPresenter and whose callbacks clear it. Navigation
 * and error display are handed to the optional listener.
 */
package jp.miveza.hamiand1.tver.ui.widgets.specialfeaturedetails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemSpecialFeatureDetailsEpisodeItemBinding
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSpecialFeatureDetailResponseEntity
import jp.miveza.hamiand1.tver.localNotification.LocalNotificationUtil
import jp.miveza.hamiand1.tver.logEvent.TverLog
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenterListener
import jp.miveza.hamiand1.tver.ui.widgets.LocalNotificationHelper
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.StringUtil
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

/**
 * Rows come from contentsEntityList by position, context is used for inflation and drawables, and
 * screenName is sent with every logged event.
 */
class SpecialFeatureDetailsEpisodeAdapter (val context: Context,
                                           private val contentsEntityList: List<ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity>,
                                           val screenName: String) : RecyclerView.Adapter<SpecialFeatureDetailsEpisodeAdapter.SpecialFeatureDetailsEpisodeViewHolder>() {
    /**
     * Nullable, so navigation and error calls are skipped when no listener is set.
     */
    var specialFeatureDetailsEpisodeAdapterListener: SpecialFeatureDetailsEpisodeAdapterListener? = null
    /**
     * Filled only when an episode row is first bound, so a key being present marks an id this
     * adapter has shown.
     */
    val isLaterList: HashMap<String, Boolean> = HashMap()
    /**
     * Holds the most recently bound pin view for each id, which is the view updateLaterState
     * redraws.
     */
    val pinIconList: HashMap<String, ImageView> = HashMap()
    /**
     * One flag for the whole adapter, so while any request is in flight every icon redrawn through
     * updateLaterState is shown disabled.
     */
    internal var mLaterRegistering = false

    /**
     * attachToParent is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecialFeatureDetailsEpisodeViewHolder {
        val binding = ListItemSpecialFeatureDetailsEpisodeItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return SpecialFeatureDetailsEpisodeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SpecialFeatureDetailsEpisodeViewHolder, position: Int) {
        holder.settingView(position)
    }

    override fun getItemCount(): Int {
        return contentsEntityList.size
    }

    /**
     * Ids never bound as episodes are ignored; for example updateLaterState("x", true) before "x"
     * is shown does nothing, and a later bind takes the entity's isLater instead.
     */
    fun updateLaterState(episodeId: String, isLater: Boolean) {
        isLaterList[episodeId] ?: return

        isLaterList[episodeId] = isLater
        updateLaterState(episodeId)
    }

    inner class SpecialFeatureDetailsEpisodeViewHolder(private val binding: ListItemSpecialFeatureDetailsEpisodeItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holders are reused, so each branch sets the visibility of every view it touches rather
         * than relying on earlier state.
         */
        fun settingView(position: Int) {
            val content: ApiContentEntity =
                contentsEntityList[position].content
            // typeCode is 1 for episodes and 2 for live; only 1 selects the episode thumbnail, so
            // live and unknown types both use the live URL.
            val type: ApiContentEntity.Type? = ApiContentEntity.Type.getType(contentsEntityList[position].type)
            val typeCode = when (type) {
                ApiContentEntity.Type.EPISODE -> 1
                ApiContentEntity.Type.LIVE-> 2
                else ->      -1
            }

            val thumbnailUrl: String = (if (typeCode == 1) {
                TVerApp.getEpisodeThumbnailURL(content.id, content.version,TVerApp.ThumbnailSize.SMALL)
            } else {
                TVerApp.getLiveEpisodeThumbnailURL(content.id, content.version,TVerApp.ThumbnailSize.SMALL)
            })

            // Both caches are skipped, so the thumbnail is fetched on every bind, with the
            // no-image mipmap shown on failure.
            GlideApp.with(binding.root.context).load(thumbnailUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.mipmap.img_episode_noimage).into(binding.thumbnail)

            binding.seriesTitle.text = content.seriesTitle
            binding.episodeTitle.text = content.title
            // A null start time falls back to 0L; the end time is appended only for non-special
            // live, so special live shows an open-ended range.
            var airtimeString = DateUtil.formatUnixTime("M月d日(EEE)H:mm〜", content.onairStartAt ?: 0L)
            if (!content.isSpecialLive) {
                airtimeString = airtimeString + DateUtil.formatUnixTime(" H:mm", content.onairEndAt ?: 0L)
            }
            binding.airtime.text = airtimeString
            binding.numberOfLikesText.text = contentsEntityList[position].favoriteCount.toString()

            // chase and sim start true and are only cleared by the live branch below.
            val now = TVer.getCurrentTime()
            var chase = true
            var sim = true

            if (ApiContentEntity.Type.getType(contentsEntityList[position].type) == ApiContentEntity.Type.LIVE) {
                binding.airtime.visibility = View.VISIBLE
                binding.numberOfLikesImage.visibility = View.VISIBLE
                binding.numberOfLikesText.visibility = View.VISIBLE
                var airtimeString2 = DateUtil.formatUnixTime("M月d日(EEE)H:mm〜", content.onairStartAt ?: 0L)
                if (!content.isSpecialLive) {
                    airtimeString2 += DateUtil.formatUnixTime(" H:mm", content.onairEndAt ?: 0L)
                }
                binding.airtime.text = airtimeString2

                // A null endAt counts as 0L, so such a broadcast is always treated as ended and
                // never simultaneous.
                if ((content.endAt ?: 0L) <= now) {
                    sim = false
                }

                // Chase needs DVR on, the broadcast ended strictly before now, and now strictly
                // inside the DVR window; endAt=100, now=150, window 120 to 200 gives chase, window
                // 160 to 200 does not.
                if (content.dvr != null && content.dvr!!.isDVR == true) {
                    if ((content.endAt ?: 0L) < now) {
                        if ((content.dvr?.startAt ?: 0L) < now
                            && (content.dvr?.endAt ?: 0L) > now
                        ) {
                            chase = true
                        } else {
                            chase = false
                        }
                    } else {
                        chase = false
                    }
                } else {
                    chase = false
                }

                // Chase requires endAt < now, which has already cleared sim, so at most one of the
                // two labels applies.
                if (chase) {// チェイス再生
                    binding.tag.visibility = View.INVISIBLE
                    binding.liveLabel.visibility = View.VISIBLE
                    binding.liveLabel.text = binding.root.context.getText(R.string.special_feature_details_chasing_label_title)
                    binding.liveLabel.setTextColor(ContextCompat.getColor(binding.root.context, R.color.chasing_delivery_text_color))
                    binding.registerIcon.visibility = View.GONE

                } else if (sim) {// 同時視聴
                    binding.tag.visibility = View.INVISIBLE
                    binding.liveLabel.visibility = View.VISIBLE
                    binding.liveLabel.text = binding.root.context.getText(R.string.simultaneous_delivery_label_title)
                    binding.liveLabel.setTextColor(ContextCompat.getColor(binding.root.context, R.color.simultaneous_delivery_text_color))
                    // The notification icon is shown only while the broadcast has not started yet.
                    binding.registerIcon.visibility = if ((content.startAt ?: 0L) > now) View.VISIBLE else View.GONE

                    LocalNotificationHelper.updateView(binding.registerIcon, content.id)
                    binding.registerIcon.setOnClickListener {
                        // The logged label follows the existence query result: "alert/remove" when
                        // a notification exists, "alert/add" otherwise.
                        LocalNotificationUtil.queryLocalNotificationIsExist(content.id) {
                            TverLog.sendEvent(
                                isTver = true,
                                isApp = true,
                                isWeb = false,
                                screen = screenName,
                                eventCategory = TverLog.GAType.EVENT,
                                eventAction = "app",
                                eventLabel = if (it) "alert/remove" else "alert/add",
                                gaPageName = "/episode/${content.id}",
                                gaPageTitle = if (it) "【タップ】特集詳細_エピソード_通知削除"
                                else "【完了】特集詳細_エピソード_通知")
                        }
                        // The helper performs the actual add or remove for this content.
                        LocalNotificationHelper.onClickView(binding.registerIcon, content)
                    }
                } else {// 未定義の場合は何も表示しない
                    binding.tag.visibility = View.INVISIBLE
                    binding.liveLabel.visibility = View.INVISIBLE
                    binding.registerIcon.visibility = View.GONE
                }
                // Tapping the row opens live detail with the bound id and version.
                binding.talentCellLayout.setOnClickListener {
                    specialFeatureDetailsEpisodeAdapterListener?.showLiveDetail(content.id, content.version)
                }

            } else if (ApiContentEntity.Type.getType(contentsEntityList[position].type) == ApiContentEntity.Type.EPISODE) {
                // Episode rows hide both labels and show the provider and broadcast-date label as
                // airtime instead of a time range.
                binding.tag.visibility = View.INVISIBLE
                binding.liveLabel.visibility = View.INVISIBLE
                binding.airtime.text = StringUtil.broadcastInfoString(content.productionProviderName, content.broadcastDateLabel)
                // The airtime line is hidden only when both parts are null or empty.
                if (content.productionProviderName.isNullOrEmpty() && content.broadcastDateLabel.isNullOrEmpty()) {
                    binding.airtime.visibility = View.GONE
                } else {
                    binding.airtime.visibility = View.VISIBLE
                }
                // NHKのエピソードではピンといいね数を表示しない
                if (contentsEntityList[position].content.isNHKContent ?: false) {
                    binding.registerIcon.visibility = View.GONE
                    binding.numberOfLikesImage.visibility = View.GONE
                    binding.numberOfLikesText.visibility = View.GONE
                } else {
                    binding.registerIcon.visibility = View.VISIBLE
                    binding.numberOfLikesImage.visibility = View.VISIBLE
                    binding.numberOfLikesText.visibility = View.VISIBLE
                }

                // The first bind takes the state from the entity's isLater, with null treated as
                // false.
                isLaterList.getOrPut(content.id) { contentsEntityList[position].isLater ?: false }
                // Registering the view here lets presenter callbacks and external updates redraw
                // this row's pin.
                pinIconList[content.id] = binding.registerIcon
                updateLaterState(content.id)
                binding.registerIcon.setOnClickListener {
                    // A new presenter per tap; its callbacks capture content.id, so they update
                    // the entry for the item tapped.
                    val presenter = ApiLaterRegistrationPresenter()
                    presenter.setListener(object : ApiLaterRegistrationPresenterListener {
                        override fun onApiLaterRegistered() {
                            // Each callback clears the shared flag before redrawing, otherwise the
                            // icon would stay disabled.
                            mLaterRegistering = false
                            isLaterList[content.id] = true
                            updateLaterState(content.id)
                        }

                        override fun onApiLaterUnregistered() {
                            mLaterRegistering = false
                            isLaterList[content.id] = false
                            updateLaterState(content.id)
                        }

                        // isLaterList is left unchanged on error, so the icon returns to its
                        // previous state before the error screen is shown.
                        override fun onApiLaterRegistrationError(error: ApiServiceError) {
                            mLaterRegistering = false
                            updateLaterState(content.id)
                            specialFeatureDetailsEpisodeAdapterListener?.showErrorScreen(error)
                        }
                    })

                    // Set before the request so the icon is dimmed and disabled, blocking repeat
                    // taps until a callback arrives.
                    mLaterRegistering = true
                    updateLaterState(content.id)

                    // GAイベント送信
                    TverLog.sendEvent(isTver = true, isApp = true, isWeb = false,
                        screen = screenName,
                        eventCategory = TverLog.GAType.EVENT, eventAction = "app",
                        eventLabel = if(isLaterList[content.id] == true) "later/remove" else "later/add",
                        gaPageName = "/episode/${content.id}",
                        gaPageTitle = if(isLaterList[content.id] == true) "【タップ】特集詳細_エピソード_あとで見る削除"
                        else "【完了】特集詳細_エピソード_あとで見る")

                    // The current state picks the direction: true unregisters, while false or a
                    // missing entry registers.
                    if (isLaterList[content.id] == true) {
                        presenter.unregisterEpisode(content.id)
                        // This second event is sent for each register or unregister call.
                        TverLog.sendEvent(isTver = false, isApp = true, isWeb = false, screen = screenName) // 登録/解除ごとに計測
                    } else {
                        presenter.registerEpisode(content.id)
                        TverLog.sendEvent(isTver = false, isApp = true, isWeb = false, screen = screenName) // 登録/解除ごとに計測
                    }
                }
                binding.talentCellLayout.setOnClickListener {
                    // The position passed is the one captured at bind time, not re-read at tap
                    // time.
                    specialFeatureDetailsEpisodeAdapterListener?.showEpisode(content.id, content.version, position)
                }
            }
        }
    }

    /**
     * With no view registered for id the null-safe calls do nothing and only the log line runs.
     */
    internal fun updateLaterState(id: String) {
        Timber.d("isLaterList: ${isLaterList[id]}")
        val view: ImageView? = pinIconList[id]
        // While registering, the inactive drawable at half alpha is shown whatever isLaterList
        // holds.
        if (mLaterRegistering) {
            view?.isEnabled = false
            view?.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_32_btn_pin_inactive))
            view?.alpha = 0.5f
        } else {
            view?.isEnabled = true
            // A null entry draws the inactive pin, the same as false.
            if (isLaterList[id] == true) {
                view?.setImageResource(R.mipmap.ic_32_btn_pin_active)
            } else {
                view?.setImageResource(R.mipmap.ic_32_btn_pin_inactive)
            }
            view?.alpha = 1.0f
        }
    }
}
