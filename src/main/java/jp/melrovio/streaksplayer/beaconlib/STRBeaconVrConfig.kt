/*
 * Holds immutable beacon settings: shared account, tag and device values, plus per-type entries
 * that each carry their own URL, identity and interval.
 */
package jp.melrovio.streaksplayer.beaconlib

/**
 * Callers must supply appName, accountId, tagId1, applicationId, platform, site and typeConfigs;
 * the other fields have fixed defaults.
 */
data class STRBeaconVrConfig(
    val appName: String,
    val accountId: String,
    val tagId1: String,
    val tagId2: String = "0003",
    val tagType: String = "appl",
    val applicationId: String,
    val deviceType: String = "phone",
    val deviceOS: String = "android",
    val platform: String,
    val site: String,
    val player: String = "play",
    val typeConfigs: List<TypeConfig>
) {
    /**
     * The nullable fields default to null, and loopInterval defaults to 60_000.
     */
    data class TypeConfig(
        val type: STRBeaconType,
        val url: String,
        val identity: String,
        val loopInterval: Long = 60_000L,
        val accountId: String? = null,
        val category: String,
        val tagType: String? = null,
        val deviceType: String? = null,
        val deviceOS: String? = null,
        val platform: String? = null,
        val site: String? = null,
        val player: String? = null,
        val u6: String? = null,
        val u7: String? = null,
        val u8: String? = null
    )
}
