package jp.co.renmeto.sdk.callback;

import jp.co.renmeto.sdk.data.TVerSDKError;

/**
 * アカウント管理URLを取得するクラス。
 */
public interface GetAccountSettingURLCallback {
    /**
     * コード取得後に呼び出されるコールバック
     * @param url 取得結果(アカウント管理URL)
     * @param code 認証コード
     */
    void onSuccess(String url, String code);
    
    /**
     * エラー発生時のコールバック
     * @param error エラー情報
     */
    void onError(TVerSDKError error);
}
