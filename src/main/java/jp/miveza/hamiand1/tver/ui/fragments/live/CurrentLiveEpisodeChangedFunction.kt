/*
 * Wraps currentLiveEpisodeChanged as a no-argument function bound to its receiver, so it can be
 * passed wherever a () -> Unit is expected.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CurrentLiveEpisodeChangedFunction(receiver: Any) : FunctionReferenceImpl(0, receiver, LiveChannelFragment::class.java, "currentLiveEpisodeChanged", "currentLiveEpisodeChanged()V", 0), () -> Unit {
    /**
     * A receiver that is not a LiveChannelFragment makes this cast throw.
     */
    override operator fun invoke() {
        (this.receiver as LiveChannelFragment).currentLiveEpisodeChanged()
    }
}
