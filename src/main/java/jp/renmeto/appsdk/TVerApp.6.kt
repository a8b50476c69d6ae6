package jp.renmeto.appsdk

import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.TVerAppWebAPIClient
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError
import kotlin.jvm.JvmStatic

/**
 * Holds the static entry points that run individual TVer web API calls on the executor and
 * pass each response or error to a callback.
 */
object TVerApp {

    /**
     * callMigration has only the function-callback overload, and callEpisodeStatusCheck only the
     * TVerAppCallback one. Callers needing the other form cannot get it from this object. oldUUID
     * and oldTVerToken are forwarded to the client as given.
     */
    @JvmStatic
    fun callMigration(oldUUID: String, oldTVerToken: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callMigration", TVerAppWebAPIClient.callMigration(oldUUID, oldTVerToken), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }
}
