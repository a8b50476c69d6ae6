package jp.renmeto.appsdk.data

/**
 * リモートアクションを表すデータクラス。
 *
 * @property action アクションキー
 * @property params アクションパラメータ
 */
data class RemoteActions(val action: String, val params: String)
