package jp.miveza.hamiand1.tver.ui.fragments.webview

/**
 * An error answered to a message from web contents: code and message are sent back to the page.
 */
internal open class WebContentsMessageError(
    val code: Int,
    message: String,
    cause: Throwable?
) : Exception(message, cause)
