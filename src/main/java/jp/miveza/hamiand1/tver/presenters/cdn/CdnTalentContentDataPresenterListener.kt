package jp.miveza.hamiand1.tver.presenters.cdn

import jp.miveza.hamiand1.tver.domainModel.apis.CdnServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnTalentContentDataEntity

/**
 * CDNのタレントコンテンツデータ取得に対して結果を受け取るためのリスナー
 */
interface CdnTalentContentDataPresenterListener {

    /**
     * CDNのタレントコンテンツデータ取得結果が返却された
     *
     * @param response レスポンスエンティティ
     */
    fun onCdnTalentResponse(response: CdnTalentContentDataEntity)

    /**
     * CDNのタレントコンテンツデータ取得に失敗した
     *
     * @param cdnErrorReason エラーを格納したレスポンス
     */
    fun onCdnTalentErrorResponse(cdnErrorReason: CdnServiceError)
}
