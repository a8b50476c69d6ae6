/*
 * Builds a new SpecialFeatureDetailViewModel per call, reading the fragment's main id, detail id
 * and content count status at that moment rather than at construction.
 */
package jp.miveza.hamiand1.tver.ui.fragments.specialfeaturedetails

class ViewModelCreator(
    private val fragment: SpecialFeatureDetailFragment
) : () -> SpecialFeatureDetailViewModel {
    override fun invoke(): SpecialFeatureDetailViewModel {
        val specialMainID = this.fragment.specialMainID
        val detailID = this.fragment.detailID
        val specialContentCountStatus = this.fragment.specialContentCountStatus
        return SpecialFeatureDetailViewModel(specialMainID, detailID, specialContentCountStatus)
    }
}
