/*
 * Reads the current privacy settings and, when present, hands that same unmodified model to the
 * repository's personalized-ad update; the read suspends, the write is a plain call.
 */
package jp.miveza.hamiand1.tver.core.domain.interactor

import javax.inject.Inject
import jp.miveza.hamiand1.tver.core.domain.contract.PrivacySettingRepository
import jp.miveza.hamiand1.tver.core.domain.usecase.UpdateAcceptPersonalizedAdSettingUseCase

class UpdateAcceptPersonalizedAdSettingUseCaseImpl @Inject constructor(
    private val privacySettingRepository: PrivacySettingRepository
) : UpdateAcceptPersonalizedAdSettingUseCase {
    override suspend operator fun invoke() {
        val privacySettingsModel = privacySettingRepository.getPrivacySettings()
        // A null read ends the call without writing anything.
        if (privacySettingsModel != null) {
            privacySettingRepository.updateAcceptPersonalizedAdSetting(privacySettingsModel)
        }

    }
}
