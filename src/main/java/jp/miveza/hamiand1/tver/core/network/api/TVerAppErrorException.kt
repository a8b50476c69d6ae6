package jp.miveza.hamiand1.tver.core.network.api

import jp.renmeto.appsdk.data.TVerAppError

/**
 * Carries an SDK error as a throwable; the message is left unset.
 */
class TVerAppErrorException(val err: TVerAppError): Exception() {
}
