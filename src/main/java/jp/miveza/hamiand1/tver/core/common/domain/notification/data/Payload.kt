package jp.miveza.hamiand1.tver.core.common.domain.notification.data

import java.io.Serializable

/**
 * Where a link or push that opened the app came from (see [EntryPoint.createPayload]), carried
 * with the target to the screen it opens.
 */
data class Payload(
    val sourceType: String,
    val referrer: String? = null,
    val appPackage: String? = null,
    val parameters: Map<String, String> = emptyMap()
) : Serializable
