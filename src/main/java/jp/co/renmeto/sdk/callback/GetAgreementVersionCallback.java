/*
 * Has two outcomes: the agreed version as a string, or a TVerSDKError.
 */
package jp.co.renmeto.sdk.callback;

import jp.co.renmeto.sdk.data.TVerSDKError;

/**
 * 同意済みのプライバシーポリシーのバージョンを受け取るコールバック。
 */
public interface GetAgreementVersionCallback {
    void onSuccess(String agreementVersion);

    void onError(TVerSDKError error);
}
