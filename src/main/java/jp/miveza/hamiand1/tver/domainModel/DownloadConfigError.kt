/*
 * Error in the sealed hierarchy that keeps a whole OkHttp Response object.
 */
package jp.miveza.hamiand1.tver.domainModel

import okhttp3.Response

data class DownloadConfigError(val response: Response) : Error()
