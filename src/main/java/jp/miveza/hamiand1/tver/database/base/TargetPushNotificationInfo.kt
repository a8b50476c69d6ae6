package jp.miveza.hamiand1.tver.database.base

import java.io.Serializable

/*
プッシュ通知の情報
*/
data class TargetPushNotificationInfo(
    val url: String = "",
    val payload: String? = null
) : Serializable
