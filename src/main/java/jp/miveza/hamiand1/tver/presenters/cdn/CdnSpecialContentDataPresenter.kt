/*
 * Fetches special content data for one special ID and version from the CDN and hands it to a
 * listener on the Android main thread. setListener must be called before getSpecialContentData, or
 * the request is skipped with a warning. mDisposable marks a pending request, so at most one runs
 * at a time. The fetch runs on a new thread and, through RxJava retry(3), makes up to four
 * attempts before reporting an error.
 */
package jp.miveza.hamiand1.tver.presenters.cdn

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import jp.miveza.hamiand1.tver.domainModel.apis.CdnModule
import jp.miveza.hamiand1.tver.domainModel.apis.CdnServiceError
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

class CdnSpecialContentDataPresenter {
  private var mListener: CdnSpecialContentDataPresenterListener? = null
  private var mDisposable: Disposable? = null

  fun setListener(listener: CdnSpecialContentDataPresenterListener?) {
    mListener = listener
  }

  fun getSpecialContentData(specialID: String, version: Int) {
    if (mListener == null) {
      Timber.w("mListener is null.")
      return
    }

    // A call made while a request is pending is dropped, not queued. Results go to whichever
    // listener is set when they arrive.
    if (mDisposable != null) {
      Timber.w("mDisposable is nonNull")
      return
    }

    val url = TVerApp.getSpecialContentDataURL(specialID, version)
    Timber.d("SpecialContentDataUrl $url")
    val single = CdnModule.getInstance().getSpecialContentData(url)
      .retry(3)
      .subscribeOn(Schedulers.newThread())
      .observeOn(AndroidSchedulers.mainThread())

    mDisposable = single.subscribe(
      { response ->
        mDisposable = null
        Timber.d("onSuccess: $response")
        mListener?.onCdnSpecialResponse(response, specialID)
      },
      { error ->
        mDisposable = null
        Timber.d("onError: ${CdnServiceError(error)}")
        mListener?.onCdnSpecialError(CdnServiceError(error), specialID)
      }
    )
  }
}
