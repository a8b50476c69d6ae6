/*
 * Turns CdnSpecialMainContentDataPresenter's callbacks into a suspending function that returns one
 * Response per call.
 */
@file:JvmName("CdnSpecialMainContentDataPresenterKt")

package jp.miveza.hamiand1.tver.presenters.cdn

import jp.miveza.hamiand1.tver.domainModel.apis.CdnServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSpecialMainContentDataEntity
import jp.miveza.hamiand1.tver.presenters.api.Response

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun CdnSpecialMainContentDataPresenter.specialContentData(specialMainID: String, version: Int): Response<CdnSpecialMainContentDataEntity, CdnServiceError> = suspendCoroutine { continuation ->
  setListener(object : CdnSpecialMainContentDataPresenterListener {
    override fun onCdnSpecialMainResponse(response: CdnSpecialMainContentDataEntity, specialMainID: String) {
      continuation.resume(Response.success(response))
    }

    override fun onCdnSpecialMainError(error: CdnServiceError) {
      // Errors come back as Response.failure and are not thrown, so callers must check the
      // Response.
      continuation.resume(Response.failure(error))
    }
  })
  getSpecialContentData(specialMainID, version)
}
