/*
 * Stores playback rate, quality and subtitle settings through the episode repository.
 */
package jp.miveza.hamiand1.tver.domain.interactor

import javax.inject.Inject

import jp.miveza.hamiand1.tver.domain.repository.EpisodeRepository
import jp.miveza.hamiand1.tver.domain.usecase.SetVodSettingUseCase

class SetVodSettingUseCaseImpl @Inject constructor(
    val episodeRepository: EpisodeRepository
) : SetVodSettingUseCase {

    override fun invoke(
        rate: Int?,
        quality: Int?,
        subtitle: Boolean?
    ) {
        // Each null argument skips its setter, so one setting can change without rewriting the
        // others.
        rate?.also { episodeRepository.setVodSettingRate(it) }
        quality?.also { episodeRepository.setVodSettingQuality(it) }
        subtitle?.also { episodeRepository.setVodSettingSubtitle(it) }
    }
}
