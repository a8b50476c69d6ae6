package jp.renmeto.appsdk.lib

import java.net.URLEncoder

/**
 * Query string helper.
 */
object QS {
  /**
   * Makes "key=value&..." of the map, each key and value URL-encoded in UTF-8. A list value gives
   * one pair for each of its items.
   */
  fun stringify(params: Map<String, *>): String {
    val pairs = ArrayList<String>()
    for ((key, value) in params) {
      val values = if (value is List<*>) value else listOf(value)
      for (item in values) {
        pairs.add(encode(key) + "=" + encode(item?.toString() ?: ""))
      }
    }
    return pairs.joinToString("&")
  }

  private fun encode(text: String): String = URLEncoder.encode(text, "UTF-8")
}
