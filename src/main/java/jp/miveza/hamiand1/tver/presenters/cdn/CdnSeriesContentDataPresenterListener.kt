/*
 * Receives the result of CdnSeriesContentDataPresenter on the main thread; one method is called
 * for each finished request.
 */
package jp.miveza.hamiand1.tver.presenters.cdn

import jp.miveza.hamiand1.tver.domainModel.apis.CdnServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSeriesContentDataEntity

interface CdnSeriesContentDataPresenterListener {
    /**
     * 成功時通知
     * @param response 成功結果
     */
    fun onCdnSeriesResponse(response: CdnSeriesContentDataEntity)

    /**
     * 失敗時通知
     * @param error 失敗結果
     */
    fun onCdnSeriesError(error: CdnServiceError)
}
