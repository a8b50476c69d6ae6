/*
 * Fetches tutorial recommendation data from the URL supplied by TVerApp.getTutorialRecommendURL
 * and delivers it to a listener on the Android main thread. The caller must set a listener before
 * calling getTutorialRecommendData. While mDisposable is set, a request is in flight and further
 * calls are dropped until the success or error callback clears it. The fetch runs on a new thread,
 * and any final error is wrapped in CdnServiceError before it is delivered.
 */
package jp.miveza.hamiand1.tver.presenters.cdn

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import jp.miveza.hamiand1.tver.domainModel.apis.CdnModule
import jp.miveza.hamiand1.tver.domainModel.apis.CdnServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnTutorialRecommendDataEntity
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

class CdnTutorialRecommendPresenter {
    private var mListener: CdnTutorialRecommendPresenterListener? = null
    /**
     * Holds the pending subscription; non-null means a request is running, and new requests are
     * refused.
     */
    private var mDisposable: Disposable? = null

    fun setListener(listener: CdnTutorialRecommendPresenterListener?) {
        mListener = listener
    }

    /**
     * チュートリアル用 おすすめデータ取得
     */
    fun getTutorialRecommendData() {
        if (mListener == null) {
            Timber.w("mListener is null.")
            return
        } else if (mDisposable != null) {
            Timber.w("mDisposable is nonNull")
            return
        }
        val url = TVerApp.getTutorialRecommendURL()
        // retry(3) resubscribes up to three more times, so the CDN gets at most four attempts
        // before the error callback runs.
        val single = CdnModule.getInstance()
            .getTutorialRecommendData(url)
            .retry(3)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())

        // Both callbacks clear mDisposable before they notify, so the listener may start a new
        // request from inside its callback.
        mDisposable = single.subscribe(
            { entity: CdnTutorialRecommendDataEntity? ->
                mDisposable = null
                Timber.d("onSuccess: $entity")
                if (mListener != null) mListener!!.onCdnRecommendResponse(entity!!)
            },
            { e: Throwable? ->
                mDisposable = null
                Timber.d("onError: $e")
                if (mListener != null) mListener!!.onCdnRecommendErrorResponse(
                    CdnServiceError(e!!)
                )
            }
        )
    }
}
