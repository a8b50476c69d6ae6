/*
 * Adds or removes a series from favorites according to one flag and returns the repository's
 * Response unchanged, with no error caught or mapped here.
 */
package jp.miveza.hamiand1.tver.domain.interactor

import javax.inject.Inject

import jp.miveza.hamiand1.tver.domain.repository.FavoriteRepository
import jp.miveza.hamiand1.tver.domain.usecase.ResisterFavoriteUseCase
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.presenters.api.Response

class ResisterFavoriteUseCaseImpl @Inject constructor(
    private val favoriteRepository: FavoriteRepository
) : ResisterFavoriteUseCase {
    override suspend fun invoke(seriesId: String, register: Boolean): Response<Boolean, ApiServiceError> {
        // True routes the seriesId to registerFavoriteSeries and false to
        // unregisterFavoriteSeries, so each invoke makes exactly one repository call.
        return if (register) {
            favoriteRepository.registerFavoriteSeries(seriesId)
        } else {
            favoriteRepository.unregisterFavoriteSeries(seriesId)
        }
    }
}
