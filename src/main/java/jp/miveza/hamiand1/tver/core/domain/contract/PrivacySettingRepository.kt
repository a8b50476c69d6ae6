/*
 * Contract for reading stored privacy consent flags and writing back the personalized-ad consent.
 */
package jp.miveza.hamiand1.tver.core.domain.contract

import jp.miveza.hamiand1.tver.core.domain.model.PrivacySettingsModel

interface PrivacySettingRepository {

    suspend fun getPrivacySettings(): PrivacySettingsModel?

    fun updateAcceptPersonalizedAdSetting(privacySettingsModel: PrivacySettingsModel)
}
