/*
 * Callbacks for CdnStartConfigUrlPresenter, run on the main thread. Exactly one of them fires for
 * each finished request.
 */
package jp.miveza.hamiand1.tver.presenters.cdn

import jp.miveza.hamiand1.tver.domainModel.apis.CdnServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnStartConfigUrlEntity

interface CdnStartConfigUrlPresenterListener {
  fun onCdnStartConfigUrlResponse(response: CdnStartConfigUrlEntity)
  fun onCdnStartConfigUrlError(error: CdnServiceError)
}
