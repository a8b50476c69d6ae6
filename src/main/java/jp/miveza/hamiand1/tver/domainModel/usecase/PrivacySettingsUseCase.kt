/*
 * Keeps four privacy consent flags in step between the TVer SDK and local settings storage. The
 * constructor registers this object as the presenter's listener, so remote update results come
 * back through onSdkUpdatePrivacySettingsResponse/Error and are passed on to the onSuccess/onError
 * lambdas. updateOrDefaultPrivacySettings either writes the given settings locally and remotely,
 * or reads the SDK's current settings, fills unset flags with true, writes them locally, and
 * pushes them remotely only when a flag was unset. release clears the listener registration made
 * at construction.
 */
package jp.miveza.hamiand1.tver.domainModel.usecase

import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.callback.GetPrivacySettingsCallback
import jp.co.renmeto.sdk.data.PrivacySettings
import jp.co.renmeto.sdk.data.TVerSDKError
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.presenters.sdk.SdkUpdatePrivacySettingsPresenter
import jp.miveza.hamiand1.tver.presenters.sdk.SdkUpdatePrivacySettingsPresenterListener
import timber.log.Timber

/**
 * プライバシー設定UseCase
 */
class PrivacySettingsUseCase(
    private val sdkUpdatePrivacySettingsPresenter: SdkUpdatePrivacySettingsPresenter,
    private val onSuccess: () -> Unit,
    private val onError: (error: TVerSDKError) -> Unit
) : SdkUpdatePrivacySettingsPresenterListener {

    companion object {
        private const val TAG = "PrivacySettingsUseCase"
    }

    init {
        // From here until release, the presenter holds a reference to this use case.
        sdkUpdatePrivacySettingsPresenter.setListener(this)
    }

    override fun onSdkUpdatePrivacySettingsResponse() {
        Timber.d("$TAG onSdkUpdatePrivacySettingsResponse")
        // Reached only after a remote update started in updateRemoteAndLocalPrivacySettings; the
        // local values were already written before that request.
        onSuccess()
    }

    override fun onSdkUpdatePrivacySettingsError(tverSDKError: TVerSDKError) {
        Timber.e("$TAG onSdkUpdatePrivacySettingsError tverSDKError:$tverSDKError")
        // Local storage keeps the values written before the remote request; nothing here rolls
        // them back.
        onError(tverSDKError)
    }

    /**
     * A null argument takes the read-and-default path; a non-null one is always sent remotely,
     * even if it matches the current SDK values.
     */
    fun updateOrDefaultPrivacySettings(updateSettings: UpdatePrivacySettings? = null) {
        Timber.d("$TAG updatePrivacySettingsOrDefault updateSettings:$updateSettings")

        if (updateSettings != null) {
            updateRemoteAndLocalPrivacySettings(updateSettings = updateSettings, shouldUpdateRemote = true)
        } else {
            // get SDK Privacy Settings
            TVer.getPrivacySettings(object : GetPrivacySettingsCallback {
                override fun onSuccess(result: PrivacySettings) {
                    Timber.d("$TAG TVer.getPrivacySettings onSuccess result:$result")

                    // Example: if only acceptPersonalizedAd is null, it becomes true, isAnyNull is
                    // true and the full set is pushed remotely; if all four are set, they are only
                    // copied locally and onSuccess fires at once.
                    val isAnyNull = result.acceptTvlog == null ||
                            result.acceptPersonalizedAd == null ||
                            result.acceptProviding3rdContentPartner == null ||
                            result.acceptProviding3rdResearchPartner == null

                    updateRemoteAndLocalPrivacySettings(
                        updateSettings = UpdatePrivacySettings(
                            acceptTvlog = result.acceptTvlog ?: true,
                            acceptPersonalizedAd = result.acceptPersonalizedAd ?: true,
                            acceptProviding3rdContentPartner = result.acceptProviding3rdContentPartner ?: true,
                            acceptProviding3rdResearchPartner = result.acceptProviding3rdResearchPartner ?: true
                        ),
                        shouldUpdateRemote = isAnyNull
                    )
                }

                override fun onError(tverSDKError: TVerSDKError) {
                    Timber.e("$TAG TVer.getPrivacySettings onError tverSDKError:$tverSDKError")
                    // The qualified this is needed because, inside the anonymous callback, onError
                    // would refer to the callback's own method.
                    this@PrivacySettingsUseCase.onError(tverSDKError)
                }
            })
        }
    }

    /**
     * Remote Listener解除
     */
    fun release() {
        // Clears the registration made in init.
        sdkUpdatePrivacySettingsPresenter.setListener(null)
    }

    /**
     * Remote/Local両方の設定更新
     */
    private fun updateRemoteAndLocalPrivacySettings(updateSettings: UpdatePrivacySettings,
                                                    shouldUpdateRemote: Boolean) {
        Timber.d("$TAG updateRemoteAndLocalPrivacySettings " +
                "shouldUpdateRemote:$shouldUpdateRemote updateSettings:$updateSettings")

        // Local更新
        syncLocalPrivacySetting(
            acceptPersonalizedAd = updateSettings.acceptPersonalizedAd,
            acceptProviding3rdContentPartner = updateSettings.acceptProviding3rdContentPartner,
            acceptProviding3rdResearchPartner = updateSettings.acceptProviding3rdResearchPartner
        )

        // Either branch ends in exactly one of onSuccess or onError, directly or through the
        // presenter's listener calls.
        if (shouldUpdateRemote) {
            // Remote更新
            sdkUpdatePrivacySettingsPresenter.updateSdkUpdatePrivacySettings(
                privacySettings = PrivacySettings(
                    acceptTvlog = updateSettings.acceptTvlog,
                    acceptPersonalizedAd = updateSettings.acceptPersonalizedAd,
                    acceptProviding3rdContentPartner = updateSettings.acceptProviding3rdContentPartner,
                    acceptProviding3rdResearchPartner = updateSettings.acceptProviding3rdResearchPartner
                ))
        } else {
            // Remote更新しない場合
            onSuccess()
        }
    }

    /**
     * ローカルに設定更新
     */
    private fun syncLocalPrivacySetting(acceptPersonalizedAd: Boolean,
                                        acceptProviding3rdContentPartner: Boolean,
                                        acceptProviding3rdResearchPartner: Boolean) {
        // acceptTvlog is never stored locally; only the other three flags are written.
        val settingLocalStorageManager = SettingLocalStorageManager.getInstance()

        // パーソナライズド広告設定更新
        settingLocalStorageManager.setAcceptPersonalizedAd(acceptPersonalizedAd)

        // サードパーティ掲載設定更新
        settingLocalStorageManager.setResearchPartnerIsLat(!acceptProviding3rdResearchPartner)
        // Both partner flags are stored negated, so accept = true stores false.
        settingLocalStorageManager.setContentPartnerIsLat(!acceptProviding3rdContentPartner)
    }

    /**
     * All four flags are non-null here, unlike the PrivacySettings values read from the SDK.
     */
    data class UpdatePrivacySettings(val acceptTvlog: Boolean,
                                     val acceptPersonalizedAd: Boolean,
                                     val acceptProviding3rdContentPartner: Boolean,
                                     val acceptProviding3rdResearchPartner: Boolean)

}
