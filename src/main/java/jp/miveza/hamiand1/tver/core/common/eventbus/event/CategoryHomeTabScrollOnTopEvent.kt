package jp.miveza.hamiand1.tver.core.common.eventbus.event

/**
 * 番組カテゴリのタブ1をScroll to topする
 */
class CategoryHomeTabScrollOnTopEvent : Event
