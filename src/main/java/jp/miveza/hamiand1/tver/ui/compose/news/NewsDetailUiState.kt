/*
 * Models the news detail screen as exactly one of loading, a loaded API response, or an API error.
 */
package jp.miveza.hamiand1.tver.ui.compose.news

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiNewsDetailResponseEntity

sealed interface NewsDetailUiState {

    /**
     * Carries no data, so a single shared object serves.
     */
    data object Loading : NewsDetailUiState

    data class Success(

        val response: ApiNewsDetailResponseEntity,

    ) : NewsDetailUiState

    data class Failed(

        val error: ApiServiceError,

    ) : NewsDetailUiState

}
