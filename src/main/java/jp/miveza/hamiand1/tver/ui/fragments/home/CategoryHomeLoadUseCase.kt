/*
 * Wraps one category-home API request for a tab in a cold Flow.
 */
package jp.miveza.hamiand1.tver.ui.fragments.home

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiCategoryHomeResponseEntity
import jp.miveza.hamiand1.tver.presenters.api.ApiCategoryHomePresenter
import jp.miveza.hamiand1.tver.presenters.api.categoryHome
import jp.miveza.hamiand1.tver.presenters.api.Response
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CategoryHomeLoadUseCase {

    /**
     * Each use-case instance creates and keeps its own presenter for all its calls.
     */
    private val presenter: ApiCategoryHomePresenter = ApiCategoryHomePresenter()

    suspend operator fun invoke(
        tabId: String
    ): Flow<Response<ApiCategoryHomeResponseEntity, ApiServiceError>> = flow {
        emit(
            presenter.categoryHome(tabId)
        )
    }
}
