/*
 * An empty callback, the default onInserted of saveSearchKeywordHistory.
 */
package jp.miveza.hamiand1.tver.database.base

val noOpAction: () -> Unit = {}
