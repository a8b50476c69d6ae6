package jp.renmeto.appsdk.core

/**
 * Error codes that the SDK itself reports.
 */
enum class TVerAppErrorCode(val code: Int, val message: String) {
    SettingJSONDownloadError(-2, "setting.json download error"),
    APIResponseJSONError(-3, "API response JSON error"),
    SessionError(10001, "session error")
}
