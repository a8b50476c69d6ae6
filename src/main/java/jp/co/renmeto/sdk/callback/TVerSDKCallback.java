/*
 * Generic over T, so one interface serves any single success value.
 */
package jp.co.renmeto.sdk.callback;

import jp.co.renmeto.sdk.data.TVerSDKError;

/**
 * 結果を一つ受け取る汎用コールバック。
 */
public interface TVerSDKCallback<T> {
    void onSuccess(T data);

    void onError(TVerSDKError error);
}
