/*
 * onSuccess carries no value; failures arrive as TVerSDKError in onError.
 */
package jp.co.renmeto.sdk.callback;

import jp.co.renmeto.sdk.data.TVerSDKError;

/**
 * 退会用認証コードの送信結果を受け取るコールバック。
 */
public interface TVerSDKRequestMemberDeletionCallback {
    void onSuccess();

    void onError(TVerSDKError error);
}
