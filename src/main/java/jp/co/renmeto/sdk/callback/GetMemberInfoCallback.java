/*
 * Success hands back the TVerSDKProfile as it stands after the member info fetch; failure a
 * TVerSDKError.
 */
package jp.co.renmeto.sdk.callback;

import jp.co.renmeto.sdk.data.TVerSDKError;
import jp.co.renmeto.sdk.data.TVerSDKProfile;

/**
 * 会員情報を取得した後のプロファイルを受け取るコールバック。
 */
public interface GetMemberInfoCallback {
    void onSuccess(TVerSDKProfile profile);

    void onError(TVerSDKError error);
}
