/*
 * Saves the personalized-ad and third-party sharing choices into common local settings, and reads
 * the current privacy settings from the TVer SDK. The SDK call works through a callback, so
 * getPrivacySettings wraps it in a cancellable coroutine. That coroutine resumes once: with a
 * model on success, or with null on error after reporting the error through LoginServiceError.
 */
package jp.miveza.hamiand1.tver.data.repository

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.callback.GetPrivacySettingsCallback
import jp.co.renmeto.sdk.data.PrivacySettings
import jp.co.renmeto.sdk.data.TVerSDKError
import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager
import jp.miveza.hamiand1.tver.core.domain.contract.PrivacySettingRepository
import jp.miveza.hamiand1.tver.core.domain.model.PrivacySettingsModel
import jp.miveza.hamiand1.tver.domainModel.LoginServiceError

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

class PrivacySettingRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val commonSettingLocalStorageManager: CommonSettingLocalStorageManager
) : PrivacySettingRepository {

    override fun updateAcceptPersonalizedAdSetting(model: PrivacySettingsModel) {
        commonSettingLocalStorageManager.setAcceptPersonalizedAd(model.acceptPersonalizedAd)
        // The stored flags have the opposite sense to the model: accepting research-partner
        // sharing (true) is stored as false, and refusing it is stored as true.
        commonSettingLocalStorageManager.setResearchPartnerIsLat(!model.acceptProviding3rdResearchPartner)
        commonSettingLocalStorageManager.setContentPartnerIsLat(!model.acceptProviding3rdContentPartner)
    }

    override suspend fun getPrivacySettings(): PrivacySettingsModel? {
        return suspendCancellableCoroutine { continuation ->
            TVer.getPrivacySettings(object : GetPrivacySettingsCallback {
                override fun onSuccess(result: PrivacySettings?) {
                    // A null result, or any null field, becomes false through == true, so a
                    // missing value counts as not accepted.
                    val model = PrivacySettingsModel(
                        acceptTvlog = result?.acceptTvlog == true,
                        acceptPersonalizedAd = result?.acceptPersonalizedAd == true,
                        acceptProviding3rdContentPartner = result?.acceptProviding3rdContentPartner == true,
                        acceptProviding3rdResearchPartner = result?.acceptProviding3rdResearchPartner == true,
                        acceptLegalRepresentativeConsent = result?.acceptLegalRepresentativeConsent == true
                    )
                    continuation.resume(model)
                }

                override fun onError(error: TVerSDKError) {
                    LoginServiceError(error).sendNRErrorAnalysis(context)
                    // Callers get only null on failure, because the error itself is reported here
                    // and not returned.
                    continuation.resume(null)
                }
            })
        }
    }

}
