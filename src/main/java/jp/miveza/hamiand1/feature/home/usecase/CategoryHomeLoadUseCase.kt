/*
 * Declares a use case that yields a category-home response for a tab id as a Flow.
 */
package jp.miveza.hamiand1.feature.home.usecase

import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.CategoryHomeResponse

import kotlinx.coroutines.flow.Flow

interface CategoryHomeLoadUseCase {
    
    operator fun invoke(tabId: String): Flow<CategoryHomeResponse>
    
}
