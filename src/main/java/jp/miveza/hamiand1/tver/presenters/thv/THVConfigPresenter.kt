/*
 * Loads THV configuration through a Retrofit interface decoded with kotlinx serialization. It
 * reports success or failure to the listener given at construction.
 */
package jp.miveza.hamiand1.tver.presenters.thv

import jp.miveza.hamiand1.tver.domainModel.apis.THVApi
import jp.miveza.hamiand1.tver.domainModel.entities.thv.THVConfigs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

class THVConfigPresenter constructor(private val listener: THVConfigPresenterListener) {

    private val api: THVApi

    init {
        api = Retrofit.Builder()
            .baseUrl("http:_")
            .addConverterFactory(
                Json.asConverterFactory("application/json".toMediaType())
            )
            .build()
            .create(THVApi::class.java)
    }

    /**
     * The default is a fresh scope per call, and the caller gets no handle to cancel it. Passing a
     * scope ties the fetch to that scope's lifetime.
     */
    fun fetchConfigs(refId: String, tabId: String?, scope: CoroutineScope = CoroutineScope(
        Dispatchers.IO)) {
        // Listener callbacks run on the IO dispatcher, not on the main thread.
        scope.launch(Dispatchers.IO) {
            val configs: THVConfigs = try {
                // refId and tabId do not shape the request; they are only passed back with the
                // result.
                api.getTHVConfig()
            } catch (e: Exception) {
                listener.onFailedToReceiveTHVConfigs(e)
                // Returning here skips the success callback, so a failure never also reports
                // configs.
                return@launch
            }
            listener.onReceivedTHVConfigs(configs, refId, tabId)
        }
    }
}
