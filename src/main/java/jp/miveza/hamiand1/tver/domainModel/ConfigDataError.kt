/*
 * Domain failure in the sealed Error hierarchy carrying a raw string payload.
 */
package jp.miveza.hamiand1.tver.domainModel

data class ConfigDataError(val responseBody: String) : Error()
