/*
 * Success comes without data; failure brings a TVerSDKError.
 */
package jp.co.renmeto.sdk.callback;

import jp.co.renmeto.sdk.data.TVerSDKError;

/**
 * PINコードの照合結果を受け取るコールバック。
 */
public interface VerifyPinCodeCallback {
    void onSuccess();

    void onError(TVerSDKError error);
}
