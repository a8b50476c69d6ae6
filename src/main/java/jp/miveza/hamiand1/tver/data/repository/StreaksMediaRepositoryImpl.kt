/*
 * Passes a media load request straight to the datasource and returns its flow of player media
 * unchanged; a null adFields is forwarded as is.
 */
package jp.miveza.hamiand1.tver.data.repository

import javax.inject.Inject

import jp.miveza.hamiand1.tver.data.repository.source.StreaksMediaDatasource
import jp.miveza.hamiand1.tver.domain.repository.StreaksMediaRepository
import jp.melrovio.streaksplayer.model.STRMedia

import kotlinx.coroutines.flow.Flow

class StreaksMediaRepositoryImpl @Inject constructor(
    private val streaksMediaDatasource: StreaksMediaDatasource
) : StreaksMediaRepository {

    override fun loadMedia(
        videoRefId: String,
        projectId: String,
        apiKey: String,
        host: String,
        adTemplateId: String,
        adFields: Map<String, String>?
    ): Flow<STRMedia> {
        // Arguments are passed by position, so a change in the datasource's parameter order would
        // silently swap these strings.
        return streaksMediaDatasource.loadMedia(
            videoRefId,
            projectId,
            apiKey,
            host,
            adTemplateId,
            adFields
        )
    }
}
