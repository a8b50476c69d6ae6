/*
 * Success is signalled without data; a failure brings a TVerSDKError.
 */
package jp.co.renmeto.sdk.callback;

import jp.co.renmeto.sdk.data.TVerSDKError;

/**
 * プライバシーポリシー同意の更新結果を受け取るコールバック。
 */
public interface UpdateAgreementVersionCallback {
    void onSuccess();

    void onError(TVerSDKError error);
}
