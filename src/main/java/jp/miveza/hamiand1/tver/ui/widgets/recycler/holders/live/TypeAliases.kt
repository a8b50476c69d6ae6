/*
 * Names a callback type that takes one Int and returns nothing.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.live

typealias SeasonListener = ((Int) -> Unit)
