/*
 * Extensions that send tag events and views to TVerLog under the receiver's screenName, so callers
 * pass only the event-specific fields.
 */
@file:JvmName("IHasScreenNameKt")

package jp.miveza.hamiand1.tver.core.common.ui.fragment

import jp.miveza.hamiand1.tver.core.network.log.TVerLog

fun IHasScreenName.sendTVerTagEvent(category: String, action: String, label: String = "", custom: String? = null) {
    TVerLog.sendTVerTagEvent(screenName, category, action, label, custom)
}

fun IHasScreenName.sendTVerTagView(label: String = "", custom: String? = null) {
    TVerLog.sendTVerTagView(screenName, label, custom)
}
