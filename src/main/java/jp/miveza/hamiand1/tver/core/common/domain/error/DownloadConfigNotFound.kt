package jp.miveza.hamiand1.tver.core.common.domain.error

/**
 * JSON文字列のダウンロードに失敗した場合
 *
 * @param e 例外
 */
data class DownloadConfigNotFound(val e: Exception) : Error()
