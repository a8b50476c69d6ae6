/*
 * Suspending fetch of one series by ID as SeriesV2Response, errors typed TVerAppError.
 */
package jp.miveza.hamiand1.tver.core.network.api.contents

import jp.miveza.hamiand1.tver.core.network.data.Response
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.SeriesV2Response
import jp.renmeto.appsdk.data.TVerAppError

interface SeriesContentsApi {
    suspend fun callSeriesV2(seriesID: String): Response<SeriesV2Response, TVerAppError>
}
