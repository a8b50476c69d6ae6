/*
 * Suspending call returning a Flow of STRMedia from a video reference ID, project ID, ad template
 * ID and ad field map.
 */
package jp.miveza.hamiand1.tver.domain.usecase

import jp.melrovio.streaksplayer.model.STRMedia
import kotlinx.coroutines.flow.Flow

interface GetMediaUseCase {
    suspend operator fun invoke(videoRefId: String, projectId: String, adTemplateId: String, adFields: Map<String, String>): Flow<STRMedia>
}
