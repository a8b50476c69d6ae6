/*
 * Wraps the fragment's showEpisode as a (String, Int) function so it can be passed as a callback.
 */
package jp.miveza.hamiand1.tver.ui.fragments.specialfeaturedetails

private class ShowEpisodeReference(private val receiver: SpecialMainFragment) : (String, Int) -> Unit {
    override fun invoke(episodeID: String, version: Int) {
        receiver.showEpisode(episodeID, version)
    }
}
