/*
 * Suspending contract for the home screen and per-tab category home data; each has a proxy call
 * and a with-user call that share one response type, and tab calls take a tabId string.
 */
package jp.miveza.hamiand1.tver.core.network.api.contents

import jp.miveza.hamiand1.tver.core.network.data.Response
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.CategoryHomeResponse
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeResponse
import jp.renmeto.appsdk.data.TVerAppError

interface HomeContentsApi {
    suspend fun callHomeV2Proxy(): Response<HomeResponse, TVerAppError>
    suspend fun callHomeWithUser(): Response<HomeResponse, TVerAppError>
    suspend fun callCategoryHomeProxy(tabId: String): Response<CategoryHomeResponse, TVerAppError>
    suspend fun callCategoryHomeWithUser(tabId: String): Response<CategoryHomeResponse, TVerAppError>
}
