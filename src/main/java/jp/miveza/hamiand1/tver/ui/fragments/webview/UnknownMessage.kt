package jp.miveza.hamiand1.tver.ui.fragments.webview

/**
 * Fixed web-content message error for a message that is not recognised.
 */
internal class UnknownMessage : WebContentsMessageError(999999, "未知のメッセージを受取ました", null)
