/*
 * Member-less event; subscribers react only to its class arriving.
 */
package jp.miveza.hamiand1.tver.core.common.eventbus.event

class HomeRefreshEvent : Event
