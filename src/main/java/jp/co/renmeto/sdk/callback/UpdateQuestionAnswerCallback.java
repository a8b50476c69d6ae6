/*
 * Success comes without data; failure brings a TVerSDKError.
 */
package jp.co.renmeto.sdk.callback;

import jp.co.renmeto.sdk.data.TVerSDKError;

/**
 * アンケート回答の更新結果を受け取るコールバック。
 */
public interface UpdateQuestionAnswerCallback {
    void onSuccess();

    void onError(TVerSDKError error);
}
