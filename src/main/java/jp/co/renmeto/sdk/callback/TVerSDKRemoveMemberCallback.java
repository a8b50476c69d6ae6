/*
 * onSuccess takes no argument; failures arrive in onError.
 */
package jp.co.renmeto.sdk.callback;

import jp.co.renmeto.sdk.data.TVerSDKError;

/**
 * 退会の完了を受け取るコールバック。
 */
public interface TVerSDKRemoveMemberCallback {
    void onSuccess();

    void onError(TVerSDKError error);
}
