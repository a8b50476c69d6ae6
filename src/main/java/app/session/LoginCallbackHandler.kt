/*
 * Turns the URI that the login web view redirects to into a result for the pending login callback.
 * Two fixed cancel hosts map to their own result codes through deliverLoginResult. Any other URI
 * has its query decoded into a map, and the "result" entry is parsed as JSON into a
 * WebViewResponse, which is then delivered. Each failing stage delivers LoginState.Canceled, then
 * an error from createLoginError with that stage's code, and returns.
 */
package app.session

import android.net.Uri
import jp.co.renmeto.sdk.callback.LoginState
import org.json.JSONObject
import java.net.URLDecoder

internal object LoginCallbackHandler : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        uri.toString()
        val host = uri.host
        // Only the host is compared, so any path or query on a cancel URI makes no difference.
        if (host == Uri.parse(CANCEL_LOGIN_URL).host) {
            deliverLoginResult(loginCallback, RESULT_CANCEL)
        } else if (host == Uri.parse(CANCEL_SETTINGS_URL).host) {
            deliverLoginResult(loginCallback, RESULT_SETTINGS_CANCEL)
        } else {
            // クエリパラメータをデコード
            val callback = loginCallback
            val query: Map<String, String>
            try {
                val params: MutableMap<String, String> = LinkedHashMap()
                // A pair without "=" makes result[1] throw, which the catch turns into the decode
                // error. With a repeated key the last value wins, e.g. "a=1&a=2" yields a=2.
                for (param in uri.encodedQuery?.split("&").orEmpty()) {
                    val result = param.split("=")
                    params[result[0]] = URLDecoder.decode(result[1], "UTF-8")
                }
                query = params
            } catch (e: Exception) {
                // デコードエラー
                callback.deliver(LoginState.Canceled)
                callback.deliver(createLoginError(callback, RESULT_WEB_DECODE_ERROR))
                return
            }

            // resultが無い場合
            val resultString = query["result"]
            if (resultString == null) {
                callback.deliver(LoginState.Canceled)
                callback.deliver(createLoginError(callback, RESULT_WEB_LOGIN_ERROR))
                return
            }

            // JSONパース
            val response: WebViewResponse
            try {
                response = WebViewResponse.parse(JSONObject(resultString))
            } catch (e: Exception) {
                callback.deliver(LoginState.Canceled)
                callback.deliver(createLoginError(callback, RESULT_WEB_PARSE_ERROR))
                return
            }

            // 全て成功
            callback.deliver(response)
        }

    }
}

private const val CANCEL_LOGIN_URL = "tverappwvcallback://cancel-login"
private const val CANCEL_SETTINGS_URL = "tverappwvcallback://cancel-settings"
private const val RESULT_CANCEL = -1
private const val RESULT_SETTINGS_CANCEL = 0
private const val RESULT_WEB_DECODE_ERROR = 19
private const val RESULT_WEB_PARSE_ERROR = 22
private const val RESULT_WEB_LOGIN_ERROR = 24
