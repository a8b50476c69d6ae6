/*
 * Builds a cold Flow that, on each collection, fetches the proxy category home and the
 * user-specific category home for the same tab, one after the other. It then emits a single
 * response. When the user fetch is non-null, that response is the proxy response with matching
 * components' contents replaced. Otherwise it is the proxy response unchanged.
 */
package jp.miveza.hamiand1.feature.home.usecase.impl

import javax.inject.Inject

import jp.miveza.hamiand1.feature.home.repository.HomeContentsRepository
import jp.miveza.hamiand1.feature.home.usecase.CategoryHomeLoadUseCase
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.CategoryHomeResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CategoryHomeLoadUseCaseImpl
    @Inject constructor(
        private val homeContentsRepository: HomeContentsRepository
    ) : CategoryHomeLoadUseCase 
{

    override fun invoke(tabId: String) : Flow<CategoryHomeResponse> = flow {
        
        val categoryHomeResponse = homeContentsRepository.getCategoryHomeProxy(tabId)

        val categoryHomeWithUserResponse = homeContentsRepository.getCategoryHomeWithUser(tabId)
        
        // ユーザー情報付きのレスポンスが取得できているなら、マージする
        val response = categoryHomeWithUserResponse?.let {
            mergeHomeComponent(categoryHomeResponse=categoryHomeResponse, categoryHomeWithUserResponse=categoryHomeWithUserResponse)
        } ?: categoryHomeResponse

        emit(response)
    }
    
    fun mergeHomeComponent(categoryHomeResponse: CategoryHomeResponse, categoryHomeWithUserResponse: CategoryHomeResponse): CategoryHomeResponse {
        // Mutates and returns the proxy object itself. Components match on an equal, non-empty
        // componentID, and find takes the first match. Components without a match keep their
        // contents. For example, with proxy ids "a" and "b" and user id "b" only, just b's
        // contents change.
        categoryHomeResponse.components.forEach { component ->
            categoryHomeWithUserResponse.components.find { it.componentID.isNotEmpty() && component.componentID == it.componentID }?.let {
                component.contents = it.contents
            }
        }
        return categoryHomeResponse
    }

}
