/*
 * Logs a live alert tap through both TverLog.sendEvent and the holder's tag event. A true value,
 * meaning an alert is already set, is reported as a removal, and false as an addition.
 */
package jp.miveza.hamiand1.tver.ui.fragments.specialfeaturedetails

import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.logEvent.TverLog

class LiveAlertAction(
    private val holder: SpecialFeatureDetailFragment.Adapter.LiveViewHolder,
    private val content: ApiContentEntity
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // The path is /live/special/<id> for special lives and /live/simul/<id> otherwise, and
        // both calls get the same path.
        TverLog.sendEvent(
            true, true, false, this.holder.screenName, TverLog.GAType.EVENT, "app",
            if (value) "alert/remove" else "alert/add",
            "/live/" + (if (this.content.isSpecialLive) "special" else "simul") + "/" + this.content.id,
            if (value) "【タップ】特集詳細_エピソード_通知削除" else "【完了】特集詳細_エピソード_通知"
        )
        with(TverLog) {
            holder.sendTVerTagEvent(
                "app",
                if (value) "alert/remove" else "alert/add",
                "/live/" + (if (content.isSpecialLive) "special" else "simul") + "/" + content.id
            )
        }
    }
}
