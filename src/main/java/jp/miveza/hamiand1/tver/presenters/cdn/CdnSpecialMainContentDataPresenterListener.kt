/*
 * Callbacks for CdnSpecialMainContentDataPresenter on the main thread. Only the response callback
 * passes back the requested ID.
 */
package jp.miveza.hamiand1.tver.presenters.cdn

import jp.miveza.hamiand1.tver.domainModel.apis.CdnServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSpecialMainContentDataEntity

interface CdnSpecialMainContentDataPresenterListener {
  fun onCdnSpecialMainResponse(response: CdnSpecialMainContentDataEntity, specialMainID: String)
  fun onCdnSpecialMainError(error: CdnServiceError)
}
