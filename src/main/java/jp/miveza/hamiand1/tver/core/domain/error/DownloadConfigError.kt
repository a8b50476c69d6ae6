/*
 * Wraps an OkHttp Response as an error in the sealed domain hierarchy.
 */
package jp.miveza.hamiand1.tver.core.domain.error

import okhttp3.Response

data class DownloadConfigError(
    val response: Response
): Error()
