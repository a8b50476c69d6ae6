/*
 * Result callbacks for CdnSpecialContentDataPresenter, called on the main thread. Both pass the
 * special ID the request was made for.
 */
package jp.miveza.hamiand1.tver.presenters.cdn

import jp.miveza.hamiand1.tver.domainModel.apis.CdnServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSpecialContentDataEntity

interface CdnSpecialContentDataPresenterListener {
  fun onCdnSpecialResponse(response: CdnSpecialContentDataEntity, id: String)
  fun onCdnSpecialError(error: CdnServiceError, id: String)
}
