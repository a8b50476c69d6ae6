/*
 * Builds the view model from the fragment's specialMainID, which is read each time it is invoked
 * rather than at construction.
 */
package jp.miveza.hamiand1.tver.ui.fragments.specialfeaturedetails

private class SpecialMainViewModelInitializer(private val fragment: SpecialMainFragment) : () -> SpecialMainViewModel {
    override fun invoke(): SpecialMainViewModel {
        return SpecialMainViewModel(fragment.specialMainID)
    }
}
