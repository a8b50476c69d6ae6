/*
 * Wraps the fragment's showSpecialFeatureDetail as a one-argument function so it can be passed as
 * a callback.
 */
package jp.miveza.hamiand1.tver.ui.fragments.specialfeaturedetails

private class ShowSpecialFeatureDetailReference(private val receiver: SpecialMainFragment) : (String) -> Unit {
    override fun invoke(detailID: String) {
        receiver.showSpecialFeatureDetail(detailID)
    }
}
