/*
 * Adapts the resume-registration presenter's listener callbacks into a resume of a coroutine
 * expecting Result<Boolean>. Registered gives success(true), unregistered gives success(false),
 * and an error gives a failed Result carrying the ApiServiceError. The outer Result is always
 * success, so the caller receives errors as a value rather than a thrown exception.
 */
package jp.miveza.hamiand1.tver.data.datasource.remote

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.presenters.api.ApiResumeRegistrationPresenterListener
import kotlinx.coroutines.CancellableContinuation
import timber.log.Timber

class TVerApiDatasourceImplRegisterResumeListener internal constructor(
    private val continuation: CancellableContinuation<Result<Boolean>>,
    private val datasource: TVerApiDatasourceImpl
) : ApiResumeRegistrationPresenterListener {
    override fun onApiResumeRegistered() {
        Timber.d("onApiResumeRegistered")
        continuation.resumeWith(Result.success(Result.success(true)))
        // Each handler detaches itself from datasource.apiResumeRegistrationPresenter after
        // resuming, so later presenter events do not reach this already-resumed continuation.
        datasource.apiResumeRegistrationPresenter.setListener(null)
    }

    override fun onApiResumeUnregistered() {
        Timber.e("onApiResumeUnregistered called")
        continuation.resumeWith(Result.success(Result.success(false)))
        datasource.apiResumeRegistrationPresenter.setListener(null)
    }

    override fun onApiResumeRegistrationError(error: ApiServiceError) {
        Timber.e("onApiResumeRegistrationError error:$error")
        continuation.resumeWith(Result.success(Result.failure<Boolean>(error)))
        datasource.apiResumeRegistrationPresenter.setListener(null)
    }
}
