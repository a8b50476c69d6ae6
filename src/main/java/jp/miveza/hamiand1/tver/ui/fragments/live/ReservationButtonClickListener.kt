/*
 * Handles clicks on the live-episode reservation button. Each click passed on by
 * OnIndependentIntervalClickListener checks whether a local notification already exists for the
 * episode. It then sends an alert/remove or alert/add tag event to match, and asks the view model
 * to change the reservation.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnLiveEpisodeContentDataEntity
import jp.miveza.hamiand1.tver.localNotification.LocalNotificationUtil
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.ui.widgets.view.OnIndependentIntervalClickListener

class ReservationButtonClickListener(
    interval: Long,
    private val entity: CdnLiveEpisodeContentDataEntity,
    private val fragment: LiveDetailFragment,
    private val view: AppCompatTextView
) : OnIndependentIntervalClickListener(interval) {
    override fun onIntervalClick(v: View) {
        LocalNotificationUtil.queryLocalNotificationIsExist(entity.id) { isExist ->
            TVerLog.sendTVerTagEvent(
                fragment.screenNameForEvent,
                "app",
                if (isExist) "alert/remove" else "alert/add",
                "/0/live/" + entity.id
            )
            // Runs inside the query callback, after the tag is sent, so the tag reflects the state
            // before the change.
            fragment.viewModel.requestChangeReservation(view.context)
        }
    }
}
