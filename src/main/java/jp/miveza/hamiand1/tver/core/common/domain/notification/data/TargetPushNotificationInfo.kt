/*
 * Serializable record of a notification's target URL, push payload string and parsed Payload.
 */
package jp.miveza.hamiand1.tver.core.common.domain.notification.data

import java.io.Serializable

data class TargetPushNotificationInfo(
    val url: String = "",
    val pushPayload: String? = null,
    val payload: Payload? = null
) : Serializable
