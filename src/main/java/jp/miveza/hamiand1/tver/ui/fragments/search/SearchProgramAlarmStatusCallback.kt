/*
 * Handles the result of toggling a program's alarm from the search list. A denied permission goes
 * to the adapter's listener, and any other status is logged as an alert add or remove.
 */
package jp.miveza.hamiand1.tver.ui.fragments.search

import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiKeywordSearchResponseEntity
import jp.miveza.hamiand1.tver.localNotification.LocalNotificationStatus

internal class SearchProgramAlarmStatusCallback(
    private val adapter: SearchFragment.ProgramRecyclerAdapter,
    private val item: ApiKeywordSearchResponseEntity.SearchContent
) : (LocalNotificationStatus) -> Unit {
    override fun invoke(status: LocalNotificationStatus) {
        if (status == LocalNotificationStatus.PermissionDenied) {
            adapter.alarmPermissionDeniedListener.onAlarmPermissionDenied()
        } else {
            // Only Disable counts as removal, and every other status that is not denied logs
            // "alert/add". The label joins the item type and content id with slashes.
            TVerLog.sendTVerTagEvent(
                "/search",
                "app",
                if (status == LocalNotificationStatus.Disable) "alert/remove" else "alert/add",
                "/" + item.type + "/" + item.content.id
            )
        }
    }

}
