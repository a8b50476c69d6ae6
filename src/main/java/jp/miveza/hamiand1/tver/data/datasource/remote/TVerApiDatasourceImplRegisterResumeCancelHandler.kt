/*
 * Cancellation handler for the resume registration call; it only writes a debug log.
 */
package jp.miveza.hamiand1.tver.data.datasource.remote

import timber.log.Timber

internal object TVerApiDatasourceImplRegisterResumeCancelHandler : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        Timber.d("canceled callResumeRegister")
    }
}
