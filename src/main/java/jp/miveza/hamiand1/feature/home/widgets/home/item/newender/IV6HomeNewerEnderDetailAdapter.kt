/*
 * Declares read-only accessors for one detail item's identity, version, artwork, titles, type
 * text, broadcast time range, date label and provider names; only the ribbon id may be null.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.item.newender

interface IV6HomeNewerEnderDetailAdapter {
    fun getId(): String
    fun getImageUrl(): String
    fun getVersion(): Int
    fun getRibbonID(): Int?
    fun getSeriesTitle(): String
    fun getEpisodeTitle(): String
    fun getTypeString(): String
    fun getStartTime(): Long
    fun getEndTime(): Long
    fun getBroadcastDateLabel(): String
    fun getBroadcasterName(): String
    fun getProductionProviderName(): String
}
