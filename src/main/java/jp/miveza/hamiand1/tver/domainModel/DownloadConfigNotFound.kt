/*
 * Error in the sealed hierarchy keeping another Exception in property e.
 */
package jp.miveza.hamiand1.tver.domainModel

data class DownloadConfigNotFound(val e: Exception) : Error()
