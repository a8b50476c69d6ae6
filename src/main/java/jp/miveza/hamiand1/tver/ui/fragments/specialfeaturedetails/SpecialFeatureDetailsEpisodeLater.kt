/*
 * Pairs an episode ID string with a boolean isLater flag.
 */
package jp.miveza.hamiand1.tver.ui.fragments.specialfeaturedetails

data class SpecialFeatureDetailsEpisodeLater(
    val episodeID: String,
    val isLater: Boolean
)
