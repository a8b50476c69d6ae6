/*
 * A RecyclerView adapter that shows a special feature as one description header at position 0,
 * followed by one row per content entry that can be an episode, a series or a live stream. Data
 * enters through updateDetailContents, which replaces the backing list in place and issues
 * matching change, insert or remove notifications. onBindViewHolder fills the header or sends each
 * row to setEpisode, setSeries or setLive by content type. The adapter watches its LifecycleOwner:
 * onCreate attaches it to the watch-later presenter, and onDestroy detaches it and drops the
 * EventBus subscriptions made by row holders. The shared laterRegistering flag blocks new
 * watch-later requests until a presenter callback arrives.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.specialfeaturedetails

import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IHasScreenName
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSpecialFeatureDetailResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSpecialContentDataEntity
import jp.miveza.hamiand1.tver.eventbus.event.LaterRegistrationChangedEvent
import jp.miveza.hamiand1.tver.extension.InvalidViewTypeException
import jp.miveza.hamiand1.tver.localNotification.AlarmPermissionDeniedListener
import jp.miveza.hamiand1.tver.localNotification.LocalNotificationStatus
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenterListener
import jp.miveza.hamiand1.tver.ui.widgets.LocalNotificationHelper
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.specialfeaturedetails.SpecialFeatureDetailContentsViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.specialfeaturedetails.SpecialFeatureDetailDescriptionViewHolder
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.NumberUtil
import jp.miveza.hamiand1.tver.util.StringUtil
import jp.renmeto.appsdk.TVerApp

/**
 * Registers itself as a lifecycle observer at construction; initOrder only seeds currentOrder.
 */
class SpecialFeatureDetailsAdapter(
    initOrder: ApiContentEntity.AllowOrder?,
    private val listener: SpecialFeatureDetailsListener,
    private val hasScreenName: IHasScreenName,
    lifecycleOwner: LifecycleOwner,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DefaultLifecycleObserver,
    ApiLaterRegistrationPresenterListener {

    /**
     * The position passed to the show callbacks is the index into the content list, that is, the
     * adapter position minus one, not the adapter position.
     */
    interface SpecialFeatureDetailsListener : AlarmPermissionDeniedListener {
        fun showSeries(
            content: ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity,
            position: Int
        )

        fun showEpisode(
            content: ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity,
            position: Int
        )

        fun showLiveDetail(
            content: ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity,
            position: Int
        )

        fun onClickSort(current: ApiContentEntity.AllowOrder?)

        fun showErrorOnApi(error: ApiServiceError)
    }

    /**
     * Holds one EventBus subscription per content holder created; it is cleared only in onDestroy,
     * so subscriptions accumulate as new holders are inflated.
     */
    private val disposable = CompositeDisposable()
    /**
     * Adapter position p maps to index p - 1 here, because the header takes position 0.
     */
    private val detailContents = ArrayList<ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity>()

    /**
     * Read when the header binds and when the sort button is clicked; it changes only through
     * notifyChangeOrder.
     */
    var currentOrder: ApiContentEntity.AllowOrder? = initOrder
        private set

    private val laterPresenter: ApiLaterRegistrationPresenter =
        ApiLaterRegistrationPresenter()
    /**
     * Set when a watch-later click sends a request and reset by any presenter callback; it is
     * shared by all rows, so one pending request ignores clicks on every row.
     */
    private var laterRegistering = false
    /**
     * Kept in the adapter so a recycled or rebound header restores the user's expand or collapse
     * choice; updateDetailContents resets it to collapsed.
     */
    private var collapsedDescription = true

    var contentLabelVisible: Boolean = true
        set(value) {
            // Skips the header rebind when the value does not actually change.
            if (field == value) return
            field = value
            // This adapter does not override the payload-aware bind, so the header is fully
            // rebound despite the payload.
            notifyItemChanged(DESCRIPTION_POS, false)
        }

    private var contentData: CdnSpecialContentDataEntity? = null

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Layout resource ids double as view types, and onCreateViewHolder switches on them.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            DESCRIPTION_POS -> R.layout.list_item_special_feature_details_top_summary
            else -> R.layout.list_item_special_feature_details_episode_item
        }
    }

    override fun getItemCount(): Int {
        //「先頭の概要」+ 各コンテンツ分
        return detailContents.size + 1
    }

    /**
     * Click and event wiring is attached here, once per holder, rather than on every bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.list_item_special_feature_details_top_summary ->
                SpecialFeatureDetailDescriptionViewHolder(parent).apply {
                    // The lambda reads currentOrder when clicked, so it reports the order set by
                    // the latest notifyChangeOrder.
                    setOnClickSortListener { listener.onClickSort(currentOrder) }
                    setOnChangeCollapsingListener {
                        // The holder reports the new collapsed state; it is stored and an open or
                        // close tag event is sent.
                        this@SpecialFeatureDetailsAdapter.collapsedDescription = it
                        sendTVerTagEvent(
                            hasScreenName, "app",
                            if (it) "description/close" else "description/open"
                        )
                    }
                }
            R.layout.list_item_special_feature_details_episode_item ->
                SpecialFeatureDetailContentsViewHolder(parent).apply {
                    // The ribbon background colour and corner radius are set once per holder;
                    // binding only toggles visibility and text.
                    itemView.resources.also {
                        setRibbonBackground(
                            R.color.ribbon_background_color,
                            it.getDimension(R.dimen.program_ribbon_background_radius)
                        )
                    }
                    //登録／登録解除のEvent用（一覧で何かのタイミングで通知処理を済ましている場合にも表示を反映させる）
                    disposable.add(
                        EventBus.subscribe(LaterRegistrationChangedEvent::class.java) {
                            // episodeId here is the holder's own property, set by the last bind,
                            // so only a row currently showing that episode repaints its icon.
                            if (it.episodeId == episodeId) {
                                setLaterIcon(it.isLater)
                            }
                            // The backing data is updated as well, so a later rebind and the
                            // toggle in setEpisode see the new state; every row holder runs the
                            // same update, which is harmless because it is idempotent.
                            val episodeId = it.episodeId
                            val isLater = it.isLater
                            detailContents.filter { data -> data.content.id == episodeId }
                                .forEach { data ->
                                    data.isLater = isLater
                                }
                        }
                    )
                }
            else -> throw InvalidViewTypeException(viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SpecialFeatureDetailDescriptionViewHolder -> {
                holder.sortTitle = currentOrder?.name
                holder.contentTitle = contentData?.title
                holder.description = contentData?.description
                holder.copyright = contentData?.copyright
                holder.contentTitleVisible = contentLabelVisible
                holder.collapsed = collapsedDescription
            }
            is SpecialFeatureDetailContentsViewHolder -> {
                // Shifts past the header row to index detailContents.
                val i = position - 1
                val detailContent = detailContents[i]
                val content = detailContent.content
                // A type the enum cannot map falls to the else branch below, which shows a reduced
                // row.
                val type = ApiContentEntity.Type.getType(detailContent.type)

                //レイアウト位置補正
                holder.updateMargins()

                //シリーズ名設定
                holder.seriesTitle = content.seriesTitle

                //エピソードタイトル初期化
                holder.episodeTitle = content.title
                // Reset on every bind because holders are recycled; setSeries hides the episode
                // title again.
                holder.episodeTitleVisible = true

                // Cleared here so only the series branch shows a count.
                holder.favoriteCount = null
                holder.favoriteCountVisible = false

                //リボン表示制御
                val ribbonID = content.ribbonID
                // Only ribbon ids 1 to 3 show a ribbon; for example 2 shows it with text from
                // RibbonType, while 5 or null hides it and clears the text.
                if (ribbonID != null && ribbonID in 1..3) {
                    holder.ribbonVisible = true
                    val ribbon = ApiContentEntity.RibbonType.getType(content.ribbonID)
                    // The text is set only when RibbonType maps the id.
                    if(ribbon != null){
                        holder.setRibbonText(ribbon.stringResId)
                    }
                } else {
                    holder.ribbonVisible = false
                    holder.ribbonText = ""
                }

                //種別不明の場合は表示を簡便化する。
                when (type) {
                    ApiContentEntity.Type.EPISODE -> {
                        setEpisode(holder, detailContent, i)
                    }
                    ApiContentEntity.Type.SERIES -> {
                        setSeries(holder, detailContent, i)
                    }
                    ApiContentEntity.Type.LIVE -> {
                        setLive(holder, detailContent, i)
                    }
                    else -> {
                        // Every field the typed branches set is reset, so a recycled holder keeps
                        // no stale thumbnail, id or click handler.
                        holder.episodeId = null
                        holder.setDefaultThumbnail()
                        holder.setOnClickRegisterListener(null)
                        holder.tagVisible = false
                        holder.endTimeVisible = false
                        holder.airtimeVisible = false
                        holder.registerIconVisible = false
                        holder.favoriteCountVisible = false
                        holder.airtimeText = null
                        holder.setOnClickListener(null)
                    }
                }
            }
        }
    }

    /**
     * The presenter reports back to this adapter only between onCreate and onDestroy; if the owner
     * is already past CREATED when it is added, the lifecycle dispatches onCreate at once.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        laterPresenter.setListener(this)
    }

    /**
     * clear() disposes the current subscriptions but leaves the container usable.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        laterPresenter.setListener(null)
        disposable.clear()
    }

    /**
     * Success and failure all unlock further watch-later clicks.
     */
    override fun onApiLaterRegistered() {
        onFinishLaterRegistration()
    }

    override fun onApiLaterUnregistered() {
        onFinishLaterRegistration()
    }

    /**
     * The lock is released before the host shows the error.
     */
    override fun onApiLaterRegistrationError(error: ApiServiceError) {
        onFinishLaterRegistration()
        listener.showErrorOnApi(error)
    }

    /**
     * 表示内容の更新
     */
    fun updateDetailContents(
        contents: List<ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity>,
        data: CdnSpecialContentDataEntity
    ) {
        // The header is refreshed and collapsed on every update, even when the row count is
        // unchanged.
        contentData = data
        collapsedDescription = true
        notifyItemChanged(DESCRIPTION_POS)

        // orgSize is compared with the new size to pick plain changes, changes plus removals, or
        // changes plus insertions.
        val orgSize = detailContents.size
        //全データのchange.
        if (orgSize == contents.size) {
            // With equal sizes each item is replaced in place and all content positions, 1 through
            // size, are marked changed.
            for (index in 0 until contents.size) {
                detailContents[index] = contents[index]
            }
            notifyItemRangeChanged(DESCRIPTION_COUNT, detailContents.size)
        } else {
            //データ減少の場合
            if (orgSize > contents.size) {
                //Updateで少ない方
                for (i in detailContents.lastIndex downTo 0) {
                    // The loop runs downward so removeAt never shifts an index not yet visited;
                    // for example, with 5 old and 3 new items, indices 4 and 3 are removed, 0 to 2
                    // are replaced, positions 1 to 3 are changed and 2 items are removed from
                    // position 4.
                    if (i < contents.size) {
                        detailContents[i] = contents[i]
                    } else {
                        detailContents.removeAt(i)
                    }
                }
                //更新
                notifyItemRangeChanged(DESCRIPTION_COUNT, detailContents.size)
                //範囲外削除
                notifyItemRangeRemoved(DESCRIPTION_COUNT + detailContents.size, orgSize - contents.size)
            } else {
                //データ増加の場合
                //Updateで少ない方
                for (i in 0 until detailContents.size) {
                    // With 2 old and 5 new items, indices 0 and 1 are replaced, contents[2..4] are
                    // appended, positions 1 and 2 are changed and 3 items are inserted at position
                    // 3.
                    detailContents[i] = contents[i]
                }
                //追加分
                val additionData = ArrayList<ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity>(contents.size - detailContents.size)
                // detailContents.size still equals orgSize here, because addAll runs only after
                // this loop.
                for (i in 0 until contents.size - detailContents.size) {
                    additionData.add(contents[i + detailContents.size])
                }
                detailContents.addAll(additionData)
                //更新
                notifyItemRangeChanged(DESCRIPTION_COUNT, orgSize)
                //範囲外追加
                notifyItemRangeInserted(DESCRIPTION_COUNT + orgSize,
                    detailContents.size - orgSize
                )
            }
        }
    }

    /**
     * Only the header rebinds to show the new sort name; the rows change only when the caller
     * passes the reordered list to updateDetailContents.
     */
    fun notifyChangeOrder(order: ApiContentEntity.AllowOrder) {
        currentOrder = order
        notifyItemChanged(DESCRIPTION_POS, false)
    }

    /**
     * 未設定のViewが表示時は配置済みマージンが影響するので都度updateしておく
     */
    fun notifyOrientationChanged() {
        // Rebinding every row reruns updateMargins for the new orientation; the header is left
        // alone.
        if (detailContents.isNotEmpty()) {
            notifyItemRangeChanged(DESCRIPTION_COUNT, detailContents.size)
        }
    }


    /**
     * Binds an episode row with its thumbnail, airtime, remaining-time text, a watch-later toggle
     * and a click that opens the episode.
     */
    private fun setEpisode(
        viewHolder: SpecialFeatureDetailContentsViewHolder,
        detailContent: ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity,
        pos: Int
    ) {

        val content = detailContent.content
        viewHolder.episodeId = content.id

        //エピソードサムネイル取得
        viewHolder.setThumbnail(
            TVerApp.getEpisodeThumbnailURL(
                content.id,
                content.version,
                TVerApp.ThumbnailSize.SMALL
            )
        )

        viewHolder.airtimeText = StringUtil.broadcastInfoString(content)
        // Visibility follows the text just set, so a null or empty broadcast string hides the
        // line.
        viewHolder.airtimeVisible = !(viewHolder.airtimeText).isNullOrEmpty()

        // 残り時間の計算処理
        viewHolder.endTimeText = content.endAt?.let { DateUtil.getEndAtText(it) }
        viewHolder.tagVisible = false

        // The icon is hidden only when isNHKContent is true; null or false shows it.
        viewHolder.registerIconVisible = content.isNHKContent != true
        viewHolder.setOnClickRegisterListener(View.OnClickListener {
            // The bounce plays on every tap, even when the lock below ignores it.
            it.startAnimation(AnimationUtils.loadAnimation(it.context, R.anim.bounce))
            //多重防止
            if (laterRegistering) return@OnClickListener
            laterRegistering = true
            // A null isLater counts as not registered, so the tap adds it.
            val isLaterRegistered = detailContent.isLater == true ?: false
            // GA and the tag event get the same action and label.
            TVerLog.sendEvent(
                useGA = true,
                useAdjust = false,
                screenName = hasScreenName.screenName,
                gaType = TVerLog.GAType.EVENT,
                category = "app",
                action = if (isLaterRegistered) "later/remove" else "later/add",
                label = "/episode/${content.id}"
            )
            sendTVerTagEvent(
                hasScreenName, "app",
                if (isLaterRegistered) "later/remove" else "later/add",
                "/episode/${content.id}"
            )
            // The presenter callbacks release laterRegistering whatever the outcome.
            if (isLaterRegistered) {
                laterPresenter.unregisterEpisode(content.id)
            } else {
                laterPresenter.registerEpisode(content.id)
            }
        })

        // The list index, not the adapter position, is reported to the host.
        viewHolder.setOnClickListener(View.OnClickListener {
            listener.showEpisode(detailContent, pos)
        })

        // The icon reflects isLater as last stored, including updates from
        // LaterRegistrationChangedEvent.
        viewHolder.setLaterIcon(detailContent.isLater == true)
    }

    /**
     * Series rows put the content title in the series slot, hide the episode title, show a rounded
     * favourite count unless the content is NHK, and have no watch-later icon.
     */
    private fun setSeries(
        viewHolder: SpecialFeatureDetailContentsViewHolder,
        detailContent: ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity,
        pos: Int
    ) {

        val content = detailContent.content
        viewHolder.episodeId = content.id

        viewHolder.seriesTitle = content.title
        viewHolder.episodeTitle = null
        viewHolder.episodeTitleVisible = false
        viewHolder.favoriteCount =
            NumberUtil.expressRounded(
                detailContent.favoriteCount
            )

        //シリーズサムネイル取得
        viewHolder.setThumbnail(
            TVerApp.getSeriesThumbnailURL(
                content.id,
                content.version,
                TVerApp.ThumbnailSize.SMALL
            )
        )
        // For series, the airtime line shows the production provider name instead.
        viewHolder.airtimeVisible = !content.productionProviderName.isNullOrEmpty()
        viewHolder.airtimeText = content.productionProviderName
        viewHolder.tagVisible = false
        viewHolder.endTimeVisible = false
        viewHolder.registerIconVisible = false
        viewHolder.favoriteCountVisible = content.isNHKContent != true

        viewHolder.setOnClickListener(View.OnClickListener {
            listener.showSeries(detailContent, pos)
        })
    }

    /**
     * Classifies a live entry as live, DVR or neither, and shows a reminder toggle only for a
     * broadcast that has not started.
     */
    private fun setLive(
        viewHolder: SpecialFeatureDetailContentsViewHolder,
        detailContent: ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity,
        pos: Int
    ) {
        val content = detailContent.content
        viewHolder.episodeId = content.id
        // A missing endAt becomes 0, so isLive is false and the entry falls through to the DVR or
        // else branch.
        val endAt = content.endAt ?: 0
        val now = TVer.getCurrentTime()
        viewHolder.setThumbnail(
            TVerApp.getLiveEpisodeThumbnailURL(
                content.id,
                content.version,
                TVerApp.ThumbnailSize.SMALL
            )
        )
        viewHolder.airtimeText = DateUtil.getLiveStreamingDateText(content)
        viewHolder.airtimeVisible = !viewHolder.airtimeText
                                .isNullOrEmpty()
        viewHolder.endTimeVisible = false
        viewHolder.tagVisible = false
        viewHolder.favoriteCountVisible = false

        // For example, with now 1000 and endAt 2000 the entry counts as live even if startAt is
        // 1500; the startAt check below then treats it as upcoming.
        val isLive = endAt > now
        // DVR needs isDVR true and a DVR window strictly around now, with missing bounds taken as
        // 0; it is checked only when isLive is false.
        val isDvr = content.dvr?.run {
            this.isDVR == true &&
                    (this.startAt ?: 0) < now &&
                    (this.endAt ?: 0) > now
        } ?: false
        when {
            isLive -> {
                viewHolder.setLabelTextLive(
                    if (content.isSpecialLive) {
                        R.string.special_live_label
                    } else {
                        R.string.simultaneous_delivery_label_title
                    }
                )
                // Only a broadcast that has not started gets a reminder toggle; the icon's current
                // state is loaded from LocalNotificationHelper first.
                if ((content.startAt ?: 0) > now) {
                    LocalNotificationHelper.updateView(viewHolder.registerIcon, content.id)
                    viewHolder.setOnClickRegisterListener(View.OnClickListener {
                        LocalNotificationHelper.onClickView(
                            viewHolder.registerIcon,
                            content
                        ) { status ->
                            if (status == LocalNotificationStatus.PermissionDenied) {
                                // When permission is denied the host is told and no analytics
                                // event is sent.
                                listener.onAlarmPermissionDenied()
                                return@onClickView
                            }
                            // Special and simulcast lives are logged under separate label paths.
                            val liveEventItemLabel = if (content.isSpecialLive) {
                                "special"
                            } else {
                                "simul"
                            }
                            TVerLog.sendEvent(
                                useGA = true,
                                useAdjust = false,
                                screenName = hasScreenName.screenName,
                                gaType = TVerLog.GAType.EVENT,
                                category = "app",
                                action = if (status == LocalNotificationStatus.Disable) "alert/remove" else "alert/add",
                                label = "/live/$liveEventItemLabel/${content.id}"
                            )
                            // A Disable status logs a removal; any other status logs an addition.
                            sendTVerTagEvent(
                                hasScreenName, "app",
                                if (status == LocalNotificationStatus.Disable) "alert/remove" else "alert/add",
                                "/live/$liveEventItemLabel/${content.id}"
                            )
                        }
                    })
                    viewHolder.registerIconVisible = true
                } else {
                    viewHolder.setOnClickRegisterListener(null)
                    viewHolder.registerIconVisible = false
                }
            }
            // A recording inside its DVR window gets the DVR label and no reminder toggle.
            isDvr -> {
                viewHolder.setLabelTextDvr()
                viewHolder.setOnClickRegisterListener(null)
                viewHolder.registerIconVisible = false
            }
            else -> {
                // An ended, non-DVR entry gets no label and no reminder toggle.
                viewHolder.setOnClickRegisterListener(null)
                viewHolder.endTimeVisible = false
                viewHolder.registerIconVisible = false
            }
        }

        viewHolder.setOnClickListener(View.OnClickListener {
            listener.showLiveDetail(detailContent, pos)
        })
    }

    /**
     * Called from all three presenter callbacks so a finished or failed request unlocks the
     * toggle.
     */
    private fun onFinishLaterRegistration() {
        laterRegistering = false
    }

    /**
     * DESCRIPTION_COUNT is the number of header rows before the content rows, and it offsets every
     * content notification; DESCRIPTION_POS is the header's adapter position.
     */
    companion object {
        private const val DESCRIPTION_COUNT = 1
        private const val DESCRIPTION_POS = 0
    }
}
