/*
 * Loads an STRMedia for a video reference through a Flow; every argument is required except
 * adFields, which may be null.
 */
package jp.miveza.hamiand1.tver.data.repository.source

import jp.melrovio.streaksplayer.model.STRMedia

import kotlinx.coroutines.flow.Flow

interface StreaksMediaDatasource {
    fun loadMedia(
        videoRefId: String,
        projectId: String,
        apiKey: String,
        host: String,
        adTemplateId: String,
        adFields: Map<String, String>?,
    ): Flow<STRMedia>
}
