/*
 * Wraps the fragment's showLiveDetail as a (String, Int) function so it can be handed out as a
 * callback.
 */
package jp.miveza.hamiand1.tver.ui.fragments.specialfeaturedetails

private class ShowLiveDetailReference(private val receiver: SpecialMainFragment) : (String, Int) -> Unit {
    override fun invoke(liveEpisodeID: String, version: Int) {
        receiver.showLiveDetail(liveEpisodeID, version)
    }
}
