/*
 * Search deep-link event; target defaults to empty, and the entry point may be null.
 */
package jp.miveza.hamiand1.tver.eventbus.event

import jp.miveza.hamiand1.tver.core.common.eventbus.event.Event

class SearchDeepLinkEvent(val target: String = "", val entryPoint: String?) : Event
