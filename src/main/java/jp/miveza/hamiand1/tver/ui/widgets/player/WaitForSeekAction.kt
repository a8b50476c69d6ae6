/*
 * A suspending pass-through that returns its Boolean argument unchanged, without waiting on
 * anything.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

private suspend fun waitForSeekAction(value: Boolean): Boolean {
    return value
}
