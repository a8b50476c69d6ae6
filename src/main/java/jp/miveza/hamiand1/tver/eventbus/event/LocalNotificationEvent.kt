package jp.miveza.hamiand1.tver.eventbus.event

/**
 * ローカル通知発行のイベント
 * @param targetEpisodeId 動作対象のエピソードID
 * @param targetVersion 動作対象のバージョン
 */
data class LocalNotificationEvent(
    val targetEpisodeId: String? = null,
    val targetVersion: Int = 0,
    val isSpecialLive: Boolean = false,
    val broadcastStationId: String? = null
)
