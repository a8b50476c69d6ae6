/*
 * Declares a single transform that rewrites one URL string into another.
 */
package jp.miveza.hamiand1.tver.util

interface UrlMapper {
  fun map(url: String): String
}
