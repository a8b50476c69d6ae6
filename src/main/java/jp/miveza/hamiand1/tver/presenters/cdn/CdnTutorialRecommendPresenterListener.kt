/*
 * Callback contract through which CdnTutorialRecommendPresenter delivers either the recommendation
 * entity or a CdnServiceError, on the main thread.
 */
package jp.miveza.hamiand1.tver.presenters.cdn

import jp.miveza.hamiand1.tver.domainModel.apis.CdnServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnTutorialRecommendDataEntity

interface CdnTutorialRecommendPresenterListener {
    fun onCdnRecommendResponse(response: CdnTutorialRecommendDataEntity)
    fun onCdnRecommendErrorResponse(cdnErrorReason: CdnServiceError)
}
