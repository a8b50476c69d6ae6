/*
 * Wraps CdnSpecialContentDataPresenter's listener callbacks in a suspending call that returns one
 * Response. A success entity and a CdnServiceError both resume normally and are never thrown.
 */
@file:JvmName("CdnSpecialContentDataPresenterKt")

package jp.miveza.hamiand1.tver.presenters.cdn

import jp.miveza.hamiand1.tver.domainModel.apis.CdnServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSpecialContentDataEntity
import jp.miveza.hamiand1.tver.presenters.api.Response

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun CdnSpecialContentDataPresenter.specialContentData(specialID: String, version: Int): Response<CdnSpecialContentDataEntity, CdnServiceError> = suspendCoroutine { continuation ->
  setListener(object : CdnSpecialContentDataPresenterListener {
    // The id argument is not needed: the caller already passed specialID.
    override fun onCdnSpecialResponse(response: CdnSpecialContentDataEntity, id: String) {
      continuation.resume(Response.success(response))
    }

    override fun onCdnSpecialError(error: CdnServiceError, id: String) {
      continuation.resume(Response.failure(error))
    }
  })
  getSpecialContentData(specialID, version)
}
