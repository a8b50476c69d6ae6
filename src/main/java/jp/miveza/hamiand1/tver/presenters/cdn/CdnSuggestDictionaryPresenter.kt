/*
 * Downloads the suggest dictionary for a given version from the CDN and passes it to a listener on
 * the main thread. setListener must come first, otherwise the call only logs a warning.
 * mDisposable stays non-null while a request runs, which blocks overlapping calls. The request
 * uses a new thread and up to four attempts through retry(3).
 */
package jp.miveza.hamiand1.tver.presenters.cdn

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import jp.miveza.hamiand1.tver.domainModel.apis.CdnModule
import jp.miveza.hamiand1.tver.domainModel.apis.CdnServiceError
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

class CdnSuggestDictionaryPresenter {
  private var mListener: CdnSuggestDictionaryPresenterListener? = null
  private var mDisposable: Disposable? = null

  fun setListener(listener: CdnSuggestDictionaryPresenterListener?) {
    mListener = listener
  }

  fun getSuggestDictionaryData(version : Int) {
    if (mListener == null) {
      Timber.w("mListener is null.")
      return
    }

    if (mDisposable != null) {
      Timber.w("mDisposable is nonNull")
      return
    }

    val url = TVerApp.getSuggestDictionaryURL(version)
    Timber.d("suggestDictionaryUrl $url")
    val single = CdnModule.getInstance().getSuggestDictionaryData(url)
      .retry(3)
      .subscribeOn(Schedulers.newThread())
      .observeOn(AndroidSchedulers.mainThread())

    mDisposable = single.subscribe(
      { response ->
        mDisposable = null
        Timber.d("onSuccess: $response")
        mListener?.onCdnSuggestDictionaryResponse(response)
      },
      { error ->
        mDisposable = null
        // Logged at error level, while the other presenters log failures at debug level.
        Timber.e("onError: ${CdnServiceError(error)}")
        mListener?.onCdnSuggestDictionaryError(CdnServiceError(error))
      }
    )
  }
}
