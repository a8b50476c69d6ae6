package jp.miveza.hamiand1.tver.ui.widgets.home.item.newerender

/**
 * Values for one displayed item. Only the ribbon id may be null.
 */
interface INewerEnderDetailAdapter {
    fun getId(): String
    fun getImageUrl(): String
    fun getSeriesTitle(): String
    fun getVersion(): Int
    fun getProductionProviderName(): String
    fun getEpisodeTitle(): String
    fun getStartTime(): Long
    fun getEndTime(): Long
    fun getBroadcastDateLabel(): String
    fun getBroadcasterName(): String
    fun getTypeString(): String
    fun getRibbonID(): Int?
}
