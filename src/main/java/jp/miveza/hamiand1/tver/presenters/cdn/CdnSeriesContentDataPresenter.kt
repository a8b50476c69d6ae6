/*
 * Requests series content data from the CDN and hands the parsed entity or a CdnServiceError to
 * the listener on the main thread. The listener must be set first. A pending request blocks new
 * ones until it completes.
 */
package jp.miveza.hamiand1.tver.presenters.cdn

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import jp.miveza.hamiand1.tver.domainModel.apis.CdnModule
import jp.miveza.hamiand1.tver.domainModel.apis.CdnServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSeriesContentDataEntity
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

class CdnSeriesContentDataPresenter {
    private var mListener: CdnSeriesContentDataPresenterListener? = null
    private var mDisposable: Disposable? = null
    /**
     * リスナーを設定
     * @param listener リスナー
     */
    fun setListener(listener: CdnSeriesContentDataPresenterListener?) {
        mListener = listener
    }
    /**
     * CDNよりデータを取得
     */
    fun getSeriesContentData(
        seriesID: String,
        version: Int
    ) {
        if (mListener == null) {
            Timber.w("mListener is null.")
            return
        }
        // A second call during a pending request is logged and skipped.
        if (mDisposable != null) {
            Timber.w("mDisposable is nonNull")
            return
        }
        // seriesID is non-null here, so it goes to the SDK URL builder unchanged.
        val seriesContentDataUrl = TVerApp.getSeriesContentDataURL(seriesID, version)
        Timber.d("seriesContentDataUrl $seriesContentDataUrl")
        // retry(3) repeats the request after an error up to three times, so up to four attempts
        // happen before onCdnSeriesError.
        val single = CdnModule.getInstance()
            .getSeriesContentData(seriesContentDataUrl)
            .retry(3)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())

        // mDisposable is cleared in both callbacks before the listener runs, so the listener can
        // issue the next request.
        mDisposable = single.subscribe(
            { response: CdnSeriesContentDataEntity ->
                mDisposable = null
                Timber.d("onSuccess: $response")
                mListener?.onCdnSeriesResponse(response)
            }
        ) { e: Throwable ->
            mDisposable = null
            Timber.d("onError: ${CdnServiceError(e)}")
            mListener?.onCdnSeriesError(CdnServiceError(e))
        }
    }
}
