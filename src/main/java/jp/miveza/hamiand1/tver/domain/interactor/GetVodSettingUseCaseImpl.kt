/*
 * Exposes the repository's VOD setting flow unchanged, adding no mapping or error handling of its
 * own.
 */
package jp.miveza.hamiand1.tver.domain.interactor

import javax.inject.Inject

import jp.miveza.hamiand1.tver.domain.model.VodSetting
import jp.miveza.hamiand1.tver.domain.repository.EpisodeRepository
import jp.miveza.hamiand1.tver.domain.usecase.GetVodSettingUseCase

import kotlinx.coroutines.flow.Flow

class GetVodSettingUseCaseImpl @Inject constructor(
    val episodeRepository: EpisodeRepository
) : GetVodSettingUseCase {
    override fun invoke(): Flow<VodSetting> = episodeRepository.getVodSetting()
}
