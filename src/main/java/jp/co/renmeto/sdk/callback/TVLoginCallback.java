/*
 * The outcome arrives in onResult as a TVerSDKTVLoginResult rather than onSuccess; errors in
 * onError.
 */
package jp.co.renmeto.sdk.callback;

import jp.co.renmeto.sdk.data.TVerSDKError;
import jp.co.renmeto.sdk.data.TVerSDKTVLoginResult;

/**
 * TVログインの結果を受け取るコールバック。
 */
public interface TVLoginCallback {
    void onResult(TVerSDKTVLoginResult result);

    void onError(TVerSDKError error);
}
