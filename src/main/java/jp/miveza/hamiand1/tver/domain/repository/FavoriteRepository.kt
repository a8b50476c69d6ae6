package jp.miveza.hamiand1.tver.domain.repository

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.presenters.api.Response
import kotlinx.coroutines.flow.Flow

/**
 *  お気に入り系のRepository
 */
interface FavoriteRepository {
    /**
     * お気に入り登録
     * @param seriesId seriesId
     * @return result
     */
    suspend fun registerFavoriteSeries(seriesId: String): Response<Boolean, ApiServiceError>

    /**
     * お気に入り登録解除
     * @param seriesId seriesId
     * @return result
     */
    suspend fun unregisterFavoriteSeries(seriesId: String): Response<Boolean, ApiServiceError>

    /**
     * 最後に使ったフィルタを保存
     * @param type type
     */
    suspend fun saveFavoriteFilterType(type: String)

    /**
     * 保持しているフィルタの値を取得
     * @return flow
     */
    fun getFavoriteFilterType(): Flow<String?>
}
