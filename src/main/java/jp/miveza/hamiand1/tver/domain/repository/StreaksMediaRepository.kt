package jp.miveza.hamiand1.tver.domain.repository

import jp.melrovio.streaksplayer.model.STRMedia
import kotlinx.coroutines.flow.Flow

/**
 *  StreaksのMediaデータコンバートのRepository
 */
interface StreaksMediaRepository {
    /**
     * videoRefId をもとに STRMedia を取得
     * @param videoRefId videoRefId
     * @param projectId projectId
     * @param apiKey apiKey
     * @param host host
     * @param adTemplateId adTemplateId
     * @param adFields adFields
     * @return STRMedia
     */
    fun loadMedia(
        videoRefId: String,
        projectId: String,
        apiKey: String,
        host: String,
        adTemplateId: String,
        adFields: Map<String, String>?
    ): Flow<STRMedia>
}
