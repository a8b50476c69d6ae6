/*
 * Suspends while inserting one notification model through the local notification DAO.
 */
package jp.miveza.hamiand1.tver.database.base

import jp.miveza.hamiand1.tver.database.entity.LocalNotificationModel

suspend fun saveLocalNotificationModel(model: LocalNotificationModel) {
    DataRepository.database.localNotificationDao().insert(model)
}
