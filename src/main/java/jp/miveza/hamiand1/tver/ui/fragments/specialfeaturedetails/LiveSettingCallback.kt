/*
 * Reports a live episode's notification being added or removed. It derives an action, a link path
 * and a display name from the alert state and the content, then sends them through both the GA
 * event and the tag event, with the holder supplying the screen name and tracking context.
 */
package jp.miveza.hamiand1.tver.ui.fragments.specialfeaturedetails

import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.logEvent.TverLog

internal class LiveSettingCallback(
    private val holder: SpecialMainFragment.SpecialMainHorizontalItemAdapter.LiveViewHolder,
    private val content: ApiContentEntity
) : (Boolean) -> Unit {

    override fun invoke(alertSet: Boolean) {
        // A true alertSet means a notification already existed, so this tap removes it; false logs
        // an add.
        val event = if (alertSet) "alert/remove" else "alert/add"
        val screeningType = if (content.isSpecialLive) "special" else "simul"
        // Content with id x gives /live/special/x for a special live and /live/simul/x otherwise.
        val screeningPoint = "/live/$screeningType/${content.id}"
        val screeningPointName = if (alertSet) {
            "【タップ】特集メイン_エピソード_通知削除"
        } else {
            "【完了】特集メイン_エピソード_通知"
        }
        TverLog.sendEvent(
            liveTabEvent = true,
            isScreen = true,
            isScreenElement = false,
            screenNameSource = holder.screenName,
            type = TverLog.GAType.EVENT,
            category = "app",
            action = event,
            label = screeningPoint,
            name = screeningPointName
        )

        TverLog.sendTVerTagEvent(
            trackable = holder,
            category = "app",
            action = event,
            link = screeningPoint
        )
    }
}
