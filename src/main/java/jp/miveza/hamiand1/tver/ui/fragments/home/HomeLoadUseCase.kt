/*
 * Wraps the home API request in a cold flow that emits one response each time it is collected.
 */
package jp.miveza.hamiand1.tver.ui.fragments.home

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeResponseEntity
import jp.miveza.hamiand1.tver.presenters.api.ApiHomePresenter
import jp.miveza.hamiand1.tver.presenters.api.Response
import jp.miveza.hamiand1.tver.presenters.api.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HomeLoadUseCase {
    private val homePresenter: ApiHomePresenter = ApiHomePresenter()
    suspend operator fun invoke(): Flow<Response<ApiHomeResponseEntity, ApiServiceError>> {
        return flow{
            // The request runs only on collection, and each new collector triggers a fresh call.
            emit(homePresenter.home())
        }
    }
}
