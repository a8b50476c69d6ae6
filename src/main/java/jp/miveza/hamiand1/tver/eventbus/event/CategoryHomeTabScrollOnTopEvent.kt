package jp.miveza.hamiand1.tver.eventbus.event

import jp.miveza.hamiand1.tver.core.common.eventbus.event.Event

/**
 * Scroll the category home tab to the top
 */
class CategoryHomeTabScrollOnTopEvent: Event
