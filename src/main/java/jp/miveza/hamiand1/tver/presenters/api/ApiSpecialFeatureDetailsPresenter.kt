/*
 * Passes special feature detail results to an optional listener by overriding the base presenter's
 * parse, success and error hooks. parseResponse turns the raw JSON string into the details entity
 * using the base class's Moshi converter, and returns a null from the adapter unchanged. No
 * notification is made while no listener is set.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSpecialFeatureDetailsResponseEntity

import timber.log.Timber

class ApiSpecialFeatureDetailsPresenter : BaseApiPresenter<ApiSpecialFeatureDetailsResponseEntity>() {

    private var mListener: ApiSpecialFeatureDetailsPresenterListener? = null
    /**
     * Passing null detaches the listener, and results that arrive afterwards are dropped.
     */
    fun setListener(listener: ApiSpecialFeatureDetailsPresenterListener?) {
        mListener = listener
    }

    fun getSpecialDetail(mainSpecialID: String?) {
        Timber.d("getSpecialDetail: $mainSpecialID")
    }

    override fun parseResponse(response: String): ApiSpecialFeatureDetailsResponseEntity? {
        Timber.d("parseResponse $response")

        val adapter = mJsonConverter.adapter(ApiSpecialFeatureDetailsResponseEntity::class.java)
        return adapter.fromJson(response)
    }

    override fun onSuccessResponse(response: ApiSpecialFeatureDetailsResponseEntity) {
        Timber.d("onSuccessResponse $response")

        mListener?.onApiSpecialFeatureDetailsResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onErrorResponse $error")

        mListener?.onApiSpecialFeatureDetailsError(error)
    }
}
