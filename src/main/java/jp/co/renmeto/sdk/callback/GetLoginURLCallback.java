/*
 * Success passes the login address as a string; failure a TVerSDKError.
 */
package jp.co.renmeto.sdk.callback;

import jp.co.renmeto.sdk.data.TVerSDKError;

/**
 * ログインURLを受け取るコールバック。
 */
public interface GetLoginURLCallback {
    void onSuccess(String url);

    void onError(TVerSDKError error);
}
