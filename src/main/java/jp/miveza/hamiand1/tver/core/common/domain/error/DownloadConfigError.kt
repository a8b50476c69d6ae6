package jp.miveza.hamiand1.tver.core.common.domain.error

import okhttp3.Response

/**
 * JSON文字列のダウンロードに失敗した場合
 *
 * @param response レスポンス
 */
data class DownloadConfigError(val response: Response) : Error()
