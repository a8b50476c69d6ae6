/*
 * Fetches the items of one special feature through the TVerApp SDK and hands the parsed entity or
 * an error to a single listener. Each call to getSpecialContentsDetail creates a new callback
 * object that holds the special ID, so every listener notification carries the ID of the request
 * it answers. This lets callers tell overlapping replies apart. Unlike the sibling presenters,
 * this class does its own JSON parsing with Moshi instead of extending the base presenter. A
 * session error from the SDK also logs the user out and sets a stored flag before the error is
 * reported. The listener is read only when the reply arrives, so replacing it while a request is
 * in flight sends the reply to the new listener.
 */
package jp.miveza.hamiand1.tver.presenters.api

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSpecialFeatureDetailResponseEntity
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.renmeto.appsdk.TVerApp
import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError

import timber.log.Timber

class ApiSpecialFeatureDetailPresenter {

    private var mListener: ApiSpecialFeatureDetailPresenterListener? = null

    fun setListener(listener: ApiSpecialFeatureDetailPresenterListener?) {
        mListener = listener
    }

    fun getSpecialContentsDetail(specialID: String, sortKey: String) {
        Timber.d("getSpecialDetail: $specialID $sortKey")

        TVerApp.callSpecialContentsDetail(
            specialID,
            sortKey,
            ApiSpecialFeatureDetailCallback(specialID)
        )
    }

    private inner class ApiSpecialFeatureDetailCallback(private val id: String) :
        TVerAppCallback<TVerAppResponse, TVerAppError> {

        private val mJsonConverter = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

        override fun onSuccess(response: TVerAppResponse?) {
            Timber.d("onSuccessResponse $response")

            // A missing response or result is parsed as an empty JSON object. Anything thrown by
            // the adapter, or a null it returns, takes the error path below.
            val str = response?.result ?: "{}"
            val data = try {
                parseResponse(str)
            } catch (e: Throwable) {
                Timber.e("Json parse error ${javaClass.simpleName} $e")
                null
            }

            if (data == null) {
                mListener?.onApiSpecialFeatureDetailError(ApiServiceError(), id)
                return
            }

            mListener?.onApiSpecialFeatureDetailResponse(data, id)
        }

        override fun onFailure(error: TVerAppError?) {
            Timber.d("onErrorResponse $error")

            // Only a session error changes login state. Other failures are reported without
            // touching stored settings.
            if (error?.isSessionError() == true) {
                TVer.logout()
                SettingLocalStorageManager.getInstance().putChangedPlatformUidFlg(true)
            }

            mListener?.onApiSpecialFeatureDetailError(ApiServiceError(error), id)
        }

        private fun parseResponse(response: String): ApiSpecialFeatureDetailResponseEntity? {
            Timber.d("parseResponse $response")

            val adapter = mJsonConverter.adapter(ApiSpecialFeatureDetailResponseEntity::class.java)
            return adapter.fromJson(response)
        }
    }
}
