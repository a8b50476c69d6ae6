/*
 * Signals tab reselection, using its own Tab enum, distinct from ChangeTabEvent.Tab.
 */
package jp.miveza.hamiand1.tver.core.common.eventbus.event

/**
 * タブを再選択する
 */
open class ReselectedTabEvent(val tab: Tab) : Event {
  enum class Tab {
    HOME, LIVE, MY_PAGE, SEARCH
  }
}
