/*
 * Wraps a caught Exception as an error in the sealed domain hierarchy.
 */
package jp.miveza.hamiand1.tver.core.domain.error

data class DownloadConfigNotFound(val e: Exception) : Error()
