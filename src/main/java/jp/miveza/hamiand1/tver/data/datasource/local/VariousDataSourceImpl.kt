/*
 * Fetches the advertising ID info on its own single thread and publishes the latest result through
 * a state flow. Each updateAdvertisingId call starts one coroutine unless an earlier fetch is
 * still active, and the job field tracks that coroutine until it ends.
 */
package jp.miveza.hamiand1.tver.data.datasource.local

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.Executors
import javax.inject.Inject
import jp.miveza.hamiand1.tver.data.repository.source.VariousDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class VariousDataSourceImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : VariousDataSource {
    /**
     * Holds null until a fetch succeeds; a failed fetch logs the error and leaves the previous
     * value in place.
     */
    private val _advertisingId = MutableStateFlow<AdvertisingIdClient.Info?>(null)
    override val advertisingId: Flow<AdvertisingIdClient.Info?> = _advertisingId.asStateFlow()

    // AdvertisingIdClient.getAdvertisingIdInfo をシングルスレッドのDispatcherで実行する
    private val singleThreadDispatcher: CoroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    override fun updateAdvertisingId() {
        // 実行中の場合は新たに更新しない
        if (job?.isActive == true) return

        // A fresh scope is made for each fetch and is not kept, so the stored Job is the only
        // handle on the running work.
        job = CoroutineScope(SupervisorJob() + singleThreadDispatcher).launch {
            try {
                AdvertisingIdClient.getAdvertisingIdInfo(context).let {
                    _advertisingId.value = it
                }
            } catch (e: Exception) {
                Timber.e(e)
            } finally {
                // Runs after success or failure, so the guard above lets the next call start a new
                // fetch.
                job = null
            }
        }
    }

    private var job: Job? = null
}
