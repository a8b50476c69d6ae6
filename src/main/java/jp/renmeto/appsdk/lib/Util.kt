package jp.renmeto.appsdk.lib

/**
 * Helpers of the API client.
 */
object Util {
  /**
   * Returns the entries of the map whose value is not null.
   */
  fun filterNullValue(map: Map<String, Any?>): Map<String, Any> {
    val result = LinkedHashMap<String, Any>()
    for ((key, value) in map) {
      if (value != null) result[key] = value
    }
    return result
  }
}
