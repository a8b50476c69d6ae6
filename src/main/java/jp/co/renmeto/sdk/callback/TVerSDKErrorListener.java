/*
 * Has only an error method, which receives a TVerSDKError.
 */
package jp.co.renmeto.sdk.callback;

import jp.co.renmeto.sdk.data.TVerSDKError;

/**
 * SDK内で発生したエラーを受け取るリスナー。
 */
public interface TVerSDKErrorListener {
    void onError(TVerSDKError error);
}
