package jp.miveza.hamiand1.tver.eventbus.event

import jp.miveza.hamiand1.tver.core.common.eventbus.event.Event

/**
 * バックグラウンドから復帰するイベント.
 */
class LaunchFromBackEvent : Event
