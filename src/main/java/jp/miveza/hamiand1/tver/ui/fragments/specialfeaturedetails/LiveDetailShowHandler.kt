package jp.miveza.hamiand1.tver.ui.fragments.specialfeaturedetails

class LiveDetailShowHandler(
    private val receiver: SpecialFeatureDetailFragment
) : (String, Int) -> Unit {
    /**
     * Forwards the live id and version to the fragment unchanged.
     */
    override fun invoke(id: String, version: Int) {
        this.receiver.showLiveDetail(id, version)
    }
}
