/*
 * Receives the result of CdnEpisodeContentDataPresenter on the main thread; one of the two methods
 * is called for each completed request.
 */
package jp.miveza.hamiand1.tver.presenters.cdn

import jp.miveza.hamiand1.tver.domainModel.apis.CdnServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnEpisodeContentDataEntity

interface CdnEpisodeContentDataPresenterListener {
    /**
     * 成功時通知
     * @param response 成功結果
     */
    fun onCdnEpisodeResponse(response: CdnEpisodeContentDataEntity)

    /**
     * 失敗時通知
     * @param error 失敗結果
     */
    fun onCdnEpisodeError(error: CdnServiceError)
}
