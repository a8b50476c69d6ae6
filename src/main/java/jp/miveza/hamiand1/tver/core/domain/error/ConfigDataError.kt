/*
 * Wraps a raw response body string as a domain error.
 */
package jp.miveza.hamiand1.tver.core.domain.error

data class ConfigDataError(
    val responseBody: String
): Error()
