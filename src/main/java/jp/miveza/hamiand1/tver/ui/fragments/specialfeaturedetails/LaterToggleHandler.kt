/*
 * Adapts the view model's suspending toggleLater to a function value, passing the id and requested
 * state straight through.
 */
package jp.miveza.hamiand1.tver.ui.fragments.specialfeaturedetails

class LaterToggleHandler(
    private val receiver: SpecialFeatureDetailViewModel
) : suspend (String, Boolean) -> SpecialFeatureDetailsEpisodeLater {
    override suspend fun invoke(id: String, later: Boolean): SpecialFeatureDetailsEpisodeLater {
        return this.receiver.toggleLater(id, later)
    }
}
