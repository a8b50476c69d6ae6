/*
 * When invoked, calls hideControllers() and then hideRepeatable() on the view, in that order, with
 * no other checks.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

/** LivePlaybackControllerView$mControllerAutoHideRunnable$1. */
internal class ControllerAutoHideAction(private val view: LivePlaybackControllerView) : () -> Unit {
    override fun invoke() {
        view.hideControllers()
        view.hideRepeatable()
    }
}
