/*
 * Callback contract for the special live timeline request. One method handles a parsed timeline
 * and one handles an error, and neither carries a request identifier.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSpecialLiveTimelineResponseEntity

interface ApiSpecialLiveTimelinePresenterListener {

    /**
     * 特集ライブタイムラインAPIレスポンス通知
     */
    fun onApiSpecialLiveTimelineResponse(response: ApiSpecialLiveTimelineResponseEntity)

    /**
     * 特集ライブタイムラインAPIエラー通知
     */
    fun onApiSpecialLiveTimelineError(error: ApiServiceError)
}
