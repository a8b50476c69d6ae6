/*
 * Fetches episode content data from the CDN and reports the entity or a CdnServiceError to the
 * listener on the main thread. setListener must be called first. mDisposable marks a request in
 * flight, so only one runs at a time.
 */
package jp.miveza.hamiand1.tver.presenters.cdn

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import jp.miveza.hamiand1.tver.domainModel.apis.CdnModule
import jp.miveza.hamiand1.tver.domainModel.apis.CdnServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnEpisodeContentDataEntity
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

class CdnEpisodeContentDataPresenter {
    private var mListener: CdnEpisodeContentDataPresenterListener? = null
    private var mDisposable: Disposable? = null
    /**
     * リスナーを設定
     * @param listener リスナー
     */
    fun setListener(listener: CdnEpisodeContentDataPresenterListener?) {
        mListener = listener
    }
    /**
     * CDNよりデータを取得
     */
    fun getEpisodeContentData(episodeId: String?,
                              version: Int) {
        if (mListener == null) {
            Timber.w("mListener is null.")
            return
        }
        // A call made while a request is pending is dropped, not queued.
        if (mDisposable != null) {
            Timber.w("mDisposable is nonNull")
            return
        }
        // A null episodeId reaches the URL builder as an empty string.
        val episodeContentDataURL = TVerApp.getEpisodeContentDataURL(episodeId?:"", version)
        Timber.d("episodeContentDataUrl $episodeContentDataURL")
        // retry(3) resubscribes after an error up to three times, so the URL can be requested four
        // times before the error callback runs.
        val single = CdnModule.getInstance()
            .getEpisodeContentData(episodeContentDataURL)
            .retry(3)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())

        // Both callbacks clear mDisposable before notifying the listener, so the listener can
        // start a new request from inside its callback.
        mDisposable = single.subscribe(
            { response: CdnEpisodeContentDataEntity ->
                mDisposable = null
                Timber.d("onSuccess: $response")
                mListener?.onCdnEpisodeResponse(response)
            }
        ) { e: Throwable ->
            mDisposable = null
            Timber.e("onError: ${CdnServiceError(e)}")
            mListener?.onCdnEpisodeError(CdnServiceError(e))
        }

    }
}
