package jp.miveza.hamiand1.tver.ui.fragments.specialfeaturedetails

class EpisodeShowHandler(
    private val receiver: SpecialFeatureDetailFragment
) : (String, Int) -> Unit {
    /**
     * Forwards the episode id and version to the fragment unchanged.
     */
    override fun invoke(id: String, version: Int) {
        this.receiver.showEpisode(id, version)
    }
}
