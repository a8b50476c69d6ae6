/*
 * Removes the local notification record keyed by episodeId.
 */
package jp.miveza.hamiand1.tver.database.base

/**
 * LocalNotificationModel を削除する
 */
suspend fun deleteLocalNotificationModel(
    episodeId: String
) {
    DataRepository.database.localNotificationDao().deleteById(episodeId)
}
