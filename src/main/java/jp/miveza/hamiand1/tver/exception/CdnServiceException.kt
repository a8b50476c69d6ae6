/*
 * Exception that wraps a CDN service error plus a flag that defaults to false; its message shows
 * only the error.
 */
package jp.miveza.hamiand1.tver.exception

import jp.miveza.hamiand1.tver.domainModel.apis.CdnServiceError

class CdnServiceException constructor(val error: CdnServiceError, val broadcastEnded: Boolean = false) : Exception() {

    override val message: String
        get() = "CdnServiceException $error"

}
