package jp.miveza.hamiand1.tver.ui.widgets.home.item.newerender

/**
 * Values for one displayed item. Only the id, version, type and times are always present.
 */
interface INewerEnderDetailAdapter {
    val id: String
    val imageUrl: String?
    val seriesTitle: String?
    val version: Int
    val productionProviderName: String?
    val episodeTitle: String?
    val startTime: Long
    val endTime: Long
    val broadcastDateLabel: String?
    val broadcasterName: String?
    val typeString: String
    val ribbonID: Int?
}
