/*
 * Serves a map of entities keyed by string, choosing between a stored copy and a remote fetch by
 * how long ago the stored JSON was fetched. Under the interval the local flow is returned as is;
 * otherwise the remote flow is used, each emitted map is saved as JSON, failures are retried, and
 * a final failure is logged and replaced by the stored map.
 */
package jp.miveza.hamiand1.tver.data.repository

import javax.inject.Inject

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.data.entity.StreaksInfoEntity
import jp.miveza.hamiand1.tver.data.repository.source.LocalStreaksInfoDatasource
import jp.miveza.hamiand1.tver.data.repository.source.RemoteStreaksInfoDatasource
import jp.miveza.hamiand1.tver.domain.repository.StreaksInfoRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import timber.log.Timber

class StreaksInfoRepositoryImpl @Inject constructor(
    private val api: RemoteStreaksInfoDatasource,
    private val store: LocalStreaksInfoDatasource
) : StreaksInfoRepository {

    companion object {
        // How long the stored JSON is used before fetching again (one day)
        private const val INTERVAL_SECONDS = 86400L
        /**
         * retry collects the remote flow again up to three more times after a failure before catch
         * sees the error.
         */
        private const val RETRY_LIMIT = 3L
    }

    override suspend fun getStreaksInfo(): Flow<Map<String, StreaksInfoEntity>> {
        // Only the first stored fetch time is read, so later changes to it don't affect this call.
        val fetchedTime = store.getStreaksInfoJsonFetchedTime().first()
        val elapsedSecond = TVer.getCurrentTime() - fetchedTime

        // Check elapsed time
        return if (elapsedSecond < INTERVAL_SECONDS) {
            store.getStreaksInfo()
        } else {
            api.getStreaksInfo()
                .onEach { entities ->
                    val json = Json.encodeToString(entities)
                    // Encoding and saving run upstream of retry, so a failure here also triggers a
                    // refetch.
                    store.setStreaksInfo(json)
                }
                .retry(RETRY_LIMIT)
                .catch {
                    Timber.e(it)
                    // If reading the stored map also throws, that exception leaves the flow.
                    emit(store.getStreaksInfo().first())
                }
        }
    }
}
