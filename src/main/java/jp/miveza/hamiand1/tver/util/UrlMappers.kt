/*
 * Applies the mappers in list order, feeding each one the previous output. An empty list returns
 * the URL unchanged.
 */
package jp.miveza.hamiand1.tver.util

class UrlMappers(private val mappers: List<UrlMapper>) {
  fun map(url: String): String {
    return mappers.fold(url) { mapped, mapper -> mapper.map(mapped) }
  }
}
