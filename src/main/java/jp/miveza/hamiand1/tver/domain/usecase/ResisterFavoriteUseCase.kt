/*
 * Same shape as RegisterLaterUseCase but keyed by series ID: a register flag in, a Boolean
 * presenters.api Response out.
 */
package jp.miveza.hamiand1.tver.domain.usecase

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.presenters.api.Response

interface ResisterFavoriteUseCase {
    suspend operator fun invoke(seriesId: String, register: Boolean): Response<Boolean, ApiServiceError>
}
