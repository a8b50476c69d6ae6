/*
 * An Exception subclass with no added state; each constructor forwards its arguments unchanged to
 * the matching Exception constructor, including the suppression and stack-trace flags.
 */
package jp.melrovio.streaksplayer.beaconlib.data.source.vr.exception

class VrSendBeaconException : Exception {
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(message: String?) : super(message)
    constructor(cause: Throwable?) : super(cause)
    constructor() : super()
    constructor(
        message: String?,
        cause: Throwable?,
        enableSuppression: Boolean,
        writableStackTrace: Boolean,
    ) : super(message, cause, enableSuppression, writableStackTrace)
}
