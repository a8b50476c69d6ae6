/*
 * Loads series information through the TVerApp SDK with the presenter as callback and forwards the
 * parsed entity or error to a listener. The listener may be given at construction, then replaced
 * or cleared with setListener. A null listener turns both outcomes into no-ops apart from logging.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeriesV2ResponseEntity
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

// シリーズ情報を取得するAPI
class ApiSeriesV2Presenter(
    private var listener: ApiSeriesV2PresenterListener?
): BaseApiPresenter<ApiSeriesV2ResponseEntity>() {

    fun setListener(listener: ApiSeriesV2PresenterListener?) {
        this.listener = listener
    }

    fun getSeries(seriesID: String) {
        // Unlike the seasons and talents presenters, no parseCancel call comes before this
        // request.
        TVerApp.callSeriesV2(seriesID, this)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiSeriesV2ResponseEntity? {
        Timber.d("parseResponse $response")
        return mJsonConverter
            .adapter(ApiSeriesV2ResponseEntity::class.java)
            .fromJson(response)
    }

    override fun onSuccessResponse(response: ApiSeriesV2ResponseEntity) {
        Timber.d("onSuccessResponse $response")
        listener?.onApiSeriesV2Response(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onErrorResponse $error")
        listener?.onApiSeriesV2Error(error)
    }
}
