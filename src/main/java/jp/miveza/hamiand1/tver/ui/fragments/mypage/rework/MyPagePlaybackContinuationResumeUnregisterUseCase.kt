/*
 * Unregisters one episode's resume entry, then refetches the my-page resume list and passes it to
 * a callback. The two presenter calls run in order inside one suspend call. An error at either
 * step goes straight to onResult and ends the flow, so each call reports exactly once.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.rework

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
    suspend operator fun invoke(
        episodeId: String,
        onResult: (Response<MutableList<MyPageResume>, ApiServiceError?>) -> Unit
    ) {
        // The resume list is refetched only after this unregister returns no error.
        val unregisterResponse = resumePresenter.unregister(episodeId)
        if (unregisterResponse.error != null) {
            return onResult(Response.failure(unregisterResponse.error))
        }
        val resumeResponse = myPageResumePresenter.resume()
        if (resumeResponse.error != null) return onResult(Response.failure(resumeResponse.error))
        // The list is copied, then filtered against the current TVer time before success is
        // reported. A null entity with no error becomes a failure wrapping a TVerAppError with
        // code 0 and a NullPointerException cause.
        resumeResponse.entity?.let { myPageResume ->
            onResult(
                Response.success(
                    myPageResume.contents.toMutableList().dropResumeAllowPlatforms(
                        currentTime = TVer.getCurrentTime()
                    )
                )
            )
        } ?: onResult(
            Response.failure(
                ApiServiceError(
                    TVerAppError(
                        0,
                        "callMyResume entity is null",
                        false,
                        null,
                        NullPointerException()
                    )
                )
            )
        )
    }

    // Removes the resumes whose content fails the SP live allowPlatforms check.
    private fun MutableList<MyPageResume>.dropResumeAllowPlatforms(currentTime: Long) = apply {
        // apply hands back the same filtered list, so the call can be chained inside
        // Response.success.
        removeAll { it.content.checkNotAllowPlatformsSPLive(currentTime) }
    }
}
