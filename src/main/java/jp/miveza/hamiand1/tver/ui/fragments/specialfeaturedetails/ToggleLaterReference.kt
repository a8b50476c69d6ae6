/*
 * Exposes the view model's toggleLater as a suspend function of episode ID and requested state,
 * returning its SpecialFeatureDetailsEpisodeLater result unchanged.
 */
package jp.miveza.hamiand1.tver.ui.fragments.specialfeaturedetails

private class ToggleLaterReference(private val receiver: SpecialMainViewModel) : suspend (String, Boolean) -> SpecialFeatureDetailsEpisodeLater {
    override suspend fun invoke(id: String, isLater: Boolean): SpecialFeatureDetailsEpisodeLater {
        return receiver.toggleLater(id, isLater)
    }
}
