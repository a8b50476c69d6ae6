/*
 * Fetches a talent's content data from the CDN with RxJava and hands the result to a listener,
 * either directly or through a suspending wrapper. getTalentContentData builds the URL, runs the
 * request on a new thread and delivers the result on the main thread. mDisposable marks a request
 * in flight, so a second direct call is dropped. talentContentData installs its own listener that
 * resumes its coroutine, after disposing any pending request. So the listener and the disposable
 * are state shared by both entry points.
 */
package jp.miveza.hamiand1.tver.presenters.cdn

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import jp.miveza.hamiand1.tver.domainModel.apis.CdnModule
import jp.miveza.hamiand1.tver.domainModel.apis.CdnServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnTalentContentDataEntity
import jp.miveza.hamiand1.tver.presenters.api.Response
import jp.renmeto.appsdk.TVerApp
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

class CdnTalentContentDataPresenter {

    private var mListener: CdnTalentContentDataPresenterListener? = null

    private var mDisposable: Disposable? = null

    /**
     * Holds the continuation of the latest talentContentData call, so that a later call can cancel
     * it.
     */
    private var mPendingContinuation: CancellableContinuation<Response<CdnTalentContentDataEntity, CdnServiceError>>? = null

    fun setListener(listener: CdnTalentContentDataPresenterListener?) {
        this.mListener = listener
    }

    /**
     * タレントのコンテンツデータを取得する
     *
     * @param talentId 取得するタレントID
     * @param version タレントのコンテンツデータのバージョン
     */
    fun getTalentContentData(talentId: String, version: Int) {
        // Without a listener nobody would receive the result, so no request is made.
        if (this.mListener == null) {
            Timber.w("mListener is null.")
            return
        }
        // A non-null mDisposable means a request is in flight; this call is dropped and the
        // listener is not notified.
        if (this.mDisposable != null) {
            Timber.w("mDisposable is nonNull")
            return
        }

        val url = TVerApp.getTalentContentDataURL(talentId, version)
        // retry(3) resubscribes after an error up to three times, so a failing fetch is attempted
        // four times before the error reaches the listener.
        val single: Single<CdnTalentContentDataEntity> = CdnModule.getInstance()
            .getTalentContentData(url)
            .retry(3)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())

        // Both callbacks clear mDisposable before notifying, so the listener can start the next
        // fetch from inside them.
        this.mDisposable = single.subscribe(
            { entity ->
                this.mDisposable = null
                Timber.d("onSuccess: $entity")
                this.mListener?.onCdnTalentResponse(entity)
            },
            { e ->
                this.mDisposable = null
                this.mListener?.onCdnTalentErrorResponse(CdnServiceError(e))
            }
        )
    }

    /**
     * Replaces any earlier listener, and cancels an earlier call and its request still pending.
     * Cancellation leaves the request running; isActive keeps a late result from resuming.
     */
    suspend fun talentContentData(
        talentId: String,
        version: Int
    ): Response<CdnTalentContentDataEntity, CdnServiceError> = suspendCancellableCoroutine { continuation ->
        mPendingContinuation?.cancel()
        // Clearing the earlier request lets the in-flight guard in getTalentContentData pass for
        // this one.
        mDisposable?.dispose()
        mDisposable = null
        mPendingContinuation = continuation
        setListener(object : CdnTalentContentDataPresenterListener {
            override fun onCdnTalentResponse(response: CdnTalentContentDataEntity) {
                if (continuation.isActive) continuation.resume(Response.success(response))
            }

            override fun onCdnTalentErrorResponse(cdnErrorReason: CdnServiceError) {
                if (continuation.isActive) continuation.resume(Response.failure(cdnErrorReason))
            }
        })
        // The listener installed just above replaces any listener from setListener, so later
        // direct fetches report to this coroutine's callbacks.
        getTalentContentData(talentId, version)
    }
}
