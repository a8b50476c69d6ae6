/*
 * Callbacks for CdnSuggestDictionaryPresenter on the main thread. Neither one echoes back the
 * requested version.
 */
package jp.miveza.hamiand1.tver.presenters.cdn

import jp.miveza.hamiand1.tver.domainModel.apis.CdnServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSuggestDictionaryResponseEntry

interface CdnSuggestDictionaryPresenterListener {
  fun onCdnSuggestDictionaryResponse(response: CdnSuggestDictionaryResponseEntry)
  fun onCdnSuggestDictionaryError(error: CdnServiceError)
}
