/*
 * Receives an ApiServiceError and ignores it, since the handler body is empty.
 */
package jp.miveza.hamiand1.tver.ui.fragments.episode

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError

private object LikeErrorHandler : Function1<ApiServiceError, Unit> {
    override fun invoke(apiServiceError: ApiServiceError) {
    }
}
