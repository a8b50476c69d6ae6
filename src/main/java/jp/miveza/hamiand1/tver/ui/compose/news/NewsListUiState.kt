/*
 * Models the news screen as loading, failed with an API error, or success with or without news.
 */
package jp.miveza.hamiand1.tver.ui.compose.news

import jp.miveza.hamiand1.tver.domain.model.news.NewsList
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError

sealed interface NewsListUiState {
    /**
     * The private constructor limits Success to None, which holds an empty list, and HasResponse.
     */
    sealed class Success private constructor(val response: NewsList) : NewsListUiState {
        data object None : Success(NewsList(emptyList()))
        class HasResponse(response: NewsList) : Success(response)
    }

    data object Loading : NewsListUiState
    data class FAILED(val error: ApiServiceError) : NewsListUiState
}
