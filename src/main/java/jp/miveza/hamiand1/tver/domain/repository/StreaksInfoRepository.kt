package jp.miveza.hamiand1.tver.domain.repository

import jp.miveza.hamiand1.tver.data.entity.StreaksInfoEntity
import kotlinx.coroutines.flow.Flow

/**
 *  Streaksの情報に関するRepository
 */
interface StreaksInfoRepository {
    /**
     * streaks の情報(mediaId, accountId, etc)を取得して関連テーブルに保存
     * @return local saved data
     */
    suspend fun getStreaksInfo(): Flow<Map<String, StreaksInfoEntity>>
}
