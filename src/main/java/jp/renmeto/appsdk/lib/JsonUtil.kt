package jp.renmeto.appsdk.lib

import org.json.JSONArray
import org.json.JSONObject

/**
 * JSON helpers of the API client.
 */
object JsonUtil {
  /**
   * Returns the value under the key as JSON text (an object or array as its JSON, a string as
   * itself), or null when the key is missing or null.
   */
  fun getString(json: JSONObject, key: String): String? {
    if (!json.has(key) || json.isNull(key)) return null
    return json.get(key).toString()
  }

  /**
   * Makes a JSON object of the map; nested maps and lists become JSON objects and arrays.
   */
  fun parseJsonObject(map: Map<*, *>): JSONObject {
    val json = JSONObject()
    for ((key, value) in map) {
      json.put(key.toString(), toJsonValue(value))
    }
    return json
  }

  private fun toJsonValue(value: Any?): Any? = when (value) {
    null -> JSONObject.NULL
    is Map<*, *> -> parseJsonObject(value)
    is Collection<*> -> JSONArray().apply { value.forEach { put(toJsonValue(it)) } }
    is Array<*> -> JSONArray().apply { value.forEach { put(toJsonValue(it)) } }
    else -> value
  }
}
