/*
 * Loads the start configuration from a CDN URL that TVerApp builds for the fixed device type, then
 * reports it to a listener on the main thread. A listener must be set first. A pending request,
 * tracked by mDisposable, causes later calls to be ignored. The download runs on a new thread and
 * makes up to four attempts (retry(3)) before the error is wrapped in CdnServiceError.
 */
package jp.miveza.hamiand1.tver.presenters.cdn

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import jp.miveza.hamiand1.tver.domainModel.apis.CdnModule
import jp.miveza.hamiand1.tver.domainModel.apis.CdnServiceError
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

class CdnStartConfigUrlPresenter {
  private var mListener: CdnStartConfigUrlPresenterListener? = null
  private var mDisposable: Disposable? = null
  /**
   * Passed to TVerApp.getStartConfigURL. The method takes no arguments, so every call requests the
   * same URL.
   */
  private val deviceType = "android"

  fun setListener(listener: CdnStartConfigUrlPresenterListener?) {
    mListener = listener
  }

  fun getStartConfigUrlData() {
    if (mListener == null) {
      Timber.w("mListener is null.")
      return
    }

    if (mDisposable != null) {
      Timber.w("mDisposable is nonNull")
      return
    }

    Timber.d("[シーケンス 起動] TVerApp.getStartConfigURL() deviceType=$deviceType")
    val url = TVerApp.getStartConfigURL(deviceType)
    Timber.d("startConfigUrl $url")
    val single = CdnModule.getInstance().getStartConfigUrl(url)
      .retry(3)
      .subscribeOn(Schedulers.newThread())
      .observeOn(AndroidSchedulers.mainThread())

    mDisposable = single.subscribe(
      { response ->
        mDisposable = null
        Timber.d("onSuccess: $response")
        mListener?.onCdnStartConfigUrlResponse(response)
      },
      {
        // Reset before the listener runs, so the listener may trigger another fetch immediately.
        mDisposable = null
        Timber.d("onError: $it")
        mListener?.onCdnStartConfigUrlError(CdnServiceError(it))
      }
    )
  }
}
