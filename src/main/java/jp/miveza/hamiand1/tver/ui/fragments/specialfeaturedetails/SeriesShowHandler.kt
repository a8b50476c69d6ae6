package jp.miveza.hamiand1.tver.ui.fragments.specialfeaturedetails

class SeriesShowHandler(
    private val receiver: SpecialFeatureDetailFragment
) : (String, Int) -> Unit {
    /**
     * Forwards the series id and version to the fragment unchanged.
     */
    override fun invoke(id: String, version: Int) {
        this.receiver.showSeries(id, version)
    }
}
