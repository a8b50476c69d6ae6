/*
 * Calls onStopZappingMode on whichever LiveChannelFragment it is applied to.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

private object StopZappingModeAction : (LiveChannelFragment) -> Unit {
    override fun invoke(it: LiveChannelFragment) {
        it.onStopZappingMode()
    }
}
