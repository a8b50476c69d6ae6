/*
 * Requests one page of home-screen components. getHomeComponents calls parseCancel and then
 * forwards the page number and this presenter to TVerApp.callHomeComponent. parseResponse turns
 * the returned JSON text into ApiHomeComponentsResponseEntity. Success or failure is then passed
 * to the listener given to setListener, if one is set.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentsResponseEntity
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

/**
 * When the api response is received, it will notify the implemented listener.
 */
class ApiHomeComponentsPresenter : BaseApiPresenter<ApiHomeComponentsResponseEntity>() {
    /**
     * Stays null until setListener is called, and any result that arrives while it is null is
     * ignored.
     */
    private var mListener: ApiHomeComponentsPresenterListener? = null

    fun setListener(listener: ApiHomeComponentsPresenterListener?) {
        this.mListener = listener
    }

    /**
     * The page number is passed through as given. Zero or negative values are not checked or
     * rejected here.
     */
    fun getHomeComponents(pageNum: Int) {
        Timber.d("pageNum: %d",pageNum)
        parseCancel()
        TVerApp.callHomeComponent(pageNum, this)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiHomeComponentsResponseEntity? {
        Timber.d("Response %s", response)
        return mJsonConverter.adapter(ApiHomeComponentsResponseEntity::class.java).fromJson(response)
    }

    override fun onSuccessResponse(response: ApiHomeComponentsResponseEntity) {
        Timber.d("onSuccessResponse %s", response)
        mListener?.onApiHomeComponentsResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onErrorResponse %s",error)
        mListener?.onApiHomeComponentsError(error)
    }
}
