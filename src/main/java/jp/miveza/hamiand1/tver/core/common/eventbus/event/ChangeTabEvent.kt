/*
 * Requests switching to a tab; the TransitionTo events pass HOME.
 */
package jp.miveza.hamiand1.tver.core.common.eventbus.event

/**
 * タブを切り替える
 */
open class ChangeTabEvent(val tab: Tab) : Event {
  enum class Tab {
    HOME, LIVE, MY_PAGE, SEARCH
  }
}
