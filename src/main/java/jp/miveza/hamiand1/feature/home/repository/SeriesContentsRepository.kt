/*
 * Declares one suspending fetch of series data for a given series id.
 */
package jp.miveza.hamiand1.feature.home.repository

import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.SeriesV2Response

interface SeriesContentsRepository {
    suspend fun getSeries(seriesID: String): SeriesV2Response
}
