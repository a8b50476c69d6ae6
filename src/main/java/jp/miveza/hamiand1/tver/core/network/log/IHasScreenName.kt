/*
 * Extension helpers that let any IHasScreenName log TVerTag events and views under its own
 * screenName. Every other argument is forwarded unchanged to TVerLog.
 */
package jp.miveza.hamiand1.tver.core.network.log

import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IHasScreenName

fun IHasScreenName.sendTVerTagEvent(
    category: String,
    action: String,
    label: String = "",
    custom: String? = null
) {
    TVerLog.sendTVerTagEvent(screenName, category, action, label, custom)
}

/**
 * Resolves to TVerLog's label/custom overload, which fixes the category to app and the action to
 * screen_view.
 */
fun IHasScreenName.sendTVerTagView(
    label: String = "",
    custom: String? = null
) {
    TVerLog.sendTVerTagView(screenName, label, custom)
}

/** The same log, with the screen passed as the first argument. */
@JvmName("sendTVerTagEventFor")
fun sendTVerTagEvent(hasScreenName: IHasScreenName, category: String, action: String, label: String = "", custom: String? = null) =
    hasScreenName.sendTVerTagEvent(category, action, label, custom)
