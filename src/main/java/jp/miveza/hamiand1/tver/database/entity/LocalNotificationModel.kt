package jp.miveza.hamiand1.tver.database.entity

/**
 * @property seriesTitle 番組タイトル
 * @property episodeId 番組ID
 * @property versionId バージョンID
 * @property deliveryStartTime 配信開始時間
 * @property deliveryEndTime 配信終了時間
 * @property broadcastStationId 放送局ID
 */
data class LocalNotificationModel(
    val seriesTitle: String,
    val episodeId: String,
    val versionId: String,
    val deliveryStartTime: Long,
    val deliveryEndTime: Long,
    val broadcastStationId: String
)
