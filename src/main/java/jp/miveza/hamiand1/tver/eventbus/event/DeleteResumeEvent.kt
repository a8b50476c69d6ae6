/*
 * Singleton event with no payload, so every post shares one instance.
 */
package jp.miveza.hamiand1.tver.eventbus.event

import jp.miveza.hamiand1.tver.core.common.eventbus.event.Event

object DeleteResumeEvent: Event
