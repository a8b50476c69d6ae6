/*
 * Defines the error cases the app can present, each carrying an optional title, an optional
 * message and an Int `type` that holds a string resource id or null. Errors from the app SDK reach
 * the `ApiError` cases through `convertFromError`, which picks a case by the error's code.
 * `TVerSDKError` values are wrapped directly in `SdkError`. Several generic connection-failure
 * cases share the private `COMMON_TITLE` and `COMMON_MESSAGE` text.
 */
package jp.miveza.hamiand1.tver.core.common.error

import jp.co.renmeto.sdk.data.TVerSDKError
import jp.miveza.hamiand1.tver.core.common.R
import jp.renmeto.appsdk.data.TVerAppError

/**
 * エラー情報
 */
sealed class Error(
    /** タイトル */
    val title: String?,
    /** メッセージ */
    val message: String?,
    /** エラータイプ */
    val type: Int?
) {

    // SDKエラー
    data class SdkError(val error: TVerSDKError) : Error(
        "PF ${error.code}",
        "${error.error}",
        R.string.core_common_close
    )

    // リトライエラー
    data object RetryError : Error(
        COMMON_TITLE,
        COMMON_MESSAGE,
        null
    )

    // APIエラー
    sealed class ApiError(
        title: String?,
        message: String?,
        type: Int
    ) : Error(title, message, type) {

        /**
         * These codes are matched against `TVerAppError.code` in `convertFromError`.
         */
        companion object {

            /** API通信エラー */
            const val ERROR_CODE_API_CONNECTION_ERROR = -1

            /** セッションが無効なエラー */
            const val ERROR_CODE_INVALID_SESSION = 10001

            /** ユーザーが存在しないエラー */
            const val ERROR_CODE_NOT_EXIST_USER = 10111

            /** バージョンアップが要求されるエラー */
            const val ERROR_CODE_REQUIRED_APPLICATION_VERSION_UP = 70101

            /** サーバーがメンテナンス中エラー */
            const val ERROR_CODE_UNDER_MAINTENANCE = 70201

            /** TVerAppError 型からAPIエラーへ変換する */
            fun convertFromError(error: TVerAppError?): ApiError {
                // A missing error is treated the same as code -1, so callers can pass a nullable
                // result without checking it first.
                if (error == null) return ApiConnectionError
                // Exact codes are checked before the range. `-9999 until -7999` covers -9999
                // through -8000 inclusive, so -8000 maps to `TVerSdkApiError` and -7999 falls to
                // `UnHandleApiError`. Any unknown code still produces a case, so this never
                // throws.
                return when (error.code) {
                    // The server's message is shown as-is with a null title. For example, code
                    // 70101 yields `RequireUpdate(message)`.
                    ERROR_CODE_REQUIRED_APPLICATION_VERSION_UP -> RequireUpdate(error.message)
                    ERROR_CODE_UNDER_MAINTENANCE -> UnderMaintenance(error.message)
                    // The session and user cases drop the server message and show the shared
                    // connection-error text.
                    ERROR_CODE_INVALID_SESSION -> InvalidSession
                    ERROR_CODE_NOT_EXIST_USER -> NotExitUser
                    ERROR_CODE_API_CONNECTION_ERROR -> ApiConnectionError
                    in -9999 until -7999 -> TVerSdkApiError(error.code, error.message)
                    else -> UnHandleApiError(error.code, error.message)
                }
            }
        }

        // アップデートエラー
        class RequireUpdate(message: String) : ApiError(
            null,
            message,
            R.string.core_common_err_needs_update
        )

        // メンテナンスエラー
        class UnderMaintenance(message: String) : ApiError(
            null,
            message,
            R.string.core_common_err_needs_finish
        )

        // セッション無効
        data object InvalidSession : ApiError(
            COMMON_TITLE,
            COMMON_MESSAGE,
            R.string.core_common_close
        )

        // ユーザーが存在しない
        data object NotExitUser : ApiError(
            COMMON_TITLE,
            COMMON_MESSAGE,
            R.string.core_common_close
        )

        // API通信エラー
        data object ApiConnectionError : ApiError(
            COMMON_TITLE,
            COMMON_MESSAGE,
            R.string.core_common_close
        )

        // SDKから返ってくるエラー
        data class TVerSdkApiError(val code: Int, val errorMessage: String) : ApiError(
            null,
            "PF${code}\n${errorMessage}",
            R.string.core_common_close
        )

        // その他のエラー
        data class UnHandleApiError(val code: Int, val errorMessage: String) : ApiError(
            null,
            "[$code] $errorMessage",
            R.string.core_common_close
        )

        // 直接メッセージだけを保持する
        data class MessageOnlyError(val messageMessage: String) : ApiError(
            null,
            messageMessage,
            R.string.core_common_close
        )
    }

    /**
     * These are private to `Error` but still reachable from every nested subclass above.
     */
    companion object {

        /**
         * The embedded newline splits the text into two lines when shown.
         */
        private const val COMMON_MESSAGE =
            "通信エラーが発生しました\n一度アプリを立ち上げ直すか、時間を置いて再度ご確認ください"

        private const val COMMON_TITLE = "通信エラー"
    }
}
