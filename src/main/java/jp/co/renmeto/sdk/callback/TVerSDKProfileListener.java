/*
 * Three methods each receive the affected TVerSDKProfile: on update, on deletion and on login
 * state change.
 */
package jp.co.renmeto.sdk.callback;

import jp.co.renmeto.sdk.data.TVerSDKProfile;

/**
 * プロファイルの更新・削除・ログイン状態の変化を受け取るリスナー。
 */
public interface TVerSDKProfileListener {
    void onUpdate(TVerSDKProfile profile);

    void onDelete(TVerSDKProfile profile);

    void onLoginStateChange(TVerSDKProfile profile);
}
