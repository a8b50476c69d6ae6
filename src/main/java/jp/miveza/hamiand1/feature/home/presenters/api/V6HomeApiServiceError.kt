/*
 * Wraps an optional TVerApp SDK error as an Exception, names the known SDK error codes, and
 * forwards the wrapped error to error analysis reporting.
 */
package jp.miveza.hamiand1.feature.home.presenters.api

import android.content.Context
import jp.miveza.hamiand1.tver.core.common.extension.sendNRErrorAnalysis as sendErrorAnalysis
import jp.renmeto.appsdk.data.TVerAppError

/**
 * V6ホームクライアントSdKサービスクライアント
 *
 * @property err エラーレスポンス entity.
 */
class V6HomeApiServiceError(val err: TVerAppError? = null) : Exception() {
    /**
     * These codes are plain constants that callers compare against the SDK error's code. This
     * class itself does not check them.
     */
    companion object {
        /**
         * メンテナンス中エラーコード.
         */
        const val ERROR_CODE_UNDER_MAINTENANCE = 70201

        /**
         * アプリバージョンアップ必要エラーコード
         */
        const val ERROR_CODE_REQUIRED_APPLICATION_VERSION_UP = 70101

        /**
         * 未ログインエラーコード.
         */
        const val ERROR_CODE_INVALID_SESSION = 10001

        /**
         * ユーザーが存在しない場合エラーコード.
         */
        const val ERROR_CODE_NOT_EXIST_USER = 10111
    }

    /**
     * 生成します。
     *
     * @return String
     */
    override fun toString(): String {
        // When no SDK error is wrapped, this returns the string "null".
        return err.toString()
    }

    /**
     * エラーのNR送信を行う
     *
     * @param context コンテキスト
     * @param className エラー発生クラス名
     */
    fun sendNRErrorAnalysis(context: Context?, className: String? = null) {
        // A null context sends nothing. A null wrapped error is skipped by the safe call on the
        // next line.
        context ?: return
        err?.sendErrorAnalysis(context, className)
    }
}
