/*
 * Success comes without data; failure brings a TVerSDKError.
 */
package jp.co.renmeto.sdk.callback;

import jp.co.renmeto.sdk.data.TVerSDKError;

/**
 * プライバシー設定の更新結果を受け取るコールバック。
 */
public interface UpdatePrivacySettingsCallback {
    void onSuccess();

    void onError(TVerSDKError error);
}
