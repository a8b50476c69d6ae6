/*
 * Handles the series API response for a push notification. On success it parses the JSON into a
 * series entity, builds a SeriesFragment from the notification target and the content version,
 * attaches the deeplink arguments and pushes the fragment onto the tab fragment. An error in the
 * response, or any exception while parsing or building, shows a content-not-available dialog
 * instead.
 */
package jp.miveza.hamiand1.tver.ui.fragments.top

import com.google.gson.Gson
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.core.common.ui.extension.addDeeplinkArgument
import jp.miveza.hamiand1.tver.core.common.ui.notifications.RemoteNotificationType
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeriesV2ResponseEntity
import jp.miveza.hamiand1.tver.ui.fragments.series.SeriesFragment
import jp.renmeto.appsdk.core.api.response.TVerAppResponse

/**
 * moveTargetをシリーズIDとみなしてAPIリクエスト後、結果をレスポンスとして受け取った際の処理
 */
internal class PushNotificationResponseHandler(
    private val moveTarget: String,
    private val tabFragment: TabMainActivityFragment,
    private val query: String,
    private val entryPoint: String
) : (TVerAppResponse) -> Unit {
    override fun invoke(response: TVerAppResponse) {
        if (response.error == null) {
            try {
                val gson = Gson()
                val entity = gson.fromJson(
                    response.result,
                    ApiSeriesV2ResponseEntity::class.java
                )
                // A null entity or any null along the content chain gives version 0 rather than
                // failing.
                val version = entity?.content?.content?.version ?: 0
                // The series ID is moveTarget with the SERIES type prefix stripped; removePrefix
                // leaves the string unchanged when that prefix is absent.
                val seriesFragment =
                    SeriesFragment.createInstance(
                        moveTarget.removePrefix(RemoteNotificationType.SERIES.value),
                        version
                    )
                // The query and entry point are attached before addFragment, so the arguments
                // travel with the fragment when it is shown.
                seriesFragment.addDeeplinkArgument(query, entryPoint)
                this.tabFragment.addFragment(seriesFragment)
            } catch (e: Exception) {
                // Exceptions from parsing or fragment creation are logged and then reported with
                // the same dialog as an API error.
                e.printStackTrace()
                this.tabFragment.showTransferErrorDialog(R.string.content_not_available)
            }
        } else {
            this.tabFragment.showTransferErrorDialog(R.string.content_not_available)
        }
    }
}
