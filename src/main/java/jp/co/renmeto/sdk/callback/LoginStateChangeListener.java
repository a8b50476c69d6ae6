/*
 * One method receives the new LoginState; there is no error path.
 */
package jp.co.renmeto.sdk.callback;


/**
 * ログイン画面の状態(開始・完了・キャンセル)を受け取るリスナー。
 */
public interface LoginStateChangeListener {
    void onChange(LoginState state);
}
