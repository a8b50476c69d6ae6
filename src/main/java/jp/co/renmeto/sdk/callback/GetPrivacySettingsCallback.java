/*
 * Success passes a PrivacySettings, the type also named TVerSDKPrivacySettings; failure passes a
 * TVerSDKError.
 */
package jp.co.renmeto.sdk.callback;

import jp.co.renmeto.sdk.data.PrivacySettings;
import jp.co.renmeto.sdk.data.TVerSDKError;

/**
 * プライバシー設定を受け取るコールバック。
 */
public interface GetPrivacySettingsCallback {
    void onSuccess(PrivacySettings privacySettings);

    void onError(TVerSDKError error);
}
