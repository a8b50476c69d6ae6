/*
 * Either onSuccess gets the time as a long, or onError a TVerSDKError.
 */
package jp.co.renmeto.sdk.callback;

import jp.co.renmeto.sdk.data.TVerSDKError;

/**
 * サーバー時刻(エポック秒)を受け取るコールバック。
 */
public interface GetCurrentTimeCallback {
    void onSuccess(long currentTime);

    void onError(TVerSDKError error);
}
