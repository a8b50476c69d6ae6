/*
 * Loads a special page's contents from the TVerApp SDK with the presenter as callback. It passes
 * the parsed entity or the error to the listener set by setListener. The suspending
 * specialContents extension installs its own listener here, so one presenter cannot serve that
 * extension and another listener at the same time.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSpecialContentsResponseEntity
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

class ApiSpecialContentsPresenter: BaseApiPresenter<ApiSpecialContentsResponseEntity>() {
    /**
     * Null until setListener is called. Results that arrive while it is null are logged and
     * dropped.
     */
    private var mListener: ApiSpecialContentsPresenterListener? = null

    fun setListener(listener: ApiSpecialContentsPresenterListener?) {
        mListener = listener
    }

    fun getSpecialContents(specialMainID: String) {
        Timber.d("getSpecialDetail: " + specialMainID)
        parseCancel()
        TVerApp.callSpecialContents(specialMainID, this)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiSpecialContentsResponseEntity? {
        Timber.d("parseResponse " + response)
        return mJsonConverter
            .adapter(ApiSpecialContentsResponseEntity::class.java)
            .fromJson(response)
    }

    override fun onSuccessResponse(response: ApiSpecialContentsResponseEntity) {
        Timber.d("onSuccessResponse $response")
        mListener?.onApiSpecialContentsResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onErrorResponse $error")
        mListener?.onApiSpecialContentsError(error)
    }
}
