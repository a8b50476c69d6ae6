package jp.renmeto.appsdk.lib

import android.util.Log

import java.io.DataOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

import org.json.JSONObject

/**
 * HTTP通信を行うシングルトンクラス。
 *
 * Android標準の[HttpURLConnection]でリクエストを処理します。
 */
object Http {
  /**
   * HTTPリクエストのパラメーター。
   *
   * @property method HTTPメソッド
   * @property url リクエストURL
   * @property params リクエストパラメーター（GETではクエリ文字列、POSTではボディとして送信）
   * @property headers HTTPヘッダー
   */
  data class Req(
    val method: String,
    val url: String,
    val params: Map<String, Any>? = null,
    val headers: Map<String, String>? = null,
  )

  /**
   * HTTPレスポンスを表すデータクラス。
   *
   * @property statusCode [Int] ステータスコード。エラーが発生した場合は `0`。
   * @property statusMessage [String] ステータスメッセージ。
   * @property contentEncoding [String?] `Content-Encoding` タイプ。
   * @property headers [HashMap] レスポンスヘッダー。
   * @property body [ByteArray] レスポンスボディ。
   * @property req [Req] リクエストパラメーター。
   */
  data class Res(
    val statusCode: Int,
    val statusMessage: String,
    val contentEncoding: String?,
    val headers: HashMap<String, String> = HashMap(),
    val body: ByteArray,
    val req: Req,
  ) {
    /**
     * レスポンスを[String]で取得するプロパティ。
     */
    val stringBody: String
      get() = String(body)

    /**
     * レスポンスを[JSONObject]で取得するプロパティ。
     */
    val jsonBody: JSONObject
      get() = JSONObject(stringBody)
  }

  /**
   * [Boolean] デバッグモード。
   */
  var DEBUG: Boolean = false

  // region Constants

  /**
   * コンテントタイプを指定するヘッダーキー名。
   */
  const val HEADER_NAME__CONTENT_TYPE: String = "Content-Type"

  /**
   * `application/x-www-form-urlencoded` を表すヘッダー値。
   */
  const val HEADER_VALUE__X_WWW_FORM_URLENCODED: String = "application/x-www-form-urlencoded"

  // endregion

  /**
   * リクエストを処理する。
   *
   * @param req [Req] リクエストパラメーター。
   * @return [Res] HTTPレスポンス。エラー時はステータスコード `0`。
   */
  fun call(req: Req): Res {
    val mtd = req.method
    val prm = req.params
    val hdr = req.headers
    val post = mtd.uppercase() == "POST"
    var con: HttpURLConnection? = null
    try {
      // The query string is appended only when the method is exactly "GET" and params are
      // non-empty, so a lowercase "get" sends the bare URL.
      val url = if (mtd == "GET" && !prm.isNullOrEmpty()) URL("${req.url}?${QS.stringify(prm)}") else URL(req.url)
      log("[start] $mtd $url")
      con = (url.openConnection() as HttpURLConnection).apply {
        // Both the read and connect timeouts are 30 seconds; a timeout is an IOException and
        // yields status 0.
        readTimeout = 30000
        doInput = true
        doOutput = prm != null && post
        useCaches = false
        allowUserInteraction = false
        // Redirects are not followed, so a 3xx comes back as the response itself.
        instanceFollowRedirects = false
        connectTimeout = 30000
        requestMethod = mtd
  
        if (!hdr.isNullOrEmpty()) {
          hdr.forEach {
            setRequestProperty(it.key, it.value)
          }
        }
        
      }
      log("[send]")
      // A body is written only for POST with non-null params, even when params is empty.
      if (prm != null && post) DataOutputStream(con.outputStream).use {
        it.writeBytes(QS.stringify(prm))
        it.flush()
      }
      con.connect()
      log("[receive]")
      val statusCode = con.responseCode
      val statusMessage = con.responseMessage
      val contentEncoding = con.contentEncoding
      val headers: HashMap<String, String> =
        con.headerFields.filterKeys { it != null }.mapValuesTo(LinkedHashMap()) { (_, v) -> v.joinToString(";") }
      log("[$statusCode] $url ${prm ?: ""} ${hdr ?: ""}")
      // inputStream throws for error statuses, so the body comes from errorStream; if that is
      // null, the body is empty.
      val body = (try {
        con.inputStream
      } catch (e: IOException) {
        con.errorStream
      })?.use { it.readBytes() } ?: ByteArray(0)
      log("[return]")
      return Res(
        statusCode,
        statusMessage ?: "",
        contentEncoding,
        headers,
        body,
        req
      )
      
    } catch (e: IOException) {
      con?.disconnect()
      return createErrorRes(req, e)
    } catch (e: Exception) {
      return createErrorRes(req, e)
    }
    
  }

  /**
   * エラーレスポンス
   */
  private fun createErrorRes(req: Req, throwable: Throwable?) : Res =
    Res(0, throwable?.localizedMessage.orEmpty(), "", HashMap(), ByteArray(0), req)

  private fun log(message: String) {
    if (DEBUG) {
      Log.d("TVerApp_Http", message)
    }
  }
}
