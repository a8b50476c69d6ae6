/*
 * Maps each playback quality level to a display resolution size, with one fixed table for tablets
 * and another for all other devices.
 */
package jp.callevex.tverplayer.modules.model

/**
 * @file 各画質に対する解像度種別を保持
 */
data class TPPlayerQualityResolution(
        val qualityType: PlayerTypeDefs.TPPlaybackQualityType,
        val size: PlayerTypeDefs.TPPlaybackSize
){
    companion object {
        /**
         * Returns five entries in the fixed order None, Auto, High, Mid, Low. None and Auto share
         * High's size, and Mid and Low each step one size lower.
         */
        fun generateQualityResolution(isTablet: Boolean): List<TPPlayerQualityResolution> {
            return when(isTablet){
                true -> listOf(
                        TPPlayerQualityResolution(PlayerTypeDefs.TPPlaybackQualityType.None, PlayerTypeDefs.TPPlaybackSize.UHD),
                        TPPlayerQualityResolution(PlayerTypeDefs.TPPlaybackQualityType.Auto, PlayerTypeDefs.TPPlaybackSize.UHD),
                        TPPlayerQualityResolution(PlayerTypeDefs.TPPlaybackQualityType.High, PlayerTypeDefs.TPPlaybackSize.UHD),
                        TPPlayerQualityResolution(PlayerTypeDefs.TPPlaybackQualityType.Mid, PlayerTypeDefs.TPPlaybackSize.FHD),
                        TPPlayerQualityResolution(PlayerTypeDefs.TPPlaybackQualityType.Low, PlayerTypeDefs.TPPlaybackSize.HD)
                )
                // Non-tablet devices get the same order with every size one step smaller than on a
                // tablet. For example, High maps to FHD instead of UHD, and Low maps to SD instead
                // of HD.
                false -> listOf(
                        TPPlayerQualityResolution(PlayerTypeDefs.TPPlaybackQualityType.None, PlayerTypeDefs.TPPlaybackSize.FHD),
                        TPPlayerQualityResolution(PlayerTypeDefs.TPPlaybackQualityType.Auto, PlayerTypeDefs.TPPlaybackSize.FHD),
                        TPPlayerQualityResolution(PlayerTypeDefs.TPPlaybackQualityType.High, PlayerTypeDefs.TPPlaybackSize.FHD),
                        TPPlayerQualityResolution(PlayerTypeDefs.TPPlaybackQualityType.Mid, PlayerTypeDefs.TPPlaybackSize.HD),
                        TPPlayerQualityResolution(PlayerTypeDefs.TPPlaybackQualityType.Low, PlayerTypeDefs.TPPlaybackSize.SD)
                )
            }
        }
    }
}
