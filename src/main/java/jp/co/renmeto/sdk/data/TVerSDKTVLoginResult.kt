package jp.co.renmeto.sdk.data

/**
 * TVer TVログインの結果
 *
 * @property Completed 完了
 * @property Canceled キャンセル
 * @property AlreadySameIdProfileExists 既に同一ログインIDのアカウントが存在する
 */
enum class TVerSDKTVLoginResult {
    Completed,
    Canceled,
    AlreadySameIdProfileExists
}
