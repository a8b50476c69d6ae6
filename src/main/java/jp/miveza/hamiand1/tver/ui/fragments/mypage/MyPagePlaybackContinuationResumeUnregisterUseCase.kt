/*
 * Removes an episode's resume entry, then refetches the resume list and reports it through the
 * callback, dropping entries that fail the platform check. The two calls run in order. An error
 * from either call is reported as a failure and ends the flow. A missing entity is also reported
 * as a failure. Each path that returns normally calls the callback exactly once.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.MyPageResume
import jp.miveza.hamiand1.tver.presenters.api.ApiMyPageResumePresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiResumeRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.Response
import jp.miveza.hamiand1.tver.presenters.api.resume
import jp.miveza.hamiand1.tver.presenters.api.unregister
import jp.miveza.hamiand1.tver.util.extensions.checkNotAllowPlatformsSPLive
import jp.renmeto.appsdk.data.TVerAppError

class MyPagePlaybackContinuationResumeUnregisterUseCase(
    private val resumePresenter: ApiResumeRegistrationPresenter,
    private val myPageResumePresenter: ApiMyPageResumePresenter
) {

    suspend operator fun invoke(episodeId: String, onResult: (Response<List<MyPageResume>, ApiServiceError>) -> Unit) {
        resumePresenter.unregister(episodeId).apply {
            error?.apply {
                onResult(Response.failure(this))
                return
            }
        }

        myPageResumePresenter.resume().apply {
            error?.apply {
                onResult(Response.failure(this))
                return
            }

            entity?.apply {
                onResult(Response.success(dropResumeAllowPlatforms(contents.toMutableList(), TVer.getCurrentTime())))
                return
            }
            // The missing body becomes an ordinary error with code 0 and a NullPointerException
            // cause.
            val error = ApiServiceError(TVerAppError(0, "callMyResume entity is null", false, null, NullPointerException()))
            onResult(Response.failure(error))
        }
    }

    private fun dropResumeAllowPlatforms(list: MutableList<MyPageResume>, currentTime: Long): List<MyPageResume> {
        // Filters in place, which works because the caller passes a mutable copy of contents.
        list.removeAll { it.content.checkNotAllowPlatformsSPLive(currentTime) }
        return list
    }
}
