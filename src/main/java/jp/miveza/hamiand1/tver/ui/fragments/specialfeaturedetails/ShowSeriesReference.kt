/*
 * Wraps the fragment's showSeries as a (String, Int) function so it can be passed as a callback.
 */
package jp.miveza.hamiand1.tver.ui.fragments.specialfeaturedetails

private class ShowSeriesReference(private val receiver: SpecialMainFragment) : (String, Int) -> Unit {
    override fun invoke(seriesID: String, version: Int) {
        receiver.showSeries(seriesID, version)
    }
}
