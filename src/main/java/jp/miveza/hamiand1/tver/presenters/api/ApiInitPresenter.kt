/*
 * Runs the init request through TVerApp.callInit, passing itself as the callback, and parses the
 * JSON reply into ApiInitResponseEntity for the optional listener. isNewlyUser is separate from
 * this flow and asks the TVer SDK directly.
 */
package jp.miveza.hamiand1.tver.presenters.api

import android.content.Context
import java.io.IOException
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiInitResponseEntity
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

class ApiInitPresenter: BaseApiPresenter<ApiInitResponseEntity>() {

    private var mListener: ApiInitPresenterListener? = null

    fun setListener(listener: ApiInitPresenterListener?) {
        this.mListener = listener
    }

    fun getInit() {
        Timber.d("TVerApp.callInit")
        parseCancel()
        TVerApp.callInit(this)
    }

    /**
     * Synchronous call that returns TVer.newlyUser's answer for the context; the listener is not
     * involved.
     */
    fun isNewlyUser(context: Context): Boolean {
        Timber.d("[シーケンス 起動] TVer.newlyUser()")
        return TVer.newlyUser(context)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiInitResponseEntity? {
        Timber.d("Response $response")
        // May return null; the declared IOException covers malformed JSON.
        return mJsonConverter.adapter(ApiInitResponseEntity::class.java).fromJson(response)
    }

    override fun onSuccessResponse(response: ApiInitResponseEntity) {
        // Neither callback logs, unlike the other presenters; with a null listener the result is
        // lost.
        mListener?.onApiInitResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        mListener?.onApiInitError(error)
    }


}
