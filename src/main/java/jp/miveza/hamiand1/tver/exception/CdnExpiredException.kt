/*
 * Exception for expired CDN data; its message appends the optional response, and prints "null"
 * when none was given.
 */
package jp.miveza.hamiand1.tver.exception

import jp.miveza.hamiand1.tver.domain.model.CdnEpisodeContentDataModel

// CDN情報の有効期限切れを表す例外
class CdnExpiredException constructor(val response: CdnEpisodeContentDataModel? = null) : Exception() {
    override val message: String
        get() = "CdnExpiredException response:" + response.toString()
}
