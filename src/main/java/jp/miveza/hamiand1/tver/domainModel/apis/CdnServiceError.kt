/*
 * Wraps a request failure, keeping the HTTP status for HttpException and -1 otherwise; non-HTTP
 * failures are logged when the wrapper is created.
 */
package jp.miveza.hamiand1.tver.domainModel.apis

import java.io.Serializable
import retrofit2.HttpException
import timber.log.Timber

class CdnServiceError(val t: Throwable) : Serializable {
    var httpStatus: Int = -1

    init {
        if (t is HttpException) {
            httpStatus = t.code()
        } else {
            Timber.e("CdnServiceError %s", t.toString())
        }
    }

    override fun toString(): String {
        return t.toString()
    }
}
