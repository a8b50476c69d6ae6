/*
 * Toggles a reminder (a local notification) for a live content item from a bell-style ImageView
 * and keeps that icon in step with the reminder's state. The public onClickView overloads reduce
 * each kind of content entity to an id, version, title and air times, then fetch fuller details
 * through a presenter: CDN content data, or the API live episode in the last overload. The
 * internal registerOrUnregister asks LocalNotificationUtil whether a reminder already exists for
 * the id, then removes it or sets it, and reports the new status. The caller's callback runs
 * first, and the icon update is then posted to the view. Each tap creates its own presenter whose
 * listener detaches itself on the first response or error, so a failed lookup ends with no
 * callback and no icon change.
 */
package jp.miveza.hamiand1.tver.ui.widgets

import android.content.Context
import android.widget.ImageView

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.apis.CdnServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiLiveEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiLiveTimelineResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnLiveEpisodeContentDataEntity
import jp.miveza.hamiand1.tver.localNotification.LocalNotificationStatus
import jp.miveza.hamiand1.tver.localNotification.LocalNotificationUtil
import jp.miveza.hamiand1.tver.presenters.api.ApiLiveEpisodePresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiLiveEpisodePresenterListener
import jp.miveza.hamiand1.tver.presenters.cdn.CdnLiveEpisodeContentDataPresenter
import jp.miveza.hamiand1.tver.presenters.cdn.CdnLiveEpisodeContentDataPresenterListener

import timber.log.Timber

/**
 * Holds no state of its own; everything a call needs travels in its parameters and the listener
 * closures it creates.
 */
object LocalNotificationHelper {

    /**
     * @param imageView リマインダー設定アイコンイメージView
     * @param liveContentId series_id
     * リマインダー設定アイコンを設定する
     */
    fun updateView(imageView: ImageView, liveContentId: String) {
        // The post queues the icon change on the view's message queue, so setImageResource runs on
        // the UI thread whatever thread delivers the existence result.
        LocalNotificationUtil.queryLocalNotificationIsExist(liveContentId) { isExist ->
            imageView.post {
                setAlarmIcon(imageView, isExist)
            }
        }
    }

    /**
     * This shares the boolean-to-icon mapping with updateView: true gives the active mipmap and
     * false the inactive one.
     */
    fun setAlarmIcon(imageView: ImageView, isRegistered: Boolean) {
        imageView.setImageResource(
            if (isRegistered) R.mipmap.ic_32_btn_annouce_active
            else R.mipmap.ic_32_btn_annouce_inactive
        )
    }

    /**
     * @param imageView リマインダー設定アイコンイメージView
     * @param content GenreEntityのLiveContent
     * @param callback レミンダー登録/解除成功時に呼び出される（引数はレミンダーの新しい状態）
     * リマインダー設定アイコンを設定する
     */
    fun onClickView(
        imageView: ImageView,
        content: ApiContentEntity,
        callback: (status: LocalNotificationStatus) -> Unit = {}
    ) {
        // ApiContentEntity carries its own special-live flag, and it is passed on unchanged.
        onClickView(
            imageView = imageView,
            liveContentId = content.id,
            liveContentVersion = content.version,
            seriesTitle = content.seriesTitle,
            deliveryStartTime = content.onairStartAt,
            deliveryEndTime = content.onairEndAt,
            isSpecialLive = content.isSpecialLive,
            callback = callback
        )
    }

    /**
     * @param imageView リマインダー設定アイコンイメージView
     * @param content TimelineEntityのLiveContent
     * @param callback レミンダー登録/解除成功時に呼び出される（引数はレミンダーの新しい状態）
     * リマインダー設定アイコンを設定する
     */
    fun onClickView(
        imageView: ImageView,
        content: ApiLiveTimelineResponseEntity.ContentEntity,
        callback: (status: LocalNotificationStatus) -> Unit = {}
    ) {
        // Timeline content has no special-live flag here, so false is always sent.
        onClickView(
            imageView = imageView,
            liveContentId = content.id,
            liveContentVersion = content.version,
            seriesTitle = content.seriesTitle,
            deliveryStartTime = content.onairStartAt,
            deliveryEndTime = content.onairEndAt,
            isSpecialLive = false,
            callback = callback
        )
    }

    /**
     * @param imageView リマインダー設定アイコンイメージView
     * @param liveContentId LiveContentのID
     * @param liveContentVersion LiveContentのバージョン
     * @param seriesTitle 番組名
     * @param callback レミンダー登録/解除成功時に呼び出される（引数はレミンダーの新しい状態）
     * リマインダー設定アイコンを設定する
     */
    fun onClickView(
        imageView: ImageView,
        liveContentId: String?,
        liveContentVersion: Int?,
        seriesTitle: String?,
        deliveryStartTime: Long?,
        deliveryEndTime: Long?,
        isSpecialLive: Boolean,
        callback: (status: LocalNotificationStatus) -> Unit = {}
    ) {
        // The wrapper calls the caller's callback first and only then posts the icon change. A
        // status other than Enabled, whether Disable or any other value setLocalNotification
        // returns, leaves the icon inactive.
        onClickViewInternal(
            context = imageView.context,
            liveContentId = liveContentId,
            liveContentVersion = liveContentVersion,
            seriesTitle = seriesTitle,
            deliveryStartTime = deliveryStartTime,
            deliveryEndTime = deliveryEndTime,
            isSpecialLive = isSpecialLive,
            callback = { status ->
                callback(status)
                imageView.post {
                    imageView.setImageResource(
                        if (status == LocalNotificationStatus.Enabled) R.mipmap.ic_32_btn_annouce_active
                        else R.mipmap.ic_32_btn_annouce_inactive
                    )
                }
            }
        )
    }

    /**
     * @param imageView リマインダー設定アイコンイメージView
     * @param liveEpisodeID liveEpisodeのID
     * @param seriesTitle 番組名
     * @param startAt 開始時刻（ミリ秒）
     * @param endAt 終了時刻（ミリ秒）
     * @param callback レミンダー登録/解除成功時に呼び出される（引数はレミンダーの新しい状態）
     * リマインダー設定アイコンを設定する
     */
    @Suppress("unused")
    fun onClickView(
        imageView: ImageView,
        liveEpisodeID: String,
        seriesTitle: String,
        startAt: Long,
        endAt: Long,
        broadcastChannelID: String,
        callback: (status: LocalNotificationStatus) -> Unit = {}
    ) {
        // This path gets content data from the API live-episode endpoint instead of the CDN, and
        // it takes the broadcast channel from the caller instead of from the content.
        val presenter = ApiLiveEpisodePresenter()
        presenter.setListener(object : ApiLiveEpisodePresenterListener {
            override fun onApiLiveEpisodeResponse(response: ApiLiveEpisodeResponseEntity) {
                // The one-shot listener is detached before the response is used, which breaks the
                // presenter-to-closure link for later calls.
                presenter.setListener(null)
                val liveContent = response.episode.content
                // Times from the response win, and the caller's startAt and endAt are used only
                // where the response has null. For example, if onairStartAt is null and startAt is
                // 1000, the reminder starts at 1000.
                registerOrUnregister(
                    context = imageView.context,
                    id = liveContent.id,
                    version = liveContent.version,
                    seriesTitle = seriesTitle,
                    deliveryStartTime = liveContent.onairStartAt ?: startAt,
                    deliveryEndTime = liveContent.onairEndAt ?: endAt,
                    broadcastChannelID = broadcastChannelID,
                    isSpecialLive = liveContent.isSpecialLive,
                    callback = { status ->
                        callback(status)
                        imageView.post {
                            imageView.setImageResource(
                                if (status == LocalNotificationStatus.Enabled) R.mipmap.ic_32_btn_annouce_active
                                else R.mipmap.ic_32_btn_annouce_inactive
                            )
                        }
                    })
            }

            // On an API error the tap is simply dropped: the callback is not called and the icon
            // keeps its old image.
            override fun onApiLiveEpisodeError(error: ApiServiceError) {
                presenter.setListener(null)
            }

        })
        // The request goes out only after the listener is attached, so its result has somewhere to
        // land.
        presenter.getLiveEpisode(liveEpisodeID)
    }

    private fun onClickViewInternal(
        context: Context,
        liveContentId: String?,
        liveContentVersion: Int?,
        seriesTitle: String?,
        deliveryStartTime: Long?,
        deliveryEndTime: Long?,
        isSpecialLive: Boolean,
        callback: (status: LocalNotificationStatus) -> Unit
    ) {
        // The CDN lookup below needs both the id and the version. If either is missing, the tap
        // ends here without a callback or an icon change.
        if (liveContentId == null || liveContentVersion == null) {
            Timber.w("LiveContent Id and version are required")
            return
        }

        // This path requires a title, even though registerOrUnregister would accept null and turn
        // it into an empty string.
        if (seriesTitle == null) {
            Timber.w("seriesTitle empty")
            return
        }

        // A new presenter is made for each tap, so overlapping taps on different items each get
        // their own listener.
        val presenter = CdnLiveEpisodeContentDataPresenter()
        presenter.setListener(object : CdnLiveEpisodeContentDataPresenterListener {
            // A CDN error is handled the same way as an API error: the listener is detached and
            // nothing is reported.
            override fun onCdnEpisodeError(error: CdnServiceError) {
                presenter.setListener(null)
            }

            override fun onCdnEpisodeResponse(response: CdnLiveEpisodeContentDataEntity) {
                presenter.setListener(null)

                // The air times passed in may still be null; the CDN-entity overload fills those
                // gaps from the response.
                registerOrUnregister(
                    context,
                    response,
                    seriesTitle,
                    deliveryStartTime,
                    deliveryEndTime,
                    isSpecialLive,
                    callback
                )
            }

        })

        presenter.getLiveEpisodeContentData(liveContentId, liveContentVersion)
    }

    /**
     * This adapts CDN content data to the primitive overload. A null start or end time falls back
     * to viewStatus.startAt or viewStatus.endAt. For example, a null deliveryEndTime with
     * viewStatus.endAt of 5000 gives an end time of 5000. A null broadcast channel becomes an
     * empty string.
     */
    internal fun registerOrUnregister(
        context: Context,
        content: CdnLiveEpisodeContentDataEntity,
        seriesTitle: String?,
        deliveryStartTime: Long?,
        deliveryEndTime: Long?,
        isSpecialLive: Boolean,
        callback: (status: LocalNotificationStatus) -> Unit
    ) {
        registerOrUnregister(
            context = context,
            id = content.id,
            version = content.version,
            seriesTitle = seriesTitle,
            deliveryStartTime = deliveryStartTime ?: content.viewStatus.startAt,
            deliveryEndTime = deliveryEndTime ?: content.viewStatus.endAt,
            broadcastChannelID = content.broadcastChannelID ?: "",
            isSpecialLive = isSpecialLive,
            callback = callback
        )
    }

    /**
     * The reminder is toggled against its current state: if one exists it is removed and Disable
     * is reported; otherwise it is set and the status returned by setLocalNotification is
     * reported.
     */
    internal fun registerOrUnregister(
        context: Context,
        id: String,
        version: Int,
        seriesTitle: String?,
        deliveryStartTime: Long,
        deliveryEndTime: Long,
        broadcastChannelID: String,
        isSpecialLive: Boolean,
        callback: (status: LocalNotificationStatus) -> Unit
    ) {
        // Existence is checked by id alone, so a reminder saved under another version of the same
        // id still counts as existing and is removed.
        LocalNotificationUtil.queryLocalNotificationIsExist(id) { isExist: Boolean ->
            if (isExist) {
                Timber.d("removeLocalNotification id=$id version=$version seriesTitle=$seriesTitle")
                // Removal is given the same fields as registration, with a null title sent as an
                // empty string through orEmpty.
                LocalNotificationUtil.removeLocalNotification(
                    context = context,
                    seriesTitle = seriesTitle.orEmpty(),
                    episodeId = id,
                    versionId = version.toString(),
                    deliveryStartTime = deliveryStartTime,
                    deliveryEndTime = deliveryEndTime,
                    broadcastStationId = broadcastChannelID,
                    isSpecialLive = isSpecialLive
                )
                // Disable is reported right after the remove call, with no result checked.
                callback(LocalNotificationStatus.Disable)
            } else {
                Timber.d("setLocalNotification id=$id version=$version seriesTitle=$seriesTitle")
                // The returned status is passed on as-is. If it is not Enabled, the icon wrappers
                // above show the inactive image.
                val status =
                    LocalNotificationUtil.setLocalNotification(
                        context = context,
                        seriesTitle = seriesTitle.orEmpty(),
                        episodeId = id,
                        versionId = version.toString(),
                        deliveryStartTime = deliveryStartTime,
                        deliveryEndTime = deliveryEndTime,
                        broadcastStationId = broadcastChannelID,
                        isSpecialLive = isSpecialLive,
                    )
                callback(status)
            }
        }
    }
}
